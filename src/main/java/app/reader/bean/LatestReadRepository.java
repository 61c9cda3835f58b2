package app.reader.bean;

import app.library.db.AsyncDao;
import app.library.db.SessionHolder;

import com.ixrovan.reader.business.dao.DaoSession;
import com.ixrovan.reader.business.dao.LatestReadBeanDao;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Maps each AsyncDao operation onto the LatestReadBean table, using the DaoSession passed in.
 */
public class LatestReadRepository extends AsyncDao<LatestReadBean, LatestReadBean> {

    public LatestReadRepository(SessionHolder sessionHolder, Executor executor) {
        super(sessionHolder, executor);
    }

    @Override
    public void doDelete(LatestReadBean entity, DaoSession daoSession) {
        daoSession.getLatestReadBeanDao().delete(entity);
    }

    @Override
    public void doDeleteAll(DaoSession daoSession) {
        daoSession.getLatestReadBeanDao().deleteAll();
    }

    @Override
    public void doDeleteInTx(List<LatestReadBean> entities, DaoSession daoSession) {
        daoSession.getLatestReadBeanDao().deleteInTx(entities);
    }

    @Override
    public void doInsert(LatestReadBean entity, DaoSession daoSession) {
        daoSession.getLatestReadBeanDao().insertOrReplace(entity);
    }

    @Override
    public void doInsertInTx(List<LatestReadBean> entities, DaoSession daoSession) {
        daoSession.getLatestReadBeanDao().insertInTx(entities);
    }

    /**
     * Matches on bookPath only. unique() returns null when no row matches and throws when several
     * rows share the path.
     */
    @Override
    public LatestReadBean doQuery(LatestReadBean entity, DaoSession daoSession) {
        return daoSession
                .getLatestReadBeanDao()
                .queryBuilder()
                .where(LatestReadBeanDao.Properties.BookPath.eq(entity.bookPath))
                .unique();
    }

    @Override
    public List<LatestReadBean> doQueryAll(DaoSession daoSession) {
        // Most recent first, by LatestReadTimestamp.
        return daoSession
                .getLatestReadBeanDao()
                .queryBuilder()
                .orderDesc(LatestReadBeanDao.Properties.LatestReadTimestamp)
                .list();
    }

    @Override
    public void doUpdate(LatestReadBean entity, DaoSession daoSession) {
        daoSession.getLatestReadBeanDao().update(entity);
    }
}
