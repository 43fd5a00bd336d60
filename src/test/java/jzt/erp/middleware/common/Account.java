package jzt.erp.middleware.common;

import javax.persistence.Entity;

import jzt.erp.middleware.common.entity.MiddlewareAccountBaseEntity;

/**
 * A caller's account table, stored through JPA and MyBatis-Plus.
 */
@Entity
public class Account extends MiddlewareAccountBaseEntity implements Row {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
