package jzt.erp.middleware.common;

import javax.persistence.Entity;

import jzt.erp.middleware.common.entity.MiddlewareBaseEntity;

import org.springframework.data.redis.core.RedisHash;

/**
 * A caller's table on MiddlewareBaseEntity, stored through JPA and Redis repositories.
 */
@Entity
@RedisHash("item")
public class Item extends MiddlewareBaseEntity implements Row {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * Implements Row.setName so the shared JPA checks can change an Item.
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }
}
