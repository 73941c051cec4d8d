/*
 * Checks that the two images of the sign submenu start BisindoActivity and SibiActivity, and that
 * the up arrow of a chart screen closes it.
 */
package com.garvoria.belajarbahasaisyarat.isyarat_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.ActionBar;

import com.garvoria.belajarbahasaisyarat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SubMenuIsyaratActivityTest {

    @Test
    public void eachImageOpensItsChart() {
        SubMenuIsyaratActivity activity = Robolectric.buildActivity(SubMenuIsyaratActivity.class).setup().get();
        activity.findViewById(R.id.bisindo).performClick();
        assertEquals(BisindoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removed the bisindo intent, so this check sees only the sibi
        // click.
        activity.findViewById(R.id.sibi).performClick();
        assertEquals(SibiActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chartsUpArrowActsAsBack() {
        SibiActivity activity = Robolectric.buildActivity(SibiActivity.class).setup().get();
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // android.R.id.home is the id the up arrow sends. true means the item was handled, and the
        // screen is then expected to be finishing.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
