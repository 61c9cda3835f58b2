/*
 * Maps BookShelfBean objects to the 16-column BOOK_SHELF_BEAN table for greenDAO, covering a
 * book's path, title, size, cover, catalog data, reading position and spare extra fields.
 * createTable and dropTable issue the schema SQL. The AbstractDao base calls bindValues to fill an
 * insert or update statement from an entity, readEntity and readKey to rebuild one from a cursor,
 * and updateKeyAfterInsert to record the generated id. Column n is bound at statement position n +
 * 1 and read at offset + n, so these methods, the schema and the Properties ordinals must keep one
 * shared order.
 */
package com.ixrovan.reader.business.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.library.db.shelf.BookShelfBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BookShelfBeanDao extends AbstractDao<BookShelfBean, Long> {

    public static final String TABLENAME = "BOOK_SHELF_BEAN";

    /**
     * Each ordinal is the property's column position. For example, PageProgress has ordinal 10, is
     * bound at 11 and is read at offset + 10.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property BookPath = new Property(1, String.class, "bookPath", false, "bookPath");
        public final static Property BookTitle = new Property(2, String.class, "bookTitle", false, "bookTitle");
        public final static Property BookFileSize = new Property(3, long.class, "bookFileSize", false, "bookFileSize");
        public final static Property BookAddTimestamp = new Property(4, long.class, "bookAddTimestamp", false, "bookAddTimestamp");
        public final static Property  BookCoverImgUri = new Property(5, String.class, "bookCoverImgUri", false, "bookCoverImgUri");
        public final static Property CatalogParentPath = new Property(6, String.class, "catalogParentPath", false, "catalogParentPath");
        public final static Property CatalogContentSize = new Property(7, int.class, "catalogContentSize", false, "catalogContentSize");
        public final static Property CatalogNameLength = new Property(8, int.class, "catalogNameLength", false, "catalogNameLength");
        public final static Property PageIndex  = new Property(9, long.class, "pageIndex", false, "pageIndex");
        public final static Property PageProgress = new Property(10, float.class, "pageProgress", false, "pageProgress");
        /**
         * The property LatestReadTimestamp uses the column and property name oblaNorTimestamp, so
         * queries built on it target that column.
         */
        public final static Property LatestReadTimestamp = new Property(11, long.class, "oblaNorTimestamp", false, "oblaNorTimestamp");
        public final static Property BookLongExtraOne = new Property(12, long.class, "bookLongExtraOne", false, "bookLongExtraOne");
        public final static Property BookLongExtraTwo = new Property(13, long.class, "bookLongExtraTwo", false, "bookLongExtraTwo");
        public final static Property BookStringExtraOne = new Property(14, String.class, "bookStringExtraOne", false, "bookStringExtraOne");
        public final static Property BookStringExtraTwo = new Property(15, String.class, "bookStringExtraTwo", false, "bookStringExtraTwo");
    }


    public BookShelfBeanDao(DaoConfig config) {
        super(config);
    }

    public BookShelfBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without ifNotExists the CREATE fails when the table is already present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because bookPath is UNIQUE, inserting another row with the same non-null path fails.
        // pageProgress is stored as REAL. Every int, long and float field has a NOT NULL column,
        // since those fields are primitives and are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_SHELF_BEAN\" (" +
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

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_SHELF_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookShelfBean entity) {
        // Clearing first makes every nullable field skipped below go out as NULL, instead of
        // keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id is left NULL so that SQLite assigns a fresh row id for the INTEGER PRIMARY KEY
        // on insert.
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

        // The cover URI and the catalog parent path are optional, and when null they stay NULL
        // because of the clearBindings call above.
        String bookCover = entity.bookCoverImgUri;
        if (bookCover != null) {
            stmt.bindString(6, bookCover);
        }

        String catalogParentPath = entity.catalogParentPath;
        if (catalogParentPath != null) {
            stmt.bindString(7, catalogParentPath);
        }
        // The int catalog fields widen to long for bindLong, and readEntity narrows them back with
        // getInt.
        stmt.bindLong(8, entity.catalogContentSize);
        stmt.bindLong(9, entity.catalogNameLength);
        stmt.bindLong(10, entity.pageIndex);
        // The float pageProgress widens to double for the REAL column and is read back with
        // getFloat. For example, 0.25f is stored as 0.25 and returns as 0.25f.
        stmt.bindDouble(11, entity.pageProgress);
        // latestReadTimestamp goes to position 12, which is the oblaNorTimestamp column.
        stmt.bindLong(12, entity.latestReadTimestamp);
        stmt.bindLong(13, entity.bookLongExtraOne);
        stmt.bindLong(14, entity.bookLongExtraTwo);

        // The two optional string extras occupy the last positions, 15 and 16.
        String BookStringExtraOne = entity.bookStringExtraOne;
        if (BookStringExtraOne != null) {
            stmt.bindString(15, BookStringExtraOne);
        }

        String BookStringExtraTwo = entity.bookStringExtraTwo;
        if (BookStringExtraTwo != null) {
            stmt.bindString(16, BookStringExtraTwo);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookShelfBean entity) {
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

        String bookCover = entity.bookCoverImgUri;
        if (bookCover != null) {
            stmt.bindString(6, bookCover);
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

        String BookStringExtraOne = entity.bookStringExtraOne;
        if (BookStringExtraOne != null) {
            stmt.bindString(15, BookStringExtraOne);
        }

        String BookStringExtraTwo = entity.bookStringExtraTwo;
        if (BookStringExtraTwo != null) {
            stmt.bindString(16, BookStringExtraTwo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the id column at the offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BookShelfBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments run in column order. Only the id and TEXT columns are checked with
        // isNull, because the NOT NULL columns can never hold NULL.
        BookShelfBean entity = new BookShelfBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // bookPath
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookTitle
                cursor.getLong(offset + 3),   // bookFileSize
                cursor.getLong(offset + 4),  // bookAddTimestamp
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bookCoverImgUri
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // catalogParentPath
                cursor.getInt(offset + 7),  // catalogContentSize
                cursor.getInt(offset + 8),  // catalogNameLength
                cursor.getLong(offset + 9),  // pageIndex
                cursor.getFloat(offset + 10),  // pageProgress
                cursor.getLong(offset + 11),  // latestReadTimestamp
                cursor.getLong(offset + 12),  // bookLongExtraOne
                cursor.getLong(offset + 13),  // bookLongExtraTwo
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bookStringExtraOne
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // bookStringExtraTwo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookShelfBean entity, int offset) {
        // Overwrites every field of an existing entity in the same order as bindValues. For
        // example, offset + 11 feeds latestReadTimestamp, matching bind position 12.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.bookPath = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.bookTitle = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.bookFileSize = cursor.getLong(offset + 3);
        entity.bookAddTimestamp = cursor.getLong(offset + 4);
        entity.bookCoverImgUri = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.catalogParentPath = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        // getInt matches the int fields that bindValues widened with bindLong.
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

    @Override
    public final Long updateKeyAfterInsert(BookShelfBean entity, long rowId) {
        // Stores the row id from the insert on the entity, so hasKey reports true from then on.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(BookShelfBean entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookShelfBean entity) {
        // A null id marks an entity with no row yet, since the id is set by updateKeyAfterInsert
        // or read back from the table.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows the base class to update and refresh shelf entities.
        return true;
    }
}
