/*
 * Runs an attack inside a dialog. While txt_zebranie_gift reads "0", the attack button asks how
 * much of the army shown in txt_army2 to send. Otherwise it waits until the one-second ticker has
 * turned txt_pomoc into "Victory!!!", then rolls the losses and the reward and shows them.
 * ZapisAtaku stores the amount and the send time in attack row 1 and takes the amount off the
 * points row at list index 9; ZapisWygranej later adds the survivors and the reward back.
 * TextViews carry state between steps: txt_zebranie_gift picks the onClick branch, and txt_dead,
 * txt_wygrana_co and txt_wygrana_ilosc pass the rolled values into DialogNagrody and
 * ZapisWygranej.
 */
package velrilin.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class DialogAttack extends Dialog implements
        android.view.View.OnClickListener {
    /**
     * The owning activity; it must be a MainActivity, because ZapisAtaku and ZapisWygranej cast it
     * to push new totals to the main screen, and the ticker posts its updates through it.
     */
    public Activity c;
    public Dialog d;
    public Button btn_cancel, btn_attack;
    public TextView txt_army2, txt_attack2, txt_pomoc, txt_pomocniczy, txt_dead, txt_wygrana_co, txt_wygrana_ilosc, txt_wygrana_co2,txt_zebranie_gift, txtMusicAttack;
    /**
     * Holds the player from the latest BeepSound call; each player releases itself when playback
     * ends.
     */
    MediaPlayer Pay;
    public ImageView imageViewAttack;
    private Handler handler = new Handler();

    public DialogAttack(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.attack_dialog);
        txt_army2 = findViewById(R.id.txt_army2);
        txt_attack2 = findViewById(R.id.txt_attack2);
        txt_pomoc = findViewById(R.id.txt_pomoc);
        txt_pomocniczy = findViewById(R.id.txt_pomocniczy);
        txt_dead = findViewById(R.id.txt_dead);
        txt_wygrana_co = findViewById(R.id.txt_wygrana_co);
        txt_wygrana_ilosc = findViewById(R.id.txt_wygrana_ilosc);
        txt_wygrana_co2 = findViewById(R.id.txt_wygrana_co2);
        txt_zebranie_gift = findViewById(R.id.txt_zebranie_gift);
        txtMusicAttack = findViewById(R.id.txtMusicAttack);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_attack = findViewById(R.id.btn_attack);
        btn_cancel.setOnClickListener(this);
        btn_attack.setOnClickListener(this);
        // txt_pomocniczy only receives a copy of the army total in ZapisAtaku and is not meant to
        // be seen.
        txt_pomocniczy.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The send branch runs only while txt_zebranie_gift reads "0"; otherwise the button
            // acts only once the ticker has reached "Victory!!!".
            case R.id.btn_attack:
                if(txt_zebranie_gift.getText().toString().equals("0")) {
                    // An army reading "0" opens the lack-of-resources dialog with 1 as the
                    // shortfall instead of asking for an amount.
                    if (txt_army2.getText().equals("0")) {
                        DialogNoMoney(1);
                    } else {
                        // The current army text is passed on so the input can be prefilled with it
                        // and later checked against it.
                        Dialog(txt_army2.getText().toString());
                    }
                }
                else if(txt_pomoc.getText().equals("Victory!!!"))
                {
                    // Order matters: Dead, Wygrana_co and Wygrana_ilosc fill the labels that
                    // DialogNagrody reads to build its message and that ZapisWygranej later
                    // parses.
                    Dead();
                    Wygrana_co();
                    Wygrana_ilosc();
                    DialogNagrody();

                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * Starts a background thread that refreshes the progress label once per second on the UI
     * thread; it stops once the dialog is dismissed.
     */
    public  void LiczenieWyslania(){
        Thread t = new Thread() {

            @Override
            public void run() {
                try {
                    while (!isInterrupted() && isShowing()) {
                        Thread.sleep(1000);
                        // updateTextView changes views and opens the database, so it is posted to
                        // the UI thread rather than run on this worker thread.
                        c.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateTextView();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        t.start();
    }

    /**
     * Progress is in units of 10 seconds of the wall clock, which a reboot does not reset, minus
     * the unit stored when the attack was sent; e.g. sent at unit 500, now 560 gives "60%", and
     * reaching 100 (about 1000 s) shows "Victory!!!".
     */
    private void updateTextView() {
        // progress grows by one percent every 10 seconds since the army was sent
        long elapsedMillis	 = System.currentTimeMillis();
        double Wejscie = elapsedMillis;
        // Dividing by 10000 yields 10-second units small enough for intValue to hold, the same
        // conversion ZapisAtaku uses when it stores the send time.
        Double d = new Double(Wejscie/10000);
        int i = d.intValue();
        SQLAttackHelper db = new SQLAttackHelper(getContext());
        // Row 0 of the attack table holds the unit ZapisAtaku stored; the string round trip turns
        // it into an int.
        String PrzeciwnikATAK = "" + db.getAttack().get(0).getTime();
        int PrzeciwnikATAKInt = Integer.parseInt(PrzeciwnikATAK);
        int Liczba1 = i - PrzeciwnikATAKInt;
        String Za = String.valueOf(Liczba1);
        txt_pomoc.setText(Za + "%");
        // onClick compares txt_pomoc with exactly "Victory!!!", so this text is what opens the
        // reward branch.
        if(Liczba1 >= 100) {
            txt_pomoc.setText("Victory!!!");
        }
    }

    /**
     * Shows a number-only input prefilled with the available army; OK hands the typed amount and
     * the available amount to ZapisAtaku, and Cancel drops the request.
     */
    private void Dialog(String Ilosc) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        // Not cancelable, so the prompt closes only through OK or Cancel.
        dialog.setCancelable(false);
        dialog.setTitle("Attack");
        dialog.setMessage("Army: ");
        dialog.setIcon(R.drawable.red_atackmin);
        final EditText loadMsg = new EditText(getContext());
        loadMsg.setInputType(InputType.TYPE_CLASS_NUMBER);
        loadMsg.setText(Ilosc + "");
        loadMsg.setGravity(Gravity.CENTER);
        dialog.setView(loadMsg);
        final String finalIlosc = Ilosc;
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                ZapisAtaku(loadMsg.getText().toString(), finalIlosc);

            }
        }).setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * An empty entry, which a number-only field still allows, sends nothing.
     */
    private void ZapisAtaku(String Ilosc, String finalIlosc) {
        if (Ilosc.isEmpty()) {
            return;
        }
        int PoziomIloscANT = Integer.parseInt(Ilosc);
        int PoziomIloscANT2 = Integer.parseInt(finalIlosc);
        // Asking for more than is available, e.g. 60 with 50 on hand, reports the requested 60 as
        // missing and stores nothing.
        if (PoziomIloscANT > PoziomIloscANT2) {
            DialogNoMoney(PoziomIloscANT);
        } else {
            long elapsedMillis	 = System.currentTimeMillis();
            double Wejscie = elapsedMillis;
            Double d = new Double(Wejscie/10000);
            // Same 10-second unit as updateTextView, so their difference reads directly as a
            // percentage.
            int i = d.intValue();

            SQLAttackHelper db = new SQLAttackHelper(getContext());
            SQLAttack newAtack = new SQLAttack();
            // Attack row 1 is overwritten, so one attack is on record at a time; Dead,
            // Wygrana_ilosc and ZapisWygranej read the sent amount back from it.
            newAtack.setId(1);
            newAtack.setPoziom(PoziomIloscANT);
            newAtack.setTime(i);
            db.updateAttackWysyl(newAtack);

            SQLPunktyHelper db1 = new SQLPunktyHelper(getContext());
            // The points row at list index 9 is written back below under id 10; e.g. 50 on hand
            // minus 20 sent stores 30.
            String SUMA_Attack = db1.getPunkty().get(9).getAttack() + "";
            txt_pomocniczy.setText(SUMA_Attack);
            int Suma = Integer.parseInt(SUMA_Attack);
            int Wynik = Suma - PoziomIloscANT;
            String WynikStr = String.valueOf(Wynik);


            SQLPoint newPoint = new SQLPoint();
            newPoint.setId(10);
            newPoint.setAttack(Wynik);
            db1.updatePunktyAttack(newPoint);

            // MainActivity receives the same label, so the main screen shows the reduced army.
            txt_army2.setText(WynikStr);
            ((MainActivity)c).OdjecieAtaku(txt_army2);

            // Starts the progress ticker, which runs while this dialog is open.
            LiczenieWyslania();

            txt_attack2.setText("Sent army " + Ilosc);
            // Hiding the button stops a second send while this one is running.
            btn_attack.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the amount that is missing, beeping first when txtMusicAttack reads "1"; the OK button
     * only closes it.
     */
    private void DialogNoMoney(int koszty) {
        if(txtMusicAttack.getText().equals("1")) {
            BeepSound();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setCancelable(false);
        dialog.setTitle("Lack of resources");
        dialog.setMessage("You do not have: " + koszty);
        dialog.setIcon(R.drawable.menu_dialog8);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    private void DialogNagrody() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setCancelable(false);
        dialog.setTitle("Victory!!!");
        dialog.setMessage("You won: ");
        dialog.setIcon(R.drawable.red_atackmin);

        // Reward type code from Wygrana_co: 1 is population, 2 food, anything else lab; the name
        // goes into txt_wygrana_co2 for the message, and ZapisWygranej branches on the same code.
        if(txt_wygrana_co.getText().toString().equals("1"))
        {
            txt_wygrana_co2.setText("population");
        }else if(txt_wygrana_co.getText().toString().equals("2"))
        {
            txt_wygrana_co2.setText("food");
        }else
        {
            txt_wygrana_co2.setText("lab");
        }
        final TextView txtWygrana = new TextView(getContext());
        // Produces text such as "Dead: 7, win: food: 31".
        txtWygrana.setText("Dead: " + txt_dead.getText().toString() + ", win: " + txt_wygrana_co2.getText().toString() + ": " +
        txt_wygrana_ilosc.getText().toString());
        txtWygrana.setGravity(Gravity.CENTER);
        dialog.setView(txtWygrana);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // ZapisWygranej must run before attack row 1 is zeroed below, because it reads the
                // sent amount from that row to count survivors.
                ZapisWygranej();
                btn_attack.setText("Attack !");
                btn_attack.setBackgroundColor(Color.parseColor("#f7f3f3"));
                txt_attack2.setText("0");
                txt_pomoc.setText("0");
                // Setting txt_zebranie_gift back to "0" returns the attack button to its send
                // branch.
                txt_zebranie_gift.setText("0");
                SQLAttackHelper db = new SQLAttackHelper(getContext());
                SQLAttack newAtack = new SQLAttack();
                newAtack.setId(1);
                newAtack.setPoziom(0);
                db.updateAttackPunkty(newAtack);
                dialog.dismiss();

            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Rolls the reward between the sent amount and twice that amount plus two, inclusive; sending
     * 20 gives min 20 and max 42, so nextInt(23) + 20 yields 20 to 42, and sending 0 yields 0 to
     * 2.
     */
    private void Wygrana_ilosc() {
        SQLAttackHelper db1 = new SQLAttackHelper(getContext());
        String PrzeciwnikATAK = "" + db1.getAttack().get(0).getPoziom();
        int SumaAtaku = Integer.parseInt(PrzeciwnikATAK);
            int min = SumaAtaku;
            int max = (SumaAtaku + 1) * 2;
            Random r = new Random();
            int n =r.nextInt(max - min + 1) + min;
        String WynikStr = String.valueOf(n);
        txt_wygrana_ilosc.setText(WynikStr);
    }
    /**
     * Rolls the reward type 1, 2 or 3 uniformly, since nextInt(3) + 1 covers exactly that range.
     */
    private void Wygrana_co() {
        int min = 1;
        int max = min + 2;
        Random r = new Random();
        int n =r.nextInt(max - min + 1) + min;
        String WynikStr = String.valueOf(n);
        txt_wygrana_co.setText(WynikStr);
    }

    /**
     * Losses are the sent amount times the stored percentage, divided by 100 after multiplying so
     * small percentages are not lost to integer division; 20 sent at 35 gives 700 / 100 = 7.
     */
    private void Dead() {

        SQLAttackHelper db1 = new SQLAttackHelper(getContext());
        String PrzeciwnikATAK = "" + db1.getAttack().get(0).getPoziom();
        String Procent = "" + db1.getAttack().get(0).getIloscnagrody();
        int SumaAtaku = Integer.parseInt(PrzeciwnikATAK);
        int Procent_dead = Integer.parseInt(Procent);
        int dead = SumaAtaku * Procent_dead /100;
        String WynikStr = String.valueOf(dead);
        txt_dead.setText(WynikStr);
    }

    private void ZapisWygranej() {
        SQLAttackHelper db1 = new SQLAttackHelper(getContext());
        int Wyslani = Integer.parseInt(db1.getAttack().get(0).getPoziom() + "");
        int dead = Integer.parseInt(txt_dead.getText().toString());
        // Survivors return to the army: with 30 at home, 20 sent and 7 dead, 13 come back and 43
        // is stored.
        int Przezylo = Wyslani-dead;
        SQLPunktyHelper db = new SQLPunktyHelper(getContext());
        int PrzezylOdejac = Integer.parseInt(db.getPunkty().get(9).getAttack() + "");
        int WynikPoOdjeciu = PrzezylOdejac + Przezylo;
        String WynikStr = String.valueOf(WynikPoOdjeciu);

        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(10);
        newPoint.setAttack(WynikPoOdjeciu);
        db.updatePunktyAttack(newPoint);

        txt_army2.setText(WynikStr);
        ((MainActivity)c).OdjecieAtaku(txt_army2);

        // The rolled amount goes to the resource chosen by the type code: population at list index
        // 0 (id 1), food at index 8 (id 9), lab at index 10 (id 11), and each new total is also
        // pushed to MainActivity.
        int Wygrana_ilosc = Integer.parseInt(txt_wygrana_ilosc.getText().toString());

        if(txt_wygrana_co.getText().toString().equals("1"))
        {
            int Populacja = Integer.parseInt(db.getPunkty().get(0).getAnt() + "");
            int Dodanie = Populacja + Wygrana_ilosc;
            // newPoint is reused from the army update; only its id and the field for the chosen
            // resource are changed.
            newPoint.setId(1);
            newPoint.setAnt(Dodanie);
            db.updatePunktyANT(newPoint);

            String WynikStr1 = String.valueOf(Dodanie);
            ((MainActivity)c).OdswiezenieNagrodyAnt(WynikStr1);

        }
        else if(txt_wygrana_co.getText().toString().equals("2"))
        {
            int Wlasnosc = Integer.parseInt(db.getPunkty().get(8).getEat() + "");
            int Dodanie = Wlasnosc + Wygrana_ilosc;
            newPoint.setId(9);
            newPoint.setEat(Dodanie);
            db.updatePunktyEAT(newPoint);

            String WynikStr1 = String.valueOf(Dodanie);
            ((MainActivity)c).OdswiezenieNagrodyFood(WynikStr1);

        }
        else
        {
            int Zakup4 = Integer.parseInt(db.getPunkty().get(10).getLab() + "");
            int Dodanie = Zakup4 + Wygrana_ilosc;
            newPoint.setId(11);
            newPoint.setLab(Dodanie);
            db.updatePunktyLab(newPoint);

            String WynikStr1 = String.valueOf(Dodanie);
            ((MainActivity)c).OdswiezenieNagrodyLab(WynikStr1);

        }
    }
    /**
     * Each call creates a new player that releases itself once the beep finishes.
     */
    private void BeepSound() {
        Pay = MediaPlayer.create(getContext(), R.raw.beep);
        Pay.setOnCompletionListener(MediaPlayer::release);
        Pay.start();
    }
}
