/*
 * Runs the main screen of an ant-colony idle game. Seven room buttons each have a pending counter
 * and a looping progress bar, and they feed four colony totals: population, food, attack and lab.
 * Those totals are kept as text in hidden TextViews and in SQLite rows reached through the
 * SQL*Helper classes. onCreate seeds empty tables, restores every built room, and starts one
 * worker thread per built room; each thread first credits the cycles that passed while the app was
 * away, then adds the room's output each time its bar fills. Taps move pending counts into the
 * totals, buy rooms through confirmation dialogs, or open upgrade, attack and lab dialogs that
 * receive references to this screen's views. onStop and onDestroy write the exit clock and every
 * counter back, and the room table's active value drives everything: 0 means unbuilt, the room
 * index plus one means built, and 2 marks rooms 4 to 6 as hidden.
 */
package velrilin.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.DateFormat;
import java.util.Date;

/**
 * Game state lives in three places that have to agree: the hidden TextViews, the action bar and
 * menu titles, and the SQLite rows. The food count is even read back from the first menu item's
 * title. The totals and the pending counters are parsed with Integer.parseInt whenever they are
 * saved or added to, so those views must only ever hold plain integers at that point.
 */
public class MainActivity extends AppCompatActivity {
     /**
      * The seven cave buttons match room rows 0 to 6 in order: lair, storeroom, red ants,
      * engineering, flaying, hospital and cemetery. This follows from the labels, bars and room
      * indexes wired to each one in onCreate and in the click handlers.
      */
     private ImageButton cave1;
     /**
      * txtPunkty1 to txtPunkty5 are hidden scratch fields. PrzygotowanieDialogu fills them with
      * upgrade costs and levels for the update dialogs. The Zakupy methods reuse txtPunkty4 for
      * the balance after a payment and txtPunkty5 as a success marker. CzasAtaku writes the attack
      * percentage into txtPunkty1.
      */
     private TextView txtPunkty1;
     private ImageButton cave2;
     private TextView txtPunkty2;
     private ImageButton cave3;
     private TextView txtPunkty3;
     private ImageButton cave4;
     private TextView txtPunkty4;
     private ImageButton cave5;
     private TextView txtPunkty5;
     private ImageButton cave6;
     private ImageButton cave7;

     /**
      * Hidden running totals for food, attack and lab; the population total is txtPunkty. onStop
      * and onDestroy parse all of them as integers, so they must contain digits only.
      */
     private TextView txtPunktyFood;
     private TextView txtPunktyAttack;
     private TextView txtPunktyLab;

     /**
      * Hidden population total, kept equal to the action bar title. The saves parse this view, not
      * the title, so any change to the title alone is not stored.
      */
     private TextView txtPunkty;
     /**
      * Each txtAktywny view mirrors one room's active value, copied in by CzyAktywnyPokoj, so cave
      * taps can tell built ("1" to "7"), unbuilt ("0") and hidden ("2") without a database query.
      * The Zakupy methods switch a mirror to the built value right after a successful purchase.
      */
     private TextView txtAktywny1;
     private TextView txtAktywny2;
     private TextView txtAktywny3;
     private TextView txtAktywny4;
    private TextView txtAktywny5;
    private TextView txtAktywny6;
    private TextView txtAktywny7;
     /**
      * Music flag as text. "1" enables the looping track and the sound effects, and any other
      * value keeps them silent; the same view is handed to the dialogs so they follow this
      * setting.
      */
     private TextView txtMuzyka;
    private TextView txt_lair;

     /**
      * Pay gets a fresh MediaPlayer on every MoneySound or BeepSound call. mySound holds the
      * looping background track that music() creates.
      */
     MediaPlayer Pay;
     MediaPlayer mySound;
     /**
      * Assigned in onCreateOptionsMenu. Every method that sets or reads menu titles relies on that
      * call having already happened, since until then this field is null.
      */
     private Menu menu;

     private ListView listViewRoom;

     private TextView txt_lair1;
     private TextView txt_storeroom1;
     private TextView txt_red_ants1;
     private TextView txt_engineering1;
     private TextView txt_flaying1;
     private TextView txt_cemetery1;


     /**
      * Bars for the six rooms that produce over time. The hospital has no bar and no pending
      * counter.
      */
     protected ProgressBar progress_lair;
     protected ProgressBar progress_storeroom;
     protected ProgressBar progress_red_ands;
     protected ProgressBar progress_engineering;
     protected ProgressBar progress_flaying;
     protected ProgressBar progress_cemetery;

     /**
      * The activity is constructed on the main thread, so this Handler belongs to the main looper.
      * Runnables posted to it from the poziom_point worker threads therefore run where views may
      * be changed.
      */
     private Handler handler = new Handler();
     /**
      * One counter per producing room: progress for room 0, progress1 for room 1 and so on up to
      * progress6 for room 6. Each is written by its room's worker thread and by the runnables that
      * thread posts to the UI thread, so it is volatile for each side to see the other's writes.
      */
     volatile int progress = 0;
     volatile int progress1 = 0;
     volatile int progress2 = 0;
     volatile int progress3 = 0;
     volatile int progress4 = 0;
     volatile int progress5 = 0;
     volatile int progress6 = 0;

     /**
      * Show each bar's position as "step/max".
      */
     private TextView txt_lair_procent;
     private TextView txt_storeroom_procent;
     private TextView txt_red_ants_procent;
     private TextView txt_engineering_procent;
     private TextView txt_flaying_procent;
     private TextView txt_cemetery_procent;

     /**
      * Upgrade arrows, one per room. Their animated backgrounds are started in AnimacjaStrzalek,
      * and each click opens that room's upgrade dialog.
      */
     private ImageButton imageUpdate1;
     private ImageButton imageUpdate2;
     private ImageButton imageUpdate3;
     private ImageButton imageUpdate4;
     private ImageButton imageUpdate5;
     private ImageButton imageUpdate6;
     private ImageButton imageUpdate7;

        /**
         * Header, upgrade label and icons for the flaying room. The Ukrycie and Odkrycie methods
         * hide and reveal them as a group, together with the cave and bar; the hospital and
         * cemetery groups below work the same way.
         */
        private ImageButton image_flaying_produkcja;
        private ImageButton image_flaying_speed;
        private TextView txt_flaying;
        private TextView txt_flaying_update;

        private ImageButton image_hospital_produkcja;
        private ImageButton image_hospital_speed;
        private TextView txt_hospital;
        private TextView txt_hospital_update;

        private ImageButton image_cemetery_produkcja;
        private ImageButton image_cemetery_speed;
        private TextView txt_cemetery;
        private TextView txt_cemetery_update;

     /**
      * Level labels per room. The *_produkcja label shows "lv " plus the room's points per cycle.
      * The *_speed label shows the speed level, or "lv Max" once the stored speed is 9900.
      */
     private TextView txt_lair_produkcja;
     private TextView txt_lair_speed;
     private TextView txt_storeroom_produkcja;
     private TextView txt_storeroom_speed;
     private TextView txt_red_ands_produkcja;
     private TextView txt_red_ands_speed;
     private TextView txt_engineering_produkcja;
     private TextView txt_engineering_speed;
     private TextView txt_flaying_produkcja;
     private TextView txt_flaying_speed;
     private TextView txt_hospital_produkcja;
     private TextView txt_hospital_speed;
     private TextView txt_cemetery_produkcja;
     private TextView txt_cemetery_speed;

     /**
      * Full-screen ad. It is loaded once in onCreate and again each time it closes, so reklama
      * usually finds one ready.
      */
     private InterstitialAd mInterstitialAd;


    /**
     * The order of steps matters. Views are bound first, tables are seeded before anything reads
     * rows, built rooms are drawn and their bars started, and the totals and active mirrors are
     * copied into the hidden views before any listener can run.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The banner is loaded once. The interstitial is prepared here and reloaded after every
        // close by the listener below.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Reloading on close keeps an ad prepared for the next reklama call, because reklama only
        // shows an ad that has finished loading.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        // All bindings have to finish before GenerowanieRoom and the following steps run, since
        // those steps write text, images and visibility into these fields.
        cave1 = findViewById(R.id.cave1);
        cave2 = findViewById(R.id.cave2);
        cave3 = findViewById(R.id.cave3);
        cave4 = findViewById(R.id.cave4);
        cave5 = findViewById(R.id.cave5);
        cave6 = findViewById(R.id.cave6);
        cave7 = findViewById(R.id.cave7);

        txtPunkty1 = findViewById(R.id.txtPunkty1);
        txtPunkty2 = findViewById(R.id.txtPunkty2);
        txtPunkty3 = findViewById(R.id.txtPunkty3);
        txtPunkty4 = findViewById(R.id.txtPunkty4);
        txtPunkty5 = findViewById(R.id.txtPunkty5);

        txtPunktyFood = findViewById(R.id.txtPunktyFood);
        txtPunktyAttack = findViewById(R.id.txtPunktyAttack);
        txtPunktyLab = findViewById(R.id.txtPunktyLab);

        txtPunkty = findViewById(R.id.txtPunkty);

        listViewRoom = findViewById(R.id.listViewRoom);

        txt_lair = findViewById(R.id.txt_lair);
        txtAktywny1 = findViewById(R.id.txtAktywny1);
        txtAktywny2 = findViewById(R.id.txtAktywny2);
        txtAktywny3 = findViewById(R.id.txtAktywny3);
        txtAktywny4 = findViewById(R.id.txtAktywny4);
        txtAktywny5 = findViewById(R.id.txtAktywny5);
        txtAktywny6 = findViewById(R.id.txtAktywny6);
        txtAktywny7 = findViewById(R.id.txtAktywny7);

        txtMuzyka = findViewById(R.id.txtMuzyka);

        progress_lair = findViewById(R.id.progress_lair);
        progress_storeroom = findViewById(R.id.progress_storeroom);
        progress_red_ands = findViewById(R.id.progress_red_ands);
        progress_engineering = findViewById(R.id.progress_engineering);
        progress_flaying = findViewById(R.id.progress_flaying);
        progress_cemetery = findViewById(R.id.progress_cemetery);

        txt_lair1 = findViewById(R.id.txt_lair1);
        txt_storeroom1 = findViewById(R.id.txt_storeroom1);
        txt_red_ants1 = findViewById(R.id.txt_red_ants1);
        txt_engineering1 = findViewById(R.id.txt_engineering1);
        txt_flaying1 = findViewById(R.id.txt_flaying1);
        txt_cemetery1 = findViewById(R.id.txt_cemetery1);

        txt_lair_procent = findViewById(R.id.txt_lair_procent);
        txt_storeroom_procent = findViewById(R.id.txt_storeroom_procent);
        txt_red_ants_procent = findViewById(R.id.txt_red_ants_procent);
        txt_engineering_procent = findViewById(R.id.txt_engineering_procent);
        txt_flaying_procent = findViewById(R.id.txt_flaying_procent);
        txt_cemetery_procent = findViewById(R.id.txt_cemetery_procent);

        imageUpdate1 = findViewById(R.id.imageUpdate1);
        imageUpdate2 = findViewById(R.id.imageUpdate2);
        imageUpdate3 = findViewById(R.id.imageUpdate3);
        imageUpdate4 = findViewById(R.id.imageUpdate4);
        imageUpdate5 = findViewById(R.id.imageUpdate5);
        imageUpdate6 = findViewById(R.id.imageUpdate6);
        imageUpdate7 = findViewById(R.id.imageUpdate7);


        image_flaying_produkcja = findViewById(R.id.image_flaying_produkcja);
        image_flaying_speed = findViewById(R.id.image_flaying_speed);
        image_hospital_produkcja = findViewById(R.id.image_hospital_produkcja);
        image_hospital_speed = findViewById(R.id.image_hospital_speed);
        image_cemetery_produkcja = findViewById(R.id.image_cemetery_produkcja);
        image_cemetery_speed = findViewById(R.id.image_cemetery_speed);

        txt_flaying = findViewById(R.id.txt_flaying);
        txt_flaying_update = findViewById(R.id.txt_flaying_update);
        txt_hospital = findViewById(R.id.txt_hospital);
        txt_cemetery = findViewById(R.id.txt_cemetery);
        txt_hospital_update = findViewById(R.id.txt_hospital_update);
        txt_cemetery_update = findViewById(R.id.txt_cemetery_update);

        txt_lair_produkcja = findViewById(R.id.txt_lair_produkcja);
        txt_lair_speed = findViewById(R.id.txt_lair_speed);
        txt_storeroom_produkcja = findViewById(R.id.txt_storeroom_produkcja);
        txt_storeroom_speed = findViewById(R.id.txt_storeroom_speed);
        txt_red_ands_produkcja = findViewById(R.id.txt_red_ands_produkcja);
        txt_red_ands_speed = findViewById(R.id.txt_red_ands_speed);
        txt_engineering_produkcja = findViewById(R.id.txt_engineering_produkcja);
        txt_engineering_speed = findViewById(R.id.txt_engineering_speed);
        txt_flaying_produkcja = findViewById(R.id.txt_flaying_produkcja);
        txt_flaying_speed = findViewById(R.id.txt_flaying_speed);
        txt_hospital_produkcja = findViewById(R.id.txt_hospital_produkcja);
        txt_hospital_speed = findViewById(R.id.txt_hospital_speed);
        txt_cemetery_produkcja = findViewById(R.id.txt_cemetery_produkcja);
        txt_cemetery_speed = findViewById(R.id.txt_cemetery_speed);

        // FLAG_FULLSCREEN hides the status bar. The action bar stays, and it carries the
        // population count as its title.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // These views store state rather than display it: hidden views keep their text and can
        // still be read. The hospital speed controls start hidden, and OdkrycieHospital never
        // shows them again.
        image_hospital_speed.setVisibility(View.INVISIBLE);
        txt_hospital_speed.setVisibility(View.INVISIBLE);
        txtPunkty.setVisibility(View.INVISIBLE);
        txtPunkty1.setVisibility(View.INVISIBLE);
        txtPunkty2.setVisibility(View.INVISIBLE);
        txtPunkty3.setVisibility(View.INVISIBLE);
        txtPunkty4.setVisibility(View.INVISIBLE);
        txtPunkty5.setVisibility(View.INVISIBLE);
        txtPunktyFood.setVisibility(View.INVISIBLE);
        txtPunktyAttack.setVisibility(View.INVISIBLE);
        txtPunktyLab.setVisibility(View.INVISIBLE);
        txtAktywny1.setVisibility(View.INVISIBLE);
        txtAktywny2.setVisibility(View.INVISIBLE);
        txtAktywny3.setVisibility(View.INVISIBLE);
        txtAktywny4.setVisibility(View.INVISIBLE);
        txtAktywny5.setVisibility(View.INVISIBLE);
        txtAktywny6.setVisibility(View.INVISIBLE);
        txtAktywny7.setVisibility(View.INVISIBLE);
        txtMuzyka.setVisibility(View.INVISIBLE);


            // GenerowanieRoom must come first, because SprawdzenieRoom and the Ukrycie and
            // Przygotowanie methods index room rows 0 to 6. SprawdzenieRoom starts bars before
            // SavePunkty seeds the point rows; on a fresh install no room is built yet, so no bar
            // reads those rows at that moment.
            GenerowanieRoom();
            SprawdzenieRoom();
            AnimacjaStrzalek();
            SaveTime();
            SavePunkty();
            SavePuntyAttack();
            SaveMusic();
            UkryciePomieszczenFlaing();
            UkryciePomieszczenCemetary();
            UkryciePomieszczenHospital();

            // The hospital's level comes from the attack table's reward count rather than from its
            // room row, which is why it goes through PrzygotowanieLevel2 instead.
            PrzygotowanieLevel(0,txt_lair_produkcja,txt_lair_speed );
            PrzygotowanieLevel(1,txt_storeroom_produkcja,txt_storeroom_speed );
            PrzygotowanieLevel(2,txt_red_ands_produkcja,txt_red_ands_speed );
            PrzygotowanieLevel(3,txt_engineering_produkcja,txt_engineering_speed );
            PrzygotowanieLevel(4,txt_flaying_produkcja,txt_flaying_speed );
            PrzygotowanieLevel2(txt_hospital_produkcja);
            PrzygotowanieLevel(6,txt_cemetery_produkcja,txt_cemetery_speed );

            // Population comes from point row index 0. It is set as the action bar title first and
            // then copied into txtPunkty, so both start out equal.
            SQLPunktyHelper db = new SQLPunktyHelper(this);
            String IloscPunkow = ""+db.getPunkty().get(0).getAnt();
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(IloscPunkow);
            getSupportActionBar().setSubtitle("population");
            getSupportActionBar().setLogo(R.drawable.menu_m);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            txtPunkty.setText(getSupportActionBar().getTitle());

            // The music row is read as text; only the exact value "1" starts the looping track.
            SQLMusicHelper db7 = new SQLMusicHelper(this);
            String Muzyka = "" +db7.getMusic().get(0).getMusic();
            txtMuzyka.setText(Muzyka);
            if ((txtMuzyka.getText().equals("1"))) {
                music();
            }

            // Every room's active value is copied into its mirror view here, before the listeners
            // below can be triggered by a tap.
            CzyAktywnyPokoj(0,txtAktywny1);
            CzyAktywnyPokoj(1,txtAktywny2);
            CzyAktywnyPokoj(2,txtAktywny3);
            CzyAktywnyPokoj(3,txtAktywny4);
            CzyAktywnyPokoj(4,txtAktywny5);
            CzyAktywnyPokoj(5,txtAktywny6);
            CzyAktywnyPokoj(6,txtAktywny7);

        // Opens the lair upgrade dialog when room 0 is built ("1"). The population total is saved
        // first, so the stored row matches the screen while the dialog is open.
        // PrzygotowanieDialogu then fills the scratch views from room row 0, and their text is
        // copied into the dialog.
        imageUpdate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int ZapisPunktowAnt = (Integer.parseInt(txtPunkty.getText().toString()));
                updatePointANT(ZapisPunktowAnt);

                SQLHelper db = new SQLHelper(getBaseContext());
                String Room1 = ""+db.getRoom().get(0).getActive();
                if (Room1.equals("1")) {
                    final DialogUpdate cdd = new DialogUpdate(MainActivity.this);
                    cdd.show();
                    PrzygotowanieDialogu(0);
                    cdd.txt_cost_population.setText(txtPunkty1.getText());
                    cdd.txt_produkcja_pomoc.setText(txtPunkty2.getText());
                    cdd.txt_punkty_speed.setText(txtPunkty5.getText());
                    cdd.txtPunktyCzego.setText("population");
                    cdd.txt_cost_population2.setText("Cost: population");
                    cdd.txt_cost_speed2.setText("Cost: population");
                    // A stored speed of 9900 is treated as the top speed level, the same value
                    // PrzygotowanieLevel shows as "lv Max", so no speed cost is shown.
                    if ((txtPunkty5.getText().equals("9900"))) {
                        cdd.txt_cost_speed.setText("MAX");
                    } else {
                        cdd.txt_cost_speed.setText(txtPunkty4.getText());
                    }
                    cdd.txt_speed_pomoc.setText(txtPunkty3.getText());
                    cdd.txt_pomoc.setText("1");
                    // The dialog receives references to this screen's lair labels, counter and
                    // bar, so anything it writes through them appears here directly.
                    cdd.txt1 = txt_lair_produkcja;
                    cdd.txt2 = txt_lair_speed;
                    cdd.txt3 = txt_lair1;
                    cdd.txt4 = txt_lair_procent;
                    cdd.progress = progress_lair;
                    cdd.Music_updape = txtMuzyka;
                    }   else  {
                    DialogLab("LAIR");
                }
                }
        });

        // Storeroom upgrade, for room 1 built as "2", priced in food. The food total is saved to
        // row id 9 first. Only the production and speed labels are handed to the dialog, not the
        // counter or the bar.
        imageUpdate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int ZapisPunktowFood = (Integer.parseInt(txtPunktyFood.getText().toString()));
                updatePunktyEAT(ZapisPunktowFood,9);

                SQLHelper db = new SQLHelper(getBaseContext());
                String Room2 = ""+db.getRoom().get(1).getActive();
                if (Room2.equals("2")) {
                    final DialogUpdate cdd = new DialogUpdate(MainActivity.this);
                    cdd.show();
                    PrzygotowanieDialogu(1);
                    cdd.txt_cost_population.setText(txtPunkty1.getText());
                    cdd.txt_produkcja_pomoc.setText(txtPunkty2.getText());
                    cdd.txt_punkty_speed.setText(txtPunkty5.getText());
                    cdd.txtPunktyCzego.setText("food");
                    cdd.btn_population_add.setBackgroundResource(R.drawable.update_food);
                    cdd.txt_cost_population2.setText("Cost: food");
                    cdd.txt_cost_speed2.setText("Cost: food");
                    if ((txtPunkty5.getText().equals("9900"))) {
                        cdd.txt_cost_speed.setText("MAX");
                    } else {
                        cdd.txt_cost_speed.setText(txtPunkty4.getText());
                    }
                    cdd.txt_speed_pomoc.setText(txtPunkty3.getText());
                    cdd.txt_pomoc.setText("2");
                    cdd.txt1 = txt_storeroom_produkcja;
                    cdd.txt2 = txt_storeroom_speed;
                    cdd.Music_updape = txtMuzyka;
                }  else  {
                    DialogLab("STOREROOM");
                }
        }
        });

        // Red ants upgrade, for room 2 built as "3", priced in population. It follows the same
        // steps as the lair handler, with the red button image.
        imageUpdate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int ZapisPunktowAnt = (Integer.parseInt(txtPunkty.getText().toString()));
                updatePointANT(ZapisPunktowAnt);

                SQLHelper db = new SQLHelper(getBaseContext());
                String Room3 = ""+db.getRoom().get(2).getActive();
                if (Room3.equals("3")) {
                    final DialogUpdate cdd = new DialogUpdate(MainActivity.this);
                    cdd.show();
                    PrzygotowanieDialogu(2);
                    cdd.txt_cost_population.setText(txtPunkty1.getText());
                    cdd.txt_produkcja_pomoc.setText(txtPunkty2.getText());
                    cdd.txt_punkty_speed.setText(txtPunkty5.getText());
                    cdd.txtPunktyCzego.setText("population");
                    cdd.btn_population_add.setBackgroundResource(R.drawable.update_red);
                    cdd.txt_cost_population2.setText("Cost: population");
                    cdd.txt_cost_speed2.setText("Cost: population");
                    if ((txtPunkty5.getText().equals("9900"))) {
                        cdd.txt_cost_speed.setText("MAX");
                    } else {
                        cdd.txt_cost_speed.setText(txtPunkty4.getText());
                    }
                    cdd.txt_speed_pomoc.setText(txtPunkty3.getText());
                    cdd.txt_pomoc.setText("3");
                    cdd.txt1 = txt_red_ands_produkcja;
                    cdd.txt2 = txt_red_ands_speed;
                    cdd.Music_updape = txtMuzyka;
                }  else  {
                    DialogLab("RED ANTS");
                }
        }
        });

        // Engineering upgrade, for room 3 built as "4", priced in attack. The attack total is
        // saved to row id 10 before the room check.
        imageUpdate4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int ZapisPunktowAttack = (Integer.parseInt(txtPunktyAttack.getText().toString()));
                updatePunktyAttack(ZapisPunktowAttack,10);

                SQLHelper db = new SQLHelper(getBaseContext());
                String Room4 = ""+db.getRoom().get(3).getActive();
                if (Room4.equals("4")) {
                    final DialogUpdate cdd = new DialogUpdate(MainActivity.this);
                    cdd.show();
                    PrzygotowanieDialogu(3);
                    cdd.txt_cost_population.setText(txtPunkty1.getText());
                    cdd.txt_produkcja_pomoc.setText(txtPunkty2.getText());
                    cdd.txt_punkty_speed.setText(txtPunkty5.getText());
                    cdd.txtPunktyCzego.setText("attack");
                    cdd.btn_population_add.setBackgroundResource(R.drawable.update_lab);
                    cdd.txt_cost_population2.setText("Cost: attack");
                    cdd.txt_cost_speed2.setText("Cost: attack");
                    if ((txtPunkty5.getText().equals("9900"))) {
                        cdd.txt_cost_speed.setText("MAX");
                    } else {
                        cdd.txt_cost_speed.setText(txtPunkty4.getText());
                    }
                    cdd.txt_speed_pomoc.setText(txtPunkty3.getText());
                    cdd.txt_pomoc.setText("4");
                    cdd.txt1 = txt_engineering_produkcja;
                    cdd.txt2 = txt_engineering_speed;
                    cdd.Music_updape = txtMuzyka;
                }  else  {
                    DialogLab("LAB");
                }
        }
        });

        // Flaying upgrade, for room 4 built as "5", priced in food. A row still at the seeded
        // hidden value "2" leads to the must-buy notice instead.
        imageUpdate5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int ZapisPunktowFood = (Integer.parseInt(txtPunktyFood.getText().toString()));
                updatePunktyEAT(ZapisPunktowFood,9);

                SQLHelper db = new SQLHelper(getBaseContext());
                String Room5 = ""+db.getRoom().get(4).getActive();
                if (Room5.equals("5")) {
                    final DialogUpdate cdd = new DialogUpdate(MainActivity.this);
                    cdd.show();
                    PrzygotowanieDialogu(4);
                    cdd.txt_cost_population.setText(txtPunkty1.getText());
                    cdd.txt_produkcja_pomoc.setText(txtPunkty2.getText());
                    cdd.txt_punkty_speed.setText(txtPunkty5.getText());
                    cdd.txtPunktyCzego.setText("food");
                    cdd.btn_population_add.setBackgroundResource(R.drawable.update_red);
                    cdd.txt_cost_population2.setText("Cost: food");
                    cdd.txt_cost_speed2.setText("Cost: food");
                    if ((txtPunkty5.getText().equals("9900"))) {
                        cdd.txt_cost_speed.setText("MAX");
                    } else {
                        cdd.txt_cost_speed.setText(txtPunkty4.getText());
                    }
                    cdd.txt_speed_pomoc.setText(txtPunkty3.getText());
                    cdd.txt_pomoc.setText("5");

                    cdd.txt1 = txt_flaying_produkcja;
                    cdd.txt2 = txt_flaying_speed;
                    cdd.Music_updape = txtMuzyka;
                }  else  {
                    DialogLab("FLAYING ANTS");
                }
        }
        });

        // Hospital upgrade, for room 5 built as "6". It uses DialogUpdate_inne and takes its price
        // from the attack row through PrzygotowanieDialogu2. When the level label reads "lv Max",
        // a notice is shown instead of the dialog.
        imageUpdate6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ZapisPunktowLab = (Integer.parseInt(txtPunktyLab.getText().toString()));
                updatePunktyLab(ZapisPunktowLab,11);
                SQLHelper db = new SQLHelper(getBaseContext());
                String Room6 = ""+db.getRoom().get(5).getActive();
                if (Room6.equals("6")) {
                // The label is compared as text, so this check depends on PrzygotowanieLevel2
                // having produced exactly "lv Max".
                if (txt_hospital_produkcja.getText().equals("lv Max")){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
                    dialog.setCancelable(false);
                    dialog.setTitle("You have maximum level");
                    dialog.setIcon(R.drawable.smile);
                    dialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = dialog.create();
                    alert.show();
                } else {
                    final DialogUpdate_inne cdd = new DialogUpdate_inne(MainActivity.this);
                    cdd.show();
                    PrzygotowanieDialogu2(0);
                    cdd.txt_cost_population.setText(txtPunkty1.getText());
                    cdd.txt_produkcja_pomoc.setText(txtPunkty2.getText());
                    cdd.txtPunktyCzego.setText("lab");
                    cdd.txt_cost_population2.setText("Cost: lab");
                    cdd.txt_pomoc.setText("1");
                    cdd.txt1 = txt_hospital_produkcja;
                    cdd.txt2 = txt_hospital_speed;
                    cdd.txtMusicHospital = txtMuzyka;
                }
                }  else  {
                    DialogLab("HOSPITAL");
                }
        }
        });

        // Cemetery upgrade, for room 6 built as "7", priced in food.
        imageUpdate7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ZapisPunktowFood = (Integer.parseInt(txtPunktyFood.getText().toString()));
                updatePunktyEAT(ZapisPunktowFood,9);
                SQLHelper db = new SQLHelper(getBaseContext());
                String Room7 = ""+db.getRoom().get(6).getActive();
                if (Room7.equals("7")) {
                    final DialogUpdate cdd = new DialogUpdate(MainActivity.this);
                    cdd.show();
                    PrzygotowanieDialogu(6);
                    cdd.txt_cost_population.setText(txtPunkty1.getText());
                    cdd.txt_produkcja_pomoc.setText(txtPunkty2.getText());
                    cdd.txt_punkty_speed.setText(txtPunkty5.getText());
                    cdd.txtPunktyCzego.setText("food");
                    cdd.btn_population_add.setBackgroundResource(R.drawable.update_food);
                    cdd.txt_cost_population2.setText("Cost: food");
                    cdd.txt_cost_speed2.setText("Cost: food");
                    if ((txtPunkty5.getText().equals("9900"))) {
                        cdd.txt_cost_speed.setText("MAX");
                    } else {
                        cdd.txt_cost_speed.setText(txtPunkty4.getText());
                    }
                    cdd.txt_speed_pomoc.setText(txtPunkty3.getText());
                    cdd.txt_pomoc.setText("7");
                    cdd.txt1 = txt_cemetery_produkcja;
                    cdd.txt2 = txt_cemetery_speed;
                    cdd.Music_updape = txtMuzyka;
                }  else  {
                    DialogLab("CEMENTARY");
                }
        }
        });

        // While the mirror reads "0", a tap offers to build the lair. The dialog does not block,
        // so the code below runs at once. If something is pending it is moved into population;
        // otherwise ZapisPunktowClickAnt adds one per tap, but only once the mirror holds "1".
        // Example: pending "12" and a total of 100 give a total of 112 and pending "0".
        cave1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (txtAktywny1.getText().toString().equals("0")) {
                Dialog(40, txt_lair1,R.drawable.menu_dialog1,"population",0," (+ 1 population)");
                }

                int Punkty_cave1_int = (Integer.parseInt(txt_lair1.getText().toString()));
                if (Punkty_cave1_int >0 ) {
                    ZapisPunktowCave(txt_lair1);
                } else {
                    ZapisPunktowClickAnt(0,txtAktywny1.getText().toString(),"1");
                }
        }
        });

        // Same pattern for the storeroom: it costs 400 population, and pending food is added to
        // the stored food total.
        cave2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (txtAktywny2.getText().toString().equals("0")) {
                Dialog(400, txt_storeroom1, R.drawable.menu_dialog2,"population", 1,  " (+ 1 food)");
                }

                int Punkty_cave1_int = (Integer.parseInt(txt_storeroom1.getText().toString()));
                if (Punkty_cave1_int >0 ) {
                    ZapisPunktowCave2(txt_storeroom1);
                } else {
                    ZapisPunktowClickFood(1,txtAktywny2.getText().toString(),"2");
                }
        }
        });

        // Red ants cost 4000 population. Their pending output is attack, and with nothing pending
        // a tap adds one attack once the mirror reads "3".
        cave3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (txtAktywny3.getText().toString().equals("0")) {
                Dialog(4000, txt_red_ants1, R.drawable.menu_dialog3,"population", 2, " (+ 1 attack)");
                }

                int Punkty_cave1_int = (Integer.parseInt(txt_red_ants1.getText().toString()));
                if (Punkty_cave1_int >0 ) {
                    ZapisPunktowCave3(txt_red_ants1);
                } else {
                    ZapisPunktowClickAttack(2,txtAktywny3.getText().toString(),"3");
                }
        }
        });

        // Engineering is bought with 7000 food. With nothing pending, a tap adds one lab point
        // through ZapisPunktowClickLab once the mirror reads "4".
        cave4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (txtAktywny4.getText().toString().equals("0")) {
                Dialog(7000, txt_engineering1, R.drawable.lab,"food", 3, " (+ 1 lab)");
                }

                int Punkty_cave1_int = (Integer.parseInt(txt_engineering1.getText().toString()));
                if (Punkty_cave1_int >0 ) {
                    ZapisPunktowCave4(txt_engineering1);
                } else {
                    ZapisPunktowClickLab(3,txtAktywny4.getText().toString(),"4");
                }
        }
        });

        // The purchase is offered both when the room is unbuilt ("0") and when it still carries
        // the hidden value "2". Pending flaying output is attack, collected through
        // ZapisPunktowCave3 just like the red ants.
        cave5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtAktywny5.getText().toString().equals("0")) {
                Dialog(10000, txt_flaying1, R.drawable.menu_dialog5,"attack", 4, " (+ 10 attack)");
                } else if (txtAktywny5.getText().toString().equals("2")) {
                    Dialog(10000, txt_flaying1, R.drawable.menu_dialog5,"attack", 4, " (+ 10 attack)");
                }

                int Punkty_cave1_int = (Integer.parseInt(txt_flaying1.getText().toString()));
                if (Punkty_cave1_int >0 ) {
                    ZapisPunktowCave3(txt_flaying1);
                } else {
                    ZapisPunktowClickAttack(4,txtAktywny5.getText().toString(),"5");
                }
        }
        });

        // The hospital has no counter, so a tap only offers the 15000 food purchase through
        // Dialog2, for either "0" or "2".
        cave6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtAktywny6.getText().toString().equals("0")) {
                Dialog2(15000, R.drawable.menu_dialog6,"food", 5,  " (Regeneration dead ant)");
                } else if (txtAktywny6.getText().toString().equals("2")) {
                    Dialog2(15000, R.drawable.menu_dialog6,"food", 5,  " (Regeneration dead ant)");
                }
        }
        });

        // The cemetery costs 20000 population and yields population. Unlike the other rooms, there
        // is no one-per-tap fallback when nothing is pending.
        cave7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (txtAktywny7.getText().toString().equals("0")) {
                    Dialog(20000, txt_cemetery1, R.drawable.menu_dialog1,"population", 6,  " (+ 30 population)");
                } else if (txtAktywny7.getText().toString().equals("2")) {
                    Dialog(20000, txt_cemetery1, R.drawable.menu_dialog1,"population", 6,  " (+ 30 population)");
                }

                int Punkty_cave1_int = (Integer.parseInt(txt_cemetery1.getText().toString()));
                if (Punkty_cave1_int >0 ) {
                    ZapisPunktowCave(txt_cemetery1);
                }
        }
        });

    }

    /**
     * Builds a request tagged for a test device and starts loading it. reklama shows the ad only
     * after this load has completed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Called by the Zakupy methods after a payment succeeds. If the room row is still "0", the
     * room is built: its row is marked active, its cave image changes, the clock and counters are
     * saved, its bar starts and its labels refresh, and then an ad is shown if one is loaded.
     * Otherwise the text of txt, the room's pending counter, is added to the matching total.
     */
    private void ClickPokoj(int SQLNr,TextView txt) {

        SQLHelper db = new SQLHelper(this);
        String Room = ""+db.getRoom().get(SQLNr).getActive();

        if (Room.equals("0")) {
            if (SQLNr == 0) {
            // The arguments after the room index are: offset 1, so built means index plus one; the
            // row id, name and active value; the points per cycle; the speed; and the built image.
            // The lair makes 1 per cycle at speed 9800, which means a 200 ms step and a 20 s
            // cycle.
            PrzyciskRoom(0,1,1,1,1,1,9800,cave1,R.drawable.poziom1);
                // onStop is called here for what it writes. It stores the current clock in the
                // time row and flushes the pending counters, and StartProgresBar reads both back
                // next. On the first build the row still holds SaveTime's formatted date, which
                // Double.parseDouble in poziom_point cannot read as a number.
                onStop();
                StartProgresBar(0,txt_lair1,txt_lair_procent,progress_lair);
                PrzygotowanieLevel(0,txt_lair_produkcja,txt_lair_speed );
                reklama();
            }
            else if (SQLNr == 1) {
            PrzyciskRoom(1,1,2,2,2,1,8000,cave2,R.drawable.poziom2a);
                onStop();
                StartProgresBar(1,txt_storeroom1,txt_storeroom_procent,progress_storeroom);
                PrzygotowanieLevel(1,txt_storeroom_produkcja,txt_storeroom_speed );
                reklama();
            }
            else if (SQLNr == 2) {
            PrzyciskRoom(2,1,3,3,3,1,7000,cave3,R.drawable.poziom3);
                onStop();
                StartProgresBar(2,txt_red_ants1,txt_red_ants_procent,progress_red_ands);
                PrzygotowanieLevel(2,txt_red_ands_produkcja,txt_red_ands_speed );
                reklama();
            }
            else if (SQLNr == 3) {
            PrzyciskRoom(3,1,4,4,4,1,6000,cave4,R.drawable.poziom4);
                onStop();
                StartProgresBar(3,txt_engineering1,txt_engineering_procent,progress_engineering);
                PrzygotowanieLevel(3,txt_engineering_produkcja,txt_engineering_speed );
                reklama();
            }
            else if (SQLNr == 4) {
            // Flaying makes 10 attack per cycle at speed 5000, which means 5000 ms per step.
            PrzyciskRoom(4,1,5,5,5,10,5000,cave5,R.drawable.poziom5a);
                onStop();
                StartProgresBar(4,txt_flaying1,txt_flaying_procent,progress_flaying);
                PrzygotowanieLevel(4,txt_flaying_produkcja,txt_flaying_speed );
                reklama();
            }
            else if (SQLNr == 5) {
            // The hospital has no bar, so only its row, image and level label are updated.
            PrzyciskRoom(5,1,6,6,6,1,4000,cave6,R.drawable.poziom6);
                onStop();
                PrzygotowanieLevel(5,txt_hospital_produkcja,txt_hospital_speed );
                reklama();
            }
            else if (SQLNr == 6) {
                // Cemetery: 30 population per cycle at speed 3000, which means 7000 ms per step.
                PrzyciskRoom(6,1,7,7,7,30,3000,cave7,R.drawable.poziom7);
                onStop();
                StartProgresBar(6,txt_cemetery1,txt_cemetery_procent,progress_cemetery);
                PrzygotowanieLevel(6,txt_cemetery_produkcja,txt_cemetery_speed );
                reklama();
            }

        } else
            switch (SQLNr) {
                // Collect branch: the pending text is added to the total, saved, and the pending
                // view is reset to "0". Rooms 0 and 6 feed population, 1 feeds food, 2 and 4 feed
                // attack, and 3 feeds lab. Room 5 has no case, so nothing changes for it.
                case 0:
                String liczbaString = txtPunkty.getText().toString();
                String liczbaString2 = txt.getText().toString();
                int Liczba = Integer.parseInt(liczbaString);
                int Liczba2 = Integer.parseInt(liczbaString2);
                int Suma = Liczba + Liczba2;
                String Wynik = String.valueOf(Suma);
                txtPunkty.setText(Wynik);
                getSupportActionBar().setTitle(Wynik);
                updatePointANT(Suma);
                txt.setText("0");
                break;
                case 1:
                String liczba1 = txtPunktyFood.getText().toString();
                String liczba2 = txt.getText().toString();
                int Liczba1a = Integer.parseInt(liczba1);
                int Liczba2a = Integer.parseInt(liczba2);
                int Suma1 = Liczba1a + Liczba2a;
                String Wynik1 = String.valueOf(Suma1);
                txtPunktyFood.setText(Wynik1);
                // The food, attack and lab cases pass SQLNr + 2 as the row id, so room 1 writes id
                // 3 and room 4 writes id 6. Those are the ids ZapisPunktowNaKonice uses for these
                // rooms' pending counts; the totals are stored at ids 9 to 11.
                updatePunktyEAT(Suma1,SQLNr+2);
                txt.setText("0");
                        break;
                case 2:
                String liczba3 = txtPunktyAttack.getText().toString();
                String liczba4 = txt.getText().toString();
                int Liczba1b = Integer.parseInt(liczba3);
                int Liczba2b = Integer.parseInt(liczba4);
                int Suma2 = Liczba1b + Liczba2b;
                String Wynik2 = String.valueOf(Suma2);
                txtPunktyAttack.setText(Wynik2);
                updatePunktyAttack(Suma2,SQLNr+2);
                txt.setText("0");
                        break;
                case 3:
                String liczba5 = txtPunktyLab.getText().toString();
                String liczba6 = txt.getText().toString();
                int Liczba3b = Integer.parseInt(liczba5);
                int Liczba4b = Integer.parseInt(liczba6);
                int Suma3 = Liczba3b + Liczba4b;
                String Wynik3 = String.valueOf(Suma3);
                txtPunktyLab.setText(Wynik3);
                updatePunktyLab(Suma3,SQLNr+2);
                txt.setText("0");
                        break;
                case 4:
                String liczba7 = txtPunktyAttack.getText().toString();
                String liczba8 = txt.getText().toString();
                int Liczba5b = Integer.parseInt(liczba7);
                int Liczba6b = Integer.parseInt(liczba8);
                int Suma4 = Liczba5b + Liczba6b;
                String Wynik4 = String.valueOf(Suma4);
                txtPunktyAttack.setText(Wynik4);
                updatePunktyAttack(Suma4,SQLNr+2);
                txt.setText("0");
                        break;
                case 6:
                    String liczba11 = txtPunkty.getText().toString();
                    String liczba12 = txt.getText().toString();
                    int Liczba9b = Integer.parseInt(liczba11);
                    int Liczba10b = Integer.parseInt(liczba12);
                    int Suma6 = Liczba9b + Liczba10b;
                    String Wynik6 = String.valueOf(Suma6);
                    txtPunkty.setText(Wynik6);
                    getSupportActionBar().setTitle(Wynik6);
                    updatePointANT(Suma6);
                    txt.setText("0");
                        break;
         }
    }
    /**
     * Builds the hospital, room 5, for ZakupyFood2. It does not test for "0" first; PrzyciskRoom's
     * own comparison with "6" keeps an already built row from being rewritten. As in ClickPokoj,
     * onStop runs before the level label is refreshed.
     */
    private void ClickPokoj2(int SQLNr) {

        SQLHelper db = new SQLHelper(this);
        String Room = ""+db.getRoom().get(SQLNr).getActive();

        if (SQLNr == 5) {
            PrzyciskRoom(5,1,6,6,6,1,4000,cave6,R.drawable.poziom6);
            onStop();
            PrzygotowanieLevel2(txt_hospital_produkcja);
            reklama();
        }
    }

    /**
     * Keeps the menu for later title changes. It loads food, attack and lab from point indexes 8,
     * 9 and 10 into their hidden views, and food also into the first item's title.
     * ZapisPunktowClickFood later parses that title as a number, so the food item must stay first
     * in main_menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        this.menu = menu;

        getMenuInflater().inflate(R.menu.main_menu, menu);

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscFood = ""+db.getPunkty().get(8).getEat();
        txtPunktyFood.setText(IloscFood);
        String IloscAttack = ""+db.getPunkty().get(9).getAttack();
        txtPunktyAttack.setText(IloscAttack);
        String IloscLab = ""+db.getPunkty().get(10).getLab();
        txtPunktyLab.setText(IloscLab);
        menu.getItem(0).setTitle(IloscFood);
        menu.findItem(R.id.attack_icon).setTitle("Attack:  "+IloscAttack);
        menu.findItem(R.id.lab_icon).setTitle("Lab:  "+IloscLab);

        // The icon follows the flag that onCreate already loaded into txtMuzyka.
        if (txtMuzyka.getText().equals("1")) {
            menu.findItem(R.id.sound).setIcon(R.drawable.souny);
                    } else {
            menu.findItem(R.id.sound).setIcon(R.drawable.souny2);
                    }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The attack and lab items return early. The food and sound items break out to the shared
     * title refresh at the end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.eat_icon:
                break;
            case R.id.attack_icon:
                // All four totals are saved before the attack check, so the stored rows match the
                // screen while the dialog is open.
                int ZapisPunktowAttack = (Integer.parseInt(txtPunktyAttack.getText().toString()));
                updatePunktyAttack(ZapisPunktowAttack,10);
                int ZapisPunktowAnt = (Integer.parseInt(txtPunkty.getText().toString()));
                updatePointANT(ZapisPunktowAnt);
                int ZapisPunktowFood = (Integer.parseInt(txtPunktyFood.getText().toString()));
                updatePunktyEAT(ZapisPunktowFood,9);
                int ZapisPunktowLab = (Integer.parseInt(txtPunktyLab.getText().toString()));
                updatePunktyLab(ZapisPunktowLab,11);
                SQLHelper db6 = new SQLHelper(this);
                String Room6 = ""+db6.getRoom().get(2).getActive();
                // An attack needs the red ants room, row 2, built as "3".
                if (Room6.equals("3")) {
                    reklama();
                    SQLAttackHelper db1 = new SQLAttackHelper(this);
                    // The poziom value of attack row 0 is shown as "Sent army n"; a value of 0
                    // means no attack is running.
                    String CzasZapisany = "" + db1.getAttack().get(0).getPoziom();
                    final DialogAttack attack = new DialogAttack(MainActivity.this);
                    attack.show();
                    attack.txt_zebranie_gift.setVisibility(View.INVISIBLE);
                    attack.txt_wygrana_co.setVisibility(View.INVISIBLE);
                    attack.txt_wygrana_co2.setVisibility(View.INVISIBLE);
                    attack.txt_wygrana_ilosc.setVisibility(View.INVISIBLE);
                    attack.txt_dead.setVisibility(View.INVISIBLE);
                    attack.txt_pomocniczy.setVisibility(View.INVISIBLE);
                    attack.txtMusicAttack = txtMuzyka;
                    SQLPunktyHelper db = new SQLPunktyHelper(this);
                    String IloscPunkowAttack = "" + db.getPunkty().get(9).getAttack();
                    attack.txt_army2.setText(IloscPunkowAttack);
                    if (CzasZapisany.equals("0")) {
                         attack.txt_pomoc.setText("No army sent");
                    } else {
                        // CzasAtaku writes the progress into txtPunkty1 and caps it at "100%".
                        // That exact text is what selects the victory branch here.
                        CzasAtaku();
                        String Sprawdzenie = txtPunkty1.getText().toString();
                        if (Sprawdzenie.equals("100%")) {
                             attack.txt_pomoc.setText("Victory!!!");
                             attack.txt_attack2.setText("Sent army "+CzasZapisany);
                                attack.btn_attack.setText("Click gift");
                                Button load = attack.findViewById(R.id.btn_attack);
                                load.setBackgroundResource(R.drawable.run_button);
                                ((AnimationDrawable) load.getBackground()).start();
                            // The hidden gift marker is set to "1" only in the victory branch.
                            attack.txt_zebranie_gift.setText("1");
                            } else {
                                attack.txt_attack2.setText("Sent army "+CzasZapisany);
                                attack.btn_attack.setVisibility(View.INVISIBLE);
                            // refresh the attack progress every second while the dialog is open
                            new Thread() {
                                public void run() {
                                    try {
                                        while (!isInterrupted() && attack.isShowing()) {
                                            Thread.sleep(1000);
                                            // The work of each tick runs on the UI thread through
                                            // runOnUiThread, both the database read in CzasAtaku
                                            // and the view writes; the worker thread only sleeps.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CzasAtaku();
                                                    String Odswiezenie = txtPunkty1.getText().toString();
                                                    attack.txt_pomoc.setText(Odswiezenie);
                                                }
                                            });
                                        }
                                    } catch (InterruptedException e) {
                                    }
                                }
                            }.start();
                        }
                        }
                            // The attack animation starts whenever the dialog opened, whether or
                            // not an army was sent.
                            ImageView load = attack.findViewById(R.id.imageViewAttack);
                            load.setBackgroundResource(R.drawable.run_amination_attack);
                            ((AnimationDrawable) load.getBackground()).start();
                } else {
                    DialogLab("Red ants");
                }
                return true;
            case R.id.lab_icon:
                int ZapisPunktowAttack1 = (Integer.parseInt(txtPunktyAttack.getText().toString()));
                updatePunktyAttack(ZapisPunktowAttack1,10);
                int ZapisPunktowAnt2 = (Integer.parseInt(txtPunkty.getText().toString()));
                updatePointANT(ZapisPunktowAnt2);
                int ZapisPunktowFood3 = (Integer.parseInt(txtPunktyFood.getText().toString()));
                updatePunktyEAT(ZapisPunktowFood3,9);
                int ZapisPunktowLab4 = (Integer.parseInt(txtPunktyLab.getText().toString()));
                updatePunktyLab(ZapisPunktowLab4,11);
                SQLHelper db3 = new SQLHelper(this);
                String Room0 = ""+db3.getRoom().get(3).getActive();
                // The lab needs engineering, row 3, built as "4".
                if (Room0.equals("4")) {
                    reklama();
                    final DialogLab lab = new DialogLab(MainActivity.this);
                    lab.show();
                    lab.txtMusicLab = txtMuzyka;
                    String Room = ""+db3.getRoom().get(4).getActive();
                    // Each unlock button is hidden when its room is already built or at "0". It
                    // stays visible only for other values, such as the seeded hidden value "2".
                    if (Room.equals("5")) {
                        lab.btn_flaying.setVisibility(View.INVISIBLE);
                    } else if (Room.equals("0")) {
                        lab.btn_flaying.setVisibility(View.INVISIBLE);
                    }
                    String Room1 = ""+db3.getRoom().get(5).getActive();
                    if (Room1.equals("6")) {
                        lab.btn_hospital.setVisibility(View.INVISIBLE);
                    } else if (Room1.equals("0")) {
                        lab.btn_hospital.setVisibility(View.INVISIBLE);
                    }
                    String Room2 = ""+db3.getRoom().get(6).getActive();
                    if (Room2.equals("7")) {
                        lab.btn_cementary.setVisibility(View.INVISIBLE);
                    } else if (Room2.equals("0")) {
                        lab.btn_cementary.setVisibility(View.INVISIBLE);
                    }
                    ImageView loadLab = lab.findViewById(R.id.imageViewLab);
                    loadLab.setBackgroundResource(R.drawable.run_animation_lab);
                    ((AnimationDrawable) loadLab.getBackground()).start();
                } else {
                    DialogLab("lab");
                }
                return true;
            // The new flag is stored, mirrored in txtMuzyka and shown by the icon, and then
            // music() acts on it. Turning sound off stops the current track; turning it on creates
            // a fresh looping player.
            case R.id.sound:
                if (txtMuzyka.getText().equals("1")) {
                    updateMusic(0);
                    txtMuzyka.setText("0");
                    menu.findItem(R.id.sound).setIcon(R.drawable.souny2);
                    music();
                } else {
                    updateMusic(1);
                    txtMuzyka.setText("1");
                    menu.findItem(R.id.sound).setIcon(R.drawable.souny);
                    music();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Food and sound fall through to here, and the attack and lab titles are rebuilt from
        // their hidden views.
        menu.findItem(R.id.attack_icon).setTitle("Attack:  "+txtPunktyAttack.getText().toString());
        menu.findItem(R.id.lab_icon).setTitle("Lab:  "+txtPunktyLab.getText().toString());
        return true;
    }

    /**
     * With the flag on, every call releases the previous player, creates a new MediaPlayer for
     * R.raw.las, stores it in mySound and starts it looping. With the flag off it stops the
     * current mySound, which therefore must have been created by an earlier call.
     */
    public void music() {
        if (txtMuzyka.getText().equals("1")) {
            if (mySound != null) {
                mySound.release();
            }
            mySound = MediaPlayer.create(MainActivity.this, R.raw.las);
            mySound.setLooping(true);
            mySound.start();
        } else  {
            mySound.stop();
        }
    }
    /**
     * Resumes or stops the existing mySound without creating one, so music() has to have run
     * before this.
     */
    public void music2() {
        if (txtMuzyka.getText().equals("1")) {
            mySound.start();
        } else  {
            mySound.stop();
        }
    }

    /**
     * Seed rows for the room table, inserted in the order that the index-based reads elsewhere
     * rely on. Each row starts with points 0 and speed level 0. When PrzyciskRoom builds a room,
     * it replaces the seeded speed, for example 9800 for the lair.
     */
    private void saveRoom1() {

        SQLHelper db = new SQLHelper(this);
        SQLRoom newMaterial = new SQLRoom();
        int X = 1;
        newMaterial.setName(X);
        int Y=0; // active
        newMaterial.setActive(Y);
        newMaterial.setPoints(0);
        newMaterial.setSpeed(9800);
        newMaterial.setPoziomspeed(0);
        db.insertRoom(newMaterial);

    }
    private void saveRoom2() {

        SQLHelper db = new SQLHelper(this);
        SQLRoom newMaterial = new SQLRoom();
        int X = 2;
        newMaterial.setName(X);
        int Y=0; // active
        newMaterial.setActive(Y);
        newMaterial.setPoints(0);
        newMaterial.setSpeed(7000);
        newMaterial.setPoziomspeed(0);
        db.insertRoom(newMaterial);
    }
    private void saveRoom3() {

        SQLHelper db = new SQLHelper(this);
        SQLRoom newMaterial = new SQLRoom();
        int X = 3;
        newMaterial.setName(X);
        int Y = 0; // active
        newMaterial.setActive(Y);
        newMaterial.setPoints(0);
        newMaterial.setSpeed(6000);
        newMaterial.setPoziomspeed(0);
        db.insertRoom(newMaterial);
    }
    private void saveRoom4() {

        SQLHelper db = new SQLHelper(this);
        SQLRoom newMaterial = new SQLRoom();
        int X = 4;
        newMaterial.setName(X);
        int Y = 0; // active
        newMaterial.setActive(Y);
        newMaterial.setPoints(0);
        newMaterial.setSpeed(5000);
        newMaterial.setPoziomspeed(0);
        db.insertRoom(newMaterial);
    }
    /**
     * From the fifth room on, active starts at 2. The Ukrycie methods treat that value as hidden,
     * and the cave taps still offer the purchase at that value.
     */
    private void saveRoom5() {

        SQLHelper db = new SQLHelper(this);
        SQLRoom newMaterial = new SQLRoom();
        int X = 5;
        newMaterial.setName(X);
        int Y = 2; // active
        newMaterial.setActive(Y);
        newMaterial.setPoints(0);
        newMaterial.setSpeed(4000);
        newMaterial.setPoziomspeed(0);
        db.insertRoom(newMaterial);
    }
    private void saveRoom6() {

        SQLHelper db = new SQLHelper(this);
        SQLRoom newMaterial = new SQLRoom();
        int X = 6;
        newMaterial.setName(X);
        int Y = 2; // active
        newMaterial.setActive(Y);
        newMaterial.setPoints(0);
        newMaterial.setSpeed(3000);
        newMaterial.setPoziomspeed(0);
        db.insertRoom(newMaterial);
    }
    private void saveRoom7() {

        SQLHelper db = new SQLHelper(this);
        SQLRoom newMaterial = new SQLRoom();
        int X = 7;
        newMaterial.setName(X);
        int Y = 2; // active
        newMaterial.setActive(Y);
        newMaterial.setPoints(0);
        newMaterial.setSpeed(2000);
        newMaterial.setPoziomspeed(0);
        db.insertRoom(newMaterial);
    }
    /**
     * Seeds the exit-time row, but only when the table is empty. The seeded value is a formatted
     * date, while the poziom_point methods parse this field as a millisecond clock; it stays until
     * onStop or onDestroy first overwrites it.
     */
    public void SaveTime() {
        SQLTimeHelper dbt = new SQLTimeHelper(this);
        if (dbt.getTotal() == 0) {
            SQLTime newTime = new SQLTime();
            String FirstData = DateFormat.getDateTimeInstance().format(new Date());
            newTime.setWyjscie(FirstData);
            newTime.setPunkty(1);
            dbt.insertTime(newTime);
        }
    }

    /**
     * Seeds the point table once: one row with 50 population, then ten zero rows from
     * GenerowaniePunktow, eleven rows in all. Reads use indexes 0 to 10: 0 is population, 1 to 7
     * are per-room pending counts, 8 is food, 9 is attack and 10 is lab. Writes use ids one
     * higher, such as id 9 for index 8.
     */
    private void SavePunkty() {

        SQLPunktyHelper db = new SQLPunktyHelper(this);

        if (db.getTotal() == 0) {
            SQLPoint newPunkty = new SQLPoint();
            int ANT = 50;
            newPunkty.setAnt(ANT);
            int EAT = 0;
            newPunkty.setEat(EAT);
            int ATTACK = 0;
            newPunkty.setAttack(ATTACK);
            int LAB = 0;
            newPunkty.setLab(LAB);
            db.insertPunkty(newPunkty);


                for (int i = 0; i < 10; i++) {
                    GenerowaniePunktow();
                }
            }
    }
    /**
     * Seeds attack row 0 with poziom 0 (no army sent), time 0, reward kind 0 and iloscnagrody 10.
     * PrzygotowanieLevel2 shows that last value as hospital level 1, and PrzygotowanieDialogu2
     * prices it at 10000.
     */
    private void SavePuntyAttack() {

        SQLAttackHelper db = new SQLAttackHelper(this);

        if (db.getTotal() == 0) {
            SQLAttack newPunkty = new SQLAttack();
            int ANT = 0;
            newPunkty.setPoziom(ANT);
            int EAT = 0;
            newPunkty.setTime(EAT);
            int ATTACK = 0;
            newPunkty.setRodzajnagrody(ATTACK);
            int nagroda = 10;
            newPunkty.setIloscnagrody(nagroda);
            db.insertAttack(newPunkty);
        }
    }

    /**
     * Seeds the music row with 1, the value that turns sound on.
     */
    private void SaveMusic() {

        SQLMusicHelper db = new SQLMusicHelper(this);

        if (db.getTotal() == 0) {
            SQLMusic newPunkty = new SQLMusic();
            int ANT = 1;// wlaczona
            newPunkty.setMusic(ANT);
            db.insertMusic(newPunkty);
        }
    }


    /**
     * Inserts one all-zero point row; SavePunkty calls it ten times after the first row.
     */
    private void GenerowaniePunktow() {

        SQLPunktyHelper db = new SQLPunktyHelper(this);

            SQLPoint newPunkty = new SQLPoint();
            int ANT = 0;
            newPunkty.setAnt(ANT);
            int EAT = 0;
            newPunkty.setEat(EAT);
            int ATTACK = 0;
            newPunkty.setAttack(ATTACK);
            int LAB = 0;
            newPunkty.setLab(LAB);
            db.insertPunkty(newPunkty);
        }


    /**
     * Inserts the seven room rows only when the table is empty, so restarts keep existing
     * progress.
     */
    public void GenerowanieRoom(){

        SQLHelper db = new SQLHelper(this);
        if (db.getTotal() == 0)  {
            saveRoom1();
            saveRoom2();
            saveRoom3();
            saveRoom4();
            saveRoom5();
            saveRoom6();
            saveRoom7();
        }
}
    /**
     * Overwrites the music value in row id 1.
     */
    private void updateMusic(int music) {

        SQLMusicHelper db = new SQLMusicHelper(this);
        SQLMusic newMusic = new SQLMusic();
        int id = 1;
        newMusic.setId(id);
        newMusic.setMusic(music);
        db.updateMusic(newMusic);
    }

    /**
     * Restores built rooms at start-up. Every row whose active value equals its index plus one
     * gets its built image and starts its bar, and the bar first credits the cycles spent away.
     * The hospital only gets its image, since it has no bar.
     */
    public void SprawdzenieRoom() {

        SQLHelper db = new SQLHelper(this);
        String Room1 = ""+db.getRoom().get(0).getActive();
        String Room2 = ""+db.getRoom().get(1).getActive();
        String Room3 = ""+db.getRoom().get(2).getActive();
        String Room4 = ""+db.getRoom().get(3).getActive();
        String Room5 = ""+db.getRoom().get(4).getActive();
        String Room6 = ""+db.getRoom().get(5).getActive();
        String Room7 = ""+db.getRoom().get(6).getActive();

        if (Room1.equals("1")) {
            cave1.setBackgroundResource(R.drawable.poziom1);
            StartProgresBar(0,txt_lair1,txt_lair_procent,progress_lair);
        }

        if (Room2.equals("2")) {
            cave2.setBackgroundResource(R.drawable.poziom2a);
            StartProgresBar(1,txt_storeroom1,txt_storeroom_procent,progress_storeroom);
       }

        if (Room3.equals("3")) {
            cave3.setBackgroundResource(R.drawable.poziom3);
            StartProgresBar(2,txt_red_ants1,txt_red_ants_procent,progress_red_ands);
        }

        if (Room4.equals("4")) {
            cave4.setBackgroundResource(R.drawable.poziom4);
            StartProgresBar(3,txt_engineering1,txt_engineering_procent,progress_engineering);
        }

        if (Room5.equals("5")) {
            cave5.setBackgroundResource(R.drawable.poziom5a);
            StartProgresBar(4,txt_flaying1,txt_flaying_procent,progress_flaying);

        }
        if (Room6.equals("6")) {
            cave6.setBackgroundResource(R.drawable.poziom6);
        }

        if (Room7.equals("7")) {
            cave7.setBackgroundResource(R.drawable.poziom7);
            StartProgresBar(6,txt_cemetery1,txt_cemetery_procent,progress_cemetery);
        }

    }

    /**
     * Writes a whole room row. The speed level is always set to 1, so a freshly built room starts
     * at speed level 1, which PrzygotowanieDialogu prices at 11.
     */
    private void updateRoom_Active(int id, int name, int active,int points,int speed) {

        SQLHelper db = new SQLHelper(this);
        SQLRoom newRoom = new SQLRoom();
        newRoom.setId(id);
        newRoom.setName(name);
        newRoom.setActive(active);
        newRoom.setPoints(points);
        newRoom.setSpeed(speed);
        newRoom.setPoziomspeed(1);
        db.updateRoom(newRoom);
    }

    /**
     * Writes population and food into row id 1 in one update.
     */
    private void updatePoint(int SumaMrowki,int SumaEat) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(1);
        newPoint.setAnt(SumaMrowki);
        newPoint.setEat(SumaEat);
        db.updatePunkty(newPoint);
    }
    /**
     * Writes the population total into row id 1, read back as index 0, and closes the helper.
     */
    private void updatePointANT(int SumaMrowki) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(1);
        newPoint.setAnt(SumaMrowki);
        db.updatePunktyANT(newPoint);
        db.close();
    }
    /**
     * Writes a food value into the given row; the callers pass 9 for the food total.
     */
    private void updatePunktyEAT(int SumaEat,int id) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(id);
        newPoint.setEat(SumaEat);
        db.updatePunktyEAT(newPoint);
    }

    /**
     * Writes an attack value into the given row; the callers pass 10 for the attack total.
     */
    private void updatePunktyAttack(int SumaAttack,int id) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(id);
        newPoint.setAttack(SumaAttack);
        db.updatePunktyAttack(newPoint);
    }
    /**
     * Writes a lab value into the given row; the callers pass 11 for the lab total.
     */
    private void updatePunktyLab(int SumaLab,int id) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(id);
        newPoint.setLab(SumaLab);
        db.updatePunktyLab(newPoint);
    }

        private void updatePointRoom(int id, int SumaMrowki,int SumaEat) {

            SQLPunktyHelper db = new SQLPunktyHelper(this);
            SQLPoint newPoint = new SQLPoint();
            newPoint.setId(id);
            newPoint.setAnt(SumaMrowki);
            newPoint.setEat(SumaEat);
            db.updatePunkty(newPoint);
        }

    /**
     * These four writers take a row id and one value each, for population, food, attack and lab in
     * that order. ZapisPunktowNaKonice uses them for the pending rows.
     */
    private void updatePointRoom1(int id, int SumaMrowki) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(id);
        newPoint.setAnt(SumaMrowki);
        db.updatePunktyANT(newPoint);
    }
    private void updatePointRoom2(int id,int SumaEat) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(id);
        newPoint.setEat(SumaEat);
        db.updatePunktyEAT(newPoint);
    }
    private void updatePointRoom3(int id,int SumaAttack) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(id);
        newPoint.setAttack(SumaAttack);
        db.updatePunktyAttack(newPoint);
    }
    private void updatePointRoom4(int id,int SumaLab) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        SQLPoint newPoint = new SQLPoint();
        newPoint.setId(id);
        newPoint.setLab(SumaLab);
        db.updatePunktyLab(newPoint);
    }

    /**
     * The looping track pauses while the screen is away and goes on through music2 when it is
     * back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mySound != null && mySound.isPlaying()) {
            mySound.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mySound != null) {
            music2();
        }
    }

    /**
     * Saves the clock first, then every pending counter, then the four totals. The stored value is
     * SystemClock.elapsedRealtime in milliseconds, the same clock poziom_point compares against.
     * That clock counts from boot, so after a reboot the stored value can be larger than the new
     * reading.
     */
    @Override
    protected void onStop()
    {
        long elapsedMillis = SystemClock.elapsedRealtime();
        double Wyjscie = elapsedMillis;
        SQLTimeHelper db1 = new SQLTimeHelper(this);
        SQLTime newTime = new SQLTime();
        int id1 = 1;
        newTime.setId(id1);
        newTime.setWyjscie(String.valueOf(Wyjscie));
        newTime.setPunkty(1);
        db1.updateTime(newTime);
        ZapisPunktowNaKonice();
        int ZapisPunktowAnt = (Integer.parseInt(txtPunkty.getText().toString()));
        updatePointANT(ZapisPunktowAnt);
        int ZapisPunktowFood = (Integer.parseInt(txtPunktyFood.getText().toString()));
        updatePunktyEAT(ZapisPunktowFood,9);
        int ZapisPunktowAttack = (Integer.parseInt(txtPunktyAttack.getText().toString()));
        updatePunktyAttack(ZapisPunktowAttack,10);
        int ZapisPunktowLab = (Integer.parseInt(txtPunktyLab.getText().toString()));
        updatePunktyLab(ZapisPunktowLab,11);
        super.onStop();
    }

    /**
     * Repeats the onStop save, writing the same clock value, pending rows and totals, and releases
     * the looping track.
     */
    @Override
    protected void onDestroy() {
        long elapsedMillis = SystemClock.elapsedRealtime();
        double Wyjscie = elapsedMillis;
        SQLTimeHelper db1 = new SQLTimeHelper(this);
        SQLTime newTime = new SQLTime();
        int id1 = 1;
        newTime.setId(id1);
        newTime.setWyjscie(String.valueOf(Wyjscie));
        newTime.setPunkty(1);
        db1.updateTime(newTime);
        ZapisPunktowNaKonice();
        int ZapisPunktowAnt = (Integer.parseInt(txtPunkty.getText().toString()));
        updatePointANT(ZapisPunktowAnt);
        int ZapisPunktowFood = (Integer.parseInt(txtPunktyFood.getText().toString()));
        updatePunktyEAT(ZapisPunktowFood,9);
        int ZapisPunktowAttack = (Integer.parseInt(txtPunktyAttack.getText().toString()));
        updatePunktyAttack(ZapisPunktowAttack,10);
        int ZapisPunktowLab = (Integer.parseInt(txtPunktyLab.getText().toString()));
        updatePunktyLab(ZapisPunktowLab,11);
        if (mySound != null) {
            mySound.release();
        }
        super.onDestroy();
    }

    /**
     * Flushes the six on-screen pending counters: lair population to id 2, storeroom food to id 3,
     * red ants attack to id 4, engineering lab to id 5, flaying attack to id 6 and cemetery
     * population to id 8. The poziom_point methods read them back at indexes 1, 2, 3, 4, 5 and 7,
     * one below each id. Each counter view must hold an integer, or parseInt throws.
     */
    private void ZapisPunktowNaKonice(){

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String Room1 = txt_lair1.getText().toString();
        int Cave1 = Integer.parseInt(Room1);
        String Room2 = txt_storeroom1.getText().toString();
        int Cave2 = Integer.parseInt(Room2);
        String Room3 = txt_red_ants1.getText().toString();
        int Cave3 = Integer.parseInt(Room3);
        String Room4 = txt_engineering1.getText().toString();
        int Cave4 = Integer.parseInt(Room4);
        String Room5 = txt_flaying1.getText().toString();
        int Cave5 = Integer.parseInt(Room5);
        String Room7 = txt_cemetery1.getText().toString();
        int Cave7 = Integer.parseInt(Room7);

        updatePointRoom1(2,Cave1);
        updatePointRoom2(3,Cave2);
        updatePointRoom3(4,Cave3);
        updatePointRoom4(5,Cave4);
        updatePointRoom3(6,Cave5);
        updatePointRoom1(8,Cave7);

       db.close();
    }

    /**
     * Starts the animated background of each upgrade arrow. The start is posted to the view
     * instead of being called directly, so it runs after the view is attached. Each background
     * must be an AnimationDrawable, or the cast throws.
     */
    private void AnimacjaStrzalek(){

        imageUpdate1 = findViewById(R.id.imageUpdate1);
        imageUpdate1.post(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) imageUpdate1.getBackground()).start();
            }
        });

        imageUpdate2 = findViewById(R.id.imageUpdate2);
        imageUpdate2.post(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) imageUpdate2.getBackground()).start();
            }
        });

        imageUpdate3 = findViewById(R.id.imageUpdate3);
        imageUpdate3.post(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) imageUpdate3.getBackground()).start();
            }
        });

        imageUpdate4 = findViewById(R.id.imageUpdate4);
        imageUpdate4.post(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) imageUpdate4.getBackground()).start();
            }
        });

        imageUpdate5 = findViewById(R.id.imageUpdate5);
        imageUpdate5.post(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) imageUpdate5.getBackground()).start();
            }
        });

        imageUpdate6 = findViewById(R.id.imageUpdate6);
        imageUpdate6.post(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) imageUpdate6.getBackground()).start();
            }
        });

        imageUpdate7 = findViewById(R.id.imageUpdate7);
        imageUpdate7.post(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) imageUpdate7.getBackground()).start();
            }
        });

    }
    /**
     * Builds a room at most once. If the row's active value already equals room plus zmienna, for
     * example "1" for room 0, nothing happens; otherwise the row is rewritten with the given
     * values and the cave gets its built image.
     */
    private void PrzyciskRoom(int room,int zmienna,int URid,int URName, int URActive, int URPoints, int URSpeed,ImageButton Cave, int zdjecie) {

        SQLHelper db = new SQLHelper(this);
        String Room = ""+db.getRoom().get(room).getActive();
        int Wynik = room+zmienna;
        String WynikStr = String.valueOf(Wynik);

        if (! Room.equals(WynikStr)){

                    updateRoom_Active(URid,URName,URActive,URPoints,URSpeed);
                    Cave.setBackgroundResource(zdjecie);

        }

    }

    /**
     * Reads the room's points per cycle and its speed, then passes them to that room's own
     * poziom_point method. The seven methods differ only in the counter field and the pending row
     * they use. An index outside 0 to 6 starts nothing.
     */
    public void StartProgresBar(int Room, TextView txtPunktacja, TextView txtProcent, ProgressBar progres_bar){

        SQLHelper db = new SQLHelper(this);
        String Pointy = ""+db.getRoom().get(Room).getPoints();
        String Speedy = ""+db.getRoom().get(Room).getSpeed();

        int WynikInt1 = Integer.parseInt(Pointy);
        int WynikInt2 = Integer.parseInt(Speedy);
        if (Room == 0) {
            poziom_point(WynikInt1,WynikInt2,txtPunktacja,txtProcent,progres_bar);
        }   else if (Room == 1) {
            poziom_point1(WynikInt1,WynikInt2,txtPunktacja,txtProcent,progres_bar);
        }   else if (Room == 2) {
            poziom_point2(WynikInt1,WynikInt2,txtPunktacja,txtProcent,progres_bar);
        }   else if (Room == 3) {
            poziom_point3(WynikInt1,WynikInt2,txtPunktacja,txtProcent,progres_bar);
        }   else if (Room == 4) {
            poziom_point4(WynikInt1,WynikInt2,txtPunktacja,txtProcent,progres_bar);
        }   else if (Room == 5) {
            poziom_point5(WynikInt1,WynikInt2,txtPunktacja,txtProcent,progres_bar);
        }   else if (Room == 6) {
            poziom_point6(WynikInt1,WynikInt2,txtPunktacja,txtProcent,progres_bar);
        }
    }
    /**
     * Runs the lair's production. It first credits the cycles since the stored exit clock, where
     * one cycle lasts (10000 - speed) / 10 seconds. With speed 9800 and 65 s away, 65 / 20 = 3.25
     * truncates to 3, so points times 3 is added to the pending value read from index 1. A worker
     * thread then advances the bar one step every 10000 - speed ms and adds points at each full
     * bar.
     */
    public void poziom_point(int points, final int speed, final TextView txt, final TextView txtProcent, final ProgressBar progres_bar) {

            // Tints the bar's progress drawable black; this affects only its look.
            progres_bar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            final double obliczenia = (10000 - speed);
            final double sekundy = (obliczenia / 10);
            SQLTimeHelper db1 = new SQLTimeHelper(this);
            // Every room reads the same exit row, index 0 of the time table, so all bars credit
            // the same time away.
            String CzasWyjscia = "" + db1.getRoom().get(0).getWyjscie();
            long elapsedMillis = SystemClock.elapsedRealtime();
            double Wejscie = elapsedMillis;
            double CzasWyjscia_double = Double.parseDouble(CzasWyjscia);
            // Dividing the millisecond difference by 1000 gives seconds, and dividing by sekundy
            // gives cycles. intValue then drops the fraction, truncating toward zero.
            double Wynik = ((Wejscie - CzasWyjscia_double) / 1000) / sekundy;
            Double d = new Double(Wynik);
            int i = Math.max(d.intValue(), 0);
            int Obroty = points * i;
            SQLPunktyHelper db = new SQLPunktyHelper(this);
            int Punkty_cave1 = db.getPunkty().get(1).getAnt();
            String Punkty_cave1_string = "" + Punkty_cave1;
            int Punkty_cave1_int = Integer.parseInt(Punkty_cave1_string);
            int Liczba = Obroty + Punkty_cave1_int;
            String Roznica = String.valueOf(Liczba);

            // A stored clock ahead of the current reading, as after a reboot, credits no cycles,
            // so the stored pending value is still loaded.
            if (Liczba >= 0) {
                txt.setText(Roznica);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop stops once progress reaches 100 or the activity is destroyed, so
                    // the posted runnable's reset to 1 is what keeps it running; that runnable has
                    // to run during the sleep after each post. From the second cycle on, progress
                    // counts 2 to 100, which is 99 steps. Points are added only when progress
                    // equals getMax(), so a bar max above 100 is never reached.
                    while (progress < 100 && !isDestroyed()) {
                        progress += 1;
                        // update the progress bar
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progres_bar.setProgress(progress);
                                txtProcent.setText(progress + "/" + progres_bar.getMax());
                                if (progres_bar.getMax() == progress) {
                                    String no = txt.getText().toString();
                                    int no2 = Integer.parseInt(no);
                                    int warosc = no2 + points;
                                    String strI = String.valueOf(warosc);
                                    txt.setText(strI);
                                    progress = 1;
                                }
                            }
                        });
                        try {
                            // The sleep length sets the cycle time: 100 ms per step at speed 9900,
                            // and 8000 ms at speed 2000. A speed above 10000 would give a negative
                            // sleep, which Thread.sleep rejects with IllegalArgumentException.
                            Thread.sleep(10000 - speed);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start(); // Start the operation
        }

    /**
     * Same steps as poziom_point, for the storeroom: counter progress1, with pending food read
     * from index 2.
     */
    public void poziom_point1(int points, final int speed, final TextView txt, final TextView txtProcent, final ProgressBar progres_bar) {


        progres_bar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        final double obliczenia = (10000 - speed);
        final double sekundy = (obliczenia / 10);
        SQLTimeHelper db1 = new SQLTimeHelper(this);
        String CzasWyjscia = "" + db1.getRoom().get(0).getWyjscie();
        long elapsedMillis = SystemClock.elapsedRealtime();
        double Wejscie = elapsedMillis;
        double CzasWyjscia_double = Double.parseDouble(CzasWyjscia);
        double Wynik = ((Wejscie - CzasWyjscia_double) / 1000) / sekundy;
        Double d = new Double(Wynik);
        int i = Math.max(d.intValue(), 0);
        int Obroty = points * i;
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        int Punkty_cave1 = db.getPunkty().get(2).getEat();
        String Punkty_cave1_string = "" + Punkty_cave1;
        int Punkty_cave1_int = Integer.parseInt(Punkty_cave1_string);
        int Liczba = Obroty + Punkty_cave1_int;
        String Roznica = String.valueOf(Liczba);

        if (Liczba >= 0) {
            txt.setText(Roznica);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progress1 < 100 && !isDestroyed()) {
                    progress1 += 1;
                    // update the progress bar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progres_bar.setProgress(progress1);
                            txtProcent.setText(progress1 + "/" + progres_bar.getMax());
                            if (progres_bar.getMax() == progress1) {
                                String no = txt.getText().toString();
                                int no2 = Integer.parseInt(no);
                                int warosc = no2 + points;
                                String strI = String.valueOf(warosc);
                                txt.setText(strI);
                                progress1 = 1;
                            }
                        }
                    });
                    try {
                        Thread.sleep(10000 - speed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start(); // Start the operation
    }
    /**
     * Same steps for the red ants: counter progress2, with pending attack read from index 3.
     */
    public void poziom_point2(int points, final int speed, final TextView txt, final TextView txtProcent, final ProgressBar progres_bar) {


        progres_bar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        final double obliczenia = (10000 - speed);
        final double sekundy = (obliczenia / 10);
        SQLTimeHelper db1 = new SQLTimeHelper(this);
        String CzasWyjscia = "" + db1.getRoom().get(0).getWyjscie();
        long elapsedMillis = SystemClock.elapsedRealtime();
        double Wejscie = elapsedMillis;
        double CzasWyjscia_double = Double.parseDouble(CzasWyjscia);
        double Wynik = ((Wejscie - CzasWyjscia_double) / 1000) / sekundy;
        Double d = new Double(Wynik);
        int i = Math.max(d.intValue(), 0);
        int Obroty = points * i;
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        int Punkty_cave1 = db.getPunkty().get(3).getAttack();
        String Punkty_cave1_string = "" + Punkty_cave1;
        int Punkty_cave1_int = Integer.parseInt(Punkty_cave1_string);
        int Liczba = Obroty + Punkty_cave1_int;
        String Roznica = String.valueOf(Liczba);

        if (Liczba >= 0) {
            txt.setText(Roznica);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progress2 < 100 && !isDestroyed()) {
                    progress2 += 1;
                    // update the progress bar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progres_bar.setProgress(progress2);
                            txtProcent.setText(progress2 + "/" + progres_bar.getMax());
                            if (progres_bar.getMax() == progress2) {
                                String no = txt.getText().toString();
                                int no2 = Integer.parseInt(no);
                                int warosc = no2 + points;
                                String strI = String.valueOf(warosc);
                                txt.setText(strI);
                                progress2 = 1;
                            }
                        }
                    });
                    try {
                        Thread.sleep(10000 - speed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start(); // Start the operation
    }
    /**
     * Same steps for engineering: counter progress3, with pending lab read from index 4.
     */
    public void poziom_point3(int points, final int speed, final TextView txt, final TextView txtProcent, final ProgressBar progres_bar) {


        progres_bar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        final double obliczenia = (10000 - speed);
        final double sekundy = (obliczenia / 10);
        SQLTimeHelper db1 = new SQLTimeHelper(this);
        String CzasWyjscia = "" + db1.getRoom().get(0).getWyjscie();
        long elapsedMillis = SystemClock.elapsedRealtime();
        double Wejscie = elapsedMillis;
        double CzasWyjscia_double = Double.parseDouble(CzasWyjscia);
        double Wynik = ((Wejscie - CzasWyjscia_double) / 1000) / sekundy;
        Double d = new Double(Wynik);
        int i = Math.max(d.intValue(), 0);
        int Obroty = points * i;
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        int Punkty_cave1 = db.getPunkty().get(4).getLab();
        String Punkty_cave1_string = "" + Punkty_cave1;
        int Punkty_cave1_int = Integer.parseInt(Punkty_cave1_string);
        int Liczba = Obroty + Punkty_cave1_int;
        String Roznica = String.valueOf(Liczba);

        if (Liczba >= 0) {
            txt.setText(Roznica);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progress3 < 100 && !isDestroyed()) {
                    progress3 += 1;
                    // update the progress bar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progres_bar.setProgress(progress3);
                            txtProcent.setText(progress3 + "/" + progres_bar.getMax());
                            if (progres_bar.getMax() == progress3) {
                                String no = txt.getText().toString();
                                int no2 = Integer.parseInt(no);
                                int warosc = no2 + points;
                                String strI = String.valueOf(warosc);
                                txt.setText(strI);
                                progress3 = 1;
                            }
                        }
                    });
                    try {
                        Thread.sleep(10000 - speed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start(); // Start the operation
    }
    /**
     * Same steps for the flaying room: counter progress4, with pending attack read from index 5.
     */
    public void poziom_point4(int points, final int speed, final TextView txt, final TextView txtProcent, final ProgressBar progres_bar) {


        progres_bar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        final double obliczenia = (10000 - speed);
        final double sekundy = (obliczenia / 10);
        SQLTimeHelper db1 = new SQLTimeHelper(this);
        String CzasWyjscia = "" + db1.getRoom().get(0).getWyjscie();
        long elapsedMillis = SystemClock.elapsedRealtime();
        double Wejscie = elapsedMillis;
        double CzasWyjscia_double = Double.parseDouble(CzasWyjscia);
        double Wynik = ((Wejscie - CzasWyjscia_double) / 1000) / sekundy;
        Double d = new Double(Wynik);
        int i = Math.max(d.intValue(), 0);
        int Obroty = points * i;
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        int Punkty_cave1 = db.getPunkty().get(5).getAttack();
        String Punkty_cave1_string = "" + Punkty_cave1;
        int Punkty_cave1_int = Integer.parseInt(Punkty_cave1_string);
        int Liczba = Obroty + Punkty_cave1_int;
        String Roznica = String.valueOf(Liczba);

        if (Liczba >= 0) {
            txt.setText(Roznica);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progress4 < 100 && !isDestroyed()) {
                    progress4 += 1;
                    // update the progress bar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progres_bar.setProgress(progress4);
                            txtProcent.setText(progress4 + "/" + progres_bar.getMax());
                            if (progres_bar.getMax() == progress4) {
                                String no = txt.getText().toString();
                                int no2 = Integer.parseInt(no);
                                int warosc = no2 + points;
                                String strI = String.valueOf(warosc);
                                txt.setText(strI);
                                progress4 = 1;
                            }
                        }
                    });
                    try {
                        Thread.sleep(10000 - speed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start(); // Start the operation
    }
    /**
     * Same steps with counter progress5, taking its starting pending food from index 6.
     */
    public void poziom_point5(int points, final int speed, final TextView txt, final TextView txtProcent, final ProgressBar progres_bar) {


        progres_bar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        final double obliczenia = (10000 - speed);
        final double sekundy = (obliczenia / 10);
        SQLTimeHelper db1 = new SQLTimeHelper(this);
        String CzasWyjscia = "" + db1.getRoom().get(0).getWyjscie();
        long elapsedMillis = SystemClock.elapsedRealtime();
        double Wejscie = elapsedMillis;
        double CzasWyjscia_double = Double.parseDouble(CzasWyjscia);
        double Wynik = ((Wejscie - CzasWyjscia_double) / 1000) / sekundy;
        Double d = new Double(Wynik);
        int i = Math.max(d.intValue(), 0);
        int Obroty = points * i;
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        int Punkty_cave1 = db.getPunkty().get(6).getEat();
        String Punkty_cave1_string = "" + Punkty_cave1;
        int Punkty_cave1_int = Integer.parseInt(Punkty_cave1_string);
        int Liczba = Obroty + Punkty_cave1_int;
        String Roznica = String.valueOf(Liczba);

        if (Liczba >= 0) {
            txt.setText(Roznica);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progress5 < 100 && !isDestroyed()) {
                    progress5 += 1;
                    // update the progress bar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progres_bar.setProgress(progress5);
                            txtProcent.setText(progress5 + "/" + progres_bar.getMax());
                            if (progres_bar.getMax() == progress5) {
                                String no = txt.getText().toString();
                                int no2 = Integer.parseInt(no);
                                int warosc = no2 + points;
                                String strI = String.valueOf(warosc);
                                txt.setText(strI);
                                progress5 = 1;
                            }
                        }
                    });
                    try {
                        Thread.sleep(10000 - speed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start(); // Start the operation
    }
    /**
     * Same steps for the cemetery: counter progress6, with pending population read from index 7.
     */
    public void poziom_point6(int points, final int speed, final TextView txt, final TextView txtProcent, final ProgressBar progres_bar) {


        progres_bar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        final double obliczenia = (10000 - speed);
        final double sekundy = (obliczenia / 10);
        SQLTimeHelper db1 = new SQLTimeHelper(this);
        String CzasWyjscia = "" + db1.getRoom().get(0).getWyjscie();
        long elapsedMillis = SystemClock.elapsedRealtime();
        double Wejscie = elapsedMillis;
        double CzasWyjscia_double = Double.parseDouble(CzasWyjscia);
        double Wynik = ((Wejscie - CzasWyjscia_double) / 1000) / sekundy;
        Double d = new Double(Wynik);
        int i = Math.max(d.intValue(), 0);
        int Obroty = points * i;
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        int Punkty_cave1 = db.getPunkty().get(7).getAnt();
        String Punkty_cave1_string = "" + Punkty_cave1;
        int Punkty_cave1_int = Integer.parseInt(Punkty_cave1_string);
        int Liczba = Obroty + Punkty_cave1_int;
        String Roznica = String.valueOf(Liczba);

        if (Liczba >= 0) {
            txt.setText(Roznica);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progress6 < 100 && !isDestroyed()) {
                    progress6 += 1;
                    // update the progress bar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progres_bar.setProgress(progress6);
                            txtProcent.setText(progress6 + "/" + progres_bar.getMax());
                            if (progres_bar.getMax() == progress6) {
                                String no = txt.getText().toString();
                                int no2 = Integer.parseInt(no);
                                int warosc = no2 + points;
                                String strI = String.valueOf(warosc);
                                txt.setText(strI);
                                progress6 = 1;
                            }
                        }
                    });
                    try {
                        Thread.sleep(10000 - speed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start(); // Start the operation
    }

    /**
     * Fills the scratch views for an upgrade dialog from one room row. The production cost for P
     * points is (10P + P³)·P: P = 1 costs 11, P = 2 costs 56 and P = 3 costs 171. The speed cost
     * for speed level L is (10L + L³)·L²: L = 1 costs 11 and L = 2 costs 112. Both use int math,
     * so the speed cost wraps past Integer.MAX_VALUE from L = 74 and the production cost from P =
     * 216.
     */
    private void PrzygotowanieDialogu(int getid) {

    SQLHelper db = new SQLHelper(this);
    String Pointy = ""+db.getRoom().get(getid).getPoints();
    txtPunkty2.setText(Pointy);
    int Produkcja = Integer.parseInt(Pointy);
    int PotegaProdukcja = ((Produkcja * 10) + (Produkcja * Produkcja * Produkcja))* Produkcja;
    String Wynik1 = String.valueOf(PotegaProdukcja);
    txtPunkty1.setText(Wynik1);
    String Speed = ""+db.getRoom().get(getid).getPoziomspeed();
    String Speedpomoc = ""+db.getRoom().get(getid).getSpeed();
    txtPunkty3.setText(Speed);
    txtPunkty5.setText(Speedpomoc);
    int Produkcja1 = Integer.parseInt(Speed);
    int Speed2 = ((Produkcja1 * 10) + (Produkcja1 * Produkcja1 * Produkcja1))* Produkcja1 *Produkcja1;
    String Speed3 = String.valueOf(Speed2);
    txtPunkty4.setText(Speed3);

}
    /**
     * Prices the hospital upgrade from the iloscnagrody value n of attack row getid. For n from 10
     * down to 1 the cost is 10000 × (11 − n), so 10 costs 10000 and 1 costs 100000; any other
     * value, such as 0, shows "Max". The n value itself is placed in txtPunkty2.
     */
    private void PrzygotowanieDialogu2(int getid) {
        SQLAttackHelper db1 = new SQLAttackHelper(this);
        String Procent = ""+db1.getAttack().get(getid).getIloscnagrody();
        txtPunkty2.setText(Procent);
        int Produkcja = Integer.parseInt(Procent);
        int Zmienna = 10000;
        if (Produkcja == 10) {
            int PotegaProdukcja = Zmienna;
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else if (Produkcja == 9) {
            int PotegaProdukcja = (Zmienna * 2);
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else if (Produkcja == 8) {
            int PotegaProdukcja = (Zmienna * 3);
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else if (Produkcja == 7) {
            int PotegaProdukcja = (Zmienna * 4);
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else if (Produkcja == 6) {
            int PotegaProdukcja = (Zmienna * 5);
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else if (Produkcja == 5) {
            int PotegaProdukcja = (Zmienna * 6);
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else if (Produkcja == 4) {
            int PotegaProdukcja = (Zmienna * 7);
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else if (Produkcja == 3) {
            int PotegaProdukcja = (Zmienna * 8);
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else if (Produkcja == 2) {
            int PotegaProdukcja = (Zmienna * 9);
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else if (Produkcja == 1) {
            int PotegaProdukcja = (Zmienna * 10);
            String Wynik1 = String.valueOf(PotegaProdukcja);
            txtPunkty1.setText(Wynik1);
        } else {
            txtPunkty1.setText("Max") ;
        }
    }
    /**
     * Builds the hospital level label from attack row 0 as level = 11 − iloscnagrody, so 10 shows
     * lv 1 and 1 shows lv 10. Any other value, including 0, shows "lv Max", which the hospital
     * upgrade listener checks for.
     */
    public void PrzygotowanieLevel2 (TextView txt) {
        SQLAttackHelper db1 = new SQLAttackHelper(this);
        String LevelPunkty = ""+db1.getAttack().get(0).getIloscnagrody();
        if (LevelPunkty.equals("10")) {
            txt.setText("lv 1");
        } else if (LevelPunkty.equals("9")) {
            txt.setText("lv 2");
        } else if (LevelPunkty.equals("8")) {
            txt.setText("lv 3");
        } else if (LevelPunkty.equals("7")) {
            txt.setText("lv 4");
        } else if (LevelPunkty.equals("6")) {
            txt.setText("lv 5");
        } else if (LevelPunkty.equals("5")) {
            txt.setText("lv 6");
        } else if (LevelPunkty.equals("4")) {
            txt.setText("lv 7");
        } else if (LevelPunkty.equals("3")) {
            txt.setText("lv 8");
        } else if (LevelPunkty.equals("2")) {
            txt.setText("lv 9");
        } else if (LevelPunkty.equals("1")) {
            txt.setText("lv 10");
        } else  {
        txt.setText("lv Max");
    }
    }
    /**
     * Shows the room's points as its production level. The speed label shows "lv Max" once the
     * stored speed is exactly 9900, and the stored speed level otherwise.
     */
    public void PrzygotowanieLevel (int id, TextView txt,TextView txt1) {

        SQLHelper db = new SQLHelper(this);
        String LevelPunkty = ""+db.getRoom().get(id).getPoints();
        txt.setText("lv "+LevelPunkty);
        String Sprawdznie = ""+db.getRoom().get(id).getSpeed();

        if (Sprawdznie.equals("9900")) {
            txt1.setText("lv Max");
        } else {
            String LevelSpeed = ""+db.getRoom().get(id).getPoziomspeed();
            txt1.setText("lv "+LevelSpeed);
        }

    }


    /**
     * Pays a population cost. The balance goes to txtPunkty4; if it is not negative, it is saved
     * to row id 1, ClickPokoj builds or collects, the balance becomes the shown total, and the
     * mirror of room 0, 1, 2 or 6 gets its built value. A negative balance charges nothing and
     * shows the shortfall dialog. Example: 450 minus 400 leaves 50, while 30 minus 40 gives −10
     * and the dialog.
     */
    private void Zakupy(int koszty,TextView txt,int getid,String CzegoKoszt) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkow = txtPunkty.getText().toString();
        int Liczba1 = Integer.parseInt(IloscPunkow);
        int Odjecie = Liczba1-koszty;
        String Wynik1 = String.valueOf(Odjecie);
        txtPunkty4.setText(Wynik1);

            if (Odjecie >= 0) {
                SQLPoint newPoint = new SQLPoint();
                int id = 1;
                newPoint.setId(id);
                newPoint.setAnt(Odjecie);
                db.updatePunktyANT(newPoint);
                // txtPunkty5 is set to "ABC" and tested at once, so the test always passes on this
                // path. PrzygotowanieDialogu rewrites txtPunkty5 before any upgrade dialog reads
                // it.
                txtPunkty5.setText("ABC");
            if (txtPunkty5.getText().equals("ABC")){
                ClickPokoj(getid,txt);
                txtPunkty.setText(txtPunkty4.getText().toString());
                getSupportActionBar().setTitle(txtPunkty.getText().toString());
                if (txtMuzyka.getText().equals("1")) {
                    MoneySound();
                }
                if (getid == 0) {
                    txtAktywny1.setText("1");
                } else if (getid == 1) {
                    txtAktywny2.setText("2");
                } else if (getid == 2) {
                    txtAktywny3.setText("3");
                } else if (getid == 6) {
                    txtAktywny7.setText("7");
                }
            }
            } else {
                txtPunkty5.setText("0");
                DialogNoMoney(koszty,CzegoKoszt);
            }
        }
    /**
     * Food version of Zakupy. The balance comes from the on-screen food total, is saved to row id
     * 9 and is shown in the first menu title; only room 3 has its mirror set here.
     */
    private void ZakupyFood(int koszty,TextView txt,int getid,String CzegoKoszt) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkow = txtPunktyFood.getText().toString();
        int Liczba1 = Integer.parseInt(IloscPunkow);
        int Odjecie = Liczba1-koszty;
        String Wynik1 = String.valueOf(Odjecie);
        txtPunkty4.setText(Wynik1);

        if (Odjecie >= 0) {
            SQLPoint newPoint = new SQLPoint();
            int id = 9;
            newPoint.setId(id);
            newPoint.setEat(Odjecie);
            db.updatePunktyEAT(newPoint);
            txtPunkty5.setText("ABC");
        if (txtPunkty5.getText().equals("ABC")){
            ClickPokoj(getid,txt);
            txtPunktyFood.setText(txtPunkty4.getText().toString());
            menu.getItem(0).setTitle(txtPunktyFood.getText().toString());
            if (txtMuzyka.getText().equals("1")) {
                MoneySound();
            }
            if (getid == 3) {
                txtAktywny4.setText("4");
            }
        }
        } else {
            txtPunkty5.setText("0");
            DialogNoMoney(koszty,CzegoKoszt);
        }
    }
    /**
     * Attack version of Zakupy. The balance is saved to row id 10 and only room 4's mirror is set.
     * The attack menu title is left for the next menu refresh.
     */
    private void ZakupyAttack(int koszty,TextView txt,int getid,String CzegoKoszt) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkow = txtPunktyAttack.getText().toString();
        int Liczba1 = Integer.parseInt(IloscPunkow);
        int Odjecie = Liczba1-koszty;
        String Wynik1 = String.valueOf(Odjecie);
        txtPunkty4.setText(Wynik1);
        if (Odjecie >= 0) {
            SQLPoint newPoint = new SQLPoint();
            int id = 10;
            newPoint.setId(id);
            newPoint.setAttack(Odjecie);
            db.updatePunktyAttack(newPoint);
            txtPunkty5.setText("ABC");
        if (txtPunkty5.getText().equals("ABC")){
                ClickPokoj(getid,txt);
                txtPunktyAttack.setText(txtPunkty4.getText().toString());
                if (txtMuzyka.getText().equals("1")) {
                    MoneySound();
                }
            if (getid == 4) {
                txtAktywny5.setText("5");
            }
        }
        } else {
            txtPunkty5.setText("0");
            DialogNoMoney(koszty,CzegoKoszt);
        }
    }
    /**
     * Food purchase for the hospital, through ClickPokoj2; on success it sets the hospital mirror
     * to "6".
     */
    private void ZakupyFood2(int koszty, int getid,String CzegoKoszt) {

        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkow = txtPunktyFood.getText().toString();
        int Liczba1 = Integer.parseInt(IloscPunkow);
        int Odjecie = Liczba1-koszty;
        String Wynik1 = String.valueOf(Odjecie);
        txtPunkty4.setText(Wynik1);

        if (Odjecie >= 0) {
            SQLPoint newPoint = new SQLPoint();
            int id = 9;
            newPoint.setId(id);
            newPoint.setEat(Odjecie);
            db.updatePunktyEAT(newPoint);
            txtPunkty5.setText("ABC");
            if (txtPunkty5.getText().equals("ABC")){
                ClickPokoj2(getid);
                txtPunktyFood.setText(txtPunkty4.getText().toString());
                menu.getItem(0).setTitle(txtPunktyFood.getText().toString());
                if (txtMuzyka.getText().equals("1")) {
                    MoneySound();
                }
                if (getid == 5) {
                    txtAktywny6.setText("6");
                }
            }
        } else {
            txtPunkty5.setText("0");
            DialogNoMoney(koszty,CzegoKoszt);
        }
    }
    /**
     * Moves a room's pending population into the total. Pending plus the on-screen total is saved
     * to row id 1, the pending view is cleared, and the saved value is read back from index 0 into
     * the title and txtPunkty.
     */
    private void ZapisPunktowCave(TextView txt) {
        int Liczba = Integer.parseInt(txt.getText().toString());
        String liczbaString = txtPunkty.getText().toString();
        int Liczba2 = Integer.parseInt(liczbaString);
        int Suma = Liczba+Liczba2;
        updatePointANT(Suma);
        txt.setText("0");
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkow =""+db.getPunkty().get(0).getAnt();
        getSupportActionBar().setTitle(IloscPunkow);
        txtPunkty.setText(getSupportActionBar().getTitle());
    }
    /**
     * Moves pending food into the food total. As in ZapisPunktowCave, the base is the on-screen
     * food, which holds the taps not yet saved. The sum written to id 9 is read back into the
     * hidden view and the first menu title.
     */
    private void ZapisPunktowCave2(TextView txt) {
        int Liczba = Integer.parseInt(txt.getText().toString());
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkowEat = txtPunktyFood.getText().toString();
        int Liczba2 = Integer.parseInt(IloscPunkowEat);
        int Suma = Liczba+Liczba2;
        updatePunktyEAT(Suma,9);
        txt.setText("0");
        String IloscPunkow =""+db.getPunkty().get(8).getEat();
        txtPunktyFood.setText(IloscPunkow);
        menu.getItem(0).setTitle(IloscPunkow);
    }
    /**
     * Attack version, with the on-screen attack as the base and the sum saved to id 10. Both the
     * red ants and the flaying cave use it.
     */
    private void ZapisPunktowCave3(TextView txt) {
        int Liczba = Integer.parseInt(txt.getText().toString());
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkowAttack = txtPunktyAttack.getText().toString();
        int Liczba2 = Integer.parseInt(IloscPunkowAttack);
        int Suma = Liczba+Liczba2;
        updatePunktyAttack(Suma,10);
        txt.setText("0");
        String IloscPunkow =""+db.getPunkty().get(9).getAttack();
        txtPunktyAttack.setText(IloscPunkow);
        menu.findItem(R.id.attack_icon).setTitle("Attack:  "+IloscPunkow);
    }
    /**
     * Lab version, with the on-screen lab as the base and the sum saved to id 11; the lab menu
     * title is updated as well.
     */
    private void ZapisPunktowCave4(TextView txt) {
        int Liczba = Integer.parseInt(txt.getText().toString());
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkowLab = txtPunktyLab.getText().toString();
        int Liczba2 = Integer.parseInt(IloscPunkowLab);
        int Suma = Liczba+Liczba2;
        updatePunktyLab(Suma,11);
        txt.setText("0");
        String IloscPunkow =""+db.getPunkty().get(10).getLab();
        txtPunktyLab.setText(IloscPunkow);
        menu.findItem(R.id.lab_icon).setTitle("Lab:  "+IloscPunkow);
    }
    /**
     * Purchase confirmation. Cancelling is disabled, so one of the two buttons has to be pressed.
     * OK sends the cost to Zakupy, ZakupyFood or ZakupyAttack according to the currency string;
     * any other string only closes the dialog.
     */
    private void Dialog(final int koszty, final TextView txt,int image, final String CzegoKoszt, final int getid, final String CoProdukuje) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setCancelable(false);
        dialog.setTitle("Building");
        dialog.setMessage("Do you want to build ? Cost: " + koszty + " " + CzegoKoszt + ". " + CoProdukuje);
        dialog.setIcon(image);
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (CzegoKoszt.equals("population")) {
                            Zakupy(koszty,txt,getid,CzegoKoszt);
                        }
                        else if (CzegoKoszt.equals("food")) {
                            ZakupyFood(koszty,txt,getid,CzegoKoszt);
                        }
                        else if (CzegoKoszt.equals("attack")) {
                            ZakupyAttack(koszty,txt,getid,CzegoKoszt);
                        }
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("Cancel ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

        AlertDialog alert = dialog.create();
        alert.show();

    }
    /**
     * Hospital version of the purchase dialog. Only the currency "food" reaches ZakupyFood2, since
     * the second half of the test already requires that exact string.
     */
    private void Dialog2(final int koszty, int image, final String CzegoKoszt, final int getid, final String CoProdukuje) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setCancelable(false);
        dialog.setTitle("Building");
        dialog.setMessage("Do you want to build ? Cost: " + koszty + " " + CzegoKoszt +". "+CoProdukuje);
        dialog.setIcon(image);
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (!CzegoKoszt.equals("population") && CzegoKoszt.equals("food")) {
                            ZakupyFood2(koszty,getid,CzegoKoszt);
                        }
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("Cancel ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

        AlertDialog alert = dialog.create();
        alert.show();

    }
    /**
     * Shortfall notice naming the full cost, with a beep when the music flag is "1".
     */
    private void DialogNoMoney(int koszty, String CzegoKoszt) {
        if (txtMuzyka.getText().equals("1")) {
            BeepSound();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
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

    /**
     * Each call creates a new player for the payment sound and stores it in Pay, replacing the
     * previous reference; each player releases itself when its sound ends.
     */
    public void MoneySound(){
        Pay = MediaPlayer.create(MainActivity.this, R.raw.pay);
        Pay.setOnCompletionListener(MediaPlayer::release);
        Pay.start();
    }

    private void BeepSound(){
        Pay = MediaPlayer.create(MainActivity.this, R.raw.beep);
        Pay.setOnCompletionListener(MediaPlayer::release);
        Pay.start();
    }

    /**
     * Reloads population from index 0 and food from index 8 into the hidden views, the title and
     * the first menu item. The menu must already exist.
     */
    public void OdswiazeniePunktowLevelonReumse() {
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkow1 = ""+db.getPunkty().get(0).getAnt();
        txtPunkty.setText(IloscPunkow1);
        getSupportActionBar().setTitle(IloscPunkow1);
        String IloscPunkowFood = ""+db.getPunkty().get(8).getEat();
        txtPunktyFood.setText(IloscPunkowFood);
        menu.getItem(0).setTitle(IloscPunkowFood);
    }
    /**
     * Reloads only the attack view from index 9; the attack menu title keeps its old text until
     * the next refresh.
     */
    public void OdswiazeniePunktowLevelonReumseAttack() {
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscPunkow1 = ""+db.getPunkty().get(9).getAttack();
        txtPunktyAttack.setText(IloscPunkow1);
    }

    /**
     * Gives the attack progress in percent: the wall clock in units of 10 s, which a reboot does
     * not reset, minus the stored start in the same unit. A stored 500 and a clock of 5,200,000 ms
     * give 520 − 500 = 20, shown as "20%". Values of 100 or more show "100%", so an attack lasts
     * 1000 s.
     */
    private void CzasAtaku() {

        long elapsedMillis = System.currentTimeMillis();
        double Wejscie = elapsedMillis;
        Double d = new Double(Wejscie/10000);
        int i = d.intValue();
        SQLAttackHelper db1 = new SQLAttackHelper(this);
        String CzasZapisany = "" + db1.getAttack().get(0).getTime();
        int CzasZapisanyInt = Integer.parseInt(CzasZapisany);
        int Odjecie = i - CzasZapisanyInt;
        String Czas = String.valueOf(Odjecie);
        txtPunkty1.setText(Czas+"%");
        if ((Odjecie >= 100 )) {
            txtPunkty1.setText("100%");
        }
    }
    /**
     * Shows the interstitial only once a load has completed. Otherwise nothing happens here, and
     * no new load is started.
     */
    private void reklama(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Refreshes population and food from the database. Food goes to both the hidden view and the
     * first menu title.
     */
    public void OdswiazenieZDialogLab() {
        SQLPunktyHelper db = new SQLPunktyHelper(this);
        String IloscMrowek = ""+db.getPunkty().get(0).getAnt();
        String IloscFood = ""+db.getPunkty().get(8).getEat();
        getSupportActionBar().setTitle(IloscMrowek);
        txtPunkty.setText(getSupportActionBar().getTitle());
        txtPunktyFood.setText(IloscFood);
        menu.getItem(0).setTitle(IloscFood);
    }
    /**
     * Sets the lab total directly from the caller's text, which must be an integer for the later
     * saves.
     */
    public void OdswiazenieLabZDialogLab(String txt) {
        txtPunktyLab.setText(txt);
    }

    /**
     * Hides every flaying control while row 4 holds the hidden value "2".
     */
    private void UkryciePomieszczenFlaing(){
        SQLHelper db = new SQLHelper(getBaseContext());
        String Room = "" + db.getRoom().get(4).getActive();
        if (Room.equals("2")){
            txt_flaying.setVisibility(View.INVISIBLE);
            txt_flaying_update.setVisibility(View.INVISIBLE);
            cave5.setVisibility(View.INVISIBLE);
            imageUpdate5.setVisibility(View.INVISIBLE);
            image_flaying_produkcja.setVisibility(View.INVISIBLE);
            image_flaying_speed.setVisibility(View.INVISIBLE);
            txt_flaying_produkcja.setVisibility(View.INVISIBLE);
            txt_flaying_speed.setVisibility(View.INVISIBLE);
            txt_flaying1.setVisibility(View.INVISIBLE);
            progress_flaying.setVisibility(View.INVISIBLE);
            txt_flaying_procent.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Hides the hospital controls while row 5 holds "2".
     */
    private void UkryciePomieszczenHospital(){
        SQLHelper db = new SQLHelper(getBaseContext());
        String Room = "" + db.getRoom().get(5).getActive();
        if (Room.equals("2")){
            txt_hospital.setVisibility(View.INVISIBLE);
            txt_hospital_update.setVisibility(View.INVISIBLE);
            cave6.setVisibility(View.INVISIBLE);
            imageUpdate6.setVisibility(View.INVISIBLE);
            image_hospital_produkcja.setVisibility(View.INVISIBLE);
            image_hospital_speed.setVisibility(View.INVISIBLE);
            txt_hospital_produkcja.setVisibility(View.INVISIBLE);
            txt_hospital_speed.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Hides every cemetery control while row 6 holds "2".
     */
    private void UkryciePomieszczenCemetary(){
        SQLHelper db = new SQLHelper(getBaseContext());
        String Room = "" + db.getRoom().get(6).getActive();
        if (Room.equals("2")){
            txt_cemetery.setVisibility(View.INVISIBLE);
            txt_cemetery_update.setVisibility(View.INVISIBLE);
            cave7.setVisibility(View.INVISIBLE);
            imageUpdate7.setVisibility(View.INVISIBLE);
            image_cemetery_produkcja.setVisibility(View.INVISIBLE);
            image_cemetery_speed.setVisibility(View.INVISIBLE);
            txt_cemetery_produkcja.setVisibility(View.INVISIBLE);
            txt_cemetery_speed.setVisibility(View.INVISIBLE);
            txt_cemetery1.setVisibility(View.INVISIBLE);
            progress_cemetery.setVisibility(View.INVISIBLE);
            txt_cemetery_procent.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Shows all flaying controls again. It only changes visibility; the room row is left as it is.
     */
    public void OdkrycieFlaying(){
            txt_flaying.setVisibility(View.VISIBLE);
            txt_flaying_update.setVisibility(View.VISIBLE);
            cave5.setVisibility(View.VISIBLE);
            imageUpdate5.setVisibility(View.VISIBLE);
            image_flaying_produkcja.setVisibility(View.VISIBLE);
            image_flaying_speed.setVisibility(View.VISIBLE);
            txt_flaying_produkcja.setVisibility(View.VISIBLE);
            txt_flaying_speed.setVisibility(View.VISIBLE);
            txt_flaying1.setVisibility(View.VISIBLE);
            progress_flaying.setVisibility(View.VISIBLE);
            txt_flaying_procent.setVisibility(View.VISIBLE);
    }
    /**
     * Reveals the hospital without its speed controls, which stay hidden as onCreate left them.
     */
    public void OdkrycieHospital(){

                txt_hospital.setVisibility(View.VISIBLE);
                txt_hospital_update.setVisibility(View.VISIBLE);
                cave6.setVisibility(View.VISIBLE);
                imageUpdate6.setVisibility(View.VISIBLE);
                image_hospital_produkcja.setVisibility(View.VISIBLE);
                txt_hospital_produkcja.setVisibility(View.VISIBLE);

    }
    /**
     * Shows all cemetery controls again, changing only their visibility.
     */
    public void OdkrycieCementary(){
            txt_cemetery.setVisibility(View.VISIBLE);
            txt_cemetery_update.setVisibility(View.VISIBLE);
            cave7.setVisibility(View.VISIBLE);
            imageUpdate7.setVisibility(View.VISIBLE);
            image_cemetery_produkcja.setVisibility(View.VISIBLE);
            image_cemetery_speed.setVisibility(View.VISIBLE);
            txt_cemetery_produkcja.setVisibility(View.VISIBLE);
            txt_cemetery_speed.setVisibility(View.VISIBLE);
            txt_cemetery1.setVisibility(View.VISIBLE);
            progress_cemetery.setVisibility(View.VISIBLE);
            txt_cemetery_procent.setVisibility(View.VISIBLE);

    }
    /**
     * Tells the player a room has to be bought first. It is used wherever an upgrade or menu
     * action finds that room's active value is not yet the built value.
     */
    private void DialogLab(String text) {
        if (txtMuzyka.getText().equals("1")) {
            BeepSound();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setCancelable(false);
        dialog.setTitle("First you must buy "+text);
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

    /**
     * Adds one population per tap, but only when the mirror text equals the built value passed in.
     * The result goes to the title and txtPunkty, and reaches the database on the next save of the
     * totals.
     */
    private void ZapisPunktowClickAnt(int id, String idActivity, String Aktywny2) {
       if (idActivity.equals(Aktywny2)){
        String liczbaString = txtPunkty.getText().toString();
        int Liczba2 = Integer.parseInt(liczbaString);
        int Suma = Liczba2+1;
        String WynikStr = String.valueOf(Suma);
        getSupportActionBar().setTitle(WynikStr);
        txtPunkty.setText(getSupportActionBar().getTitle());
       }
    }
    /**
     * Adds one food per tap. The count is read from the first menu item's title rather than from
     * txtPunktyFood, and the result is written to both.
     */
    private void ZapisPunktowClickFood(int id, String idActivity, String Aktywny2) {
        if (idActivity.equals(Aktywny2)){
        String liczbaString = menu.getItem(0).getTitle().toString();
        int Liczba2 = Integer.parseInt(liczbaString);
        int Suma = Liczba2+1;
        String WynikStr = String.valueOf(Suma);
        txtPunktyFood.setText(WynikStr);
        menu.getItem(0).setTitle(WynikStr);
        }
    }

    /**
     * Adds one attack per tap, on screen only; the attack menu title is not changed.
     */
    private void ZapisPunktowClickAttack(int id, String idActivity, String Aktywny3){
        if (idActivity.equals(Aktywny3)){
        String liczbaString = txtPunktyAttack.getText().toString();
        int Liczba2 = Integer.parseInt(liczbaString);
        int Suma = Liczba2+1;
        String WynikStr = String.valueOf(Suma);
        txtPunktyAttack.setText(WynikStr);
        }
    }

    /**
     * Adds one lab point per tap, but only when the mirror text equals the built value.
     */
    private void ZapisPunktowClickLab(int id, String idActivity, String Aktywny3){
        if (idActivity.equals(Aktywny3)){
        String liczbaString = txtPunktyLab.getText().toString();
        int Liczba2 = Integer.parseInt(liczbaString);
        int Suma = Liczba2+1;
        String WynikStr = String.valueOf(Suma);
        txtPunktyLab.setText(WynikStr);
        }
    }
    /**
     * Saves the exit clock and flushes the pending counters, like the first part of onStop, but
     * does not save the four totals.
     */
    private void ZapisDaty() {
        long elapsedMillis = SystemClock.elapsedRealtime();
        double Wyjscie = elapsedMillis;
        SQLTimeHelper db1 = new SQLTimeHelper(this);
        SQLTime newTime = new SQLTime();
        int id1 = 1;
        newTime.setId(id1);
        newTime.setWyjscie(String.valueOf(Wyjscie));
        newTime.setPunkty(1);
        db1.updateTime(newTime);
        db1.close();
        ZapisPunktowNaKonice();
    }

    /**
     * Copies a room's active value into its mirror view as text.
     */
    private void CzyAktywnyPokoj(int id,TextView txt) {
        SQLHelper db = new SQLHelper(getBaseContext());
        String Room = ""+db.getRoom().get(id).getActive();
        txt.setText(Room);
    }

    /**
     * Copies the attack total from another view's text.
     */
    public void OdjecieAtaku(TextView txt) {
        txtPunktyAttack.setText(txt.getText().toString());
    }
    /**
     * Replaces the population total in both txtPunkty and the title. The text must be an integer,
     * because later saves parse it.
     */
    public void OdswiezenieNagrodyAnt(String  txt) {
        txtPunkty.setText(txt);
        getSupportActionBar().setTitle(txtPunkty.getText().toString());
    }
    /**
     * Replaces the food total in the hidden view and the first menu title; the menu must already
     * exist.
     */
    public void OdswiezenieNagrodyFood(String txt) {
        txtPunktyFood.setText(txt);
        menu.getItem(0).setTitle(txtPunktyFood.getText().toString());
    }
    /**
     * Replaces the lab total text only; the lab menu title keeps its old value.
     */
    public void OdswiezenieNagrodyLab(String txt) {
        txtPunktyLab.setText(txt);
    }
    }
