/*
 * Keeps records of five integer columns in the room table of its own SQLite database and converts
 * them to and from SQLRoom objects. A row is inserted once and later rewritten by matching the
 * object's id, either in full or in parts: points alone, speed with poziomspeed, or active alone.
 * getRoom reads all rows sorted by the name column, and getTotal adds up that same column. The
 * only shared state is the connection the inherited helper caches.
 */
package velrilin.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SQLHelper extends SQLiteOpenHelper {
    /**
     * Column names are also written out literally in the create statement, so both places must
     * change together.
     */
    private static final String DATABASE = "my_db";
    private static final String TABLE = "room";
    private static final String NAME = "name";
    private static final String ACTIVE = "active";
    private static final String POINTS = "points";
    private static final String SPEED = "speed";
    private static final String POZIOMSPEED = "poziomspeed";

    public SQLHelper(Context context) {
        // With version 1 and an empty onUpgrade, an existing database file keeps its original
        // table layout.
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is declared integer and getRoom reads it with getInt, so sorting by name in getRoom
        // is numeric.
        db.execSQL("create table if not exists " + TABLE + " (id integer primary key, name integer, active integer, points integer, speed integer, poziomspeed integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean insertRoom(SQLRoom room){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(NAME, room.getName());
            contentValues.put(ACTIVE, room.getActive());
            contentValues.put(POINTS, room.getPoints());
            contentValues.put(SPEED, room.getSpeed());
            contentValues.put(POZIOMSPEED, room.getPoziomspeed());
            // The generated id of the new row is not read back, and true means only that no
            // exception was thrown.
            db.insert(TABLE, null, contentValues);
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateRoom(SQLRoom room){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try{
            contentValues.put(NAME, room.getName());
            contentValues.put(ACTIVE, room.getActive());
            contentValues.put(POINTS, room.getPoints());
            contentValues.put(SPEED, room.getSpeed());
            contentValues.put(POZIOMSPEED, room.getPoziomspeed());
            // Rewrites every data column of the row matching room.getId(); an id with no matching
            // row changes nothing and still returns true.
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(room.getId())});
            createSuccessful = true;
        } catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateRoomProduction(SQLRoom room){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try {
            // Only points is written; the other columns keep their stored values.
            contentValues.put(POINTS, room.getPoints());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(room.getId())});
            createSuccessful = true;
        }catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateRoomSpeed(SQLRoom room){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try {
            // speed and poziomspeed go out in one UPDATE statement, so both change together or
            // neither does.
            contentValues.put(SPEED, room.getSpeed());
            contentValues.put(POZIOMSPEED, room.getPoziomspeed());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(room.getId())});
            createSuccessful = true;
        }catch (Exception e){
        }
        return createSuccessful;
    }

    public boolean updateRoomActivity(SQLRoom room){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        boolean createSuccessful = false;
        try {
            // Only active is written.
            contentValues.put(ACTIVE, room.getActive());
            db.update(TABLE, contentValues, "id = ?", new String[] {String.valueOf(room.getId())});
            createSuccessful = true;
        }catch (Exception e){
        }
        return createSuccessful;
    }

    public ArrayList<SQLRoom> getRoom(){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SQLRoom> materials = new ArrayList<SQLRoom>();
        // Numeric ascending order on name; ties have no guaranteed order.
        String sql = "select * from " + TABLE + " ORDER BY " + NAME;
        try (Cursor cur = db.rawQuery(sql, null)) {
            // An empty table leaves isAfterLast true at once, giving an empty list.
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                SQLRoom m = new SQLRoom();
                m.setId(cur.getInt(cur.getColumnIndex("id")));
                m.setName(cur.getInt(cur.getColumnIndex(NAME)));
                m.setActive(cur.getInt(cur.getColumnIndex(ACTIVE)));
                m.setPoints(cur.getInt(cur.getColumnIndex(POINTS)));
                m.setSpeed(cur.getInt(cur.getColumnIndex(SPEED)));
                m.setPoziomspeed(cur.getInt(cur.getColumnIndex(POZIOMSPEED)));
                materials.add(m);
                cur.moveToNext();
            }
        } catch (Exception e) {
            // A failure part way through returns null, not the rows read so far.
            materials = null;
        }
        return materials;
    }

    public int getTotal(){
        int sum = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // SQLite column names are not case sensitive, so NAME sums the name column: names 1, 2 and
        // 5 give 8, and an empty table gives NULL, which leaves sum at 0.
        String query = "SELECT SUM(NAME) FROM room";
        Cursor c = db.rawQuery(query, null);
        while (c.moveToNext()) {
            if(c.getString(0) != null) {
                // A sum beyond the int range makes parseInt throw NumberFormatException.
                int amount = Integer.parseInt(c.getString(0));
                sum += amount;
            }
        }
        c.close();
        return sum;
    }
}
