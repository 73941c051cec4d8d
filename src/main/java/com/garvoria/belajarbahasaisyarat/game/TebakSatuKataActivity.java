/*
 * A one-word sign-language guessing game. Each level shows one animated image, the START button
 * plays that image's frame animation for a fixed time, and the answer button compares the typed
 * text with that level's uppercase word. Progress and score are kept in PrefUtils preferences
 * under three keys: CHOOSE_LEVEL (level being played, 1 to 12), CURRENT_LEVEL (furthest level
 * reached) and POINT. A correct answer hides the current image, shows the next one, advances
 * CHOOSE_LEVEL and may add 100 points; a wrong one takes away 20. Solving level 12 opens a dialog
 * that leads to LevelGameActivity.
 */
package com.garvoria.belajarbahasaisyarat.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.garvoria.belajarbahasaisyarat.R;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * The activity is the click listener only for the START button; the answer button gets its own
 * anonymous listener inside onCreate.
 */
public class TebakSatuKataActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One image per level, in level order. The visible image marks the level on screen, and both
     * click handlers require that visibility to agree with the stored CHOOSE_LEVEL.
     */
    ImageView harimau, bapak, ibu, rumah, mobil, manusia, pesawat, sekolah, provinsi, penghapus, terminal, transportasi;
    TextView poinText;
    int level, poin;
    EditText edit;
    /**
     * hasPaid records only whether the paid key exists; isPaid holds its stored value and is false
     * when the key is absent.
     */
    boolean hasPaid, isPaid;
    private AdView adViewBanner;
    /**
     * Frame animations taken from each image's background, paired with the image views above in
     * the same level order.
     */
    AnimationDrawable frameBapak, frameHarimau, frameibu, framerumah, framemobil, framemanusia, framepesawat,
            framesekolah, frameprovinsi, framepenghapus, frameterminal, frametransportasi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tebak_satu_kata_activity);

        //admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adBannerRequest = new AdRequest.Builder().build();

        // Get if user has been paid before or it has yet started
        hasPaid = PrefUtils.hasKey(this, "IS_USER_ALREADY_PAID");

        // If user has already paid for no ads, then don't load adds
        if (hasPaid) {
            // Get value from share preferences
            isPaid = (Boolean) PrefUtils.getFromPrefs(this, "IS_USER_ALREADY_PAID", false);
        } else {
            // With no stored paid flag, the banner is treated as unpaid and is shown once an ad
            // loads.
            isPaid = false;
        }


        // Load banner adds
        adViewBanner.loadAd(adBannerRequest);
        // Visibility is decided only when a load result arrives. A loaded ad is shown unless
        // isPaid is true, and a failure hides it with GONE so it takes no layout space.
        adViewBanner.setAdListener(new AdListener() {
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


        //keperluan animasi
        poinText = findViewById(R.id.point);
        harimau = findViewById(R.id.harimau);
        bapak = findViewById(R.id.bapak);
        ibu = findViewById(R.id.ibu);
        rumah = findViewById(R.id.rumah);
        mobil = findViewById(R.id.mobil);
        manusia = findViewById(R.id.manusia);
        pesawat = findViewById(R.id.pesawat);
        sekolah = findViewById(R.id.sekolah);
        provinsi = findViewById(R.id.provinsi);
        penghapus = findViewById(R.id.penghapus);
        terminal = findViewById(R.id.terminal);
        transportasi = findViewById(R.id.transportasi);

        // we get the AnimationDrawable instance from the container
        frameHarimau = (AnimationDrawable) harimau.getBackground();
        // we set oneShot so the anim executes just once
        frameHarimau.setOneShot(true);

        // START clicks go to this activity's onClick, which picks the animation for the current
        // level.
        findViewById(R.id.start).setOnClickListener(this);

        frameBapak = (AnimationDrawable) bapak.getBackground();
        frameBapak.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        frameibu = (AnimationDrawable) ibu.getBackground();
        frameibu.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        framerumah = (AnimationDrawable) rumah.getBackground();
        framerumah.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        framemobil = (AnimationDrawable) mobil.getBackground();
        framemobil.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        framemanusia = (AnimationDrawable) manusia.getBackground();
        framemanusia.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        framepesawat = (AnimationDrawable) pesawat.getBackground();
        framepesawat.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        framesekolah = (AnimationDrawable) sekolah.getBackground();
        framesekolah.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        frameprovinsi = (AnimationDrawable) provinsi.getBackground();
        frameprovinsi.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        framepenghapus = (AnimationDrawable) penghapus.getBackground();
        framepenghapus.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        frameterminal = (AnimationDrawable) terminal.getBackground();
        frameterminal.setOneShot(true);

        findViewById(R.id.start).setOnClickListener(this);

        frametransportasi = (AnimationDrawable) transportasi.getBackground();
        frametransportasi.setOneShot(true);

        // Each setOnClickListener call replaces the previous one with the same listener, so START
        // ends with one registration.
        findViewById(R.id.start).setOnClickListener(this);

        //code ini untuk mengembalikan score level yang sudah dibuka
        if (PrefUtils.hasKey(this, "POINT")) {
            // Restores the saved score to the counter. When no score exists yet, the else branch
            // stores 0 so later reads find the key.
            poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
            poinText.setText(poin + "");
        } else {
            PrefUtils.saveToPrefs(this, "POINT", 0);
            poinText.setText(0 + "");
        }

        // Only the image for the stored level is made visible. A missing key reads as 0, and any
        // value outside 1 to 12 leaves every image at its layout default.
        level = (int) PrefUtils.getFromPrefs(this, "CHOOSE_LEVEL", 0);
        if (level == 1) {
            harimau.setVisibility(View.VISIBLE);
        } else if (level == 2) {
            bapak.setVisibility(View.VISIBLE);
        } else if (level == 3) {
            ibu.setVisibility(View.VISIBLE);
        } else if (level == 4) {
            rumah.setVisibility(View.VISIBLE);
        } else if (level == 5) {
            mobil.setVisibility(View.VISIBLE);
        } else if (level == 6) {
            manusia.setVisibility(View.VISIBLE);
        } else if (level == 7) {
            pesawat.setVisibility(View.VISIBLE);
        } else if (level == 8) {
            sekolah.setVisibility(View.VISIBLE);
        } else if (level == 9) {
            provinsi.setVisibility(View.VISIBLE);
        } else if (level == 10) {
            penghapus.setVisibility(View.VISIBLE);
        } else if (level == 11) {
            terminal.setVisibility(View.VISIBLE);
        } else if (level == 12) {
            transportasi.setVisibility(View.VISIBLE);
        }

        Button jawab = findViewById(R.id.jawab);
        jawab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit field is assigned only here. checkJawaban clears it through this field,
                // so checkJawaban must only run after an answer press.
                edit = findViewById(R.id.isisoal);
                ImageView benar = findViewById(R.id.benar);
                String textSoal = edit.getText().toString();
                // The level is read again on each press because checkJawaban advances CHOOSE_LEVEL
                // after a correct answer.
                level = (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "CHOOSE_LEVEL", 0);
                // Matching is exact and case-sensitive with no trimming, so "harimau" or "HARIMAU
                // " counts as wrong. Example: at level 1 with the tiger image visible, typing
                // "HARIMAU" hides it, shows bapak, and raises CHOOSE_LEVEL to 2.
                if (textSoal.equals("HARIMAU") && harimau.getVisibility() == View.VISIBLE && level == 1) {
                    checkJawaban(benar, harimau, bapak);
                } else if (textSoal.equals("BAPAK") && bapak.getVisibility() == View.VISIBLE && level == 2) {
                    checkJawaban(benar, bapak, ibu);
                } else if (textSoal.equals("IBU") && ibu.getVisibility() == View.VISIBLE && level == 3) {
                    checkJawaban(benar, ibu, rumah);
                } else if (textSoal.equals("RUMAH") && rumah.getVisibility() == View.VISIBLE && level == 4) {
                    checkJawaban(benar, rumah, mobil);
                } else if (textSoal.equals("MOBIL") && mobil.getVisibility() == View.VISIBLE && level == 5 ) {
                    checkJawaban(benar, mobil, manusia);
                } else if (textSoal.equals("MANUSIA") && manusia.getVisibility() == View.VISIBLE && level == 6 ) {
                    checkJawaban(benar, manusia, pesawat);
                } else if (textSoal.equals("PESAWAT") && pesawat.getVisibility() == View.VISIBLE && level == 7 ) {
                    checkJawaban(benar, pesawat, sekolah);
                } else if (textSoal.equals("SEKOLAH") && sekolah.getVisibility() == View.VISIBLE && level == 8 ) {
                    checkJawaban(benar, sekolah, provinsi);
                } else if (textSoal.equals("PROVINSI") && provinsi.getVisibility() == View.VISIBLE && level == 9 ) {
                    checkJawaban(benar, provinsi, penghapus);
                } else if (textSoal.equals("PENGHAPUS") && penghapus.getVisibility() == View.VISIBLE && level == 10 ) {
                    checkJawaban(benar, penghapus, terminal);
                } else if (textSoal.equals("TERMINAL") && terminal.getVisibility() == View.VISIBLE && level == 11 ) {
                    checkJawaban(benar, terminal, transportasi);
                } else if (textSoal.equals("TRANSPORTASI") && transportasi.getVisibility() == View.VISIBLE && level == 12 ) {
                    // The last level has no next image; checkJawaban skips the null, and the
                    // completion dialog follows.
                    checkJawaban(benar, transportasi, null);
                    dialogMenang();
                } else if (textSoal.trim().equals("")) {
                    jawaban_kosong();
                } else {
                    jawaban_salah();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        level = (int) PrefUtils.getFromPrefs(this, "CHOOSE_LEVEL", 0);
        // Only the START id is handled; other views routed here do nothing.
        switch (v.getId()) {
            case R.id.start: {
                    if (harimau.getVisibility() == View.VISIBLE && level == 1) {
                        // Each level has its own play time in milliseconds, e.g. 4900 for level 1
                        // and 2400 for level 3. The animation is stopped after that time whatever
                        // its frame count.
                        putarTebakKata(frameHarimau, 4900);
                    } else if (bapak.getVisibility() == View.VISIBLE && level == 2) {
                        putarTebakKata(frameBapak, 3500);
                    } else if (ibu.getVisibility() == View.VISIBLE && level == 3) {
                        putarTebakKata(frameibu, 2400);
                    } else if (rumah.getVisibility() == View.VISIBLE && level == 4) {
                        putarTebakKata(framerumah, 3000);
                    } else if (mobil.getVisibility() == View.VISIBLE && level == 5) {
                        putarTebakKata(framemobil, 3000);
                    } else if (manusia.getVisibility() == View.VISIBLE && level == 6) {
                        putarTebakKata(framemanusia, 3500);
                    } else if (pesawat.getVisibility() == View.VISIBLE && level == 7) {
                        putarTebakKata(framepesawat, 3500);
                    } else if (sekolah.getVisibility() == View.VISIBLE && level == 8) {
                        putarTebakKata(framesekolah, 3500);
                    } else if (provinsi.getVisibility() == View.VISIBLE && level == 9) {
                        putarTebakKata(frameprovinsi, 3500);
                    } else if (penghapus.getVisibility() == View.VISIBLE && level == 10) {
                        putarTebakKata(framepenghapus, 4500);
                    } else if (terminal.getVisibility() == View.VISIBLE && level == 11) {
                        putarTebakKata(frameterminal, 3200);
                    } else if (transportasi.getVisibility() == View.VISIBLE && level == 12) {
                        putarTebakKata(frametransportasi, 4800);
                    }
            }
        }
    }

    /* implement this method which is called by the START button */
    public void putarTebakKata(AnimationDrawable frameSekarang, int durationMillis) {
        // animations can be started on their container
        frameSekarang.start();
        // we add a delay on a handler in order to stop the anim after durationMillis
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the looper of the thread that built the Handler, here the main thread.
                // It stops the one-shot animation after durationMillis.
                frameSekarang.stop();
            }
        }, durationMillis);
    }


    /**
     * Marks a correct answer, moves the stored level forward, and swaps current for next. The
     * points rule depends on whether the player is at their furthest level or replaying an earlier
     * one.
     */
    public void checkJawaban(ImageView benar, ImageView current, ImageView next) {
        // Shows the tick image for 500 ms; the delayed task hides it again.
        benar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // hide this view after 500 ms
                benar.setVisibility(View.INVISIBLE);
            }
        }, 500);
        current.setVisibility(View.INVISIBLE);
        int currentLevel;
        // On the first correct answer ever, CURRENT_LEVEL is seeded with 1 and read back, so the
        // comparison below always has a value.
        if (PrefUtils.hasKey(TebakSatuKataActivity.this, "CURRENT_LEVEL"))
            currentLevel = (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "CURRENT_LEVEL", 0);
        else {
            PrefUtils.saveToPrefs(TebakSatuKataActivity.this, "CURRENT_LEVEL", 1);
            currentLevel = (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "CURRENT_LEVEL", 0);
        }
        level = (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "CHOOSE_LEVEL", 0);
        // The player is at or past their furthest level. CHOOSE_LEVEL is raised by one,
        // CURRENT_LEVEL is set to match, and 100 points are added. Example: CURRENT_LEVEL 3,
        // CHOOSE_LEVEL 3 → both become 4, and POINT 40 becomes 140.
        if (currentLevel <= level) {
            PrefUtils.saveToPrefs(TebakSatuKataActivity.this, "CHOOSE_LEVEL", (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "CHOOSE_LEVEL", 0) + 1);
            level = (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "CHOOSE_LEVEL", 0);
            PrefUtils.saveToPrefs(TebakSatuKataActivity.this, "CURRENT_LEVEL", level);
            //ketika level naik akan dapat tambahan score 100
            poin = (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "POINT", 0);
            PrefUtils.saveToPrefs(TebakSatuKataActivity.this, "POINT", poin + 100);
            poin = (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "POINT", 0);
            poinText.setText(poin + "");
        } else {
            // The player is replaying an earlier level. Only CHOOSE_LEVEL moves, with no points.
            // Example: CURRENT_LEVEL 5, CHOOSE_LEVEL 2 → CHOOSE_LEVEL 3, CURRENT_LEVEL stays 5.
            PrefUtils.saveToPrefs(TebakSatuKataActivity.this, "CHOOSE_LEVEL", (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "CHOOSE_LEVEL", 0) + 1);
            level = (int) PrefUtils.getFromPrefs(TebakSatuKataActivity.this, "CHOOSE_LEVEL", 0);
            Log.d("currentLevel", "checkJawaban level++: " + level);
        }
        // next is null only for the final level, so no further image is shown there.
        if (next != null) {
            next.setVisibility(View.VISIBLE);
        }
        // Clears the answer so the next level starts with an empty field.
        edit.setText("");
    }

    /**
     * Completion dialog shown after the level 12 answer. Its OK button closes the dialog and
     * starts LevelGameActivity.
     */
    public void dialogMenang() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TebakSatuKataActivity.this);
        builder.setTitle("Selamat!");
        builder.setMessage("Anda telah menyelesaikan tebak 1 kata.");
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                // navigate from this activity to level activity
                Intent intent = new Intent(TebakSatuKataActivity.this, LevelGameActivity.class);

                // start activity and navigate
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Shows the cross image for 500 ms and takes 20 points, never going below zero. Example: 30 →
     * 10, and 15 → 0 through the else branch.
     */
    public void jawaban_salah() {
        final ImageView salah = findViewById(R.id.salah);
        salah.setVisibility(View.VISIBLE);
        poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
        // The boundary is inclusive: exactly 20 points becomes 0 through this branch.
        if (poin >= 20) {
            PrefUtils.saveToPrefs(TebakSatuKataActivity.this, "POINT",poin - 20);
            poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
            poinText.setText(poin + "");
        }else{
            PrefUtils.saveToPrefs(TebakSatuKataActivity.this, "POINT",0);
            poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
            poinText.setText(poin + "");
        }
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // hide this view after 500 ms
                salah.setVisibility(View.INVISIBLE);
            }
        }, 500);
    }

    /**
     * Feedback for blank input. The long toast uses the application context, so it is not tied to
     * this activity's window.
     */
    public void jawaban_kosong() {
        Toast.makeText(getApplicationContext(), "Jawaban anda kosong", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, navigateUpFromSameTask moves to the parent activity
        // declared for this one.
        super.onBackPressed();
        NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    protected void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes, keeping ad
        // activity inside the visible period.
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
        // Releases the banner's resources before the activity is torn down.
        adViewBanner.destroy();
        super.onDestroy();
    }
}
