package velrilin.myapplication;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not part of the test run): Robolectric is the app's host here. It starts LogActivity
 * as the launcher would, lets the 3 s splash pass, follows its intent into MainActivity, prints the
 * action bar and menu titles and saves target/splash.png and target/main.png.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Game.media();
        Game game = Game.start();
        save(game.splash.get().getWindow().getDecorView(), "target/splash.png");

        ActionBar bar = game.main.getSupportActionBar();
        System.out.println("title: " + bar.getTitle() + "  subtitle: " + bar.getSubtitle());
        Menu menu = game.menu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
        save(game.main.getWindow().getDecorView(), "target/main.png");
        System.out.println("saved target/splash.png and target/main.png");
    }

    private static void save(View view, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
