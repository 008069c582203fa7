/*
 * Maps LocalCoursewareLib objects to the two-column LOCAL_COURSEWARE_LIB table. Properties gives
 * the ordinals and createTable gives the matching column order. bindValues fills statement slots
 * numbered ordinal plus one, and the readEntity forms read columns at offset plus ordinal. After
 * an insert, updateKeyAfterInsert copies the new row id into the object.
 */
package com.example.administrator.studentsclient.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Courseware ids of the local library.
 * DAO for table "LOCAL_COURSEWARE_LIB", in the form greenDAO 3.2.2 generates for {@link LocalCoursewareLib}.
 */
public class LocalCoursewareLibDao extends AbstractDao<LocalCoursewareLib, Long> {

    public static final String TABLENAME = "LOCAL_COURSEWARE_LIB";

    /**
     * Properties of entity LocalCoursewareLib.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * An int property, so its column is NOT NULL and it is bound and read without null checks.
         * Only _id is a key, so the same courseware id may appear in several rows.
         */
        public final static Property CoursewareId = new Property(1, int.class, "coursewareId", false, "COURSEWARE_ID");
    }

    public LocalCoursewareLibDao(DaoConfig config) {
        super(config);
    }

    public LocalCoursewareLibDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns the create into a no-op on a file that already holds this table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_COURSEWARE_LIB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"COURSEWARE_ID\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_COURSEWARE_LIB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalCoursewareLib entity) {
        // Clearing leaves slot 1 NULL when the id is missing, so SQLite picks the row id on insert
        // instead of reusing an earlier binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCoursewareId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalCoursewareLib entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalCoursewareLib readEntity(Cursor cursor, int offset) {
        // With offset 0 the key comes from column 0 and the courseware id from column 1. A larger
        // offset shifts both when this table's columns follow other columns in the row.
        LocalCoursewareLib entity = new LocalCoursewareLib( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.getInt(offset + 1)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalCoursewareLib entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same positions as the constructing readEntity; both must change together if a column
        // moves.
        entity.setCoursewareId(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalCoursewareLib entity, long rowId) {
        // rowId is the key SQLite assigned or kept. Writing it back makes hasKey true for this
        // object afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalCoursewareLib entity) {
        if (entity != null) {
            // Null-safe, unlike hasKey, which reads the id of its argument directly.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalCoursewareLib entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
