package com.ixrovan.reader.business.dao;

import app.reader.bean.OblaNorBean;
import app.library.db.library.BookLibraryBean;
import app.library.db.shelf.BookShelfBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, each built on a config cloned from the master's map.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig  bookLibraryBeanDaoConfig;
    private final DaoConfig  bookShelfBeanDaoConfig;
    private final DaoConfig  oblaNorBeanDaoConfig;

    private final BookLibraryBeanDao bookLibraryBeanDao;
    private final BookShelfBeanDao bookShelfBeanDao;
    private final OblaNorBeanDao oblaNorBeanDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone gives this session its own identity scope, so entities cached here are not
        // shared with other sessions.
        bookLibraryBeanDaoConfig = daoConfigMap.get(BookLibraryBeanDao.class).clone();
        bookLibraryBeanDaoConfig.initIdentityScope(type);
        bookShelfBeanDaoConfig = daoConfigMap.get(BookShelfBeanDao.class).clone();
        bookShelfBeanDaoConfig.initIdentityScope(type);
        oblaNorBeanDaoConfig = daoConfigMap.get(OblaNorBeanDao.class).clone();
        oblaNorBeanDaoConfig.initIdentityScope(type);


        bookLibraryBeanDao = new BookLibraryBeanDao(bookLibraryBeanDaoConfig, this);
        bookShelfBeanDao = new BookShelfBeanDao(bookShelfBeanDaoConfig, this);
        oblaNorBeanDao = new OblaNorBeanDao(oblaNorBeanDaoConfig, this);
        // Maps each entity class to its DAO so the session's generic insert, update and load calls
        // can find it.
        registerDao(BookLibraryBean.class, bookLibraryBeanDao);
        registerDao(BookShelfBean.class, bookShelfBeanDao);
        registerDao(OblaNorBean.class, oblaNorBeanDao);
    }

    public void clear() {
        // Empties the identity caches. Objects loaded afterwards are new instances, and objects
        // already held are no longer tracked.
        bookLibraryBeanDaoConfig.clearIdentityScope();
        bookShelfBeanDaoConfig.clearIdentityScope();
        oblaNorBeanDaoConfig.clearIdentityScope();
    }

    public BookLibraryBeanDao getBookLibraryBeanDao() {
        return bookLibraryBeanDao;
    }

    public BookShelfBeanDao getBookShelfBeanDao() {
        return bookShelfBeanDao;
    }

    public OblaNorBeanDao getOblaNorBeanDao() {
        return oblaNorBeanDao;
    }

}
