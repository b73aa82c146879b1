/*
 * Plays each feature end to end. A test starts the app through Game, often after startWith has
 * written a saved game between two launches, then taps caves, menu items and dialog buttons and
 * checks both the screen and the rows read back through the SQL helpers. Two clocks are in play:
 * idleFor and ShadowSystemClock move emulated time for the splash delay and for time away, while
 * Game.play waits real time for the worker threads. Point rows are read by list index: 0 is the
 * population total, 1 the lair's pending population, 8 food, 9 attack and 10 lab.
 */
package velrilin.myapplication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrilin.myapplication.Game.alertMessage;
import static velrilin.myapplication.Game.alertTitle;
import static velrilin.myapplication.Game.ok;
import static velrilin.myapplication.Game.point;
import static velrilin.myapplication.Game.room;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/** One test a job of shared/JOBS.md, played from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Installed before every test, since both screens create their players as soon as they start.
     */
    @Before
    public void media() {
        Game.media();
    }

    @Test
    public void splashSeedsMusicPlaysAnimatesAndOpensMainAfter3s() {
        // setup drives LogActivity through create, start and resume, and idle runs what those
        // steps posted, so the music row and the animation can be checked before any time passes.
        ActivityController<LogActivity> splash = Robolectric.buildActivity(LogActivity.class).setup();
        Game.idle();
        LogActivity log = splash.get();
        assertEquals(1, new SQLMusicHelper(log).getMusic().get(0).getMusic());
        assertTrue(log.mySound.isPlaying());
        ImageView image = log.findViewById(R.id.imagelog);
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());

        // At 2900 ms of emulated time no activity has been started yet; the next 100 ms, reaching
        // 3000 ms, is what fires the hand-off to MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(log).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(log).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(log.isFinishing());
    }

    @Test
    public void mainScreenOpensSeededWithTitleMenuAndHiddenRooms() {
        Game game = Game.start();
        // A first launch seeds 7 room rows, 11 point rows with a population of 50, one attack row
        // and one time row.
        assertEquals(7, new SQLHelper(game.main).getRoom().size());
        assertEquals(11, new SQLPunktyHelper(game.main).getPunkty().size());
        assertEquals(50, point(0).getAnt());
        assertEquals(1, new SQLAttackHelper(game.main).getAttack().size());
        assertEquals(1, new SQLTimeHelper(game.main).getRoom().size());

        assertEquals("50", game.title());
        assertEquals("population", game.main.getSupportActionBar().getSubtitle());
        assertEquals("0", game.menuTitle(R.id.eat_icon));
        assertEquals("Attack:  0", game.menuTitle(R.id.attack_icon));
        assertEquals("Lab:  0", game.menuTitle(R.id.lab_icon));
        // Caves 5 to 7 stay hidden until the lab unlocks them, while cave4 is shown from the
        // start; the unbuilt lair reads lv 0 and the hospital lv 1.
        assertEquals(View.INVISIBLE, game.view(R.id.cave5).getVisibility());
        assertEquals(View.INVISIBLE, game.view(R.id.cave6).getVisibility());
        assertEquals(View.INVISIBLE, game.view(R.id.cave7).getVisibility());
        assertEquals(View.VISIBLE, game.view(R.id.cave4).getVisibility());
        assertEquals("lv 0", game.text(R.id.txt_lair_produkcja));
        assertEquals("lv 1", game.text(R.id.txt_hospital_produkcja));
        assertTrue(game.main.mySound.isLooping());
        assertTrue(game.main.mySound.isPlaying());
        assertTrue(((AnimationDrawable) game.view(R.id.imageUpdate1).getBackground()).isRunning());
    }

    @Test
    public void buildingTheLairPaysFortyAndStartsItsBar() throws Exception {
        Game game = Game.start();
        game.tap(R.id.cave1);
        assertEquals("Building", alertTitle());
        assertTrue(alertMessage().contains("Cost: 40 population"));
        ok();
        // The lair costs 40 of the 50 starting population, leaving the 10 the title shows, and its
        // active value becomes 1, its index plus one.
        assertEquals("10", game.title());
        assertEquals(1, room(0).getActive());
        assertEquals("1", game.text(R.id.txtAktywny1));
        assertEquals("lv 1", game.text(R.id.txt_lair_produkcja));
        assertEquals("lv 1", game.text(R.id.txt_lair_speed));
        assertEquals(R.drawable.poziom1, shadowOf(game.view(R.id.cave1).getBackground()).getCreatedFromResId());
        assertTrue(game.main.Pay.isPlaying());
        // Half a second of real time lets the bar's worker thread post at least one step to the
        // main looper.
        Game.play(500);
        assertTrue(((ProgressBar) game.view(R.id.progress_lair)).getProgress() > 0);
    }

    @Test
    public void builtRoomBarStepsAndAddsItsPointsAtEachFullBar() throws Exception {
        Game game = Game.startWith(() -> {
            Game.saveRoom(1, 3, 9900, 20); // storeroom: 3 food a cycle, a step every 100 ms
        });
        ProgressBar bar = (ProgressBar) game.view(R.id.progress_storeroom);
        int before = bar.getProgress();
        long started = System.currentTimeMillis();
        Game.play(1000);
        // Expected steps are the elapsed real milliseconds divided by 100. The check allows 2
        // steps either way for thread and looper timing, so 1003 ms gives 10 and anything from 8
        // to 12 passes.
        long expected = (System.currentTimeMillis() - started) / 100;
        int steps = bar.getProgress() - before;
        assertTrue(steps + " steps, " + expected + " expected", Math.abs(steps - expected) <= 2);
        assertEquals(bar.getProgress() + "/100", game.text(R.id.txt_storeroom_procent));
        // These two taps leave the food total at 2, which the later collect adds to.
        game.tap(R.id.cave2); // nothing pending yet: one food a tap
        game.tap(R.id.cave2);
        // About 7 s after start the first 10 s cycle has not ended, so the pending count is still
        // 0; playUntil then waits up to 15 s for the first full bar to credit its 3.
        Game.play(6000);
        assertEquals("0", game.text(R.id.txt_storeroom1));
        Game.playUntil(() -> game.text(R.id.txt_storeroom1).equals("3"), 15000);
        assertEquals("3", game.text(R.id.txt_storeroom1));
        // Collecting adds the 3 pending to the 2 tapped in, giving 5 both on the menu and in the
        // food row.
        game.tap(R.id.cave2); // the collect keeps the taps
        assertEquals("5", game.menuTitle(R.id.eat_icon));
        assertEquals(5, point(8).getEat());

        // After stop, 300 ms lets any step already posted land; the bar must then hold still for a
        // full second.
        game.stop();
        Game.play(300);
        int left = bar.getProgress();
        Game.play(1000);
        assertEquals(left, bar.getProgress()); // the bar's worker ended with the screen
    }

    @Test
    public void tappingBuiltCavesCollectsPendingIntoTheirTotals() {
        Game game = Game.startWith(() -> {
            Game.savePoints(100, 0, 0, 0);
            Game.saveRoom(0, 1, 9800, 1); // 20 s a cycle
            Game.saveRoom(1, 1, 8000, 1); // 200 s
            Game.saveRoom(2, 1, 7000, 1); // 300 s
            Game.saveRoom(3, 1, 6000, 1); // 400 s
            Game.saveRoom(4, 1, 5000, 1); // 500 s
            Game.saveRoom(6, 1, 3000, 1); // 700 s
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1400));
        });
        // Time away runs from the first launch's stop through the 1400 s jump and the second
        // launch's 3 s splash, 1403 s in all. Whole cycles: lair 70 at 20 s, storeroom 7 at 200 s,
        // red ants 4 at 300 s, engineering 3 at 400 s, flaying 2 at 500 s and cemetery 2 at 700 s,
        // each cycle worth 1 point.
        assertEquals("70", game.text(R.id.txt_lair1));
        assertEquals("7", game.text(R.id.txt_storeroom1));
        assertEquals("4", game.text(R.id.txt_red_ants1));
        assertEquals("3", game.text(R.id.txt_engineering1));
        assertEquals("2", game.text(R.id.txt_flaying1));
        assertEquals("2", game.text(R.id.txt_cemetery1));

        // Collecting moves a cave's pending into its currency and clears it: the lair's 70 lift
        // the population from 100 to 170, then the cemetery's 2 take it to 172.
        game.tap(R.id.cave1);
        assertEquals("170", game.title());
        assertEquals(170, point(0).getAnt());
        assertEquals("0", game.text(R.id.txt_lair1));
        game.tap(R.id.cave7);
        assertEquals("172", game.title());
        assertEquals(172, point(0).getAnt());
        game.tap(R.id.cave2);
        assertEquals("7", game.menuTitle(R.id.eat_icon));
        assertEquals(7, point(8).getEat());
        // Red ants and flaying both pay into attack, 4 + 2 = 6, and engineering's 3 go to lab.
        game.tap(R.id.cave3);
        game.tap(R.id.cave5);
        assertEquals("Attack:  6", game.menuTitle(R.id.attack_icon));
        assertEquals(6, point(9).getAttack());
        game.tap(R.id.cave4);
        assertEquals("Lab:  3", game.menuTitle(R.id.lab_icon));
        assertEquals(3, point(10).getLab());

        // nothing pending: a tap adds one
        game.tap(R.id.cave1);
        game.tap(R.id.cave2);
        game.tap(R.id.cave3);
        game.tap(R.id.cave5);
        game.tap(R.id.cave4);
        // One tap each adds one: population 173, food 8, attack 6 + 2 = 8 from its two caves, and
        // lab 4; cave7 is not tapped again.
        assertEquals("173", game.title());
        assertEquals("8", game.menuTitle(R.id.eat_icon));
        assertEquals("8", game.text(R.id.txtPunktyAttack));
        assertEquals("4", game.text(R.id.txtPunktyLab));
    }

    @Test
    public void upgradingARoomRaisesProductionAndSpeedForItsCurrency() {
        // Lair and storeroom start at production level 1; the red ants are saved at speed level
        // 30, which the dialog treats as the top.
        Game game = Game.startWith(() -> {
            Game.savePoints(1000, 100, 0, 0);
            Game.saveRoom(0, 1, 9800, 1);
            Game.saveRoom(1, 1, 8000, 1);
            Game.saveRoom(2, 1, 9900, 30); // red ants at top speed
        });

        game.tap(R.id.imageUpdate1);
        DialogUpdate update = Game.dialog(DialogUpdate.class);
        assertEquals("11", update.txt_cost_population.getText().toString());
        // The first production upgrade costs 11 population, so 1000 - 11 = 989, and the lair's
        // points go from 1 to 2.
        Game.click(update.btn_population_add);
        assertEquals("989", game.title());
        assertEquals(2, room(0).getPoints());
        assertEquals("lv 2", game.text(R.id.txt_lair_produkcja));

        game.tap(R.id.imageUpdate1);
        update = Game.dialog(DialogUpdate.class);
        // At production level 2 the next production upgrade is quoted at 56, while the first speed
        // upgrade still costs 11; buying speed takes 989 to 978 and raises the lair's speed by 5,
        // from 9800 to 9805.
        assertEquals("56", update.txt_cost_population.getText().toString());
        assertEquals("11", update.txt_cost_speed.getText().toString());
        Game.click(update.btn_speed);
        assertEquals("978", game.title());
        assertEquals(9805, room(0).getSpeed());
        assertEquals("lv 2", game.text(R.id.txt_lair_speed));

        game.tap(R.id.imageUpdate2);
        update = Game.dialog(DialogUpdate.class);
        assertEquals("Cost: food", update.txt_cost_population2.getText().toString());
        // The storeroom's upgrades are paid in food rather than population, so the same 11 comes
        // off food: 100 - 11 = 89.
        Game.click(update.btn_population_add);
        assertEquals("89", game.menuTitle(R.id.eat_icon));
        assertEquals(89, point(8).getEat());
        assertEquals("lv 2", game.text(R.id.txt_storeroom_produkcja));

        game.tap(R.id.imageUpdate3);
        update = Game.dialog(DialogUpdate.class);
        assertEquals("MAX", update.txt_cost_speed.getText().toString());
        Game.click(update.btn_speed); // nothing left to buy, nothing charged
        // At MAX the speed button adds no level either: population stays 978 and the red ants keep
        // speed 9900 at level 30.
        assertEquals(978, point(0).getAnt());
        assertEquals(9900, room(2).getSpeed());
        assertEquals(30, room(2).getPoziomspeed());
    }

    @Test
    public void hospitalUpgradeCostsLabAndLowersTheDeathPercentage() {
        Game game = Game.startWith(() -> {
            Game.savePoints(50, 0, 0, 30000);
            Game.saveRoom(5, 1, 4000, 1);
        });
        assertEquals(View.VISIBLE, game.view(R.id.cave6).getVisibility());
        assertEquals("lv 1", game.text(R.id.txt_hospital_produkcja));

        game.tap(R.id.imageUpdate6);
        DialogUpdate_inne update = Game.dialog(DialogUpdate_inne.class);
        // Hospital upgrades go through DialogUpdate_inne and are paid in lab, so 30000 - 10000
        // leaves 20000.
        assertEquals("10000", update.txt_cost_population.getText().toString());
        Game.click(update.btn_population_add);
        assertEquals(20000, point(10).getLab());
        // The upgrade leaves the attack row's count at 9 as the hospital label moves from lv 1 to
        // lv 2.
        assertEquals(9, Game.attackRow().getIloscnagrody());
        assertEquals("lv 2", game.text(R.id.txt_hospital_produkcja));
    }

    @Test
    public void attackSendsPartOfTheArmyAndAVictoryPaysSurvivorsAndAReward() throws Exception {
        Game game = Game.startWith(() -> {
            Game.savePoints(50, 0, 100, 0);
            Game.saveRoom(2, 1, 7000, 1);
        });

        game.menuClick(R.id.attack_icon);
        DialogAttack attack = Game.dialog(DialogAttack.class);
        // With 100 attack points and the red ants built, the dialog shows the full army and no
        // attack under way.
        assertEquals("100", attack.txt_army2.getText().toString());
        assertEquals("No army sent", attack.txt_pomoc.getText().toString());
        Game.click(attack.btn_attack);
        assertEquals("Attack", alertTitle());
        ((EditText) shadowOf(Game.alert()).getView()).setText("40");
        ok();
        // The alert's view is its number entry; 40 are sent, so the attack row holds 40 and the
        // attack total drops to 60.
        assertEquals(40, Game.attackRow().getPoziom());
        assertEquals(60, point(9).getAttack());
        assertEquals("60", game.text(R.id.txtPunktyAttack));
        // The send button stays hidden while an attack is out.
        assertEquals(View.INVISIBLE, attack.btn_attack.getVisibility());
        DialogAttack sent = attack;
        // A fresh attack reads 0% or 1%, depending on how much real time passes before the first
        // tick.
        Game.playUntil(() -> sent.txt_pomoc.getText().toString().matches("[01]%"), 3000);
        attack.btn_cancel.performClick();
        Game.play(1500); // a tick already under way may still land
        String closed = attack.txt_pomoc.getText().toString();
        // Each unit moved back is 10 s; a 20-unit jump would change the shown progress if the
        // closed dialog still ticked.
        Game.attackStartedEarlier(20);
        Game.play(1500);
        assertEquals(closed, attack.txt_pomoc.getText().toString()); // its ticker ended with it

        // With 50 units moved back in all, a reopened dialog shows half the attack done, 50% or
        // 51% with the real time played, so the full attack runs 100 units.
        Game.attackStartedEarlier(30);
        game.menuClick(R.id.attack_icon);
        attack = Game.dialog(DialogAttack.class);
        DialogAttack running = attack;
        Game.playUntil(() -> running.txt_pomoc.getText().toString().matches("5[01]%"), 3000);
        assertTrue(attack.txt_pomoc.getText().toString().matches("5[01]%"));
        attack.btn_cancel.performClick();
        Game.play(1500);
        closed = attack.txt_pomoc.getText().toString();
        // After closing, 10 more units (60 in all) must again leave the old dialog's text alone.
        Game.attackStartedEarlier(10);
        Game.play(1500);
        assertEquals(closed, attack.txt_pomoc.getText().toString());

        // 40 more make 100 units, the full length, so the reopened dialog reports the win and its
        // button becomes the reward claim.
        Game.attackStartedEarlier(40);
        game.menuClick(R.id.attack_icon);
        attack = Game.dialog(DialogAttack.class);
        assertEquals("Victory!!!", attack.txt_pomoc.getText().toString());
        assertEquals("Click gift", attack.btn_attack.getText().toString());
        Game.click(attack.btn_attack);
        assertEquals("Victory!!!", alertTitle());
        String won = ((TextView) shadowOf(Game.alert()).getView()).getText().toString();
        assertTrue(won, won.startsWith("Dead: 4, win: "));
        // The reward is the last word of the alert text and must fall between 40 and 82.
        int reward = Integer.parseInt(won.substring(won.lastIndexOf(' ') + 1));
        assertTrue(reward >= 40 && reward <= 82);
        ok();
        // 4 of the 40 sent die, so 36 come home: 60 + 36 = 96 attack, and the attack row is
        // cleared.
        assertEquals(96, point(9).getAttack());
        assertEquals(0, Game.attackRow().getPoziom());
        // Before the gift, population was 50 and food and lab were 0, so the three totals together
        // grew by exactly the reward, whichever totals it went to.
        assertEquals(50 + reward, point(0).getAnt() + point(8).getEat() + point(10).getLab());
    }

    @Test
    public void labUnlocksFlayingAndRevealsItsRoom() {
        Game game = Game.startWith(() -> {
            Game.savePoints(150000, 0, 0, 0);
            Game.saveRoom(3, 1, 6000, 1);
        });

        game.menuClick(R.id.lab_icon);
        DialogLab lab = Game.dialog(DialogLab.class);
        assertEquals(View.VISIBLE, lab.btn_flaying.getVisibility());
        Game.click(lab.btn_flaying);
        // 150000 population pays for flaying exactly, leaving 0; its room gets active 0, buyable
        // but not built, and cave5 appears while the lab button hides.
        assertEquals("0", game.title());
        assertEquals(0, point(0).getAnt());
        assertEquals(0, room(4).getActive());
        assertEquals(View.VISIBLE, game.view(R.id.cave5).getVisibility());
        assertEquals(View.INVISIBLE, lab.btn_flaying.getVisibility());

        // The hospital unlock costs 250000 food, far above the 0 held, so it is refused with the
        // lack alert, and the hospital row's active value is expected at 2.
        Game.click(lab.btn_hospital);
        assertEquals("Lack of resources", alertTitle());
        assertEquals("You do not have: 250000 food", alertMessage());
        assertEquals(2, room(5).getActive());
    }

    @Test
    public void soundSwitchStoresTheFlagSwapsTheIconAndStopsOrStartsTheTrack() {
        Game game = Game.start();
        MediaPlayer first = game.main.mySound;
        // Switching the sound off writes 0 to the music row, shows the souny2 icon and stops the
        // running track.
        game.menuClick(R.id.sound);
        assertEquals(0, new SQLMusicHelper(game.main).getMusic().get(0).getMusic());
        assertEquals(R.drawable.souny2, shadowOf(game.menu().findItem(R.id.sound).getIcon()).getCreatedFromResId());
        assertFalse(first.isPlaying());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(first).getState());
        game.tap(R.id.cave1);
        ok();
        assertNull(game.main.Pay); // no pay sound with the sound off

        // Switching back writes 1, shows souny and starts a new player, while the first player
        // reaches END, the state after release.
        game.menuClick(R.id.sound);
        assertEquals(1, new SQLMusicHelper(game.main).getMusic().get(0).getMusic());
        assertEquals(R.drawable.souny, shadowOf(game.menu().findItem(R.id.sound).getIcon()).getCreatedFromResId());
        assertTrue(game.main.mySound.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState()); // the old one released
        // Pausing stops the track and resuming starts it again, so playback follows the screen's
        // lifecycle.
        game.controller.pause();
        assertFalse(game.main.mySound.isPlaying()); // not while the app is away
        game.controller.resume();
        assertTrue(game.main.mySound.isPlaying());

        // The third switch turns sound off again before leaving; stop then releases the player,
        // and a new splash reads the 0 flag and creates no player at all.
        game.menuClick(R.id.sound);
        game.stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.main.mySound).getState());
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        assertNull(log.mySound);
    }

    @Test
    public void aNewStartShowsTheSavedTotalsRoomsLevelsAndPending() {
        Game game = Game.startWith(() -> {
            Game.savePoints(500, 700, 30, 20);
            Game.saveRoom(0, 2, 9800, 1);
        });
        game.stop();
        // The lair runs at production 2 and 20 s a cycle; the 45 s away plus the next launch's 3 s
        // splash make 48 s, which is 2 whole cycles worth 4 pending population.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(45));
        game = Game.start();
        assertEquals("500", game.title());
        assertEquals("700", game.menuTitle(R.id.eat_icon));
        assertEquals("Attack:  30", game.menuTitle(R.id.attack_icon));
        assertEquals("Lab:  20", game.menuTitle(R.id.lab_icon));
        assertEquals("lv 2", game.text(R.id.txt_lair_produkcja));
        assertEquals("4", game.text(R.id.txt_lair1));
        assertEquals(R.drawable.poziom1, shadowOf(game.view(R.id.cave1).getBackground()).getCreatedFromResId());
        // Stopping writes the state back: food stays 700 and the lair's pending 4 lands in point
        // row 1.
        game.stop();
        assertEquals(700, point(8).getEat());
        assertEquals(4, point(1).getAnt());
    }
}
