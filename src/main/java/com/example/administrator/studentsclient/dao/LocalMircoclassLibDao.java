/*
 * Maps LocalMircoclassLib objects to the two-column LOCAL_MIRCOCLASS_LIB table. Properties sets
 * the ordinals and createTable the matching column order. bindValues writes statement slots
 * numbered ordinal plus one, and both readEntity forms read columns at offset plus ordinal. After
 * an insert, updateKeyAfterInsert stores the new row id in the object.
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
 * Micro-class ids of the local library.
 * DAO for table "LOCAL_MIRCOCLASS_LIB", in the form greenDAO 3.2.2 generates for {@link LocalMircoclassLib}.
 */
public class LocalMircoclassLibDao extends AbstractDao<LocalMircoclassLib, Long> {

    public static final String TABLENAME = "LOCAL_MIRCOCLASS_LIB";

    /**
     * Properties of entity LocalMircoclassLib.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * An int property, so its column is NOT NULL and needs no null checks. Only _id is a key,
         * so one id value may occur in several rows.
         */
        public final static Property MircoclassId = new Property(1, int.class, "mircoclassId", false, "MIRCOCLASS_ID");
    }

    public LocalMircoclassLibDao(DaoConfig config) {
        super(config);
    }

    public LocalMircoclassLibDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the create harmless on a file that already has this table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_MIRCOCLASS_LIB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"MIRCOCLASS_ID\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_MIRCOCLASS_LIB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalMircoclassLib entity) {
        // Clearing keeps slot 1 NULL when the id is absent, so SQLite chooses the row id on insert
        // rather than reusing a previous binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMircoclassId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalMircoclassLib entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalMircoclassLib readEntity(Cursor cursor, int offset) {
        // With offset 0 the key is column 0 and the id is column 1. A larger offset moves both
        // when this table's columns follow others in the row.
        LocalMircoclassLib entity = new LocalMircoclassLib( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.getInt(offset + 1)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalMircoclassLib entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Uses the same positions as the constructing readEntity; a moved column must be changed
        // in both.
        entity.setMircoclassId(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalMircoclassLib entity, long rowId) {
        // rowId is the key SQLite assigned or kept. Storing it makes hasKey return true for this
        // object from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalMircoclassLib entity) {
        if (entity != null) {
            // Null-safe, unlike hasKey, which dereferences its argument directly.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalMircoclassLib entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
