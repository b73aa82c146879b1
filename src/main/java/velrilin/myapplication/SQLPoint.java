/*
 * Carries one row of the point table, its id and four integer counters, which
 * SQLPunktyHelper.getPunkty fills and its insert and update methods read.
 */
package velrilin.myapplication;

public class SQLPoint {
    private int id;
    private int ant;
    private int eat;
    private int attack;
    private int lab;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAnt() {
        return ant;
    }

    /**
     * The setters take Integer and unbox it into an int field, so passing null throws
     * NullPointerException.
     */
    public void setAnt(Integer ant) {
        this.ant = ant;
    }

    public int getEat() {
        return eat;
    }

    public void setEat(Integer eat) {
        this.eat = eat;
    }

    public int getAttack() {
        return attack;
    }

    public void setAttack(Integer attack) {
        this.attack = attack;
    }

    public int getLab() {
        return lab;
    }

    public void setLab(Integer lab) {
        this.lab = lab;
    }
}
