/*
 * Shows a dialog for buying one upgrade for a room record: either a production step or a speed
 * step. The room number in txt_pomoc decides which balance pays for it: ant, food or attack
 * points. On a tap, onClick chooses a Zakupy method for that balance. The Zakupy method reads the
 * balance from SQLPunktyHelper and the price from the dialog's text views. The matching
 * Odejmowanie method then either stores the reduced balance and records the upgrade through
 * ZapisProdukcji or ZapisSpeed, or shows a shortage alert. After that the host MainActivity is
 * asked to refresh and prepare a level, and the dialog closes.
 */
package velrilin.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUpdate extends Dialog implements
        View.OnClickListener{

    /**
     * Host activity. onClick and the refresh calls cast it to MainActivity, so the dialog must be
     * created with a MainActivity or a buy tap throws ClassCastException.
     */
    public Activity c;
    public Dialog d;

    /**
     * Views whose text carries the dialog's inputs, all parsed as integers: the room number, the
     * prices, and the current production, speed and speed level. txtPunktyCzego names the currency
     * in the shortage alert, and Music_updape set to "1" turns the sounds on. They are looked up
     * in onCreate, so they stay null until the dialog is first created.
     */
    public TextView txt_pomoc, txt_cost_population, txt_cost_population2, txt_produkcja_pomoc, txt1, txt2
            ,txt3, txt4, txt_cost_speed,txt_cost_speed2, txt_speed_pomoc, Music_updape, txt_punkty_speed, txtCzyStac, txtPunktyABC, txtPunktyCzego;

    public ImageButton btn_population_add, btn_speed;
    public Button btn_cancel;

    /**
     * Holds the player from the latest sound. Each MoneySound or BeepSound call replaces it.
     */
    MediaPlayer Pay;
    public ProgressBar progress;

    //--------------------------------------------------------------
    public DialogUpdate(Activity a) {
        super(a);
        this.c = a;
    }
    //--------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog);


        btn_population_add = findViewById(R.id.btn_population_add);
        btn_speed = findViewById(R.id.btn_speed);
        btn_cancel = findViewById(R.id.btn_cancel);

        txt_cost_speed = findViewById(R.id.txt_cost_speed);
        txt_cost_speed2 = findViewById(R.id.txt_cost_speed2);
        txt_speed_pomoc = findViewById(R.id.txt_speed_pomoc);
        txt_cost_population = findViewById(R.id.txt_cost_population);
        txt_cost_population2 = findViewById(R.id.txt_cost_population2);
        txt_produkcja_pomoc = findViewById(R.id.txt_produkcja_pomoc);
        txt_punkty_speed = findViewById(R.id.txt_punkty_speed);

        txt_pomoc = findViewById(R.id.txt_pomoc);
        txtCzyStac = findViewById(R.id.txtCzyStac);
        txtPunktyABC = findViewById(R.id.txtPunktyABC);
        txtPunktyCzego = findViewById(R.id.txtPunktyCzego);

        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);

        Music_updape = findViewById(R.id.Music_updape);

        txt3 = findViewById(R.id.txt3);
        txt4 = findViewById(R.id.txt4);

        progress = findViewById(R.id.progress);

        // All three buttons share this dialog's onClick, which tells them apart by view id.
        btn_cancel.setOnClickListener(this);
        btn_speed.setOnClickListener(this);
        btn_population_add.setOnClickListener(this);
    }

    //--------------------------------------------------------------
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_population_add:

                // The room number picks the currency: 1 and 3 pay in ant points, 2, 5 and 7 in
                // food, and 4 in attack. The level index given to the activity is one less, so
                // room 4 gives id 3. Any other number, such as 6, matches no case: nothing is
                // charged and the dialog stays open. parseInt throws NumberFormatException if
                // txt_pomoc is not an integer.
                int idp = Integer.parseInt(txt_pomoc.getText().toString());
                int id = idp - 1;

                switch (idp) {
                    case 1:
                        // Zakupy returns nothing, so the refresh, the level setup and dismiss run
                        // whether or not the purchase went through. A shortage alert is a separate
                        // dialog, so this dismiss does not close it.
                        Zakupy(1);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                      ((MainActivity) c).PrzygotowanieLevel(id, txt1, txt2 );
                     dismiss();
                        break;

                    case 2:
                        ZakupyFood(1);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                        ((MainActivity) c).PrzygotowanieLevel(id, txt1, txt2 );
                        dismiss();
                        break;

                    case 3:
                        Zakupy(1);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                        ((MainActivity) c).PrzygotowanieLevel(id, txt1, txt2 );
                        dismiss();
                        break;
                    case 4:
                        // Attack purchases call the activity's Attack refresh variant instead of
                        // the general one.
                        ZakupyAttack(1);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumseAttack();
                        ((MainActivity) c).PrzygotowanieLevel(id, txt1, txt2 );
                        dismiss();
                    break;
                    case 5:
                        ZakupyFood(1);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                        ((MainActivity) c).PrzygotowanieLevel(id, txt1, txt2 );
                        dismiss();
                        break;
                    case 7:
                        ZakupyFood(1);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                        ((MainActivity) c).PrzygotowanieLevel(id, txt1, txt2 );
                        dismiss();
                        break;
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_speed:

                // At the 9900 cap there is no speed left to buy, so nothing is charged.
                if (txt_punkty_speed.getText().toString().equals("9900")) {
                    break;
                }
                // Same currency mapping as the population branch. Argument 2 selects the speed
                // price and ZapisSpeed instead of the production price and ZapisProdukcji.
                int idp2 = Integer.parseInt(txt_pomoc.getText().toString());
                int id2 = idp2 - 1;

                switch (idp2) {
                    case 1:
                        Zakupy(2);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                        ((MainActivity) c).PrzygotowanieLevel(id2, txt1, txt2 );
                        dismiss();
                        break;

                    case 2:
                        ZakupyFood(2);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                        ((MainActivity) c).PrzygotowanieLevel(id2, txt1, txt2 );
                        dismiss();
                        break;
                    case 3:
                        Zakupy(2);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                        ((MainActivity) c).PrzygotowanieLevel(id2, txt1, txt2 );
                        dismiss();
                        break;
                    case 4:
                        ZakupyAttack(2);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumseAttack();
                        ((MainActivity) c).PrzygotowanieLevel(id2, txt1, txt2 );
                        dismiss();
                        break;
                    case 5:
                        ZakupyFood(2);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                        ((MainActivity) c).PrzygotowanieLevel(id2, txt1, txt2 );
                        dismiss();
                        break;
                    case 7:
                        ZakupyFood(2);
                        ((MainActivity) c).OdswiazeniePunktowLevelonReumse();
                        ((MainActivity) c).PrzygotowanieLevel(id2, txt1, txt2 );
                        dismiss();
                        break;
                }
                break;

        }
    }
    //----------------------------------------------------------------------------------
    public void ZapisProdukcji() {

        // Raises the room's production by one. For example, txt_produkcja_pomoc "4" stores 5 for
        // the room id in txt_pomoc. The Odejmowanie methods call this only after storing the
        // reduced balance.
        String Punkty = txt_produkcja_pomoc.getText().toString();
        int Modyfikacja = Integer.parseInt(Punkty);
        int Pointsy = Modyfikacja + 1;

        int id = Integer.parseInt(txt_pomoc.getText().toString());

        SQLHelper db = new SQLHelper(getContext());
        SQLRoom newRoom = new SQLRoom();

         newRoom.setId(id);
         newRoom.setPoints(Pointsy);
         db.updateRoomProduction(newRoom);
    }
    //----------------------------------------------------------------------------------
    public void ZapisSpeed() {

        // Both the speed text and the level text must be integers. Speed 100 at level 3 becomes
        // speed 105 at level 4.
        String Punkty = txt_punkty_speed.getText().toString();
        String Punkty1 = txt_speed_pomoc.getText().toString();

        int level = Integer.parseInt(Punkty1);
        int level_punkty = level + 1;

        int Modyfikacja = Integer.parseInt(Punkty);
        int id = Integer.parseInt(txt_pomoc.getText().toString());

        // 9900 acts as the speed cap: once reached, the speed level is not saved again; the
        // speed button charges nothing there.
        if (Modyfikacja != 9900) {

            int Speed = Modyfikacja + 5;

            SQLHelper db = new SQLHelper(getContext());
            SQLRoom newRoom = new SQLRoom();

            newRoom.setId(id);
            newRoom.setSpeed(Speed);
            newRoom.setPoziomspeed(level_punkty);
            db.updateRoomSpeed(newRoom);
        }
    }

//--------------------------------------------------------------------------------------------
    private void Zakupy(int PunktySpeed)
    {
        SQLPunktyHelper db = new SQLPunktyHelper(getContext());
        // The ant balance comes from the first entry returned by getPunkty. get(0) throws
        // IndexOutOfBoundsException when that list is empty.
        String IloscPunkow =  "" + db.getPunkty().get(0).getAnt();

        int Liczba1 = Integer.parseInt(IloscPunkow);

        // PunktySpeed 1 prices a production step from txt_cost_population; any other value prices
        // a speed step from txt_cost_speed.
        if(PunktySpeed == 1) {

            String KosztyAnt = txt_cost_population.getText().toString();
            int koszty = Integer.parseInt(KosztyAnt);
            // Balance after paying, for example 120 - 50 = 70. A negative result means the player
            // cannot afford the step.
            int Odjecie = Liczba1 - koszty;
            Odejmowanie(Odjecie, PunktySpeed, koszty);
        }
        else
        {
            String KosztyAntSpeed = txt_cost_speed.getText().toString();
            int koszty = Integer.parseInt(KosztyAntSpeed);
            int Odjecie = Liczba1 - koszty;
            Odejmowanie( Odjecie, PunktySpeed, koszty);
        }

    }
//----------------------------------------------------------------------------------
    public void Odejmowanie(int Odjecie, int PunktySpeed, int koszty)
    {
        // The remaining balance is shown in txtCzyStac before the check, even when it is negative.
        String Wynik1 = String.valueOf(Odjecie);
        txtCzyStac.setText(Wynik1);


        // Zero counts as affordable: spending exactly the whole balance leaves 0 and the purchase
        // still completes.
        if(Odjecie >= 0) {

            SQLPunktyHelper db = new SQLPunktyHelper(getContext());
            SQLPoint newPoint = new SQLPoint();

            // The ant balance is written back to row id 1, while Zakupy read it from list position
            // 0.
            newPoint.setId(1);
            newPoint.setAnt(Odjecie);

            db.updatePunktyANT(newPoint);
            // A fixed "ABC" marker is written after each successful charge.
            txtPunktyABC.setText("ABC");

            // The upgrade is saved only after the balance update, so a shortage changes neither
            // production nor speed.
            if(PunktySpeed == 1)
            {
                ZapisProdukcji();
            }
            else {ZapisSpeed();}

            if (Music_updape.getText().equals("1")) {
                MoneySound();
            }
        }
        else
        {
            // Shortage path: nothing is stored. The alert shows the full price, not the missing
            // amount: a price of 50 against a balance of 30 reads "You do not have: 50" followed
            // by the currency text.
            DialogNoMoney(koszty, txtPunktyCzego.getText().toString());

        }

    }
//--------------------------------------------------------------------------------------------
    private void ZakupyFood(int PunktySpeed)
    {
        SQLPunktyHelper db = new SQLPunktyHelper(getContext());
        // Food balance comes from list position 8 and is written back to row id 9 by
        // OdejmowanieFood. Apart from that, the flow matches Zakupy.
        String IloscPunkow =  "" + db.getPunkty().get(8).getEat();

        int Liczba1 = Integer.parseInt(IloscPunkow);

        if(PunktySpeed == 1) {

            String KosztyAnt = txt_cost_population.getText().toString();
            int koszty = Integer.parseInt(KosztyAnt);
            int Odjecie = Liczba1 - koszty;

            OdejmowanieFood(Odjecie, PunktySpeed, koszty);
        }
        else
        {
            String KosztyAntSpeed = txt_cost_speed.getText().toString();
            int koszty = Integer.parseInt(KosztyAntSpeed);
            int Odjecie = Liczba1 - koszty;

            OdejmowanieFood( Odjecie, PunktySpeed, koszty);
        }

    }
    //----------------------------------------------------------------------------------
    public void OdejmowanieFood(int Odjecie, int PunktySpeed, int koszty)
    {
        String Wynik1 = String.valueOf(Odjecie);
        txtCzyStac.setText(Wynik1);


        // Same rules as Odejmowanie. Only the balance row and its setter and update call differ.
        if(Odjecie >= 0) {

            SQLPunktyHelper db = new SQLPunktyHelper(getContext());
            SQLPoint newPoint = new SQLPoint();

            newPoint.setId(9);
            newPoint.setEat(Odjecie);

            db.updatePunktyEAT(newPoint);
            txtPunktyABC.setText("ABC");

            if(PunktySpeed == 1)
            {
                ZapisProdukcji();
            }
            else {ZapisSpeed();}

            if (Music_updape.getText().equals("1")) {
                MoneySound();
            }
        }
        else
        {
            DialogNoMoney(koszty, txtPunktyCzego.getText().toString());

        }

    }
    //--------------------------------------------------------------------------------------------
    private void ZakupyAttack(int PunktySpeed)
    {
        SQLPunktyHelper db = new SQLPunktyHelper(getContext());
        // Attack balance comes from list position 9 and is written back to row id 10 by
        // OdejmowanieAttack.
        String IloscPunkow =  "" + db.getPunkty().get(9).getAttack();

        int Liczba1 = Integer.parseInt(IloscPunkow);

        if(PunktySpeed == 1) {

            String KosztyAnt = txt_cost_population.getText().toString();
            int koszty = Integer.parseInt(KosztyAnt);
            int Odjecie = Liczba1 - koszty;

            OdejmowanieAttack(Odjecie, PunktySpeed, koszty);
        }
        else
        {
            String KosztyAntSpeed = txt_cost_speed.getText().toString();
            int koszty = Integer.parseInt(KosztyAntSpeed);
            int Odjecie = Liczba1 - koszty;

            OdejmowanieAttack( Odjecie, PunktySpeed, koszty);
        }

    }
    //----------------------------------------------------------------------------------
    public void OdejmowanieAttack(int Odjecie, int PunktySpeed, int koszty)
    {
        String Wynik1 = String.valueOf(Odjecie);
        txtCzyStac.setText(Wynik1);


        // Same rules as Odejmowanie, applied to the attack balance row.
        if(Odjecie >= 0) {

            SQLPunktyHelper db = new SQLPunktyHelper(getContext());
            SQLPoint newPoint = new SQLPoint();

            newPoint.setId(10);
            newPoint.setAttack(Odjecie);

            db.updatePunktyAttack(newPoint);
            txtPunktyABC.setText("ABC");

            if(PunktySpeed == 1)
            {
                ZapisProdukcji();
            }
            else {ZapisSpeed();}

            if (Music_updape.getText().equals("1")) {
                MoneySound();
            }
        }
        else
        {
            DialogNoMoney(koszty, txtPunktyCzego.getText().toString());

        }

    }

    //--------------------------------------------------------------
    private void DialogNoMoney(int koszty, String CzegoKoszt) {

        // The beep plays before the alert appears, and only when Music_updape is "1".
        if (Music_updape.getText().equals("1")) {
            BeepSound();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        // Not cancelable, so back and outside taps leave it open; only OK closes it.
        dialog.setCancelable(false);
        dialog.setTitle("Lack");
        dialog.setMessage("You do not have: " + koszty + " " + CzegoKoszt);
        dialog.setIcon(R.drawable.menu_dialog8);
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    //--------------------------------------
    public void MoneySound() {
        // A new player is created on every call and releases itself when its sound ends.
        Pay = MediaPlayer.create(getContext(), R.raw.pay);
        Pay.setOnCompletionListener(MediaPlayer::release);
        Pay.start();//dźwięk po wybraniu pola
    }
    //--------------------------------------
    private void BeepSound() {
        // Same self-releasing player as MoneySound, but with the beep clip.
        Pay = MediaPlayer.create(getContext(), R.raw.beep);
        Pay.setOnCompletionListener(MediaPlayer::release);
        Pay.start();//dźwięk po wybraniu pola
    }
}
