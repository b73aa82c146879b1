/*
 * Keeps rows pairing a text value wyjscie with an integer punkty in the time table of its own
 * SQLite database and converts them to and from SQLTime objects. Rows are inserted and later
 * rewritten in full by id. getRoom reads them back sorted by wyjscie, and getTotal adds up punkty.
 * The inherited helper creates the table on first use and caches the connection.
 */
package velrilin.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SQLTimeHelper extends SQLiteOpenHelper {
    private static final String DATABASE = "my_db1";
    private static final String TABLE = "time";
    private static final String WYJSCIE = "wyjscie";
    private static final String PUNKTY = "punkty";

    public SQLTimeHelper(Context context) {
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase dbt) {
        // Only wyjscie is stored as text; with version 1 and an empty onUpgrade, an existing file
        // keeps this layout.
        dbt.execSQL("create table if not exists " + TABLE + " (id integer primary key, wyjscie text, punkty integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean insertTime(SQLTime time){
        SQLiteDatabase dbt = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            // A null wyjscie is stored as SQL NULL.
            contentValues.put(WYJSCIE, time.getWyjscie());
            contentValues.put(PUNKTY, time.getPunkty());
            dbt.insert(TABLE, null, contentValues);
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateTime(SQLTime time){
        SQLiteDatabase dbt = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(WYJSCIE, time.getWyjscie());
            contentValues.put(PUNKTY, time.getPunkty());
            // Both columns are rewritten for the row matching time.getId(); no match changes
            // nothing and still returns true.
            dbt.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(time.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public ArrayList<SQLTime> getRoom(){
        SQLiteDatabase dbt = this.getReadableDatabase();
        ArrayList<SQLTime> times = new ArrayList<SQLTime>();
        // wyjscie is text, so the order is by string comparison: "10" sorts before "9", and NULL
        // values come first.
        String sql = "select * from " + TABLE + " ORDER BY " + WYJSCIE;
        try (Cursor cur = dbt.rawQuery(sql, null)) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                SQLTime m = new SQLTime();
                m.setId(cur.getInt(cur.getColumnIndex("id")));
                m.setWyjscie(cur.getString(cur.getColumnIndex(WYJSCIE)));
                m.setPunkty(cur.getInt(cur.getColumnIndex(PUNKTY)));
                times.add(m);
                cur.moveToNext();
            }
        } catch (Exception e) {
            // Any read failure returns null, not a partial list; an empty table gives an empty
            // list.
            times = null;
        }
        return times;
    }
    public int getTotal(){
        int sum = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // SQLite column names are not case sensitive, so PUNKTY sums the punkty column: rows with
        // 3 and 7 give 10, and an empty table gives NULL, leaving 0.
        String query = "SELECT SUM(PUNKTY) FROM time";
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
