/*
 * Shows the BISINDO screen with a banner ad that stays hidden for users whose stored flag says
 * they already paid. onCreate reads the paid flag from shared preferences and requests an ad. A
 * listener then sets the banner's visibility once loading succeeds or fails. The lifecycle
 * callbacks forward pause, resume and destroy to the same banner.
 */
package com.garvoria.belajarbahasaisyarat.isyarat_activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoria.belajarbahasaisyarat.R;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefKeys;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class BisindoActivity extends AppCompatActivity {
    private AdView adViewBanner;
    /**
     * Set once in onCreate and read later by the ad listener; false whenever the preference key is
     * absent.
     */
    boolean isPaid;
    boolean hasPaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bisindo);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Checking for the key first lets a missing entry fall back to unpaid without reading the
        // stored value.
        hasPaid = PrefUtils.hasKey(BisindoActivity.this, PrefKeys.IS_USER_ALREADY_PAID);
        if (hasPaid){
            isPaid = ((boolean) PrefUtils.getFromPrefs(BisindoActivity.this,
                    PrefKeys.IS_USER_ALREADY_PAID, false));
        } else {
            isPaid = false;
        }

        adViewBanner.loadAd(adRequest);

        // Visibility is decided only here, after the load attempt finishes: a loaded ad is shown
        // only when isPaid is false, and a failed load always uses GONE so the banner takes no
        // layout space.
        adViewBanner.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                if (!isPaid) {
                    adViewBanner.setVisibility(View.VISIBLE);
                } else {
                    adViewBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adViewBanner.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        // The toolbar's up arrow acts like the back button; every other item goes to the default
        // handling.
        switch (menuItem.getItemId()){
            case android.R.id.home :
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onPause() {
        // The banner is paused before the superclass call and resumed after it, so it only runs
        // while the screen is in the foreground.
        adViewBanner.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewBanner.resume();
    }

    @Override
    protected void onDestroy() {
        adViewBanner.destroy();
        super.onDestroy();
    }
}
