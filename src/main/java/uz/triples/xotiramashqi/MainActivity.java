/*
 * Start screen. It plays a slide animation on a spark button and opens the card game once the
 * spark animation ends, and it loads a banner ad. On every resume it starts looping background
 * music and shows the saved record. The track alternates through the "song" key in the SONG
 * preferences, which the game screen flips too, so each screen switch plays the other track. The
 * player created in onResume is released in onPause, so the two must stay paired.
 */
package uz.triples.xotiramashqi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.varunest.sparkbutton.SparkButton;
import com.varunest.sparkbutton.SparkEventListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Created anew in each onResume and released in onPause, so it is null until the first resume.
     */
    public MediaPlayer ring;
    public SparkButton sparkButton;
    public AdView adView;
    public SharedPreferences sPref;
    public SharedPreferences.Editor editor;
    public TextView recordView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sparkButton = findViewById(R.id.startImageView);

        Animation animSlide = AnimationUtils.loadAnimation(this, R.anim.start_anim);
        sparkButton.startAnimation(animSlide);

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        sparkButton.setChecked(false);

        // Only the end of the spark animation does anything, so the game opens after the effect
        // has finished; the other two callbacks are left empty.
        sparkButton.setEventListener(new SparkEventListener() {
            @Override
            public void onEvent(ImageView button, boolean buttonState) {

            }

            @Override
            public void onEventAnimationEnd(ImageView button, boolean buttonState) {
                Intent intent = new Intent(MainActivity.this, QuestionsActivity.class);
                startActivity(intent);
                MainActivity.this.overridePendingTransition(R.anim.enter_right, R.anim.exit1);
            }

            @Override
            public void onEventAnimationStart(ImageView button, boolean buttonState) {

            }

        });

    }

    @Override
    public void onPause() {
        super.onPause();

        // ring is created in onResume, which always runs before onPause, so it is non-null here.
        // Each resume creates a new player, so this one is released.
        ring.stop();
        ring.release();
    }

    @Override
    public void onResume() {
        super.onResume();

        /*
        Music
         */
        sPref = getSharedPreferences("SONG", MODE_PRIVATE);
        editor = sPref.edit();

        // Toggle: a stored "1", or no value at all since the default is "1", plays ring1 and
        // stores "2". Any other value plays ring2 and stores "1".
        String song = sPref.getString("song", "1");

        if(song.equals("1")){
            ring = MediaPlayer.create(MainActivity.this, R.raw.ring1);
            editor.putString("song", "2");
        }
        else{
            editor.putString("song", "1");
            ring = MediaPlayer.create(MainActivity.this, R.raw.ring2);
        }
        ring.start();
        ring.setLooping(true);

        editor.apply();

        // sPref now points at the RECORD file, the same file whose editor showFinishDialog passes
        // to SaveScoreClickListener.
        sPref = getSharedPreferences("RECORD", MODE_PRIVATE);

        recordView = findViewById(R.id.highScore2);

        String name = sPref.getString("Name","");
        String recordScore = sPref.getString("Score", "");


        // With no saved record both values are empty, so the view reads just ": ".
        recordView.setText(name+": "+recordScore);
    }

}
