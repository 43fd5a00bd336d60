// Stand-in for the wotu data framework's JPA key generator, which is not to be had.
package com.jzt.wotu.data.jpa;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.IdentifierGenerator;

/**
 * Keys are the current time in milliseconds shifted left 12 bits, raised past the last key given,
 * so each call returns a new, rising, non-zero long.
 */
public class IdGenerator implements IdentifierGenerator {

    private static final AtomicLong LAST = new AtomicLong();

    @Override
    public Serializable generate(SharedSessionContractImplementor session, Object object) {
        long now = System.currentTimeMillis() << 12;
        return LAST.updateAndGet(last -> Math.max(last + 1, now));
    }
}
