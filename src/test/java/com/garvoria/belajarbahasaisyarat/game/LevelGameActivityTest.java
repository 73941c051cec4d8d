/*
 * Drives the level list and the word quizzes it opens. choose() taps a row, checks the stored
 * CHOOSE_LEVEL and the started class, then builds that quiz from the recorded intent. The tests
 * cover the first and last level of each quiz and back navigation, which relies on the shadow
 * registered in @Config.
 */
package com.garvoria.belajarbahasaisyarat.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.garvoria.belajarbahasaisyarat.R;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefKeys;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LevelGameActivityTest.NavigateUpShadow.class)
public class LevelGameActivityTest {

    /** Does the system's part of navigateUpTo, which Robolectric leaves undone on SDK 35. */
    @Implements(Activity.class)
    public static class NavigateUpShadow extends ShadowActivity {
        /**
         * Robolectric injects the activity that this shadow belongs to.
         */
        @RealObject
        private Activity activity;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            // Copying the intent leaves the caller's intent unchanged. CLEAR_TOP asks to return to
            // an existing list instead of stacking a new one.
            activity.startActivity(new Intent(upIntent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            // Finishing here is what lets the back test see isFinishing() as true.
            activity.finish();
            return true;
        }
    }

    /** Chooses the level in the list, then opens the quiz that the list started. */
    private Activity choose(int level, Class<? extends Activity> quiz) {
        LevelGameActivity list = Robolectric.buildActivity(LevelGameActivity.class).setup().get();
        ListView levels = list.findViewById(R.id.levelList);
        // The row is level minus one, so level 12 clicks row 11. A null view is enough because the
        // listener reads only the position.
        levels.performItemClick(null, level - 1, level - 1);
        // level is boxed, so assertEquals compares it with the Integer that PrefUtils stored. 0
        // comes back only when nothing was saved.
        assertEquals(level, PrefUtils.getFromPrefs(list, PrefKeys.CHOOSE_LEVEL, 0));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(quiz.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(quiz, started).setup().get();
    }

    @Test
    public void levelsOneToTwelveOpenTheOneWordQuizAtTheirWord() {
        assertEquals(View.VISIBLE, choose(1, TebakSatuKataActivity.class).findViewById(R.id.harimau).getVisibility());
        assertEquals(View.VISIBLE, choose(12, TebakSatuKataActivity.class).findViewById(R.id.transportasi).getVisibility());
    }

    @Test
    public void levelsThirteenToTwentyFourOpenTheTwoWordQuizAtTheirWord() {
        assertEquals(View.VISIBLE, choose(13, TebakDuaKataActivity.class).findViewById(R.id.membacabuku).getVisibility());
        assertEquals(View.VISIBLE, choose(24, TebakDuaKataActivity.class).findViewById(R.id.airputih).getVisibility());
    }

    @Test
    public void backInAWordQuizGoesUpToTheLevelList() {
        AppCompatActivity quiz = (AppCompatActivity) choose(5, TebakSatuKataActivity.class);
        assertTrue((quiz.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Both checks below pass only if back starts LevelGameActivity and finishes the quiz, as
        // the shadow's navigateUpTo does.
        quiz.onBackPressed();
        Intent up = shadowOf(quiz).getNextStartedActivity();
        assertEquals(LevelGameActivity.class.getName(), up.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }
}
