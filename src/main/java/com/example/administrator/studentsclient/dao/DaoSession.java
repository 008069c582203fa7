/*
 * Holds one DAO for each of the four local tables and binds them all to one database. The
 * constructor takes a private copy of each table's config and gives that copy an identity scope.
 * It then builds the DAO on the copy and registers it under its entity class. clear() empties
 * those per-table caches, and the getters return the same DAO objects for the life of the session.
 */
package com.example.administrator.studentsclient.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configs, so identity scopes set or cleared here do not
     * touch the entries in the map passed in.
     */
    private final DaoConfig localCoursewareDaoConfig;
    private final DaoConfig localCoursewareLibDaoConfig;
    private final DaoConfig localMircoclassDaoConfig;
    private final DaoConfig localMircoclassLibDaoConfig;

    private final LocalCoursewareDao localCoursewareDao;
    private final LocalCoursewareLibDao localCoursewareLibDao;
    private final LocalMircoclassDao localMircoclassDao;
    private final LocalMircoclassLibDao localMircoclassLibDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the four DAO classes; otherwise get returns null
        // and the clone call throws.
        localCoursewareDaoConfig = daoConfigMap.get(LocalCoursewareDao.class).clone();
        localCoursewareDaoConfig.initIdentityScope(identityScopeType);

        localCoursewareLibDaoConfig = daoConfigMap.get(LocalCoursewareLibDao.class).clone();
        localCoursewareLibDaoConfig.initIdentityScope(identityScopeType);

        localMircoclassDaoConfig = daoConfigMap.get(LocalMircoclassDao.class).clone();
        localMircoclassDaoConfig.initIdentityScope(identityScopeType);

        localMircoclassLibDaoConfig = daoConfigMap.get(LocalMircoclassLibDao.class).clone();
        localMircoclassLibDaoConfig.initIdentityScope(identityScopeType);

        // Each DAO is built only after its config has an identity scope, so it is created on a
        // config whose scope is already set.
        localCoursewareDao = new LocalCoursewareDao(localCoursewareDaoConfig, this);
        localCoursewareLibDao = new LocalCoursewareLibDao(localCoursewareLibDaoConfig, this);
        localMircoclassDao = new LocalMircoclassDao(localMircoclassDaoConfig, this);
        localMircoclassLibDao = new LocalMircoclassLibDao(localMircoclassLibDaoConfig, this);

        // Registration keys each DAO by its entity class, which lets AbstractDaoSession's generic
        // insert, load and delete find the DAO from the class of the object passed.
        registerDao(LocalCourseware.class, localCoursewareDao);
        registerDao(LocalCoursewareLib.class, localCoursewareLibDao);
        registerDao(LocalMircoclass.class, localMircoclassDao);
        registerDao(LocalMircoclassLib.class, localMircoclassLibDao);
    }
    
    /**
     * Drops cached entities for all four tables, so later loads read rows from the database again
     * instead of reusing objects held in a scope.
     */
    public void clear() {
        localCoursewareDaoConfig.clearIdentityScope();
        localCoursewareLibDaoConfig.clearIdentityScope();
        localMircoclassDaoConfig.clearIdentityScope();
        localMircoclassLibDaoConfig.clearIdentityScope();
    }

    public LocalCoursewareDao getLocalCoursewareDao() {
        return localCoursewareDao;
    }

    public LocalCoursewareLibDao getLocalCoursewareLibDao() {
        return localCoursewareLibDao;
    }

    public LocalMircoclassDao getLocalMircoclassDao() {
        return localMircoclassDao;
    }

    public LocalMircoclassLibDao getLocalMircoclassLibDao() {
        return localMircoclassLibDao;
    }

}
