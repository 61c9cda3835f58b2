/*
 * Holds one DAO per entity type for a database connection. It copies each registered DaoConfig,
 * gives the copy an identity scope of the requested type, builds the DAO on that copy and
 * registers the DAO under its entity class, so the greenDAO session base can route generic calls
 * by class. The getters hand out these DAOs, and clear empties their identity caches.
 */
package com.ixrovan.reader.business.dao;

import app.reader.bean.LatestReadBean;
import app.library.db.library.BookLibraryBean;
import app.library.db.shelf.BookShelfBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig  bookLibraryBeanDaoConfig;
    private final DaoConfig  bookShelfBeanDaoConfig;
    private final DaoConfig  latestReadBeanDaoConfig;

    private final BookLibraryBeanDao bookLibraryBeanDao;
    private final BookShelfBeanDao bookShelfBeanDao;
    private final LatestReadBeanDao latestReadBeanDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own config and identity scope, so sessions built from the
        // same DaoMaster map do not share cached entities. If the map has no entry for a DAO
        // class, get returns null and clone fails here.
        bookLibraryBeanDaoConfig = daoConfigMap.get(BookLibraryBeanDao.class).clone();
        bookLibraryBeanDaoConfig.initIdentityScope(type);
        bookShelfBeanDaoConfig = daoConfigMap.get(BookShelfBeanDao.class).clone();
        bookShelfBeanDaoConfig.initIdentityScope(type);
        latestReadBeanDaoConfig = daoConfigMap.get(LatestReadBeanDao.class).clone();
        latestReadBeanDaoConfig.initIdentityScope(type);


        bookLibraryBeanDao = new BookLibraryBeanDao(bookLibraryBeanDaoConfig, this);
        bookShelfBeanDao = new BookShelfBeanDao(bookShelfBeanDaoConfig, this);
        latestReadBeanDao = new LatestReadBeanDao(latestReadBeanDaoConfig, this);
        registerDao(BookLibraryBean.class, bookLibraryBeanDao);
        registerDao(BookShelfBean.class, bookShelfBeanDao);
        registerDao(LatestReadBean.class, latestReadBeanDao);
    }

    /**
     * Empties only the cached entities and leaves the database rows untouched, so later reads load
     * fresh objects.
     */
    public void clear() {
        bookLibraryBeanDaoConfig.clearIdentityScope();
        bookShelfBeanDaoConfig.clearIdentityScope();
        latestReadBeanDaoConfig.clearIdentityScope();
    }

    public BookLibraryBeanDao getBookLibraryBeanDao() {
        return bookLibraryBeanDao;
    }

    public BookShelfBeanDao getBookShelfBeanDao() {
        return bookShelfBeanDao;
    }

    public LatestReadBeanDao getLatestReadBeanDao() {
        return latestReadBeanDao;
    }

}
