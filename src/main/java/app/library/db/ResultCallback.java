/*
 * Receives query results; AsyncDao calls it on the executor's thread.
 */
package app.library.db;

import java.util.List;

/***
 * 数据库查询结果回调
 * @param <RESULT>
 */
public interface ResultCallback<RESULT> {
    void onLoaded(RESULT t);

    void onListLoaded(List<RESULT> records);
}
