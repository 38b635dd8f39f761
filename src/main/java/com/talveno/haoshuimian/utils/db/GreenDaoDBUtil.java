/*
 * Holds a single static greenDAO session. Constructing any instance opens the database once, and
 * getDaoSession returns null until that has happened.
 */
package com.talveno.haoshuimian.utils.db;

import android.content.Context;

import com.talveno.haoshuimian.greendao.DaoMaster;
import com.talveno.haoshuimian.greendao.DaoSession;

/**
 * 本地数据库 (greenDAO): App 启动时创建一次, 之后通过 getDaoSession 取各表的 DAO
 */
public class GreenDaoDBUtil {
    private static final String DB_NAME = "haoshuimian.db";
    private static DaoSession daoSession;

    public GreenDaoDBUtil(Context context) {
        // The application context is used so that the static session does not hold on to an
        // activity.
        init(context.getApplicationContext());
    }

    private static synchronized void init(Context context) {
        if (daoSession == null) {
            // greenDAO's DevOpenHelper drops and recreates all tables on a schema upgrade.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
