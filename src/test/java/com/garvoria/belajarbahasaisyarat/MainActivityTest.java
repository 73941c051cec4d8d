/*
 * Clicks each menu button of MainActivity in turn and checks the class of the intent it started.
 * buttons[i] is paired with parts[i] by index.
 */
package com.garvoria.belajarbahasaisyarat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garvoria.belajarbahasaisyarat.game.LevelGameActivity;
import com.garvoria.belajarbahasaisyarat.game.TebakHurufActivity;
import com.garvoria.belajarbahasaisyarat.isyarat_activity.SubMenuIsyaratActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsPart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.menuGambar, R.id.menuIsyarat, R.id.menuTebakHuruf, R.id.menuTebakKata};
        Class<?>[] parts = {GambarActivity.class, SubMenuIsyaratActivity.class,
                TebakHurufActivity.class, LevelGameActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // performClick runs the listener at once, and Robolectric records the intent instead
            // of launching it.
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent from its own click.
            assertEquals(parts[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
