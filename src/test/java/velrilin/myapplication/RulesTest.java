/*
 * Checks the limits the feature tests rely on: each room's price and currency, refused purchases
 * that charge nothing, music seeding by MainActivity alone, and the rule that a room must be built
 * before its upgrade, attack or lab opens. It also covers the hospital's top level, attack entries
 * that are too large or empty, and how time away is credited. Each test starts through Game and
 * reads back both the screen and the SQL rows.
 */
package velrilin.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrilin.myapplication.Game.alertMessage;
import static velrilin.myapplication.Game.alertTitle;
import static velrilin.myapplication.Game.ok;
import static velrilin.myapplication.Game.point;
import static velrilin.myapplication.Game.room;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void media() {
        Game.media();
    }

    @Test
    public void eachRoomIsBoughtWithItsOwnCurrencyAndCost() {
        Game game = Game.startWith(() -> {
            // The saved totals equal the seven prices summed per currency: population 40 + 400 +
            // 4000 + 20000 = 24440, food 7000 + 15000 = 22000, and attack 10000.
            Game.savePoints(24440, 22000, 10000, 0);
            // Setting active 0 through updateRoomActivity lets all seven caves be bought in one
            // pass.
            for (int index = 4; index <= 6; index++) { // unlocked by the lab, not yet built
                SQLRoom r = room(index);
                r.setActive(0);
                new SQLHelper(Game.context()).updateRoomActivity(r);
            }
        });
        int[] caves = {R.id.cave1, R.id.cave2, R.id.cave3, R.id.cave4, R.id.cave5, R.id.cave6, R.id.cave7};
        String[] costs = {"40 population", "400 population", "4000 population", "7000 food",
                "10000 attack", "15000 food", "20000 population"};
        for (int index = 0; index < 7; index++) {
            game.tap(caves[index]);
            assertEquals("Building", alertTitle());
            // The regex keeps just the amount and currency that follow "Cost:" in the message.
            assertEquals(costs[index], alertMessage().replaceAll(".*Cost: (\\d+ \\w+).*", "$1"));
            ok();
            assertEquals(index + 1, room(index).getActive());
        }
        // With every price paid, each total is 0, both on screen and in the rows after stop.
        assertEquals("0", game.title());
        assertEquals("0", game.menuTitle(R.id.eat_icon));
        assertEquals("0", game.text(R.id.txtPunktyAttack));
        assertEquals("lv 1", game.text(R.id.txt_hospital_produkcja));
        game.stop();
        assertEquals(0, point(0).getAnt());
        assertEquals(0, point(8).getEat());
        assertEquals(0, point(9).getAttack());
    }

    @Test
    public void tooLittleToPayShowsLackAndChargesNothing() {
        Game game = Game.start();
        game.tap(R.id.cave1);
        // The negative button cancels the purchase: no active value is set and nothing is charged.
        Game.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, room(0).getActive());
        assertEquals("50", game.title());

        game.tap(R.id.cave2);
        ok();
        // 400 exceeds the 50 held, so the purchase is refused.
        assertEquals("Lack", alertTitle());
        assertEquals("You do not have: 400 population", alertMessage());
        assertEquals("50", game.title());
        assertEquals(0, room(1).getActive());
        assertEquals("0", game.text(R.id.txtAktywny2));

        game.tap(R.id.cave1);
        ok();
        game.tap(R.id.imageUpdate1);
        Game.click(Game.dialog(DialogUpdate.class).btn_speed); // costs 11, 10 left
        assertEquals("Lack", alertTitle());
        assertEquals("You do not have: 11 population", alertMessage());
        // The refused upgrade leaves the lair at speed 9800 and the population at 10.
        assertEquals(9800, room(0).getSpeed());
        assertEquals(10, point(0).getAnt());
    }

    @Test
    public void theMainScreenStartedWithoutTheSplashSeedsTheMusicRowItself() {
        // Launched directly, without LogActivity first, MainActivity still writes the music row
        // with 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, new SQLMusicHelper(Game.context()).getMusic().get(0).getMusic());
    }

    @Test
    public void anUnbuiltRoomAsksToBeBoughtFirst() {
        Game game = Game.start();
        // Upgrade, attack and lab each name the room they need first: lair, red ants and lab.
        game.tap(R.id.imageUpdate1);
        assertEquals("First you must buy LAIR", alertTitle());
        game.menuClick(R.id.attack_icon);
        assertEquals("First you must buy Red ants", alertTitle());
        game.menuClick(R.id.lab_icon);
        assertEquals("First you must buy lab", alertTitle());
    }

    @Test
    public void hospitalStopsAtLvMax() {
        Game game = Game.startWith(() -> {
            Game.savePoints(50, 0, 0, 100000);
            Game.saveRoom(5, 1, 4000, 1);
            SQLAttack row = Game.attackRow();
            row.setIloscnagrody(1);
            new SQLAttackHelper(Game.context()).updateAttackIloscNagrody(row);
        });
        // An attack row count of 1 shows the hospital at lv 10; the upgrade, costing all 100000
        // lab, takes the count to 0 and the label to lv Max.
        assertEquals("lv 10", game.text(R.id.txt_hospital_produkcja));

        game.tap(R.id.imageUpdate6);
        DialogUpdate_inne update = Game.dialog(DialogUpdate_inne.class);
        assertEquals("100000", update.txt_cost_population.getText().toString());
        Game.click(update.btn_population_add);
        assertEquals("lv Max", game.text(R.id.txt_hospital_produkcja));
        assertEquals(0, Game.attackRow().getIloscnagrody());
        assertEquals(0, point(10).getLab());

        // A further tap at lv Max is refused.
        game.tap(R.id.imageUpdate6);
        assertEquals("You have maximum level", alertTitle());
    }

    @Test
    public void sendingMoreSoldiersThanTheArmyShowsLackAndAnEmptyEntrySendsNothing() {
        Game game = Game.startWith(() -> {
            Game.savePoints(50, 0, 30, 0);
            Game.saveRoom(2, 1, 7000, 1);
        });
        game.menuClick(R.id.attack_icon);
        DialogAttack attack = Game.dialog(DialogAttack.class);
        Game.click(attack.btn_attack);
        ((EditText) shadowOf(Game.alert()).getView()).setText("31");
        // 31 exceeds the 30 attack held: the lack alert shows, no soldiers are sent and nothing is
        // deducted.
        ok();
        assertEquals("Lack of resources", alertTitle());
        assertEquals("You do not have: 31", alertMessage());
        assertEquals(0, Game.attackRow().getPoziom());
        assertEquals(30, point(9).getAttack());

        ok();
        Game.click(attack.btn_attack);
        ((EditText) shadowOf(Game.alert()).getView()).setText("");
        // An empty entry sends nothing and leaves the send button visible.
        ok();
        assertEquals(0, Game.attackRow().getPoziom());
        assertEquals(30, point(9).getAttack());
        assertEquals(View.VISIBLE, attack.btn_attack.getVisibility());
    }

    @Test
    public void timeAwayCreditsWholeCyclesOnTopOfThePending() {
        Game game = Game.startWith(() -> {
            Game.saveRoom(0, 2, 9800, 1); // 20 s a cycle
            SQLPoint pending = point(1);
            pending.setAnt(5);
            new SQLPunktyHelper(Game.context()).updatePunktyANT(pending);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(76)); // with the 3 s splash, 3.95 cycles
        });
        // 3.95 cycles floor to 3 whole ones, each worth the lair's 2 points, so 5 pending + 6 =
        // 11.
        assertEquals("11", game.text(R.id.txt_lair1));
    }
}
