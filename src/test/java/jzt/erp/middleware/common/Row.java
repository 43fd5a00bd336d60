package jzt.erp.middleware.common;

import java.util.Date;

/**
 * What the tests read and change on the caller's tables of either base class.
 */
public interface Row {

    /**
     * Both base classes supply the key, version and timestamps read here.
     */
    long getPk();

    Integer getVersion();

    Date getCreateTime();

    Date getLastModifyTime();

    void setName(String name);
}
