/*
 * Shared box through which every DAO reads one DaoSession at run time.
 */
package app.library.db;

import com.ixrovan.reader.business.dao.DaoSession;

public class SessionHolder {
    public DaoSession session;
}
