package velrilin.myapplication;

/**
 * Row holder for the music table; music 1 turns sound on.
 */
public class SQLMusic {
    private int id;
    private int music;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMusic() {
        return music;
    }

    public void setMusic(Integer music) {
        this.music = music;
    }
}
