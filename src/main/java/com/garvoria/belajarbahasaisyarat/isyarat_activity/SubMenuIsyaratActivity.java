/*
 * Menu screen that lets the user choose between the BISINDO and SIBI sign-language screens, and
 * that shows the same paid-gated banner ad. In onCreate, each image gets a click listener that
 * starts its screen through an explicit Intent. Then the ad SDK is initialized, the paid flag is
 * read from shared preferences, and an ad is requested. The ad listener sets the banner's
 * visibility from the fields hasPaid and isPaid. The pause, resume and destroy callbacks keep the
 * banner in step with the activity.
 */
package com.garvoria.belajarbahasaisyarat.isyarat_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoria.belajarbahasaisyarat.R;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefKeys;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SubMenuIsyaratActivity extends AppCompatActivity {
    private AdView adViewBanner;
    /**
     * hasPaid records only whether the preference key exists; isPaid is the effective flag, false
     * when the key is absent.
     */
    boolean hasPaid;
    boolean isPaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_menu_isyarat);

        ImageView bisindo = findViewById(R.id.bisindo);
        bisindo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The Intent is built on the application context rather than on this activity, and
                // it names the target class directly.
                Intent intent = new Intent(getApplicationContext(), BisindoActivity.class);
                startActivity(intent);
            }
        });

        ImageView sibi = findViewById(R.id.sibi);
        sibi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SibiActivity.class);
                startActivity(intent);
            }
        });

        // Initialization runs each time this menu is created; the two screens it opens repeat the
        // same call with the same id.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();

        hasPaid = PrefUtils.hasKey(SubMenuIsyaratActivity.this, PrefKeys.IS_USER_ALREADY_PAID);
        // Reading the stored value only when the key exists keeps isPaid false for users with no
        // saved entry.
        if (hasPaid){
            isPaid = ((boolean) PrefUtils.getFromPrefs(SubMenuIsyaratActivity.this,
                    PrefKeys.IS_USER_ALREADY_PAID, false));
        } else {
            isPaid = false;
        }

        adViewBanner.loadAd(adRequest);

        // A loaded ad is made visible only for unpaid users; a failed load hides the banner
        // whatever the paid state.
        adViewBanner.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                if (!isPaid) {
                    adViewBanner .setVisibility(View.VISIBLE);
                }
                else {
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
        // The home/up item triggers the normal back behaviour; other items are passed to
        // AppCompatActivity.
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
        // The banner is destroyed before super.onDestroy(), matching the pause-before and
        // resume-after order used above.
        adViewBanner.destroy();
        super.onDestroy();
    }
}
