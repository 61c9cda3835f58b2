/*
 * Deletes a list in one call to the DAO's doDeleteInTx, taking the session from the DAO's holder
 * at run time.
 */
package app.library.db;

import java.util.List;

public class DeleteListTask implements Runnable {
    public final AsyncDao dao;
    public final List items;

    public DeleteListTask(AsyncDao dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public void run() {
        dao.doDeleteInTx(items,dao.holder.session);
    }
}
