/*
 * Builds a Spring Data Redis repository for Item by hand, saves three rows, checks two derived
 * finders and deletes the rows again.
 */
package jzt.erp.middleware.common;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.core.RedisKeyValueAdapter;
import org.springframework.data.redis.core.RedisKeyValueTemplate;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.mapping.RedisMappingContext;
import org.springframework.data.redis.repository.support.RedisRepositoryFactory;
import org.springframework.data.repository.CrudRepository;

/**
 * Needs a Redis server on localhost:6379.
 */
class RedisRepositoryTest {

    interface ItemRepository extends CrudRepository<Item, Long> {

        /**
         * Redis repositories answer derived finders only through indexed properties or the id, so
         * these return rows only if Item's mapping indexes branchId and deleteFlag or treats pk as
         * the id.
         */
        List<Item> findByBranchIdAndDeleteFlag(String branchId, Integer deleteFlag);

        List<Item> findByPk(long pk);
    }

    @Test
    void indexedFieldsFindTheSavedRow() {
        LettuceConnectionFactory connections = new LettuceConnectionFactory();
        // With no Spring container, afterPropertiesSet must be called by hand on the factory and
        // the template before use.
        connections.afterPropertiesSet();
        RedisTemplate<byte[], byte[]> template = new RedisTemplate<>();
        template.setConnectionFactory(connections);
        template.afterPropertiesSet();
        RedisMappingContext context = new RedisMappingContext();
        RedisKeyValueTemplate keyValue = new RedisKeyValueTemplate(new RedisKeyValueAdapter(template, context), context);
        ItemRepository repository = new RedisRepositoryFactory(keyValue).getRepository(ItemRepository.class);

        // Only 9001 matches both conditions: 9002 differs in branch and 9003 in deleteFlag, so
        // exactly one row is expected.
        List<Item> items = asList(item(9001L, "B1", 0), item(9002L, "B2", 0), item(9003L, "B1", 1));
        repository.saveAll(items);
        try {
            List<Item> found = repository.findByBranchIdAndDeleteFlag("B1", 0);
            assertEquals(1, found.size());
            assertEquals(9001L, found.get(0).getPk());
            assertEquals("B2", repository.findByPk(9002L).get(0).getBranchId());
        } finally {
            repository.deleteAll(items);
            connections.destroy();
        }
    }

    private static Item item(long pk, String branchId, int deleteFlag) {
        Item item = new Item();
        item.setPk(pk);
        item.setBranchId(branchId);
        item.setDeleteFlag(deleteFlag);
        return item;
    }
}
