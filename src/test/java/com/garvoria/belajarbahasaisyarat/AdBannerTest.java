/*
 * Builds each banner screen under Robolectric and reads the visibility of its adViewBanner view in
 * three cases: default preferences, IS_USER_ALREADY_PAID stored as true, and a screen destroyed
 * before its main looper runs. The AdView answers loadAd by posting onAdLoaded to the main looper
 * and removes that post in destroy().
 */
package com.garvoria.belajarbahasaisyarat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.garvoria.belajarbahasaisyarat.game.TebakDuaKataActivity;
import com.garvoria.belajarbahasaisyarat.game.TebakHurufActivity;
import com.garvoria.belajarbahasaisyarat.game.TebakSatuKataActivity;
import com.garvoria.belajarbahasaisyarat.isyarat_activity.BisindoActivity;
import com.garvoria.belajarbahasaisyarat.isyarat_activity.SibiActivity;
import com.garvoria.belajarbahasaisyarat.isyarat_activity.SubMenuIsyaratActivity;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefKeys;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** Every screen that carries the banner shows it after the ad loads, unless the user has paid. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    /**
     * Every listed layout needs R.id.adViewBanner, or findViewById returns null and the test stops
     * with a NullPointerException. A banner screen added here is covered by all three tests.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            GambarActivity.class, SubMenuIsyaratActivity.class, BisindoActivity.class,
            SibiActivity.class, TebakHurufActivity.class, TebakSatuKataActivity.class,
            TebakDuaKataActivity.class);

    /** setup() runs the main looper, so the stand-in's load has been reported by then. */
    private void assertBannerAfterLoad(int visibility) {
        for (Class<? extends Activity> screen : SCREENS) {
            View banner = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.adViewBanner);
            // The simple class name is the failure message, so a failing run names the screen.
            assertEquals(screen.getSimpleName(), visibility, banner.getVisibility());
        }
    }

    @Test
    public void unpaidUserSeesTheBanner() {
        assertBannerAfterLoad(View.VISIBLE);
    }

    @Test
    public void paidUserDoesNotSeeTheBanner() {
        // The flag is stored before any screen is built, so every screen in the loop starts as
        // paid.
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), PrefKeys.IS_USER_ALREADY_PAID, true);
        assertBannerAfterLoad(View.GONE);
    }

    @Test
    public void leavingAScreenReleasesItsBanner() {
        for (Class<? extends Activity> screen : SCREENS) {
            // Only create() runs, so a load posted to the main looper during creation is still
            // waiting when destroy() comes.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
            View banner = controller.get().findViewById(R.id.adViewBanner);
            controller.destroy();
            // Running the looper now would deliver any load that survived destroy(), yet the
            // banner is still expected to be GONE.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getSimpleName(), View.GONE, banner.getVisibility());
        }
    }
}
