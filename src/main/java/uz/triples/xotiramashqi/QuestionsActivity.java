/*
 * Runs a card-matching game. onCreate defines thirteen levels and shuffles ten pictures, then
 * builds a deck of pairs for the current level. It lays the deck out as rows of ImageViews, each
 * wired to a CardClickListener. Game state sits in public fields so code holding the activity,
 * such as the listeners it is handed to, can reach it. View ids link the steps: rows get ids 0 to
 * rows-1 and cards get ids from 100 upward. Music alternates with the start screen, and pausing
 * finishes the activity.
 */
package uz.triples.xotiramashqi;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.quiz.CardClickListener;
import app.quiz.DismissClickListener;
import app.quiz.Level;
import app.quiz.Point;
import app.quiz.SaveScoreClickListener;

import java.util.ArrayList;
import java.util.Collections;

public class QuestionsActivity extends AppCompatActivity {

    public ArrayList<Point> cardDeck;
    /**
     * currentLevel indexes levels, and movesLeft starts at that level's progressMax.
     */
    public int currentLevel=0, openedCount = 0, firstCardKey, matchedCards,firstCardId=0, score = 0, movesLeft = 0;
    public TextView movesView, currentScoreView;
    public ProgressBar progressBar;
    public MediaPlayer ring;
    public LinearLayout cardsLayout;
    public RoundCornerProgressBar movesBar;
    public SharedPreferences sPref;
    public SharedPreferences.Editor editor;
    public ArrayList<Level> levels;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);

        cardsLayout = findViewById(R.id.cardsLayout);

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        movesView = findViewById(R.id.textView);
        movesBar = findViewById(R.id.progressBar);
        progressBar = findViewById(R.id.progressBar2);

        /*
        Timer
         */
        progressBar.setMax(1100);
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(70);

        /*
        Music
         */
        sPref = getSharedPreferences("SONG", MODE_PRIVATE);
        editor = sPref.edit();

        // Same alternation as the start screen on the shared "song" key, so the track changes on
        // each screen switch.
        String song = sPref.getString("song", "1");

        if(song.equals("1")){
            ring = MediaPlayer.create(QuestionsActivity.this, R.raw.ring1);
            editor.putString("song", "2");
        }
        else{
            editor.putString("song", "1");
            ring = MediaPlayer.create(QuestionsActivity.this, R.raw.ring2);
        }
        ring.start();
        ring.setLooping(true);

        editor.apply();

        currentScoreView = findViewById(R.id.currentScore2);

        levels = new ArrayList<>();

        // Each level gives its number, rows, cardCount and moves. cardCount must be even and a
        // multiple of rows, and cardCount/2 may not exceed the 10 pictures. At 20 cards, all ten
        // are used.
        levels.add(new Level(0,2,4,4));
        levels.add(new Level(1,3,6,8));
        levels.add(new Level(2,3,6,6));

        levels.add(new Level(3,4,8,12));
        levels.add(new Level(4,4,8,10));

        levels.add(new Level(5,5,10,15));
        levels.add(new Level(6,5,10,12));

        levels.add(new Level(7,4,12,18));
        levels.add(new Level(8,4,12,15));

        levels.add(new Level(9,4,16,20));
        levels.add(new Level(10,4,16,17));

        levels.add(new Level(11,5,20,25));
        levels.add(new Level(12,5,20,20));



        // Each Point pairs a drawable with a key from 0 to 9. Shuffling here decides which
        // pictures a level uses, because buildDeck takes them from the front of the list.
        pictures = new ArrayList<>();
        pictures.add(new Point(R.drawable.bear,0));
        pictures.add(new Point(R.drawable.begemot, 1));
        pictures.add(new Point(R.drawable.elephand, 2));
        pictures.add(new Point(R.drawable.fox, 3));
        pictures.add(new Point(R.drawable.gyraf, 4));
        pictures.add(new Point(R.drawable.lion, 5));
        pictures.add(new Point(R.drawable.zebra, 6));
        pictures.add(new Point(R.drawable.gepard, 7));
        pictures.add(new Point(R.drawable.oxu, 8));
        pictures.add(new Point(R.drawable.panda, 9));

        Collections.shuffle(pictures);

        buildDeck();

        // For level 0 this is 4 moves.
        movesLeft = levels.get(currentLevel).progressMax;

        // Rows must exist before createCardViews, which looks each row up by its id.
        addCardRows(levels.get(currentLevel).rows);

        createCardViews(levels.get(currentLevel).rows,levels.get(currentLevel).cardCount);

        movesBar.setProgress(movesLeft);
        movesBar.setMax(movesLeft);

        movesView.setText(""+movesLeft);
    }

    public ArrayList<Point> pictures;

    /**
     * Example: level 0 has cardCount 4, so the first two shuffled pictures each go in twice and
     * the four entries are then shuffled. Both cards of a pair are the same Point object.
     */
    public final void buildDeck() {
        cardDeck = new ArrayList<>();

        // each picture goes into the deck twice to form a pair
        for (int i = 0; i < levels.get(currentLevel).cardCount/2; i++) {
            for (int j = 0; j < 2; j++){
                cardDeck.add(pictures.get(i));
            }
        }

        Collections.shuffle(cardDeck);
    }

    /**
     * rowCardCount uses integer division, which is why cardCount must be a multiple of rows. Level
     * 7 gives 12/4 = 3 cards per row, with ids 100 to 111 running across the rows in order. Each
     * listener receives the card's view id, not a zero-based index, together with the card total.
     */
    public final void createCardViews(int totalRows, int totalCards) {
        int card = 100;
        int rowCardCount = totalCards / totalRows;

        for (int i = 0; i < totalRows; i++) {

            LinearLayout linearLayout = findViewById(i);

            for (int j = 0; j < rowCardCount; j++) {

                ImageView cardView = new ImageView(this);
                cardView.setId(card);
                ++card;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                lp.setMargins(8, 8, 8, 8);

                cardView.setLayoutParams(lp);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Below Lollipop no card back is set and only the question image shows.
                    cardView.setBackground(getDrawable(R.drawable.back));
                }
                cardView.setImageResource(R.drawable.question);
                linearLayout.addView(cardView);
            }
        }
        // A second pass attaches the listeners by looking up each new id again.
        for (int i = 100; i < totalCards+100; i++) {
            ImageView cardView = findViewById(i);
            cardView.setOnClickListener(new CardClickListener(this,cardView,i,totalCards));
        }
    }

    /**
     * Weight 1 makes the rows share the height equally, and their ids 0 to rows-1 are what
     * createCardViews searches for.
     */
    public final void addCardRows(int rows) {
        for (int i = 0; i < rows; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setId(i);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
            cardsLayout.addView(linearLayout);
        }
    }

    /**
     * Covers ids 100 to 100+count-1. count must not exceed the number of cards created, since
     * every id in that range is looked up and used; enableCards follows the same rule.
     */
    public void disableCards(int count) {
        for (int i = 100; i < count+100; i++) {
            ImageView cardView = findViewById(i);
            cardView.setClickable(false);
        }
    }

    public void enableCards(int count) {
        for (int i = 100; i < count+100; i++) {
            ImageView cardView = findViewById(i);
            cardView.setClickable(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // finish() means leaving this screen ends the game, so the deck and all state are rebuilt
        // on the next start.
        ring.stop();
        ring.release();
        finish();
        overridePendingTransition(R.anim.enter_left, R.anim.exit);
    }

    /**
     * The timer ticks about every 50 ms for one second, giving up to 20 steps of 5. One call
     * therefore adds about 100 of the 1100 max, and roughly 11 calls fill the bar.
     */
    public final void startProgressAnimation() {

        new CountDownTimer(1000, 50) {

            @Override
            public void onTick(long l) {
                progressBar.setProgress(progressBar.getProgress() + 5);
                progressBar.setSecondaryProgress(progressBar.getSecondaryProgress()+5);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Reads the stored record, which defaults to 9999 when none is saved, shows the current score,
     * and then chooses between a dismiss button and a save form.
     */
    public static void showFinishDialog(QuestionsActivity activity, int condition){

        SharedPreferences savedRecord = activity.getSharedPreferences("RECORD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savedRecord.edit();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_finish, null, false);
        builder.setView(mView);

        TextView scoreTextView = mView.findViewById(R.id.scoreTextView);
        EditText editText = mView.findViewById(R.id.editText);
        Button button = mView.findViewById(R.id.saqlash);

        AlertDialog alertDialog = builder.create();
        String recordScore = savedRecord.getString("Score", "9999");

        scoreTextView.setText(""+activity.score);

        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        // A save is offered only when condition is nonzero and the score does not exceed the
        // record. With a record of 40, a score of 35 shows the name field and
        // SaveScoreClickListener, while 45 or condition 0 shows just OK. The stored Score must be
        // a decimal integer string, otherwise parseInt throws.
        if(activity.score > Integer.parseInt(recordScore) || condition==0){
            button.setText("OK");
            button.setOnClickListener(new DismissClickListener(activity, alertDialog));
            editText.setVisibility(View.GONE);
        }else{
            button.setOnClickListener(new SaveScoreClickListener(activity, editor, editText, alertDialog));
        }
    }
}
