/*
 * Carries one room row between SQLHelper and its callers as six int fields, each with a getter and
 * a setter. Nothing is checked, so any value set is the value read back.
 */
package velrilin.myapplication;

/**
 * Plain row holder for the room table; every field defaults to 0 until set.
 */
public class SQLRoom {
    private int id;
    private int name;
    private int active;
    private int points;
    private int speed;
    private int poziomspeed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getName() {
        return name;
    }

    /**
     * The setters take an Integer and unbox it into an int field, so passing null throws a
     * NullPointerException.
     */
    public void setName(Integer name) {
        this.name = name;
    }

    public int getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public int getPoziomspeed() {
        return poziomspeed;
    }

    public void setPoziomspeed(Integer poziomspeed) {
        this.poziomspeed = poziomspeed;
    }
}
