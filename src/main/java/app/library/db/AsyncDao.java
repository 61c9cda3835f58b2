/*
 * Runs database work off the caller's thread. Each public method wraps the matching abstract do*
 * hook in a NameRunnable labelled with the operation, hands it to the executor and returns at
 * once. Subclasses supply the hooks for one table. Each hook receives the DaoSession read from the
 * shared holder when the task runs, not when it is queued. Query results reach the ResultCallback
 * on the executor's thread. The batch hooks doInsertInTx and doDeleteInTx are not called here;
 * InsertListTask and DeleteListTask call them.
 */
package app.library.db;

import app.task2.NameRunnable;

import com.ixrovan.reader.business.dao.DaoSession;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * 数据库操作抽象类
 *  @param <PARAM> doQuery参数，一般传进去表的实体bean
 * @param <RESULT> doQuery 结果，一般为要查询表的实体bean
 */
public abstract class AsyncDao<PARAM,RESULT> {
    public Executor executor;
    public SessionHolder holder;

    public AsyncDao(SessionHolder holder,Executor executor){
        this.executor = executor;
        this.holder = holder;
    }

    /**
     * 删除所有
     */
    public  void deleteAll(){
        executor.execute(new NameRunnable(new Runnable() {
            @Override
            public void run() {
                doDeleteAll(holder.session);
            }
        },"deleteAll"));
    }

    /**
     * 删除一条记录
     * @param param
     */
    public void delete(PARAM param){
        executor.execute(new NameRunnable(new Runnable() {
            @Override
            public void run() {
                doDelete(param,holder.session);
            }
        },"delete"));
    }

    /**
     * 插入一条纪录
     * @param param
     */
    public void insert(PARAM param){
        executor.execute(new NameRunnable(new Runnable() {
            @Override
            public void run() {
                // The param is captured by reference, so any change the caller makes to it before
                // the task runs is what gets written.
                doInsert(param, holder.session);
            }
        },"insert"));
    }

    /**
     * 查询所有
     * @param callback
     */
    public void queryAll(ResultCallback<RESULT> callback){
        executor.execute(new NameRunnable(new Runnable() {
            @Override
            public void run() {
                // If doQueryAll throws, the exception leaves run() before the callback, so the
                // callback is never told.
                List<RESULT> records = doQueryAll(holder.session);
                // A null callback still runs the query; the result is then dropped.
                if(callback!=null){
                    callback.onListLoaded(records);
                }
            }
        },"queryAll"));
    }

    /**
     * 查询单条记录
     * @param param
     * @param callback
     */
    public void query(PARAM param,ResultCallback<RESULT> callback){
        executor.execute(new NameRunnable(new Runnable() {
            @Override
            public void run() {
                // Both shown subclasses return null from doQuery when no row matches, and onLoaded
                // then receives that null.
                RESULT result = doQuery(param, holder.session);
                if(callback!=null){
                    callback.onLoaded(result);
                }
            }
        },"query"));
    }

    /**
     * 更新一条包含主键的记录
     * @param param
     */
    public void update(PARAM param){
        executor.execute(new NameRunnable(new Runnable() {
            @Override
            public void run() {
                doUpdate(param,holder.session);
            }
        },"update"));
    }

    public abstract void doInsertInTx(List<PARAM> paramList,DaoSession daoSession);

    public abstract void doDeleteInTx(List<PARAM> paramList, DaoSession daoSession);

    public abstract void doDeleteAll(DaoSession daoSession);

    public abstract void doDelete(PARAM param, DaoSession daoSession);

    public abstract void doInsert(PARAM param, DaoSession daoSession);

    public abstract List<RESULT> doQueryAll(DaoSession daoSession);

    public abstract RESULT doQuery(PARAM param, DaoSession daoSession);

    public abstract void doUpdate(PARAM param, DaoSession daoSession);
}
