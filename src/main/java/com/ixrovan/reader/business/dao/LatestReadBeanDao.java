/*
 * Maps LatestReadBean objects to rows of the SQLite table LATEST_READ_BEAN for greenDAO's
 * AbstractDao, using a Long id as the key. The Properties indexes, the column order in
 * createTable, the statement positions in bindValues (index plus one) and the cursor offsets in
 * readEntity all describe the same sixteen columns in the same order, so changing one of them
 * means changing all of them. On insert, a null id lets SQLite assign the row id, and
 * updateKeyAfterInsert copies that id back into the entity.
 */
package com.ixrovan.reader.business.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.reader.bean.LatestReadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LATEST_READ_BEAN".
*/
public class LatestReadBeanDao extends AbstractDao<LatestReadBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LATEST_READ_BEAN";

    /**
     * Properties of entity LatestReadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's position, and true marks the primary key.
         * Java primitive types here (long, int, float) become NOT NULL columns in createTable,
         * while Long and String columns may hold NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property BookPath = new Property(1, String.class, "bookPath", false, "bookPath");
        public final static Property BookTitle = new Property(2, String.class, "bookTitle", false, "bookTitle");
        public final static Property BookFileSize = new Property(3, long.class, "bookFileSize", false, "bookFileSize");
        public final static Property BookAddTimestamp = new Property(4, long.class, "bookAddTimestamp", false, "bookAddTimestamp");
        public final static Property BookCoverImgUri = new Property(5, String.class, "bookCoverImgUri", false, "bookCoverImgUri");
        public final static Property CatalogParentPath = new Property(6, String.class, "catalogParentPath", false, "catalogParentPath");
        public final static Property CatalogContentSize = new Property(7, int.class, "catalogContentSize", false, "catalogContentSize");
        public final static Property CatalogNameLength = new Property(8, int.class, "catalogNameLength", false, "catalogNameLength");
        public final static Property PageIndex = new Property(9, long.class, "pageIndex", false, "pageIndex");
        public final static Property PageProgress = new Property(10, float.class, "pageProgress", false, "pageProgress");
        /**
         * The Java field latestReadTimestamp is stored in the column "oblaNorTimestamp", so
         * queries built with this Property filter on that column name.
         */
        public final static Property LatestReadTimestamp = new Property(11, long.class, "oblaNorTimestamp", false, "oblaNorTimestamp");
        public final static Property BookLongExtraOne = new Property(12, long.class, "bookLongExtraOne", false, "bookLongExtraOne");
        public final static Property BookLongExtraTwo = new Property(13, long.class, "bookLongExtraTwo", false, "bookLongExtraTwo");
        public final static Property BookStringExtraOne = new Property(14, String.class, "bookStringExtraOne", false, "bookStringExtraOne");
        public final static Property BookStringExtraTwo = new Property(15, String.class, "bookStringExtraTwo", false, "bookStringExtraTwo");
    }


    /**
     * Builds the DAO without a session, so no session is handed to the base class.
     */
    public LatestReadBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class along with the table configuration.
     */
    public LatestReadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With INTEGER PRIMARY KEY AUTOINCREMENT, inserting a NULL id lets SQLite pick the next
        // row id. Because bookPath is UNIQUE, a second row with the same non-null bookPath is
        // rejected, while SQLite allows several NULL bookPaths.
        db.execSQL("CREATE TABLE " + constraint + "\"LATEST_READ_BEAN\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"bookPath\" TEXT UNIQUE ," + // 1: bookPath
                "\"bookTitle\" TEXT," + // 2: bookTitle
                "\"bookFileSize\" INTEGER NOT NULL ," + // 3: bookFileSize
                "\"bookAddTimestamp\" INTEGER NOT NULL ," + // 4: bookAddTimestamp
                "\"bookCoverImgUri\" TEXT," + // 5: bookCoverImgUri
                "\"catalogParentPath\" TEXT," + // 6: catalogParentPath
                "\"catalogContentSize\" INTEGER NOT NULL ," + // 7: catalogContentSize
                "\"catalogNameLength\" INTEGER NOT NULL ," + // 8: catalogNameLength
                "\"pageIndex\" INTEGER NOT NULL ," + // 9: pageIndex
                "\"pageProgress\" REAL NOT NULL ," + // 10: pageProgress
                "\"oblaNorTimestamp\" INTEGER NOT NULL ," + // 11: latestReadTimestamp
                "\"bookLongExtraOne\" INTEGER NOT NULL ," + // 12: bookLongExtraOne
                "\"bookLongExtraTwo\" INTEGER NOT NULL ," + // 13: bookLongExtraTwo
                "\"bookStringExtraOne\" TEXT," + // 14: bookStringExtraOne
                "\"bookStringExtraTwo\" TEXT);"); // 15: bookStringExtraTwo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is DROP TABLE "LATEST_READ_BEAN", which fails if the table
        // does not exist; with true, a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LATEST_READ_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, LatestReadBean entity) {
        // Nullable fields are skipped rather than bound, so clearing first makes every skipped
        // position NULL. Without it, a reused statement would keep the previous entity's value at
        // that position.
        stmt.clearBindings();
 
        // A null id leaves position 1 as NULL, so an insert gets a new row id from SQLite.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookPath = entity.bookPath;
        if (bookPath != null) {
            stmt.bindString(2, bookPath);
        }
 
        String bookTitle = entity.bookTitle;
        if (bookTitle != null) {
            stmt.bindString(3, bookTitle);
        }
        // Primitive fields are always bound, so an unset field is stored as 0 and never as NULL,
        // which keeps the NOT NULL constraints satisfied.
        stmt.bindLong(4, entity.bookFileSize);
        stmt.bindLong(5, entity.bookAddTimestamp);
 
        String bookCoverImgUri = entity.bookCoverImgUri;
        if (bookCoverImgUri != null) {
            stmt.bindString(6, bookCoverImgUri);
        }
 
        String catalogParentPath = entity.catalogParentPath;
        if (catalogParentPath != null) {
            stmt.bindString(7, catalogParentPath);
        }
        stmt.bindLong(8, entity.catalogContentSize);
        stmt.bindLong(9, entity.catalogNameLength);
        stmt.bindLong(10, entity.pageIndex);
        // The float pageProgress is widened to double for bindDouble and stored in the REAL
        // column.
        stmt.bindDouble(11, entity.pageProgress);
        // Position 12 is the "oblaNorTimestamp" column.
        stmt.bindLong(12, entity.latestReadTimestamp);
        stmt.bindLong(13, entity.bookLongExtraOne);
        stmt.bindLong(14, entity.bookLongExtraTwo);
 
        String bookStringExtraOne = entity.bookStringExtraOne;
        if (bookStringExtraOne != null) {
            stmt.bindString(15, bookStringExtraOne);
        }
 
        String bookStringExtraTwo = entity.bookStringExtraTwo;
        if (bookStringExtraTwo != null) {
            stmt.bindString(16, bookStringExtraTwo);
        }
    }

    /**
     * Binds the same sixteen positions as the DatabaseStatement overload, but for Android's
     * SQLiteStatement, so both overloads must be edited together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LatestReadBean entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookPath = entity.bookPath;
        if (bookPath != null) {
            stmt.bindString(2, bookPath);
        }
 
        String bookTitle = entity.bookTitle;
        if (bookTitle != null) {
            stmt.bindString(3, bookTitle);
        }
        stmt.bindLong(4, entity.bookFileSize);
        stmt.bindLong(5, entity.bookAddTimestamp);
 
        String bookCoverImgUri = entity.bookCoverImgUri;
        if (bookCoverImgUri != null) {
            stmt.bindString(6, bookCoverImgUri);
        }
 
        String catalogParentPath = entity.catalogParentPath;
        if (catalogParentPath != null) {
            stmt.bindString(7, catalogParentPath);
        }
        stmt.bindLong(8, entity.catalogContentSize);
        stmt.bindLong(9, entity.catalogNameLength);
        stmt.bindLong(10, entity.pageIndex);
        stmt.bindDouble(11, entity.pageProgress);
        stmt.bindLong(12, entity.latestReadTimestamp);
        stmt.bindLong(13, entity.bookLongExtraOne);
        stmt.bindLong(14, entity.bookLongExtraTwo);
 
        String bookStringExtraOne = entity.bookStringExtraOne;
        if (bookStringExtraOne != null) {
            stmt.bindString(15, bookStringExtraOne);
        }
 
        String bookStringExtraTwo = entity.bookStringExtraTwo;
        if (bookStringExtraTwo != null) {
            stmt.bindString(16, bookStringExtraTwo);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through the row. For example, with
        // offset 5 the id is read from column 5, and a NULL id gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LatestReadBean readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its Property index. For example, with offset 0
        // bookTitle comes from column 2 and pageProgress from column 10. Only the nullable columns
        // are checked with isNull, and the values go to the constructor in column order.
        LatestReadBean entity = new LatestReadBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookPath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookTitle
            cursor.getLong(offset + 3), // bookFileSize
            cursor.getLong(offset + 4), // bookAddTimestamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bookCoverImgUri
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // catalogParentPath
            cursor.getInt(offset + 7), // catalogContentSize
            cursor.getInt(offset + 8), // catalogNameLength
            cursor.getLong(offset + 9), // pageIndex
            cursor.getFloat(offset + 10), // pageProgress
            cursor.getLong(offset + 11), // latestReadTimestamp
            cursor.getLong(offset + 12), // bookLongExtraOne
            cursor.getLong(offset + 13), // bookLongExtraTwo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bookStringExtraOne
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // bookStringExtraTwo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LatestReadBean entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping as the
        // constructor version, so the caller's reference stays valid.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.bookPath = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.bookTitle = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.bookFileSize = cursor.getLong(offset + 3);
        entity.bookAddTimestamp = cursor.getLong(offset + 4);
        entity.bookCoverImgUri = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.catalogParentPath = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.catalogContentSize = cursor.getInt(offset + 7);
        entity.catalogNameLength = cursor.getInt(offset + 8);
        entity.pageIndex = cursor.getLong(offset + 9);
        entity.pageProgress = cursor.getFloat(offset + 10);
        entity.latestReadTimestamp = cursor.getLong(offset + 11);
        entity.bookLongExtraOne = cursor.getLong(offset + 12);
        entity.bookLongExtraTwo = cursor.getLong(offset + 13);
        entity.bookStringExtraOne = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.bookStringExtraTwo = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LatestReadBean entity, long rowId) {
        // Stores the row id that SQLite returned from the insert, so later updates and deletes by
        // key can find this row. The same value is returned boxed as the key.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LatestReadBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LatestReadBean entity) {
        // Unlike getKey, this reads entity.id directly and therefore needs a non-null entity. A
        // null id means the row has not been stored yet.
        return entity.id != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing rows may be updated by key.
        return true;
    }
    
}
