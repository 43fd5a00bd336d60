/*
 * Stores Item and Account rows through Hibernate on in-memory H2 and checks keys, versions,
 * timestamps and the rejection of a stale update. One SessionFactory serves the whole class, and
 * load and inTransaction each open their own short session, so storeAndUpdate works only on
 * detached copies.
 */
package jzt.erp.middleware.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.function.Consumer;

import javax.persistence.OptimisticLockException;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JpaTest {

    private static SessionFactory factory;

    @BeforeAll
    static void open() {
        factory = Example.sessionFactory(Item.class, Account.class);
    }

    @AfterAll
    static void close() {
        factory.close();
    }

    @Test
    void itemIsKeyedVersionedAndStoresItsDefaultsButNotFk() throws Exception {
        Item item = new Item();
        // fk is set to 5 before storing, yet the reloaded row is expected to hold 0, so the stored
        // row does not keep it.
        item.setFk(5L);
        Item stored = storeAndUpdate(Item.class, item);
        assertEquals(666, stored.getLineId());
        assertEquals(0, stored.getDeleteFlag());
        assertEquals("", stored.getBranchId());
        assertEquals(0L, stored.getFk());
    }

    @Test
    void accountIsKeyedAndVersioned() throws Exception {
        assertEquals("", storeAndUpdate(Account.class, new Account()).getBranchId());
    }

    private <T extends Row> T storeAndUpdate(Class<T> type, T row) throws Exception {
        // A second row of the same type, stored in the same transaction, shows that the two keys
        // differ.
        T other = type.getDeclaredConstructor().newInstance();
        inTransaction(session -> {
            session.persist(row);
            session.persist(other);
        });
        assertNotEquals(0L, row.getPk());
        assertNotEquals(row.getPk(), other.getPk());

        // Two separate loads give two copies at version 1; updating one raises the stored version
        // to 2 and leaves the other stale.
        T stale = load(type, row.getPk());
        T current = load(type, row.getPk());
        assertEquals(1, current.getVersion());
        assertNotNull(current.getCreateTime());
        assertNotNull(current.getLastModifyTime());
        current.setName("changed");
        inTransaction(session -> session.update(current));
        assertEquals(2, load(type, row.getPk()).getVersion());

        stale.setName("stale");
        // The stale copy still carries version 1, so its update is expected to fail with
        // OptimisticLockException instead of overwriting "changed".
        assertThrows(OptimisticLockException.class, () -> inTransaction(session -> session.update(stale)));
        return load(type, row.getPk());
    }

    private static <T> T load(Class<T> type, long pk) {
        try (Session session = factory.openSession()) {
            return session.get(type, pk);
        }
    }

    /**
     * If work or commit throws, commit is skipped and the exception leaves after the session
     * closes.
     */
    private static void inTransaction(Consumer<Session> work) {
        try (Session session = factory.openSession()) {
            session.beginTransaction();
            work.accept(session);
            session.getTransaction().commit();
        }
    }
}
