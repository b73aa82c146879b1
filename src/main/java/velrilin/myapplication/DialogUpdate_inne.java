/*
 * Shows a dialog that buys one item paid from the lab point balance. A tap on the add button runs
 * Zakupy, which reads the lab balance from list position 10 and the price from
 * txt_cost_population. Odejmowanie then either stores the reduced balance as row id 11, passes it
 * to MainActivity and lowers the reward count in the attack table by one, or shows a shortage
 * alert. In both cases the host activity then prepares a level with txt1 and the dialog closes.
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
import android.widget.TextView;

public class DialogUpdate_inne extends Dialog implements
        View.OnClickListener{

    /**
     * Must be a MainActivity, because onClick and Odejmowanie both cast it.
     */
    public Activity c;
    public Dialog d;
    /**
     * Their text supplies the inputs, parsed as integers. txtMusicHospital set to "1" turns the
     * pay and beep sounds on.
     */
    public TextView txt_pomoc, txt_cost_population, txt_cost_population2, txt_produkcja_pomoc,
             txtCzyStac, txtPunktyABC, txtPunktyCzego, txt1, txt2 ,txtMusicHospital;
    public ImageButton btn_population_add;
    public Button btn_cancel;

    MediaPlayer Pay;

    //--------------------------------------------------------------
    public DialogUpdate_inne(Activity a) {
        super(a);
        this.c = a;
    }
//--------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog_inne);

        btn_population_add = findViewById(R.id.btn_population_add);
        btn_cancel = findViewById(R.id.btn_cancel);

        txt_cost_population = findViewById(R.id.txt_cost_population);
        txt_cost_population2 = findViewById(R.id.txt_cost_population2);
        txt_produkcja_pomoc = findViewById(R.id.txt_produkcja_pomoc);
        txtMusicHospital = findViewById(R.id.txtMusicHospital);

        txt_pomoc = findViewById(R.id.txt_pomoc);
        txtCzyStac = findViewById(R.id.txtCzyStac);
        txtPunktyABC = findViewById(R.id.txtPunktyABC);
        txtPunktyCzego = findViewById(R.id.txtPunktyCzego);

        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);


        btn_cancel.setOnClickListener(this);
        btn_population_add.setOnClickListener(this);


    }

    //--------------------------------------------------------------
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_population_add:
                        // Zakupy returns nothing, so PrzygotowanieLevel2 and dismiss run even when
                        // the player could not pay.
                        Zakupy();
                       ((MainActivity) c).PrzygotowanieLevel2( txt1);
                       dismiss();
                        break;

            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

//--------------------------------------------------------------------------------------------
    private void Zakupy()
    {
        SQLPunktyHelper db = new SQLPunktyHelper(getContext());
        // get(10) needs at least eleven entries from getPunkty, or it throws
        // IndexOutOfBoundsException.
        String IloscPunkow =  "" + db.getPunkty().get(10).getLab();

        int Liczba1 = Integer.parseInt(IloscPunkow);

            String KosztyAnt = txt_cost_population.getText().toString();
            int koszty = Integer.parseInt(KosztyAnt);
            // Example: a lab balance of 40 and a price of 25 leave 15. A price of 60 gives -20,
            // which takes the shortage path.
            int Odjecie = Liczba1 - koszty;

        Odejmowanie( Odjecie, koszty);

    }
//----------------------------------------------------------------------------------
    public void Odejmowanie(int Odjecie, int koszty)
    {
        String Wynik1 = String.valueOf(Odjecie);
        txtCzyStac.setText(Wynik1);


        // As in DialogUpdate, a result of exactly zero still counts as affordable.
        if(Odjecie >= 0) {

            SQLPunktyHelper db = new SQLPunktyHelper(getContext());
            SQLPoint newPoint = new SQLPoint();

            newPoint.setId(11);
            newPoint.setLab(Odjecie);

            db.updatePunktyLab(newPoint);
            txtPunktyABC.setText("ABC");

            ((MainActivity) c).OdswiezenieNagrodyLab(Wynik1);
            ZapisProdukcji();

            if (txtMusicHospital.getText().equals("1")) {
                MoneySound();
            }
        }
        else
        {
            DialogNoMoney(koszty, txtPunktyCzego.getText().toString());
        }

    }
    //----------------------------------------------------------------------------------
    public void ZapisProdukcji() {

        String Punkty = txt_produkcja_pomoc.getText().toString();
        int Modyfikacja = Integer.parseInt(Punkty);
        // Counts the reward down by one: "3" stores 2 on attack row id 1. "0" gives -1, which is
        // not stored, so this method never takes the count below zero.
        int Pointsy = Modyfikacja - 1;

        String Pointsy1 = String.valueOf(Pointsy);

        if(Pointsy >= 0) {

            SQLAttackHelper db1 = new SQLAttackHelper(getContext());
            SQLAttack Nagroda = new SQLAttack();

            Nagroda.setId(1);
            Nagroda.setIloscnagrody(Pointsy);

            db1.updateAttackIloscNagrody(Nagroda);


        }
    }
    //--------------------------------------------------------------
    private void DialogNoMoney(int koszty, String CzegoKoszt) {

        // Shortage alert: the beep plays first when sound is on, and the alert cannot be
        // cancelled. It shows the full price and the currency text.
        if (txtMusicHospital.getText().equals("1")) {
            BeepSound();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setCancelable(false);
        dialog.setTitle("Lack");
        dialog.setMessage("You do not have: " + koszty+" "+CzegoKoszt);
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
        Pay = MediaPlayer.create(getContext(), R.raw.pay);
        Pay.setOnCompletionListener(MediaPlayer::release);
        Pay.start();//dźwięk po wybraniu pola
    }
    //--------------------------------------
    private void BeepSound() {
        Pay = MediaPlayer.create(getContext(), R.raw.beep);
        Pay.setOnCompletionListener(MediaPlayer::release);
        Pay.start();//dźwięk po wybraniu pola
    }
}
