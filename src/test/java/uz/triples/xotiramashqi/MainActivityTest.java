/*
 * Drives the start screen under Robolectric and checks three things. The spark button must open
 * the question screen only on a completed touch. The background track must switch between two raw
 * resources on each resume and be released on pause. The record line must show whatever record is
 * saved.
 */
package uz.triples.xotiramashqi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Built but not yet created; each test calls setup, pause or resume on it to move the activity
     * through its lifecycle.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    @Before
    public void giveMediaInfo() {
        // Gives every media source ten minutes of length and no preparation delay, so the tracks
        // the activity opens can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    private void touch(MainActivity activity, int action) {
        // Both events land at (10, 10), inside the button; idling a second afterwards lets
        // whatever the touch posted to the main looper run out.
        activity.sparkButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void sparkButtonOpensGameOnReleaseNotOnCancel() {
        MainActivity activity = controller.setup().get();

        touch(activity, MotionEvent.ACTION_DOWN);
        touch(activity, MotionEvent.ACTION_CANCEL);
        // A touch that ends in a cancel must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        touch(activity, MotionEvent.ACTION_DOWN);
        touch(activity, MotionEvent.ACTION_UP);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void trackAlternatesOnEachResumeAndIsReleasedOnPause() {
        MainActivity activity = controller.setup().get();
        MediaPlayer first = activity.ring;
        assertEquals(R.raw.ring1, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());
        assertTrue(first.isLooping());

        controller.pause();
        // END is the state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        controller.resume();
        assertEquals(R.raw.ring2, shadowOf(activity.ring).getSourceResId());
        assertTrue(activity.ring.isPlaying());
        assertEquals("1", activity.getSharedPreferences("SONG", Context.MODE_PRIVATE).getString("song", null));
    }

    @Test
    public void recordLineShowsTheSavedRecord() {
        MainActivity activity = controller.setup().get();
        // With nothing saved, the line is only the separator between an empty name and an empty
        // score.
        assertEquals(": ", activity.recordView.getText().toString());

        // commit writes at once, so the pause and resume that follow read the new name and score.
        activity.getSharedPreferences("RECORD", Context.MODE_PRIVATE).edit()
                .putString("Name", "Aziz").putString("Score", "42").commit();
        controller.pause().resume();
        assertEquals("Aziz: 42", activity.recordView.getText().toString());
    }
}
