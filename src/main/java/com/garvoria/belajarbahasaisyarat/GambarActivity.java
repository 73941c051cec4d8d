/*
 * Shows one of five pictures, picked from a spinner, under a banner ad that is hidden for users
 * whose stored paid flag is true. onCreate reads that flag, starts the ad load, connects the
 * spinner to this activity as its selection listener and looks up the five image views.
 * onItemSelected then shows the picture for the chosen position and hides the other four. The
 * pause, resume and destroy callbacks pass the activity's lifecycle on to the ad view.
 */
package com.garvoria.belajarbahasaisyarat;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class GambarActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * The order of this array gives the spinner positions that onItemSelected switches on: index 0
     * shows binatang, and so on through index 4, transportasi.
     */
    private static final String[] categories = { "Binatang", "Keluarga", "Pagi, Siang, Malam","Laki-laki & Perempuan", "Transportasi" };
    private AdView adViewBanner;

    ImageView binatang;
    ImageView keluarga;
    ImageView pagisiang;
    ImageView lakiperempuan;
    ImageView transportasi;

    /**
     * hasPaid records only whether the preference key exists; isPaid holds its stored value, or
     * false when the key is missing.
     */
    boolean hasPaid;
    boolean isPaid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gambar);
        //Ad
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adViewBannerRequest = new AdRequest.Builder()
                .build();
        // isPaid is filled in here, before loadAd, so it is already set when onAdLoaded reads it
        // to choose the banner's visibility.
        hasPaid = PrefUtils.hasKey(GambarActivity.this, "IS_USER_ALREADY_PAID");
        if(hasPaid){
            isPaid = (Boolean)PrefUtils.getFromPrefs(GambarActivity.this, "IS_USER_ALREADY_PAID", false);
        }else {
            isPaid =false;
        }

        adViewBanner.loadAd(adViewBannerRequest);
        // The listener is the only thing that changes the banner's visibility: a loaded ad stays
        // visible only for users who have not paid, and a failed request always hides it.
        adViewBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if(!isPaid){
                    adViewBanner.setVisibility(View.VISIBLE);
                }else{
                    adViewBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                adViewBanner.setVisibility(View.GONE);
            }
        });
        //Ad
        Spinner spinner = findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Registering this activity means onItemSelected is called with the spinner's current
        // position. That call comes after onCreate returns, so the image views found below are
        // already assigned when it arrives.
        spinner.setOnItemSelectedListener(this);


        //Image view
        binatang = findViewById(R.id.binatang);
        keluarga = findViewById(R.id.keluarga);
        pagisiang = findViewById(R.id.pagi);
        lakiperempuan = findViewById(R.id.lakiperempuan);
        transportasi = findViewById(R.id.transportasi);

    }
    /**
     * With no selection, the image left visible by the last onItemSelected call stays on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {


        // Each case sets all five images, so exactly one stays visible. A new entry in categories
        // needs its own case, or the previous picture stays on screen.
        switch (position) {
            case 0:
                binatang.setVisibility(View.VISIBLE);
                keluarga.setVisibility(View.GONE);
                pagisiang.setVisibility(View.GONE);
                lakiperempuan.setVisibility(View.GONE);
                transportasi.setVisibility(View.GONE);
                break;
            case 1:
                keluarga.setVisibility(View.VISIBLE);
                binatang.setVisibility(View.GONE);
                pagisiang.setVisibility(View.GONE);
                lakiperempuan.setVisibility(View.GONE);
                transportasi.setVisibility(View.GONE);
                break;
            case 2:
                binatang.setVisibility(View.GONE);
                keluarga.setVisibility(View.GONE);
                pagisiang.setVisibility(View.VISIBLE);
                lakiperempuan.setVisibility(View.GONE);
                transportasi.setVisibility(View.GONE);
                break;
            case 3:
                lakiperempuan.setVisibility(View.VISIBLE);
                keluarga.setVisibility(View.GONE);
                pagisiang.setVisibility(View.GONE);
                binatang.setVisibility(View.GONE);
                transportasi.setVisibility(View.GONE);
                break;
            case 4:
                transportasi.setVisibility(View.VISIBLE);
                lakiperempuan.setVisibility(View.GONE);
                keluarga.setVisibility(View.GONE);
                pagisiang.setVisibility(View.GONE);
                binatang.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's up arrow behaves like the back button; any other menu item goes to the
        // default handling.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The ad view is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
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
        // The ad view is destroyed together with the activity, because onCreate creates a new one
        // for each instance.
        adViewBanner.destroy();
        super.onDestroy();
    }
}
