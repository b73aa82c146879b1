/*
 * Data holder for one attack-table row: an id, level, time, reward kind and reward count, each a
 * plain int with a getter and setter. Every setter except setId takes an Integer, so passing null
 * throws NullPointerException when it is unboxed.
 */
package velrilin.myapplication;

public class SQLAttack {
    private int id;
    private int poziom;
    private int time;
    private int rodzajnagrody;
    private int iloscnagrody;

    public int getId(){
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getPoziom(){
        return poziom;
    }

    public void setPoziom(Integer poziom)
    {
        this.poziom = poziom;
    }

    public int getTime(){
        return time;
    }

    public void setTime(Integer time)
    {
        this.time = time;
    }

    public int getRodzajnagrody(){
        return rodzajnagrody;
    }

    public void setRodzajnagrody(Integer rodzajnagrody)
    {
        this.rodzajnagrody = rodzajnagrody;
    }

    public int getIloscnagrody(){
        return iloscnagrody;
    }

    public void setIloscnagrody(Integer iloscnagrody)
    {
        this.iloscnagrody = iloscnagrody;
    }
}
