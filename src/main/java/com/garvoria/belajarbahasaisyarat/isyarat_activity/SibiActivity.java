/*
 * Shows the SIBI screen with a banner ad, hiding the ad for users whose stored flag marks them as
 * paid. onCreate works out the paid state and loads the banner. An ad listener shows or hides the
 * banner from that state. Lifecycle callbacks pause, resume and destroy the banner along with the
 * activity.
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

public class SibiActivity extends AppCompatActivity {
    private AdView adViewBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sibi);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();

        boolean hasPaid = PrefUtils.hasKey(SibiActivity.this, PrefKeys.IS_USER_ALREADY_PAID);
        // The short-circuit && skips the preference read when the key is missing, which gives
        // false; this local is effectively final, so the anonymous listener below can capture it.
        boolean isPaid = (hasPaid) && ((Boolean) PrefUtils.getFromPrefs(SibiActivity.this,
                PrefKeys.IS_USER_ALREADY_PAID, false));

        adViewBanner.loadAd(adRequest);

        // If the ad loads, the banner shows only for unpaid users; if loading fails, the banner is
        // always removed from the layout with GONE.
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
        // The up arrow (android.R.id.home) behaves like pressing back and consumes the event by
        // returning true.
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
        // The banner is destroyed before the superclass teardown, so it is released while the
        // activity still exists.
        adViewBanner.destroy();
        super.onDestroy();
    }
}
