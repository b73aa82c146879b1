/*
 * Stores rows of four integer columns in one table of its own SQLite database and converts them to
 * and from SQLAttack objects. A row is inserted once. It is then rewritten, in full or in part, by
 * matching the object's id. getAttack reads every row back sorted by poziom. Each method gets the
 * connection that the inherited helper opens and caches, and the table is created on first use;
 * the class holds no other state.
 */
package velrilin.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SQLAttackHelper extends SQLiteOpenHelper {
    /**
     * The create statement in onCreate spells the column names out literally, so changing one of
     * these constants alone makes inserts and reads name a column the table does not have.
     */
    private static final String DATABASE = "my_db3";
    private static final String TABLE = "attack";
    private static final String POZIOM = "poziom";
    private static final String TIME = "time";
    private static final String RODZAJNAGRODY = "rodzajnagrody";
    private static final String ILOSCNAGRODY = "iloscnagrody";

    public SQLAttackHelper(Context context) {
        // Version 1 is passed and onUpgrade is empty, so a database file that already exists keeps
        // the table it was first created with.
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist. Because id is an integer primary
        // key and no insert here supplies one, SQLite assigns each new row an id, usually one more
        // than the largest so far.
        db.execSQL("create table if not exists " + TABLE + " (id integer primary key, poziom integer, time integer, rodzajnagrody integer, iloscnagrody integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean insertAttack(SQLAttack attack){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(POZIOM, attack.getPoziom());
            contentValues.put(TIME, attack.getTime());
            contentValues.put(RODZAJNAGRODY, attack.getRodzajnagrody());
            contentValues.put(ILOSCNAGRODY, attack.getIloscnagrody());
            // The row id (or -1) that insert returns is not read, so true only means no exception
            // was thrown, and the object's id is not set from the new row.
            db.insert(TABLE, null, contentValues);
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateAttack(SQLAttack attack){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(POZIOM, attack.getPoziom());
            contentValues.put(TIME, attack.getTime());
            contentValues.put(RODZAJNAGRODY, attack.getRodzajnagrody());
            contentValues.put(ILOSCNAGRODY, attack.getIloscnagrody());
            // Rewrites all four data columns of the row whose id equals attack.getId(), bound as a
            // string argument. If no row has that id, nothing changes and true is still returned.
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(attack.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateAttackWysyl(SQLAttack attack){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(POZIOM, attack.getPoziom());
            contentValues.put(TIME, attack.getTime());
            // Writes only poziom and time; rodzajnagrody and iloscnagrody keep their stored
            // values.
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(attack.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateAttackIloscNagrody(SQLAttack attack){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            // Only iloscnagrody is written.
            contentValues.put(ILOSCNAGRODY, attack.getIloscnagrody());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(attack.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateAttackPunkty(SQLAttack attack){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            // Only poziom is written, whatever the method name suggests.
            contentValues.put(POZIOM, attack.getPoziom());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(attack.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }


    public ArrayList<SQLAttack> getAttack(){
        SQLiteDatabase dba = this.getReadableDatabase();
        ArrayList<SQLAttack> atak = new ArrayList<SQLAttack>();
        // Sorted ascending by poziom; rows with equal poziom come back in no guaranteed order.
        String sql = "select * from " + TABLE + " ORDER BY " + POZIOM;
        // try-with-resources closes the cursor however the loop ends.
        try (Cursor cur = dba.rawQuery(sql, null)) {
            // On an empty table moveToFirst finds no row and isAfterLast is already true, so an
            // empty list is returned.
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                SQLAttack m = new SQLAttack();
                m.setId(cur.getInt(cur.getColumnIndex("id")));
                m.setPoziom(cur.getInt(cur.getColumnIndex(POZIOM)));
                m.setTime(cur.getInt(cur.getColumnIndex(TIME)));
                m.setRodzajnagrody(cur.getInt(cur.getColumnIndex(RODZAJNAGRODY)));
                m.setIloscnagrody(cur.getInt(cur.getColumnIndex(ILOSCNAGRODY)));
                atak.add(m);
                cur.moveToNext();
            }
        } catch (Exception e) {
            // Any exception while reading discards the rows read so far and yields null, so
            // callers must check for null as well as for an empty list.
            atak = null;
        }
        return atak;
    }

    public int getTotal(){
        int sum = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // SUM gives one row, and over an empty table its value is NULL, which the null check below
        // turns into 0. With ids 1, 2 and 3 the result is 6.
        String query = "SELECT SUM(id) FROM attack";
        Cursor c = db.rawQuery(query, null);
        while (c.moveToNext()) {
            if(c.getString(0) != null) {
                // Integer.parseInt throws NumberFormatException if the sum does not fit in an int.
                int amount = Integer.parseInt(c.getString(0));
                sum += amount;
            }
        }
        c.close();
        return sum;
    }
}
