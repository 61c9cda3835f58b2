/*
 * Maps BookLibraryBean objects to rows of the BOOK_LIBRARY_BEAN SQLite table for greenDAO. The
 * static createTable and dropTable build the schema SQL. The AbstractDao base calls bindValues to
 * write an entity into a prepared insert or update statement, and readEntity or readKey to rebuild
 * one from a cursor row. Statement positions start at 1 while cursor columns count from the
 * offset, so schema column n is bound at n + 1 and read at offset + n. After an insert,
 * updateKeyAfterInsert writes the generated row id back onto the entity.
 */
package com.ixrovan.reader.business.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.library.db.library.BookLibraryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BookLibraryBeanDao extends AbstractDao<BookLibraryBean, Long> {

    public static final String TABLENAME = "BOOK_LIBRARY_BEAN";

    /**
     * Each ordinal is the column position that readEntity reads, and the bind position is the
     * ordinal plus one. For example, BookTitle has ordinal 2 and is bound at 3.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property BookPath = new Property(1, String.class, "bookPath", false, "bookPath");
        public final static Property BookTitle = new Property(2, String.class, "bookTitle", false, "bookTitle");
        public final static Property BookFileSize = new Property(3, long.class, "bookFileSize", false, "bookFileSize");
        public final static Property BookAddTimestamp = new Property(4, long.class, "bookAddTimestamp", false, "bookAddTimestamp");
        public final static Property BookLongExtraOne = new Property(5, long.class, "bookLongExtraOne", false, "bookLongExtraOne");
        public final static Property BookLongExtraTwo = new Property(6, long.class, "bookLongExtraTwo", false, "bookLongExtraTwo");
        public final static Property BookStringExtraOne = new Property(7, String.class, "bookStringExtraOne", false, "bookStringExtraOne");
        public final static Property BookStringExtraTwo = new Property(8, String.class, "bookStringExtraTwo", false, "bookStringExtraTwo");
    }


    public BookLibraryBeanDao(DaoConfig config) {
        super(config);
    }

    public BookLibraryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false there is no guard, so SQLite rejects the statement when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because bookPath is UNIQUE, inserting a second row with an existing non-null path fails.
        // The four NOT NULL integer columns are always filled, since bindValues binds them from
        // primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_LIBRARY_BEAN\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"bookPath\" TEXT UNIQUE ," + // 1: bookPath
                "\"bookTitle\" TEXT," + // 2: bookTitle
                "\"bookFileSize\" INTEGER NOT NULL ," + // 3: bookFileSize
                "\"bookAddTimestamp\" INTEGER NOT NULL ," + // 4: bookAddTimestamp
                "\"bookLongExtraOne\" INTEGER NOT NULL ," + // 5: bookLongExtraOne
                "\"bookLongExtraTwo\" INTEGER NOT NULL ," + // 6: bookLongExtraTwo
                "\"bookStringExtraOne\" TEXT," + // 7: bookStringExtraOne
                "\"bookStringExtraTwo\" TEXT);"); // 8: bookStringExtraTwo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_LIBRARY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookLibraryBean entity) {
        // Clearing first means each nullable field skipped below is sent as NULL, not as a value
        // the statement still holds from an earlier entity.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id stays NULL, and SQLite turns that into a new row id for the INTEGER PRIMARY
        // KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bookPath = entity.bookPath;
        if (bookPath != null) {
            stmt.bindString(2, bookPath);
        }

        // The entity field bookName fills the bookTitle column.
        String bookTitle = entity.bookName;
        if (bookTitle != null) {
            stmt.bindString(3, bookTitle);
        }
        // Four long fields go to positions 4 to 7, the columns bookFileSize, bookAddTimestamp,
        // bookLongExtraOne and bookLongExtraTwo, by position and not by name. readEntity with an
        // existing entity reads offset + 3 to offset + 6 in the same order, so each value returns
        // to the field it came from.
        stmt.bindLong(4, entity.addTimestamp);
        stmt.bindLong(5, entity.readTimestamp);
        stmt.bindLong(6, entity.totalSize);
        stmt.bindLong(7, entity.progress);

        // cover and description fill the two string extra columns at positions 8 and 9.
        String BookStringExtraOne = entity.cover;
        if (BookStringExtraOne != null) {
            stmt.bindString(8, BookStringExtraOne);
        }

        String BookStringExtraTwo = entity.description;
        if (BookStringExtraTwo != null) {
            stmt.bindString(9, BookStringExtraTwo);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookLibraryBean entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bookPath = entity.bookPath;
        if (bookPath != null) {
            stmt.bindString(2, bookPath);
        }

        String bookTitle = entity.bookName;
        if (bookTitle != null) {
            stmt.bindString(3, bookTitle);
        }
        stmt.bindLong(4, entity.addTimestamp);
        stmt.bindLong(5, entity.readTimestamp);
        stmt.bindLong(6, entity.totalSize);
        stmt.bindLong(7, entity.progress);

        String BookStringExtraOne = entity.cover;
        if (BookStringExtraOne != null) {
            stmt.bindString(8, BookStringExtraOne);
        }

        String BookStringExtraTwo = entity.description;
        if (BookStringExtraTwo != null) {
            stmt.bindString(9, BookStringExtraTwo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id at the offset, so with offset 0 it reads column 0; a NULL id gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BookLibraryBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Nullable TEXT and id columns go through
        // isNull so that NULL becomes null, while NOT NULL columns are read directly.
        BookLibraryBean entity = new BookLibraryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // bookPath
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookTitle
                cursor.getLong(offset + 3),   // bookFileSize
                cursor.getLong(offset + 4),  // bookAddTimestamp
                cursor.getLong(offset + 5),  // bookLongExtraOne
                cursor.getLong(offset + 6),  // bookLongExtraTwo
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bookStringExtraOne
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // bookStringExtraTwo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookLibraryBean entity, int offset) {
        // Refills an existing entity in place using the same order as bindValues. For example, the
        // addTimestamp value bound at position 4 is read from offset + 3 back into addTimestamp.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.bookPath = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.bookName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.addTimestamp = cursor.getLong(offset + 3);
        entity.readTimestamp = cursor.getLong(offset + 4);
        entity.totalSize = cursor.getLong(offset + 5);
        entity.progress = cursor.getLong(offset + 6);
        entity.cover = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.description = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
    }

    @Override
    public final Long updateKeyAfterInsert(BookLibraryBean entity, long rowId) {
        // Copies the row id produced by the insert onto the entity, so hasKey becomes true and
        // later updates or deletes address that row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(BookLibraryBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookLibraryBean entity) {
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the greenDAO base update and refresh entities of this type.
        return true;
    }
}
