/*
 * Stores rows of four integer counters in the point table of its own SQLite database and converts
 * them to and from SQLPoint objects. After a row is inserted, callers change it by id: ant and eat
 * together, or any one counter on its own. getPunkty returns all rows, and getTotal adds up the
 * ant column. Every method goes through the connection the inherited helper caches;
 * updatePunktyANT closes that connection when it fails.
 */
package velrilin.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SQLPunktyHelper  extends SQLiteOpenHelper{
    /**
     * The create statement repeats these column names literally; keep both in step.
     */
    private static final String DATABASE = "my_db2";
    private static final String TABLE = "point";
    private static final String ANT = "ant";
    private static final String EAT = "eat";
    private static final String ATTACK = "attack";
    private static final String LAB = "lab";

    public SQLPunktyHelper(Context context) {
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only on first creation of the database file; version 1 and an empty onUpgrade leave
        // existing files unchanged.
        db.execSQL("create table if not exists " + TABLE + " (id integer primary key, ant integer, eat integer, attack integer, lab integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean insertPunkty(SQLPoint point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(ANT, point.getAnt());
            contentValues.put(EAT, point.getEat());
            contentValues.put(ATTACK, point.getAttack());
            contentValues.put(LAB, point.getLab());
            // The result of insert is ignored, so true only reports that no exception was thrown.
            db.insert(TABLE, null, contentValues);
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updatePunkty(SQLPoint point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            // Writes ant and eat only; attack and lab keep their stored values. A missing id
            // changes nothing and still returns true.
            contentValues.put(ANT, point.getAnt());
            contentValues.put(EAT, point.getEat());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(point.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updatePunktyANT(SQLPoint point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(ANT, point.getAnt());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(point.getId())});
            createSuccessful = true;
        } catch (Exception e){
            // On failure the shared database handle is closed; the next getWritableDatabase or
            // getReadableDatabase call on this helper opens a new one.
            db.close();
        }
        return createSuccessful;
    }

    public boolean updatePunktyEAT(SQLPoint point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            // Only eat is written.
            contentValues.put(EAT, point.getEat());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(point.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updatePunktyAttack(SQLPoint point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            // Only attack is written; like the other single-column updates, this leaves the
            // remaining counters as stored, so the row need not be read first.
            contentValues.put(ATTACK, point.getAttack());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(point.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updatePunktyLab(SQLPoint point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            // Only lab is written.
            contentValues.put(LAB, point.getLab());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(point.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public ArrayList<SQLPoint> getPunkty(){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SQLPoint> materials = new ArrayList<SQLPoint>();
        // Without ORDER BY, rows come back in no guaranteed order.
        String sql = "select * from " + TABLE;
        try (Cursor cur = db.rawQuery(sql, null)) {
            // An empty table leaves isAfterLast true at once, giving an empty list.
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                SQLPoint m = new SQLPoint();
                m.setId(cur.getInt(cur.getColumnIndex("id")));
                // getInt returns an int that is boxed to match setAnt's Integer parameter.
                m.setAnt(cur.getInt(cur.getColumnIndex(ANT)));
                m.setEat(cur.getInt(cur.getColumnIndex(EAT)));
                m.setAttack(cur.getInt(cur.getColumnIndex(ATTACK)));
                m.setLab(cur.getInt(cur.getColumnIndex(LAB)));
                materials.add(m);
                cur.moveToNext();
            }
        } catch (Exception e) {
            // Any failure while reading yields null rather than the rows read so far.
            materials = null;
        }
        return materials;
    }
    public int getTotal(){
        int sum = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // SQLite column names are not case sensitive, so ANT sums the ant column: rows with 4 and
        // 6 give 10, and an empty table yields NULL, which leaves 0.
        String query = "SELECT SUM(ANT) FROM point";
        Cursor c = db.rawQuery(query, null);
        while (c.moveToNext()) {
            if(c.getString(0) != null) {
                // parseInt throws NumberFormatException if the sum exceeds the int range.
                int amount = Integer.parseInt(c.getString(0));
                sum += amount;
            }
        }
        c.close();
        return sum;
    }
}
