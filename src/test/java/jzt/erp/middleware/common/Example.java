package jzt.erp.middleware.common;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import jzt.erp.middleware.common.entity.ErpTokenInfo;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * A caller's main: binds a login token's claims, stores one Item a name under the token's branch
 * in an in-memory H2 database through Hibernate, and prints the rows as JSON.
 * Arguments: the claims JSON, then item names.
 */
public class Example {

    /** Set as Spring Boot sets its own mapper. */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between sessions until the JVM exits.
     * create-drop builds the schema from the given entities and drops it when the factory closes.
     */
    static SessionFactory sessionFactory(Class<?>... entities) {
        Configuration configuration = new Configuration()
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:erp;DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop");
        for (Class<?> entity : entities) {
            configuration.addAnnotatedClass(entity);
        }
        return configuration.buildSessionFactory();
    }

    public static void main(String[] args) throws Exception {
        // args[0] must be the claims JSON, or this throws. MAPPER ignores claims the token class
        // does not map.
        ErpTokenInfo token = MAPPER.readValue(args[0], ErpTokenInfo.class);
        try (SessionFactory factory = sessionFactory(Item.class)) {
            try (Session session = factory.openSession()) {
                session.beginTransaction();
                // Starts at 1 to skip the claims argument. With no names, an empty transaction is
                // committed.
                for (int i = 1; i < args.length; i++) {
                    Item item = new Item();
                    item.setName(args[i]);
                    item.setBranchId(token.getBranchId());
                    session.persist(item);
                }
                session.getTransaction().commit();
            }
            // A fresh session reads the rows from the database rather than from the first
            // session's cache.
            try (Session session = factory.openSession()) {
                for (Item item : session.createQuery("from Item order by pk", Item.class).list()) {
                    System.out.println(MAPPER.writeValueAsString(item));
                }
            }
        }
        System.out.println("staffNo=" + token.getStaffNo() + " userId=" + token.getUserId());
    }
}
