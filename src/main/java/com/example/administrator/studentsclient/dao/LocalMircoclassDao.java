/*
 * Maps LocalMircoclass objects to rows of the LOCAL_MIRCOCLASS table and back. Properties fixes
 * each field's ordinal and column name, and createTable declares the columns in that same order.
 * bindValues fills statement slots numbered ordinal plus one, and both readEntity forms take
 * cursor columns at offset plus ordinal. The base DAO runs these hooks on insert, update and
 * query, and updateKeyAfterInsert stores the database row id in a newly inserted object.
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
 * Local micro-class records (本地微课).
 * DAO for table "LOCAL_MIRCOCLASS", in the form greenDAO 3.2.2 generates for {@link LocalMircoclass}.
 */
public class LocalMircoclassDao extends AbstractDao<LocalMircoclass, Long> {

    public static final String TABLENAME = "LOCAL_MIRCOCLASS";

    /**
     * Properties of entity LocalMircoclass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id. Each ordinal must equal the column's place in
         * createTable, its bind slot minus one and its cursor index in readEntity; for example,
         * SubjectName is ordinal 10, bind slot 11 and cursor offset + 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MircoclassId = new Property(1, String.class, "mircoclassId", false, "MIRCOCLASS_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property UpdataUser = new Property(3, String.class, "updataUser", false, "UPDATA_USER");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        public final static Property Subject = new Property(6, String.class, "subject", false, "SUBJECT");
        public final static Property KnowledgePoint = new Property(7, String.class, "knowledgePoint", false, "KNOWLEDGE_POINT");
        public final static Property FileType = new Property(8, String.class, "fileType", false, "FILE_TYPE");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        public final static Property SubjectName = new Property(10, String.class, "subjectName", false, "SUBJECT_NAME");
        /**
         * The one primitive property here, which is why its column is NOT NULL and it skips every
         * null check.
         */
        public final static Property DownloadStateFlag = new Property(11, int.class, "downloadStateFlag", false, "DOWNLOAD_STATE_FLAG");
        public final static Property PreDownloadPath = new Property(12, String.class, "preDownloadPath", false, "PRE_DOWNLOAD_PATH");
    }

    public LocalMircoclassDao(DaoConfig config) {
        super(config);
    }

    public LocalMircoclassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true keeps the statement from failing when the file already contains the
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_MIRCOCLASS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"MIRCOCLASS_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"UPDATA_USER\" TEXT," +
                "\"IMG_URL\" TEXT," +
                "\"FILE_PATH\" TEXT," +
                "\"SUBJECT\" TEXT," +
                "\"KNOWLEDGE_POINT\" TEXT," +
                "\"FILE_TYPE\" TEXT," +
                "\"URL\" TEXT," +
                "\"SUBJECT_NAME\" TEXT," +
                "\"DOWNLOAD_STATE_FLAG\" INTEGER NOT NULL ," +
                "\"PRE_DOWNLOAD_PATH\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_MIRCOCLASS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalMircoclass entity) {
        // A reused statement keeps its earlier bindings, so clearing first makes each slot skipped
        // below NULL instead of the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Without an id, slot 1 stays NULL and SQLite assigns the next row id to the INTEGER
        // PRIMARY KEY column during the insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mircoclassId = entity.getMircoclassId();
        if (mircoclassId != null) {
            stmt.bindString(2, mircoclassId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String updataUser = entity.getUpdataUser();
        if (updataUser != null) {
            stmt.bindString(4, updataUser);
        }
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(7, subject);
        }
        String knowledgePoint = entity.getKnowledgePoint();
        if (knowledgePoint != null) {
            stmt.bindString(8, knowledgePoint);
        }
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(9, fileType);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(11, subjectName);
        }
        // Bound unconditionally because the int value cannot be null, matching the NOT NULL
        // column.
        stmt.bindLong(12, entity.getDownloadStateFlag());
        String preDownloadPath = entity.getPreDownloadPath();
        if (preDownloadPath != null) {
            stmt.bindString(13, preDownloadPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalMircoclass entity) {
        // Wraps a raw Android statement so that the single binding routine above handles both
        // statement types.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset + 0, the same spot readEntity uses, and maps a NULL
        // _id to null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalMircoclass readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor row: 0 for a plain query,
        // while with offset 4 SUBJECT_NAME is read from column 14. Nullable columns go through
        // isNull so that a NULL becomes a Java null, and the NOT NULL flag at offset + 11 is
        // passed straight to the int parameter. Values are passed by position in constructor
        // order, so that order has to match the ordinals.
        LocalMircoclass entity = new LocalMircoclass( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), //
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), //
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), //
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), //
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), //
            cursor.getInt(offset + 11), //
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalMircoclass entity, int offset) {
        // Overwrites an existing object with the same column positions as the constructing
        // readEntity, so a moved index has to be updated in both places.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMircoclassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdataUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubject(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKnowledgePoint(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSubjectName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDownloadStateFlag(cursor.getInt(offset + 11));
        entity.setPreDownloadPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalMircoclass entity, long rowId) {
        // rowId is what SQLite returned for the insert. For a row inserted without an id it is the
        // generated key, for example 12, and storing it lets later updates and deletes address the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalMircoclass entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalMircoclass entity) {
        // Requires a non-null entity; a null id means no key is assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits the base DAO to update and refresh objects of this type in place.
        return true;
    }

}
