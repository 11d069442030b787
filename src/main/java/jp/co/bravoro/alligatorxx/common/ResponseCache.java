/*
 * Caches JSON responses in a local SQLite table, with one row per (action, start) pair. Callers
 * share one helper through getInstance, write with set and read back with get. Entries can be
 * dropped for one action or all at once. Bumping the schema version wipes the whole cache, because
 * the table is dropped and recreated.
 */
package jp.co.bravoro.alligatorxx.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCache extends SQLiteOpenHelper {

    private static ResponseCache instance;

    private static final String DATABASE_NAME = "response_cache.db";

    public ResponseCache(Context context) {
        // This is schema version 2. Raising it runs onUpgrade, which discards every cached row.
        super(context, DATABASE_NAME, null, 2);
    }

    /**
     * Synchronized, so threads racing on first use end up with one shared helper. Later calls
     * ignore the context they pass.
     */
    public synchronized static ResponseCache getInstance(Context context) {
        if (instance == null) {
            instance = new ResponseCache(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        create(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped before it is recreated, because create would fail if a table of the
        // same name still existed.
        db.execSQL("drop table cache_data");
        onCreate(db);
    }

    private void create(SQLiteDatabase db) {
        // The composite key keeps at most one response per (action, start) pair. That lets set
        // overwrite with INSERT OR REPLACE and lets get read a single row.
        db.execSQL("create table cache_data (" +
                "`action` varchar(32) not null, " +
                "start integer not null, " +
                "response_data text not null, " +
                "primary key(`action`, start)" +
                ")");
    }

    /**
     * Stores or overwrites the response for the pair. SQL errors are only printed, so the result
     * is true in every case.
     */
    public boolean set(String action, Integer start, JSONObject responseData) {
        Object[] bindArgs = {action, start, responseData};
        SQLiteDatabase db = getWritableDatabase();
        String sql = "INSERT OR REPLACE INTO cache_data (`action`, start, response_data) VALUES (?, ?, ?)";
        try{
            db.execSQL(sql, bindArgs);
        }catch(SQLiteException e){
            e.printStackTrace();
        }
        return true;
    }

    public JSONObject get(String action, Integer start) {
        // The start offset is bound as text, as rawQuery takes only string arguments.
        String[] whereArgs = {action, String.valueOf(start)};
        SQLiteDatabase db = getReadableDatabase();
        String sql = "SELECT response_data FROM cache_data WHERE `action` = ? AND start = ?";
        Cursor c = db.rawQuery(sql, whereArgs);
        // Returns null when the cursor is null, when no row matches, or when the stored text does
        // not parse as JSON.
        if (c == null) return null;
        int clm = c.getColumnIndex("response_data");
        String responseStr = null;
        if (c.moveToNext())
            responseStr = c.getString(clm);
        c.close();
        if (responseStr == null) return null;
        JSONObject json = null;
        try {
            json = new JSONObject(responseStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Deletes the cached responses for the action across every start offset.
     */
    public boolean clear(String action) {
        Object[] bindArgs = {action};
        SQLiteDatabase db = getReadableDatabase();
        String sql = "DELETE FROM cache_data WHERE `action` = ?";
        try{
            db.execSQL(sql, bindArgs);
        }catch(SQLiteException e){
            e.printStackTrace();
        }
        return true;
    }

    public boolean clearAll() {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "DELETE FROM cache_data";
        try{
            db.execSQL(sql);
        }catch(SQLiteException e){
            e.printStackTrace();
        }
        return true;
    }
}
