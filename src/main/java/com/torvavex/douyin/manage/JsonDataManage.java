package com.torvavex.douyin.manage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.dao.JsonData;

/**
 * Keeps JsonData records in a small SQLite table, one record per key: saving under a key that is
 * already stored replaces that record.
 */
public class JsonDataManage {

    private static final String TABLE = "JSON_DATA";

    private static JsonDataManage instance;

    private final SQLiteOpenHelper helper;

    private JsonDataManage(Context context) {
        helper = new SQLiteOpenHelper(context, "json_data.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, KEY TEXT UNIQUE, VAL TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Opens the store of the application; the application calls it once at start.
     */
    public static synchronized void init(Context context) {
        instance = new JsonDataManage(context);
    }

    public static synchronized JsonDataManage getInstance() {
        if (instance == null) {
            instance = new JsonDataManage(CuckooApplication.getAppContext());
        }
        return instance;
    }

    /**
     * Stores the record under its key, replacing the record kept there before. The record gets the
     * row id it was stored with.
     */
    public void saveData(JsonData jsonData) {
        ContentValues values = new ContentValues();
        values.put("KEY", jsonData.getKey());
        values.put("VAL", jsonData.getVal());
        long id = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        jsonData.setId(id);
    }

    /**
     * The record stored under key, or null when there is none.
     */
    public JsonData getData(String key) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id", "VAL"}, "KEY = ?", new String[]{key}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            JsonData jsonData = new JsonData();
            jsonData.setId(cursor.getLong(0));
            jsonData.setKey(key);
            jsonData.setVal(cursor.getString(1));
            return jsonData;
        } finally {
            cursor.close();
        }
    }

    public void delete(String key) {
        helper.getWritableDatabase().delete(TABLE, "KEY = ?", new String[]{key});
    }
}
