/*
 * Offers three one-time unlocks, each paid from a different resource: 150000 population, 250000
 * food or 350000 lab. A button runs its Zakup method, which checks and deducts the price and
 * writes "odkryj" into the hidden txt_wynik on success. onClick then sees that marker, runs the
 * matching Odkrycie method to reset a room row and hide the button, and shows an interstitial ad
 * if one is ready. The ad is loaded when the dialog is created and reloaded each time one is
 * closed.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DialogLab extends Dialog implements 	android.view.View.OnClickListener {

    /**
     * Must be a MainActivity, because every purchase and unlock casts it to refresh the main
     * screen.
     */
    public Activity c;
    public Dialog d;
    public Button btn_flaying, btn_hospital, btn_cancel, btn_cementary;
    /**
     * Hidden result slot: each Zakup method first writes the remaining amount into it, then
     * "odkryj" only if payment succeeded.
     */
    private TextView txt_wynik;
    private InterstitialAd mInterstitialAd;
    public TextView txtMusicLab;
    MediaPlayer Pay;


    public DialogLab(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lab_dialog);


        btn_cancel = findViewById(R.id.btn_cancel);
        btn_flaying = findViewById(R.id.btn_flaying);
        btn_hospital = findViewById(R.id.btn_hospital);
        btn_cementary = findViewById(R.id.btn_cementary);
        txt_wynik= findViewById(R.id.txt_wynik);
        txtMusicLab = findViewById(R.id.txtMusicLab);

        btn_cancel.setOnClickListener(this);
        btn_flaying.setOnClickListener(this);
        btn_hospital.setOnClickListener(this);
        btn_cementary.setOnClickListener(this);
        txt_wynik.setVisibility(View.INVISIBLE);
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Reloading after each close keeps an ad ready for the next unlock.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_flaying:
                Zakup1();
                // Zakup1 always rewrites txt_wynik before this check, so a marker left by an
                // earlier success cannot unlock the wrong room.
                if(txt_wynik.getText().toString().equals("odkryj")) {
                    OdkrycieFalaying();
                    reklama();
                }
                break;
            case R.id.btn_hospital:
                Zakup2();
                if(txt_wynik.getText().toString().equals("odkryj")) {
                    OdkrycieHospital();
                    reklama();
                }
                break;
            case R.id.btn_cementary:
                Zakup3();
                if(txt_wynik.getText().toString().equals("odkryj")) {
                    OdkrycieCemantry();
                    reklama();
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
     * Resets room row 5 to 0 points, asks MainActivity to show the unlock, and hides this button
     * so it cannot be bought again from this dialog.
     */
    private void OdkrycieFalaying(){
        SQLHelper db = new SQLHelper(getContext());
        SQLRoom newRoom = new SQLRoom();
        newRoom.setId(5);
        newRoom.setPoints(0);
        db.updateRoomActivity(newRoom);
        ((MainActivity)c).OdkrycieFlaying();
        btn_flaying.setVisibility(View.INVISIBLE);
    }
    /**
     * Same as OdkrycieFalaying, for room row 6.
     */
    private void OdkrycieHospital(){
        SQLHelper db = new SQLHelper(getContext());
        SQLRoom newRoom = new SQLRoom();
        newRoom.setId(6);
        newRoom.setPoints(0);
        db.updateRoomActivity(newRoom);
        ((MainActivity)c).OdkrycieHospital();
        btn_hospital.setVisibility(View.INVISIBLE);
    }
    /**
     * Same as OdkrycieFalaying, for room row 7.
     */
    private void OdkrycieCemantry(){
        SQLHelper db = new SQLHelper(getContext());
        SQLRoom newRoom = new SQLRoom();
        newRoom.setId(7);
        newRoom.setPoints(0);
        db.updateRoomActivity(newRoom);
        ((MainActivity)c).OdkrycieCementary();
        btn_cementary.setVisibility(View.INVISIBLE);
    }

    /**
     * Population comes from the points row at list index 0 and is written back under id 1; e.g.
     * 200000 leaves 50000 and unlocks, while 100000 gives -50000 and only the shortfall dialog.
     */
    private void Zakup1()
    {
        SQLPunktyHelper db = new SQLPunktyHelper(getContext());
        String IloscPunkow = "" + db.getPunkty().get(0).getAnt();
        int Liczba1 = Integer.parseInt(IloscPunkow);
        int Odjecie = Liczba1 - 150000;
        String Wynik1 = String.valueOf(Odjecie);
        txt_wynik.setText(Wynik1);
        if(Odjecie >= 0) {
            SQLPoint newPoint = new SQLPoint();
            newPoint.setId(1);
            newPoint.setAnt(Odjecie);
            db.updatePunktyANT(newPoint);
            txt_wynik.setText("odkryj");
            ((MainActivity)c).OdswiazenieZDialogLab();
            if(txtMusicLab.getText().equals("1")) {
                MoneySound();
            }
        }
        else{
            DialogNoMoney(150000, "populacion");
        }
    }

    /**
     * Same check against food at list index 8, written back under id 9.
     */
    private void Zakup2()
    {
        SQLPunktyHelper db = new SQLPunktyHelper(getContext());
        String IloscPunkow = "" + db.getPunkty().get(8).getEat();
        int Liczba1 = Integer.parseInt(IloscPunkow);
        int Odjecie = Liczba1 - 250000;
        String Wynik1 = String.valueOf(Odjecie);
        txt_wynik.setText(Wynik1);
        if(Odjecie >= 0) {
            SQLPoint newPoint = new SQLPoint();
            newPoint.setId(9);
            newPoint.setEat(Odjecie);
            db.updatePunktyEAT(newPoint);
            ((MainActivity)c).OdswiazenieZDialogLab();
            txt_wynik.setText("odkryj");
            if(txtMusicLab.getText().equals("1")) {
                MoneySound();
            }
        }
        else{
            DialogNoMoney(250000, "food");
        }
    }

    /**
     * Same check against lab at list index 10, written back under id 11; unlike the other two, it
     * passes the remaining amount to MainActivity.
     */
    private void Zakup3()
    {
        SQLPunktyHelper db = new SQLPunktyHelper(getContext());
        String IloscPunkow = "" + db.getPunkty().get(10).getLab();
        int Liczba1 = Integer.parseInt(IloscPunkow);
        int Odjecie = Liczba1 - 350000;
        String Wynik1 = String.valueOf(Odjecie);
        txt_wynik.setText(Wynik1);
        if(Odjecie >= 0) {
            SQLPoint newPoint = new SQLPoint();
            newPoint.setId(11);
            newPoint.setLab(Odjecie);
            db.updatePunktyLab(newPoint);
            txt_wynik.setText("odkryj");
            ((MainActivity)c).OdswiazenieLabZDialogLab(Wynik1);
            if(txtMusicLab.getText().equals("1")) {
                MoneySound();
            }
        }
        else{
            DialogNoMoney(350000, "lab");
        }
    }

    /**
     * Shows the full price, not the shortfall, beeping first when txtMusicLab reads "1".
     */
    private void DialogNoMoney(int koszty, String CzegoKoszt) {
        if(txtMusicLab.getText().equals("1")) {
            BeepSound();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setCancelable(false);
        dialog.setTitle("Lack of resources");
        dialog.setMessage("You do not have: " + koszty + " " + CzegoKoszt);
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
    private void BeepSound() {
        Pay = MediaPlayer.create(getContext(), R.raw.beep);
        Pay.setOnCompletionListener(MediaPlayer::release);
        Pay.start();
    }
    /**
     * Plays the payment sound with a self-releasing player, like BeepSound.
     */
    public void MoneySound() {
        Pay = MediaPlayer.create(getContext(), R.raw.pay);
        Pay.setOnCompletionListener(MediaPlayer::release);
        Pay.start();
    }
    /**
     * If no ad has finished loading, the unlock goes ahead without one.
     */
    private void reklama() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Called from onCreate and after every close, so a new ad is fetched once per display.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
