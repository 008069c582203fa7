/*
 * Keeps one process-wide database handle and DAO session for the local tables, opened on the
 * database named teacherclient-db.
 */
package com.example.administrator.studentsclient.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class GreenDaoUtils {
    private static GreenDaoUtils mInstance;
    private static Context mcontext;
    private MySQLiteOpenHelper devOpenHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;

    public static GreenDaoUtils getmInstance(Context context){
        // The stored context is replaced on every call, but the instance is built only on the
        // first call. The database is therefore opened with the context stored at that moment.
        mcontext = context == null ? null : context.getApplicationContext();
        if(mInstance==null){
            mInstance = new GreenDaoUtils();
        }
        return mInstance;
    }

    public GreenDaoUtils(){
        createDateBase();
    }

    public void createDateBase(){
        devOpenHelper = new MySQLiteOpenHelper(mcontext,"teacherclient-db",null);
        db = devOpenHelper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession(){
        // Rebuilds helper, database and session together when no master exists.
        if(daoMaster==null){
            createDateBase();
        }
        return daoSession;
    }

    public SQLiteDatabase getDb(){
        if(db==null){
            createDateBase();
        }
        return db;
    }
}
