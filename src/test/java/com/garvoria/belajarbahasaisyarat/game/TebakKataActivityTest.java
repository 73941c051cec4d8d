/*
 * Opens each word quiz at a chosen level by writing CHOOSE_LEVEL before the activity is built,
 * then types answers. It checks points, stored levels, which word view is visible and which toast
 * or dialog appears. The tests expect 100 points for a first solve and a loss of 20 per wrong
 * answer, never going below 0. They also expect no points when a level below CURRENT_LEVEL is
 * replayed.
 */
package com.garvoria.belajarbahasaisyarat.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvoria.belajarbahasaisyarat.R;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefKeys;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The one-word (levels 1-12) and two-word (13-24) quizzes. */
@RunWith(RobolectricTestRunner.class)
public class TebakKataActivityTest {
    /**
     * The application context reaches the same default preferences that PrefUtils uses for any
     * context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private Activity activity;

    private void open(Class<? extends Activity> quiz, int level) {
        // The level is written before the build, because the quiz is expected to pick its word
        // when it is created.
        PrefUtils.saveToPrefs(context, PrefKeys.CHOOSE_LEVEL, level);
        activity = Robolectric.buildActivity(quiz).setup().get();
    }

    private void answer(String text) {
        ((EditText) activity.findViewById(R.id.isisoal)).setText(text);
        activity.findViewById(R.id.jawab).performClick();
    }

    private int pref(String key) {
        // -1 marks a missing key, and the cast unboxes the stored Integer. A Boolean stored under
        // the key would throw ClassCastException.
        return (int) PrefUtils.getFromPrefs(context, key, -1);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void assertPoints(int points) {
        // The stored points and the number shown in the point view must agree.
        assertEquals(points, pref(PrefKeys.POINT));
        assertEquals(String.valueOf(points), ((TextView) activity.findViewById(R.id.point)).getText().toString());
    }

    private void assertSolved(int current, int next, int level) {
        assertEquals(View.VISIBLE, visibility(R.id.benar));
        assertTrue(visibility(current) != View.VISIBLE);
        assertEquals(View.VISIBLE, visibility(next));
        // A solve moves CHOOSE_LEVEL on, so the next word belongs to the following level.
        assertEquals(level, pref(PrefKeys.CHOOSE_LEVEL));
        assertEquals("", ((EditText) activity.findViewById(R.id.isisoal)).getText().toString());
    }

    private void assertWinDialogOpensTheLevelList() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Lets the neutral button's click handling run, which is expected to start the level list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LevelGameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void satuKataRightAnswerScoresAndShowsTheNextWord() {
        open(TebakSatuKataActivity.class, 1);
        assertPoints(0);
        assertEquals(View.VISIBLE, visibility(R.id.harimau));
        answer("HARIMAU");
        // A right answer at level 1 sets CHOOSE_LEVEL and CURRENT_LEVEL to 2 and raises the points
        // from 0 to 100.
        assertSolved(R.id.harimau, R.id.bapak, 2);
        assertEquals(2, pref(PrefKeys.CURRENT_LEVEL));
        assertPoints(100);
        answer("BAPAK");
        assertSolved(R.id.bapak, R.id.ibu, 3);
        assertPoints(200);
    }

    @Test
    public void satuKataStartPlaysTheWordsAnimation() {
        open(TebakSatuKataActivity.class, 2);
        activity.findViewById(R.id.start).performClick();
        // Level 2's word is bapak, so only its animation should run while harimau stays still.
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.bapak).getBackground()).isRunning());
        assertFalse(((AnimationDrawable) activity.findViewById(R.id.harimau).getBackground()).isRunning());
    }

    @Test
    public void satuKataWrongAnswerCostsTwentyPointsNeverBelowZero() {
        PrefUtils.saveToPrefs(context, PrefKeys.POINT, 30);
        open(TebakSatuKataActivity.class, 1);
        // The lowercase answer counts as wrong, so matching is case-sensitive: 30 - 20 = 10.
        answer("harimau");
        assertPoints(10);
        assertEquals(View.VISIBLE, visibility(R.id.salah));
        answer("BAPAK");
        // Another wrong answer would give 10 - 20 = -10, which is expected to stop at 0.
        assertPoints(0);
        assertEquals(View.VISIBLE, visibility(R.id.harimau));
        assertEquals(1, pref(PrefKeys.CHOOSE_LEVEL));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, visibility(R.id.salah));
    }

    @Test
    public void satuKataReplayedLevelMovesOnWithoutPoints() {
        PrefUtils.saveToPrefs(context, PrefKeys.POINT, 500);
        PrefUtils.saveToPrefs(context, PrefKeys.CURRENT_LEVEL, 6);
        // CURRENT_LEVEL 6 is above the chosen 3, so this is a replay. The word and CHOOSE_LEVEL
        // move on to 4, while CURRENT_LEVEL and POINT stay as they were.
        open(TebakSatuKataActivity.class, 3);
        answer("IBU");
        assertSolved(R.id.ibu, R.id.rumah, 4);
        assertEquals(6, pref(PrefKeys.CURRENT_LEVEL));
        assertPoints(500);
    }

    @Test
    public void satuKataBlankAnswerToasts() {
        open(TebakSatuKataActivity.class, 1);
        answer("");
        assertEquals("Jawaban anda kosong", ShadowToast.getTextOfLatestToast());
        assertPoints(0);
    }

    @Test
    public void satuKataLastWordShowsTheWinDialog() {
        open(TebakSatuKataActivity.class, 12);
        answer("TRANSPORTASI");
        // Solving level 12 still moves CHOOSE_LEVEL to 13, the first two-word level.
        assertEquals(13, pref(PrefKeys.CHOOSE_LEVEL));
        assertWinDialogOpensTheLevelList();
    }

    @Test
    public void duaKataRightAnswerScoresAndShowsTheNextWord() {
        open(TebakDuaKataActivity.class, 13);
        assertEquals(View.VISIBLE, visibility(R.id.membacabuku));
        // The right answer is upper case with a single space between the words.
        answer("MEMBACA BUKU");
        assertSolved(R.id.membacabuku, R.id.mejamakan, 14);
        assertEquals(14, pref(PrefKeys.CURRENT_LEVEL));
        assertPoints(100);
    }

    @Test
    public void duaKataStartPlaysTheWordsAnimation() {
        open(TebakDuaKataActivity.class, 16);
        activity.findViewById(R.id.start).performClick();
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.ruangtamu).getBackground()).isRunning());
    }

    @Test
    public void duaKataWrongAnswerCostsTwentyPointsNeverBelowZero() {
        PrefUtils.saveToPrefs(context, PrefKeys.POINT, 45);
        open(TebakDuaKataActivity.class, 13);
        // A trailing space makes the answer wrong: 45 - 20 = 25.
        answer("MEMBACA BUKU ");
        assertPoints(25);
        // MEJA MAKAN belongs to level 14, so at level 13 it is wrong twice. The points go from 25
        // to 5, then 5 - 20 stops at 0.
        answer("MEJA MAKAN");
        answer("MEJA MAKAN");
        assertPoints(0);
        assertEquals(View.VISIBLE, visibility(R.id.membacabuku));
    }

    @Test
    public void duaKataReplayedLevelMovesOnWithoutPoints() {
        PrefUtils.saveToPrefs(context, PrefKeys.POINT, 500);
        PrefUtils.saveToPrefs(context, PrefKeys.CURRENT_LEVEL, 20);
        // This is again a replay, because CURRENT_LEVEL 20 is above the chosen 18.
        open(TebakDuaKataActivity.class, 18);
        answer("BERMAIN MUSIK");
        assertSolved(R.id.bermainmusik, R.id.gelaspiring, 19);
        assertEquals(20, pref(PrefKeys.CURRENT_LEVEL));
        assertPoints(500);
    }

    @Test
    public void duaKataLastWordShowsTheWinDialog() {
        open(TebakDuaKataActivity.class, 24);
        // Level 24 is the last two-word level, so its answer brings up the win dialog.
        answer("AIR PUTIH");
        assertWinDialogOpensTheLevelList();
    }
}
