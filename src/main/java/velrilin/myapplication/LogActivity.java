/*
 * Shows a full-screen splash with a frame animation, may play an intro sound, and opens
 * MainActivity after three seconds, finishing itself. SaveMusic runs first so the music table has
 * a row before the first row is read. onDestroy cancels the pending start and frees the sound.
 */
package velrilin.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

public class LogActivity extends Activity{

    private ImageView imagelog;
    MediaPlayer mySound;
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log);

        SaveMusic();


        //MUZYKA ----------------------------------------------
        SQLMusicHelper db7 = new SQLMusicHelper(this);
        // The intro sound plays only when the first music row holds 1.
        String music_OW = "" + db7.getMusic().get(0).getMusic();

        boolean Music = music_OW.equals("1");
        if(Music)
        {
            music_log();
        }

        imagelog = findViewById(R.id.imagelog);

        this.getWindow().setFlags(

                WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN

        );

        imagelog = findViewById( R.id.imagelog );
        // Posted so the animation starts once the view is attached. The background must be an
        // AnimationDrawable, or the cast throws ClassCastException.
        imagelog.post(new Runnable() {
            @Override
            public void run() {
                AnimationDrawable frameAnimation = (AnimationDrawable) imagelog.getBackground();
                frameAnimation.start();
            }
        });
        OpenTime();
    }
//-------------------------------------------------------------------------------------------------------
    //MUZYKA ------------------------
    public void music_log()
    {
        mySound = MediaPlayer.create(this, R.raw.cat_log);
        mySound.start();
    }

    //OPÓŹNIENIE------------------------------------
    public void OpenTime()
    {
        // Waits 3000 ms. The runnable stays queued until it runs or onDestroy removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent startIntent = new Intent(LogActivity.this, MainActivity.class);
                startActivity(startIntent);

                // finish keeps the splash out of the back stack.
                finish();
            }
        }, 3000);
    }
    //-----------------------------------------------------------

    /**
     * Leaving the splash early cancels the delayed opening; the intro sound ends with the splash.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (mySound != null) {
            mySound.release();
        }
        super.onDestroy();
    }

    private void SaveMusic() {

        SQLMusicHelper db=new SQLMusicHelper(this);

        int count=db.getTotal();
        // The default of 1 is inserted only into an empty table, so a stored setting is never
        // overwritten.
        if(count==0){

            SQLMusic newPunkty = new SQLMusic();
            newPunkty.setMusic( 1 );

            db.insertMusic(newPunkty);
        }
    }
//-------------------------------------------------------------------
}
