/*
 * Builds MyBatis-Plus by hand on in-memory H2 with the optimistic-lock interceptor, and checks
 * that an Account keyed by its PK column rejects an update from a copy holding an old version.
 */
package jzt.erp.middleware.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.MybatisSqlSessionFactoryBuilder;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.OptimisticLockerInnerInterceptor;

import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

class MybatisPlusTest {

    /**
     * BaseMapper supplies insert, selectById and updateById, built from Account's mapping when
     * addMapper registers it.
     */
    interface AccountMapper extends BaseMapper<Account> {
    }

    @Test
    void pkColumnKeysTheRowAndVersionLocksUpdates() throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:mybatis;DB_CLOSE_DELAY=-1");
        MybatisConfiguration configuration =
                new MybatisConfiguration(new Environment("h2", new JdbcTransactionFactory(), dataSource));
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without this interceptor updateById ignores the version; with it the update also checks
        // the stored version and raises it by one.
        interceptor.addInnerInterceptor(new OptimisticLockerInnerInterceptor());
        configuration.addInterceptor(interceptor);
        configuration.addMapper(AccountMapper.class);

        // openSession(true) autocommits, so each statement is committed without an explicit
        // commit.
        try (SqlSession session = new MybatisSqlSessionFactoryBuilder().build(configuration).openSession(true)) {
            // MyBatis creates no schema, so the table is made here with the columns the generated
            // statements for Account need.
            session.getConnection().createStatement().execute("create table account (PK bigint primary key,"
                    + " version int, last_modify_time timestamp, create_time timestamp,"
                    + " branch_id varchar(20), note varchar(200), name varchar(50))");
            AccountMapper mapper = session.getMapper(AccountMapper.class);
            Account account = new Account();
            account.setPk(7L);
            account.setName("cash");
            mapper.insert(account);
            Account stale = new Account();
            stale.setPk(7L);
            stale.setName("stale");

            Account current = mapper.selectById(7L);
            assertEquals("cash", current.getName());
            current.setName("savings");
            // One row changes and the stored version goes from 1 to 2.
            assertEquals(1, mapper.updateById(current));
            // The stale copy never read the stored version, so its guarded update matches no row;
            // MyBatis-Plus reports that as 0 rather than throwing.
            assertEquals(0, mapper.updateById(stale));
            Account stored = mapper.selectById(7L);
            assertEquals(2, stored.getVersion());
            assertEquals("savings", stored.getName());
        }
    }
}
