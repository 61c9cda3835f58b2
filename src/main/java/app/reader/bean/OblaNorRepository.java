package app.reader.bean;

import app.library.db.AsyncDao;
import app.library.db.SessionHolder;

import com.ixrovan.reader.business.dao.DaoSession;
import com.ixrovan.reader.business.dao.OblaNorBeanDao;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Maps each AsyncDao operation onto the OblaNorBean table, using the DaoSession passed in.
 */
public class OblaNorRepository extends AsyncDao<OblaNorBean, OblaNorBean> {

    public OblaNorRepository(SessionHolder sessionHolder, Executor executor) {
        super(sessionHolder, executor);
    }

    @Override
    public void doDelete(OblaNorBean entity, DaoSession daoSession) {
        daoSession.getOblaNorBeanDao().delete(entity);
    }

    @Override
    public void doDeleteAll(DaoSession daoSession) {
        daoSession.getOblaNorBeanDao().deleteAll();
    }

    @Override
    public void doDeleteInTx(List<OblaNorBean> entities, DaoSession daoSession) {
        daoSession.getOblaNorBeanDao().deleteInTx(entities);
    }

    @Override
    public void doInsert(OblaNorBean entity, DaoSession daoSession) {
        daoSession.getOblaNorBeanDao().insertOrReplace(entity);
    }

    @Override
    public void doInsertInTx(List<OblaNorBean> entities, DaoSession daoSession) {
        daoSession.getOblaNorBeanDao().insertInTx(entities);
    }

    /**
     * Matches on bookPath only. unique() returns null when no row matches and throws when several
     * rows share the path.
     */
    @Override
    public OblaNorBean doQuery(OblaNorBean entity, DaoSession daoSession) {
        return daoSession
                .getOblaNorBeanDao()
                .queryBuilder()
                .where(OblaNorBeanDao.Properties.BookPath.eq(entity.bookPath))
                .unique();
    }

    @Override
    public List<OblaNorBean> doQueryAll(DaoSession daoSession) {
        // Most recent first, by OblaNorTimestamp.
        return daoSession
                .getOblaNorBeanDao()
                .queryBuilder()
                .orderDesc(OblaNorBeanDao.Properties.OblaNorTimestamp)
                .list();
    }

    @Override
    public void doUpdate(OblaNorBean entity, DaoSession daoSession) {
        daoSession.getOblaNorBeanDao().update(entity);
    }
}
