package velrilin.myapplication;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: plays the app from its launcher as a player would, and reads its screen and rows. */
class Game {
    ActivityController<LogActivity> splash;
    ActivityController<MainActivity> controller;
    MainActivity main;

    /** Starts LogActivity, lets the 3 s splash pass and follows its intent into MainActivity. */
    static Game start() {
        Game game = new Game();
        game.splash = Robolectric.buildActivity(LogActivity.class).setup();
        idle();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(game.splash.get()).getNextStartedActivity();
        game.controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        game.main = game.controller.get();
        return game;
    }

    /** A first start seeds the tables; then the saved game is written and the app started again. */
    static Game startWith(Runnable savedGame) {
        start().stop();
        savedGame.run();
        return start();
    }

    /** Leaves the app: onStop and onDestroy save it. */
    void stop() {
        controller.pause().stop().destroy();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    View view(int id) {
        return main.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void tap(int id) {
        click(view(id));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The host's media info, without which MediaPlayer.create returns null. The track lasts an
     * hour, so a looping one never ends while the tests move the clock on.
     */
    static void media() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    Menu menu() {
        return ((Toolbar) main.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    String menuTitle(int id) {
        return menu().findItem(id).getTitle().toString();
    }

    void menuClick(int id) {
        menu().performIdentifierAction(id, 0);
        idle();
    }

    String title() {
        return main.getSupportActionBar().getTitle().toString();
    }

    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String alertTitle() {
        return shadowOf(alert()).getTitle().toString();
    }

    static String alertMessage() {
        return shadowOf(alert()).getMessage().toString();
    }

    static void press(int button) {
        alert().getButton(button).performClick();
        idle();
    }

    static void ok() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The latest shown dialog of this class. */
    static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** Lets real time pass for the rooms' worker threads while the main looper runs their posts. */
    static void play(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        idle();
    }

    /** Plays real time until done holds or maxMillis pass. */
    static void playUntil(java.util.function.BooleanSupplier done, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            play(20);
        }
    }

    /** Writes a room row between two starts, as a saved game. */
    static void saveRoom(int index, int points, int speed, int speedLevel) {
        SQLRoom r = room(index);
        r.setActive(index + 1);
        r.setPoints(points);
        r.setSpeed(speed);
        r.setPoziomspeed(speedLevel);
        new SQLHelper(context()).updateRoom(r);
    }

    static SQLPoint point(int index) {
        return new SQLPunktyHelper(context()).getPunkty().get(index);
    }

    static SQLRoom room(int index) {
        return new SQLHelper(context()).getRoom().get(index);
    }

    static SQLAttack attackRow() {
        return new SQLAttackHelper(context()).getAttack().get(0);
    }

    /** Moves the sent attack's start back by this many of its 10 s units. */
    static void attackStartedEarlier(int units) {
        SQLAttack row = attackRow();
        row.setTime(row.getTime() - units);
        new SQLAttackHelper(context()).updateAttackWysyl(row);
    }

    /** Writes a total between two starts, as the player's saved game. */
    static void savePoints(int population, int food, int attack, int lab) {
        SQLPunktyHelper db = new SQLPunktyHelper(context());
        SQLPoint p = new SQLPoint();
        p.setId(1);
        p.setAnt(population);
        db.updatePunktyANT(p);
        p.setId(9);
        p.setEat(food);
        db.updatePunktyEAT(p);
        p.setId(10);
        p.setAttack(attack);
        db.updatePunktyAttack(p);
        p.setId(11);
        p.setLab(lab);
        db.updatePunktyLab(p);
    }
}
