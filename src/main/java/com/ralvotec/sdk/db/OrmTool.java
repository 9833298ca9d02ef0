/*
 * Opens a single ORMLite SQLite database whose tables come from a registered list of sample
 * objects. Callers must register those objects with setClassListFromObj before the database is
 * first created, because onCreate, onUpgrade, clearAllTable and initBeanDao all read the shared
 * static classList and quietly do nothing without it. getInstance builds the one helper at version
 * 1, and getRamLong supplies timestamp-based ids.
 */
package com.ralvotec.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ralvotec.sdk.tool.DebugLog;

import java.sql.SQLException;

public class OrmTool extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "FMDbV1.db";
    /**
     * Holds example instances, not classes; each element's runtime class names a table, and the
     * whole array is swapped at once on registration.
     */
    public static volatile Object[] classList;
    public static OrmTool instance;

    public OrmTool(Context context, String databaseName,
                   SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    /**
     * The method is already synchronized, so the inner lock only repeats that guard; the first
     * caller's context is kept for later calls.
     */
    public static synchronized OrmTool getInstance(Context context) {

        if (null == instance) {
            synchronized (OrmTool.class) {
                if (null == instance) {
                    instance = new OrmTool(context, DATABASE_NAME, null, 1);
                }
            }
        }
        if (classList == null) DebugLog.print("MyObjectList is null !!");
        return instance;
    }

    public static long ramCounter;   // its last digit is appended to the timestamp

    /**
     * Example: at 1700 ms with the counter at 13, the result is 17000 + 3 = 17003.
     */
    public static synchronized Long getRamLong() {

        ramCounter++;
        long times = System.currentTimeMillis();
        times *= 10;
        times += ramCounter % 10;
        return times;
    }


    /**
     * A null element throws when getClass is called, leaving the list only partly filled; the
     * return value is always 0.
     */
    static public int setClassListFromObj(Object... array) {
        classList = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            array[i].getClass();
            classList[i] = array[i];
        }
        return 0;
    }


    public void clearAllTable(boolean isDropTable) {
        if (null == classList || null == getAconnectionSource()) return;
        try {

            // A SQLException on one table ends the loop, so later tables are left untouched.
            for (int i = 0; i < classList.length; i++) {
                if (isDropTable)
                    TableUtils.dropTable(getAconnectionSource(), classList[i].getClass(), true);
                else {
                    TableUtils.clearTable(getAconnectionSource(), classList[i].getClass());
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public AndroidConnectionSource getAconnectionSource() {
        return super.connectionSource;
    }

    /**
     * Matches on simple class name only; returns null when the class is not registered or ORMLite
     * cannot build the DAO.
     */
    public <D extends Dao<T, ?>, T> D initBeanDao(Class<T> cls) {
        if (null == classList) return null;
        for (int i = 0; i < classList.length; i++) {
            String listedName = classList[i].getClass().getSimpleName();
            String clsBean = cls.getSimpleName();
            if (listedName.equals(clsBean)) {

                try {
                    return super.getDao(cls);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }


        return null;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        if (null == classList) return;
        try {
            for (int i = 0; i < classList.length; i++) {
                TableUtils.createTable(connectionSource, classList[i].getClass());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (null == classList) return;

        try {
            for (int i = 0; i < classList.length; i++) {
                TableUtils.dropTable(connectionSource, classList[i].getClass(), true);
            }
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
