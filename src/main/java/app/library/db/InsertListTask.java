/*
 * Passes a list to the DAO's doInsertInTx in one call, reading the session from the DAO's holder
 * at run time.
 */
package app.library.db;

import java.util.List;

public class InsertListTask implements Runnable {
    public final AsyncDao dao;
    public final List items;

    public InsertListTask(AsyncDao dao,List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public void run() {
        dao.doInsertInTx(items,dao.holder.session);
    }
}
