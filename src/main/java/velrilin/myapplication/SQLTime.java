/*
 * Holds one row of the time table: an id, the text value wyjscie and the integer punkty.
 */
package velrilin.myapplication;

public class SQLTime {
    private int id;
    private String wyjscie;
    private int punkty;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWyjscie() {
        return wyjscie;
    }

    public void setWyjscie(String wyjscie) {
        this.wyjscie = wyjscie;
    }

    public int getPunkty() {
        return punkty;
    }

    /**
     * Takes an Integer and unboxes it, so null throws NullPointerException.
     */
    public void setPunkty(Integer punkty) {
        this.punkty = punkty;
    }
}
