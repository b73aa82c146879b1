/*
 * Holds single integer values in the muzyka table of its own SQLite database, one per row, and
 * maps each row to an SQLMusic with its id. Rows are inserted, rewritten by id, read back sorted
 * by the music column, and getTotal adds up their ids.
 */
package velrilin.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SQLMusicHelper extends SQLiteOpenHelper {
    private static final String DATABASE = "my_db4";
    private static final String TABLE = "muzyka";
    private static final String MUSIC = "music";

    public SQLMusicHelper(Context context) {
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; version 1 with an empty onUpgrade
        // keeps this layout for existing files.
        db.execSQL("create table if not exists " + TABLE + " (id integer primary key, music integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean insertMusic(SQLMusic music){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(MUSIC, music.getMusic());
            // The new row's id is not read back; true means only that no exception was thrown.
            db.insert(TABLE, null, contentValues);
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateMusic(SQLMusic music){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(MUSIC, music.getMusic());
            // If no row has music.getId(), nothing changes and true is still returned.
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(music.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public ArrayList<SQLMusic> getMusic(){
        SQLiteDatabase dba = this.getReadableDatabase();
        ArrayList<SQLMusic> music = new ArrayList<SQLMusic>();
        String sql = "select * from " + TABLE + " ORDER BY " + MUSIC;
        // The cursor is closed by try-with-resources; an empty table gives an empty list.
        try (Cursor cur = dba.rawQuery(sql, null)) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                SQLMusic m = new SQLMusic();
                m.setId(cur.getInt(cur.getColumnIndex("id")));
                m.setMusic(cur.getInt(cur.getColumnIndex(MUSIC)));
                music.add(m);
                cur.moveToNext();
            }
        } catch (Exception e) {
            // Any read failure returns null instead of a partial list.
            music = null;
        }
        return music;
    }
    public int getTotal(){
        int sum = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // One row with id 1 gives 1; an empty table gives NULL, which the null check turns into 0.
        String query = "SELECT SUM(id) FROM muzyka";
        Cursor c = db.rawQuery(query, null);
        while (c.moveToNext()) {
            if(c.getString(0) != null) {
                int amount = Integer.parseInt(c.getString(0));
                sum += amount;
            }
        }
        c.close();
        return sum;
    }
}
