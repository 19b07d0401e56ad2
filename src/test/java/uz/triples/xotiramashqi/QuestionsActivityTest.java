/*
 * Plays the memory game screen under Robolectric by tapping cards through their view ids, then
 * checks moves, score, colours, levels and the end dialogs. The move helper finds a pair in
 * cardDeck by picture value and taps both cards, idling the looper after each tap so flips and
 * turn-backs finish before the next assertion. The level counter, deck and bars are read straight
 * from the activity's fields. Level 0 is expected to deal 4 cards in 2 rows with 4 moves, and
 * level 1 to deal 6 cards with 8 moves.
 */
package uz.triples.xotiramashqi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {
    /**
     * The moves label's normal colour, and the colour that label and the bar take when moves run
     * low.
     */
    private static final int GREY = Color.parseColor("#BBBBBB");
    private static final int WARNING = Color.parseColor("#EC407A");

    private final ActivityController<QuestionsActivity> controller = Robolectric.buildActivity(QuestionsActivity.class);
    private QuestionsActivity activity;

    @Before
    public void open() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // setup runs create, start and resume, so the first level is dealt and the track started
        // before each test.
        activity = controller.setup().get();
    }

    private ImageView card(int index) {
        // Each card's view id is 100 plus its index in cardDeck.
        return activity.findViewById(100 + index);
    }

    private void tap(int index) {
        card(index).performClick();
        // Two seconds covers the flip and any delayed turn-back or removal before the caller
        // inspects the table.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps two cards still on the table whose pictures match, or differ when match is false. */
    private void move(boolean match) {
        // Matched cards turn INVISIBLE, so only visible pairs are tried; the first fitting pair in
        // index order is played.
        for (int i = 0; i < activity.cardDeck.size(); i++) {
            for (int j = i + 1; j < activity.cardDeck.size(); j++) {
                boolean same = activity.cardDeck.get(i).y == activity.cardDeck.get(j).y;
                if (same == match && card(i).getVisibility() == View.VISIBLE
                        && card(j).getVisibility() == View.VISIBLE) {
                    tap(i);
                    tap(j);
                    return;
                }
            }
        }
        // Reached when no visible pair has the asked outcome, for example when a mismatch is asked
        // for with only one pair left.
        throw new AssertionError("no such pair");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Dialog finishGameWithMatchesOnly() {
        // Each level's final match advances the counter; the loop stops once it reaches
        // levels.size(), and the final clear opens the dialog returned below.
        while (activity.currentLevel < activity.levels.size()) {
            move(true);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensAtLevelZeroWithTheAlternateTrack() {
        assertEquals(2, activity.cardsLayout.getChildCount());
        // Row 1 is the second row of cards; with 4 cards it holds 2.
        assertEquals(2, ((LinearLayout) activity.cardsLayout.getChildAt(1)).getChildCount());
        assertEquals(4, activity.cardDeck.size());
        assertEquals(4f, activity.movesBar.getMax(), 0f);
        assertEquals(4f, activity.movesBar.getProgress(), 0f);
        assertEquals("4", text(R.id.textView));
        assertEquals("0", text(R.id.currentScore2));
        assertEquals(R.raw.ring1, shadowOf(activity.ring).getSourceResId());
        assertTrue(activity.ring.isPlaying());
    }

    @Test
    public void matchScoresMovesLeftPlusOneAndRemovesThePair() {
        move(true);
        assertEquals("3", text(R.id.textView));
        assertEquals(3f, activity.movesBar.getProgress(), 0f);
        // A match scores the moves left after it plus one: 4 moves minus the one spent leaves 3,
        // so 3 + 1 = 4.
        assertEquals("4", text(R.id.currentScore2));
        int gone = 0;
        for (int i = 0; i < 4; i++) {
            gone += card(i).getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        assertEquals(2, gone);
    }

    @Test
    public void mismatchTurnsTheCardsBackAndScoresNothing() {
        move(false);
        assertEquals("3", text(R.id.textView));
        assertEquals("0", text(R.id.currentScore2));
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, card(i).getVisibility());
            assertEquals(R.drawable.question, shadowOf(card(i).getDrawable()).getCreatedFromResId());
            assertTrue(card(i).isClickable());
        }
        move(true);
        // After the mismatch 3 moves remain; the match then leaves 2 and scores 2 + 1 = 3.
        assertEquals("3", text(R.id.currentScore2));
    }

    @Test
    public void secondCardTappedDuringTheFirstFlipIsComparedWithIt() {
        int pair = 1;
        while (activity.cardDeck.get(pair).y != activity.cardDeck.get(0).y) {
            pair++;
        }
        // No idling here, so the second tap lands while the first card is still turning.
        card(0).performClick();
        tap(pair);
        assertEquals("4", text(R.id.currentScore2));
        assertEquals(View.INVISIBLE, card(0).getVisibility());
        assertEquals(View.INVISIBLE, card(pair).getVisibility());
    }

    @Test
    public void twoMovesLeftTurnsLabelAndBarToWarning() {
        move(false);
        assertEquals(GREY, activity.movesView.getCurrentTextColor());
        move(false);
        // Two mismatches leave 2 moves, the point at which the label and bar switch to the warning
        // colour.
        assertEquals(WARNING, activity.movesView.getCurrentTextColor());
        assertEquals(WARNING, activity.movesBar.getProgressColor());
    }

    @Test
    public void clearingALevelBuildsTheNextAndResetsTheColours() {
        move(true);
        move(true);
        assertEquals(1, activity.currentLevel);
        assertEquals(3, activity.cardsLayout.getChildCount());
        assertEquals(6, activity.cardDeck.size());
        assertEquals(View.VISIBLE, card(5).getVisibility());
        assertEquals("8", text(R.id.textView));
        assertEquals(8f, activity.movesBar.getMax(), 0f);
        assertEquals(GREY, activity.movesView.getCurrentTextColor());
        assertEquals(GREY, activity.movesBar.getProgressColor());
        assertTrue(activity.progressBar.getProgress() > 0);
        // 7 is 4 from the first match (3 moves left) plus 3 from the second (2 moves left).
        assertEquals("7", text(R.id.currentScore2));
    }

    @Test
    public void wrongPairWithNoMovesLeftLosesWithOkOnly() {
        for (int i = 0; i < 3; i++) {
            move(false);
        }
        // Three mismatches leave 1 move, which is not yet a loss.
        assertNull(ShadowDialog.getLatestDialog());
        move(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button button = dialog.findViewById(R.id.saqlash);
        assertEquals("OK", button.getText().toString());
        // On a loss the name field is hidden and the button reads OK; pressing it closes the
        // dialog and finishes the activity.
        assertEquals(View.GONE, dialog.findViewById(R.id.editText).getVisibility());
        button.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void matchWithTheLastMoveClearsTheLevelOrElseLoses() {
        move(false);
        move(false);
        move(true);
        move(true);
        // The second match spends the last move yet clears level 0, since no pairs remain, so no
        // dialog appears.
        assertEquals(1, activity.currentLevel);
        assertNull(ShadowDialog.getLatestDialog());
        for (int i = 0; i < 7; i++) {
            move(false);
        }
        // Level 1 gives 8 moves; after 7 mismatches this match spends the last one while two pairs
        // are still down, which loses.
        move(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("OK", ((Button) dialog.findViewById(R.id.saqlash)).getText().toString());
    }

    @Test
    public void lastLevelOffersToSaveTheRecordShownOnTheStartScreen() {
        Dialog dialog = finishGameWithMatchesOnly();
        // The loop has stopped at levels.size(), and the counter then reads 13.
        assertEquals(13, activity.currentLevel);
        assertEquals(String.valueOf(activity.score), ((TextView) dialog.findViewById(R.id.scoreTextView)).getText().toString());
        EditText name = dialog.findViewById(R.id.editText);
        assertEquals(View.VISIBLE, name.getVisibility());
        name.setText("Aziz");
        dialog.findViewById(R.id.saqlash).performClick();
        assertTrue(activity.isFinishing());

        // A fresh start screen reads the saved record, so the name and final score appear joined
        // by a colon.
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Aziz: " + activity.score, start.recordView.getText().toString());
    }

    @Test
    public void scoreAboveTheRecordGetsOkOnly() {
        SharedPreferences record = activity.getSharedPreferences("RECORD", Context.MODE_PRIVATE);
        // With a saved record score of 1, the finish dialog shows OK only and the saved score
        // stays 1.
        record.edit().putString("Name", "Aziz").putString("Score", "1").commit();
        Dialog dialog = finishGameWithMatchesOnly();
        Button button = dialog.findViewById(R.id.saqlash);
        assertEquals("OK", button.getText().toString());
        button.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("1", record.getString("Score", null));
    }

    @Test
    public void leavingReleasesTheMusicAndEndsTheGame() {
        controller.pause();
        // Pausing both releases the player and finishes the activity, so leaving the screen ends
        // the game.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.ring).getState());
        assertTrue(activity.isFinishing());
    }
}
