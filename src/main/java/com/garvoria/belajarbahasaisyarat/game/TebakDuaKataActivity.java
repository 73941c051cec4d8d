/*
 * Runs one word-guessing screen for levels 13 to 24, where each level has its own image view with
 * a frame animation behind it. The start button plays the animation of the visible level. The
 * answer button compares the typed text with that level's fixed phrase. The level, highest reached
 * level and points live in PrefUtils under "CHOOSE_LEVEL", "CURRENT_LEVEL" and "POINT", and these
 * are re-read on each click. Which view is visible also acts as state, so a branch fires only when
 * the stored level and the visible view agree. A correct answer advances the level and shows the
 * next view, a wrong one costs 20 points, and level 24 ends with a dialog. A banner ad is shown
 * unless the stored paid flag is true.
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
 * Handles clicks on the start button itself, while the answer button gets its own anonymous
 * listener inside onCreate.
 */
public class TebakDuaKataActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * There is one view per level, in answer order from 13 to 24. The view that is visible is the
     * current question.
     */
    ImageView mejamakan, mejakursi, membacabuku, ruangtamu, kipasangin, bermainmusik, gelaspiring,
            pintukeluar, melajukencang, rumahbesar, kalungemas, airputih;
    /**
     * This is assigned only inside the answer listener. checkJawaban clears it, so it must be set
     * before checkJawaban is first reached, which the listener does before calling it.
     */
    EditText edit;
    TextView poinText;
    /**
     * Each of these is the background of the matching view, cast in onCreate and played by
     * putarTebakKata.
     */
    AnimationDrawable framemejamakan, framemejakursi, framemembacabuku, frameruangtamu, framekipasangin, framebermainmusik,
            framegelaspiring, framepintukeluar, framemelajukencang, framerumahbesar, framekalungemas, frameairputih;
    /**
     * These are local copies of "POINT" and "CHOOSE_LEVEL". They are refreshed from preferences
     * before each use rather than trusted between calls.
     */
    int poin, level;

    private AdView adViewBanner;
    /**
     * hasPaid records only whether the key exists, and isPaid holds its value, or false when the
     * key is absent.
     */
    boolean hasPaid,isPaid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tebak_dua_kata_activity);
        // The ads SDK is initialised before the banner request below is made.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The key is checked first so a user with no stored entry is treated as unpaid.
        hasPaid = PrefUtils.hasKey(TebakDuaKataActivity.this,"IS_USER_ALREADY_PAID");
        if(hasPaid) {
            isPaid = (boolean) PrefUtils.getFromPrefs(TebakDuaKataActivity.this, "IS_USER_ALREADY_PAID", false);
        }
        else
        {
            isPaid= false;
        }



        // The listener is attached after loadAd, and visibility is decided only in the callbacks,
        // using isPaid read above.
        adViewBanner.loadAd(adRequest);
        adViewBanner.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Paid users keep the banner hidden even when an ad loads successfully.
                if(!isPaid)
                {
                    adViewBanner.setVisibility(View.VISIBLE);
                }
                else
                {
                    adViewBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                adViewBanner.setVisibility(View.GONE);
            }
        });

        // This text view shows the stored "POINT" value and is updated wherever points change.
        poinText = findViewById(R.id.point);

        membacabuku = findViewById(R.id.membacabuku);
        mejamakan = findViewById(R.id.mejamakan);
        mejakursi = findViewById(R.id.mejakursi);
        ruangtamu = findViewById(R.id.ruangtamu);
        kipasangin = findViewById(R.id.kipasangin);
        bermainmusik = findViewById(R.id.bermainmusik);
        gelaspiring = findViewById(R.id.gelaspiring);
        pintukeluar = findViewById(R.id.pintukeluar);
        melajukencang = findViewById(R.id.melajukencang);
        rumahbesar = findViewById(R.id.rumahbesar);
        kalungemas = findViewById(R.id.kalungemas);
        airputih = findViewById(R.id.airputih);



        //Animation : MEMBACA BUKU
        framemembacabuku = (AnimationDrawable) membacabuku.getBackground();
        // The cast needs the view's background to be an AnimationDrawable, or it throws
        // ClassCastException. One-shot makes it play once instead of looping. The same pattern
        // repeats for each level below.
        framemembacabuku.setOneShot(true);
        // Start button clicks go to this activity's onClick(View). Each later block sets the same
        // listener again.
        findViewById(R.id.start).setOnClickListener(this);


        //Animation : MEJA MAKAN
        framemejamakan = (AnimationDrawable) mejamakan.getBackground();
        framemejamakan.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);


        //Animation : MEJA KURSI
        framemejakursi = (AnimationDrawable) mejakursi.getBackground();
        framemejakursi.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);


        //Animation : RUANG TAMU
        frameruangtamu = (AnimationDrawable) ruangtamu.getBackground();
        frameruangtamu.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);


        //Animation : KIPAS ANGIN
        framekipasangin = (AnimationDrawable) kipasangin.getBackground();
        framekipasangin.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);

        //Animation : BERMAIN MUSIK
        framebermainmusik = (AnimationDrawable) bermainmusik.getBackground();
        framebermainmusik.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);


        //Animation : GELAS PIRING
        framegelaspiring = (AnimationDrawable) gelaspiring.getBackground();
        framegelaspiring.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);


        //Animation : PINTU KELUAR
        framepintukeluar = (AnimationDrawable) pintukeluar.getBackground();
        framepintukeluar.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);

        //Animation : MELAJU KENCANG
        framemelajukencang = (AnimationDrawable) melajukencang.getBackground();
        framemelajukencang.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);


        //Animation : RUMAH BESAR
        framerumahbesar = (AnimationDrawable) rumahbesar.getBackground();
        framerumahbesar.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);


        //Animation : KALUNG EMAS
        framekalungemas = (AnimationDrawable) kalungemas.getBackground();
        framekalungemas.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);


        //Animation : AIR PUTIH
        frameairputih = (AnimationDrawable) airputih.getBackground();
        frameairputih.setOneShot(true);
        findViewById(R.id.start).setOnClickListener(this);


        //Jika ada naskah "POINT"
        //Maka, ada data point sebelumnya
        if (PrefUtils.hasKey(this, "POINT")) {
            // The stored value is cast to int, so "POINT" must hold an Integer.
            poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
            poinText.setText(poin + "");
        }
        //Jika tidak ada naskah "POINT"
        //Maka, playerPrefs adalah segar baru tanpa data
        else {
            PrefUtils.saveToPrefs(this, "POINT", 0); //Simpan poin dimulai dari 0
            poinText.setText("0");
        }

        // This defaults to 0, and any value outside 13 to 24 matches no branch, so no view's
        // visibility is changed. For example, 16 shows ruangtamu.
        level = (int) PrefUtils.getFromPrefs(this, "CHOOSE_LEVEL", 0);

            if (level == 13) {
                membacabuku.setVisibility(View.VISIBLE);

            } else if (level == 14) {
                mejamakan.setVisibility(View.VISIBLE);

            } else if (level == 15) {
                mejakursi.setVisibility(View.VISIBLE) ;

            } else  if (level == 16 ){
                Log.d("TAG", "onCreate: 123456789");
                ruangtamu.setVisibility(View.VISIBLE);

            } else if (level == 17) {
                kipasangin.setVisibility(View.VISIBLE);

            } else if (level == 18) {
                bermainmusik.setVisibility(View.VISIBLE);

            }else if (level == 19) {
                gelaspiring.setVisibility(View.VISIBLE);

            }else if (level == 20) {
                pintukeluar.setVisibility(View.VISIBLE);

            } else if (level == 21) {
                melajukencang.setVisibility(View.VISIBLE);

            } else if (level == 22) {
                rumahbesar.setVisibility(View.VISIBLE);

            }else if (level == 23) {
                kalungemas.setVisibility(View.VISIBLE);

            }else if (level == 24) {
                airputih.setVisibility(View.VISIBLE);

            }


        //tombol check (untuk mengecek jawaban)
        Button jawab = findViewById(R.id.jawab);
        jawab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The answer field is looked up on each click, which is what gives checkJawaban a
                // non-null edit.
                edit = findViewById(R.id.isisoal);
                ImageView benar = findViewById(R.id.benar);

                String jawaban = edit.getText().toString();
                // The level is re-read because a previous correct answer may have advanced
                // "CHOOSE_LEVEL". Each branch below needs three things at once: an exact,
                // case-sensitive, untrimmed match, the view being visible, and the matching level.
                // For example, "meja makan" at level 14 fails the match and costs points.
                level = (int) PrefUtils.getFromPrefs(TebakDuaKataActivity.this, "CHOOSE_LEVEL", 0);


                //-------------- LEVEL 13-24 -----------------
                //jika jawaban benar--> membacabuku
                if (jawaban.equals("MEMBACA BUKU") && membacabuku.getVisibility() == View.VISIBLE && level == 13)
                    checkJawaban(benar, membacabuku, mejamakan);

                    //jika jawaban benar--> mejamakan
                else if (jawaban.equals("MEJA MAKAN") && mejamakan.getVisibility() == View.VISIBLE && level == 14)
                    checkJawaban(benar, mejamakan, mejakursi);

                    //jika jawaban benar--> mejakursi
                else if (jawaban.equals("MEJA KURSI") && mejakursi.getVisibility() == View.VISIBLE && level == 15)
                    checkJawaban(benar, mejakursi, ruangtamu);

                    //jika jawaban benar--> ruangtamu
                else if (jawaban.equals("RUANG TAMU") && ruangtamu.getVisibility() == View.VISIBLE && level == 16)
                    checkJawaban(benar, ruangtamu, kipasangin);

                    //jika jawaban benar--> kipasangin
                else if (jawaban.equals("KIPAS ANGIN") && kipasangin.getVisibility() == View.VISIBLE && level == 17)
                    checkJawaban(benar, kipasangin, bermainmusik);

                    //jika jawaban benar--> bermainmusik
                else if (jawaban.equals("BERMAIN MUSIK") && bermainmusik.getVisibility() == View.VISIBLE && level == 18)
                    checkJawaban(benar, bermainmusik, gelaspiring);

                    //jika jawaban benar--> gelaspiring
                else if (jawaban.equals("GELAS PIRING") && gelaspiring.getVisibility() == View.VISIBLE && level == 19)
                    checkJawaban(benar, gelaspiring, pintukeluar);

                    //jika jawaban benar--> pintukeluar
                else if (jawaban.equals("PINTU KELUAR") && pintukeluar.getVisibility() == View.VISIBLE && level == 20)
                    checkJawaban(benar, pintukeluar, melajukencang);

                    //jika jawaban benar--> melajukencang
                else if (jawaban.equals("MELAJU KENCANG") && melajukencang.getVisibility() == View.VISIBLE && level == 21)
                    checkJawaban(benar, melajukencang, rumahbesar);

                    //jika jawaban benar--> rumahbesar
                else if (jawaban.equals("RUMAH BESAR") && rumahbesar.getVisibility() == View.VISIBLE && level == 22)
                    checkJawaban(benar, rumahbesar, kalungemas);

                    //jika jawaban benar--> kalungemas
                else if (jawaban.equals("KALUNG EMAS") && kalungemas.getVisibility() == View.VISIBLE && level == 23)
                    checkJawaban(benar, kalungemas, airputih);

                    //jika jawaban benar--> airputih
                else if (jawaban.equals("AIR PUTIH") && airputih.getVisibility() == View.VISIBLE && level == 24) {
                    // Null is passed because there is no next view after the last level, and then
                    // the completion dialog is shown.
                    checkJawaban(benar, airputih, null);
                    dialogMenang();
                } else if (jawaban.trim().equals(""))
                    jawaban_kosong();
                else {
                    // This is reached by any non-blank wrong text, including a correct phrase
                    // typed while a different level is stored. Whitespace-only input was caught
                    // just above and shows a toast without costing points.
                    jawaban_salah();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The stored level is read again so the branch matches whatever checkJawaban last saved.
        level = (int) PrefUtils.getFromPrefs(this, "CHOOSE_LEVEL", 0);
        // Each branch passes a duration in milliseconds after which the animation is stopped. If
        // no view and level pair matches, nothing plays.
        if (v.getId() == R.id.start) {

            //level 13: kata MEMBACA BUKU
            if ((membacabuku.getVisibility() == View.VISIBLE) && (level == 13))
                putarTebakKata(framemembacabuku, 4800);
                //level 14: kata MEJA MAKAN
            else if ((mejamakan.getVisibility() == View.VISIBLE) && (level == 14))
                putarTebakKata(framemejamakan, 4000);
                //level 15: kata MEJA KURSI
            else if ((mejakursi.getVisibility() == View.VISIBLE) && (level == 15))
                putarTebakKata(framemejakursi, 3400);
                //level 16: kata RUANG TAMU
            else if ((ruangtamu.getVisibility() == View.VISIBLE) && (level == 16))
                putarTebakKata(frameruangtamu,3100);
                //level 17: kata KIPAS ANGIN
            else if ((kipasangin.getVisibility() == View.VISIBLE) && (level == 17))
                putarTebakKata(framekipasangin, 3400);
                //level 18: kata BERMAIN MUSIK
            else if ((bermainmusik.getVisibility() == View.VISIBLE) && (level == 18))
                putarTebakKata(framebermainmusik, 4000);
                //level 19: kata GELAS PIRING
            else if ((gelaspiring.getVisibility() == View.VISIBLE) && (level == 19))
                putarTebakKata(framegelaspiring, 3700);
                //level 20: kata PINTU KELUAR
            else if ((pintukeluar.getVisibility() == View.VISIBLE) && (level == 20))
                putarTebakKata(framepintukeluar,2600);
                //level 21: kata MELAJU KENCANG
            else if ((melajukencang.getVisibility() == View.VISIBLE) && (level == 21))
                putarTebakKata(framemelajukencang, 3000);
                //level 22: kata RUMAH BESAR
            else if ((rumahbesar.getVisibility() == View.VISIBLE) && (level == 22))
                putarTebakKata(framerumahbesar, 2400);
                //level 23: kata KALUNG EMAS
            else if ((kalungemas.getVisibility() == View.VISIBLE) && (level == 23))
                putarTebakKata(framekalungemas, 2400);
                //level 24: kata AIR PUTIH
            else if ((airputih.getVisibility() == View.VISIBLE) && (level == 24))
                putarTebakKata(frameairputih, 2000);
        }
    }

    //Fungsi untuk memutar animasi tebakan kata
    public void putarTebakKata(final AnimationDrawable frameSekarang, int durasi) {
        // The animation starts now, and the Handler stops it after durasi milliseconds on the
        // thread that created it. stop() leaves the drawable on its current frame.
        frameSekarang.start();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                frameSekarang.stop();
            }
        }, durasi);
    }

    //Fungsi untuk mengecek jawaban User
    public void checkJawaban(final ImageView benar, ImageView soalSekarang, ImageView soalBerikutnya) {
        // The tick image stays visible for 500 ms and is then hidden again.
        benar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                benar.setVisibility(View.INVISIBLE);
            }
        }, 500);
        // The solved view is hidden before the level is advanced, so only the next view remains
        // visible.
        soalSekarang.setVisibility(View.INVISIBLE);

        int pre_level;
        //Jika ada naskah "CURRENT_LEVEL"
        //Maka, ada data level sebelumnya(last saved data level)
        if (PrefUtils.hasKey(this, "CURRENT_LEVEL")) {
            pre_level = (int) PrefUtils.getFromPrefs(this, "CURRENT_LEVEL", 0);
        }
        //Jika tidak ada naskah "CURRENT_LEVEL"
        //Maka, ini adalah data level pertama/baru dimulaikan
        else {
            PrefUtils.saveToPrefs(this, "CURRENT_LEVEL", 1); //Simpan level dimulaikan dari 1
            // This reads back the 1 just saved, so on a first run 1 <= 13 and points are awarded.
            pre_level = (int) PrefUtils.getFromPrefs(this, "CURRENT_LEVEL", 0);
        }
        level = (int) PrefUtils.getFromPrefs(TebakDuaKataActivity.this, "CHOOSE_LEVEL", 0);

        //Jika level tersimpan BELUM melebihi level yang dipilih
        //Maka level baru disimpan dan poin ditambah
        if (pre_level <= level) {
            // The stored value is incremented, not the local level, and then read back into level.
            PrefUtils.saveToPrefs(this, "CHOOSE_LEVEL", ((int) PrefUtils.getFromPrefs(this, "CHOOSE_LEVEL", 0)) + 1);
            level = (int) PrefUtils.getFromPrefs(this, "CHOOSE_LEVEL", 0);
            // The highest reached level moves up with the chosen level so that replaying it later
            // earns nothing.
            PrefUtils.saveToPrefs(this, "CURRENT_LEVEL", level);
            poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
            PrefUtils.saveToPrefs(this, "POINT", poin + 100);
            // POINT is read back after saving so the label shows exactly the persisted value.
            poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
            poinText.setText(poin + "");
        }

        //Jika level tersimpan TELAH melebihi level yang dipilih
        //Maka hanya level yang dipilih yang dinaikkan, tanpa poin
        else {
            // Replaying an older level still advances the chosen level so the next view's branches
            // can match.
            PrefUtils.saveToPrefs(this, "CHOOSE_LEVEL", ((int) PrefUtils.getFromPrefs(this, "CHOOSE_LEVEL", 0)) + 1);
            level = (int) PrefUtils.getFromPrefs(this, "CHOOSE_LEVEL", 0);
            Log.d("currentLevel","checkJawaban level++: " +level);
        }

        //tampilkan soal berikutnya
        if (soalBerikutnya != null)
            soalBerikutnya.setVisibility(View.VISIBLE);
        // Clears the answer for the next level. This relies on edit having been set by the answer
        // listener.
        edit.setText("");
    }
    /**
     * Shows the completion dialog after the last level. Its button cancels the dialog and opens
     * the level selection screen.
     */
    public void dialogMenang(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Selamat!");
        builder.setMessage("Anda telah menyelesaikan tebakan 2 kata. Nantikan level selanjutnya.");
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // A plain Intent with no flags starts LevelGameActivity on top, and this activity
                // is not finished.
                Intent i = new Intent(TebakDuaKataActivity.this,LevelGameActivity.class);
                startActivity(i);
            }
        });
        builder.show();
    }

    //Fungsi untuk kasih tahu kalau jawaban user kurang benar
    public void jawaban_salah() {

        // The cross image is shown at once and hidden by the delayed task below.
        final ImageView salah = findViewById(R.id.salah);
        salah.setVisibility(View.VISIBLE);
        //mengurangi poin saat jawaban salah
        poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
        // The subtraction is clamped at zero: 50 becomes 30, and 15 becomes 0.
        if (poin >= 20) {
            PrefUtils.saveToPrefs(this, "POINT", poin - 20);
            poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
            poinText.setText(poin + "");
        } else {
            PrefUtils.saveToPrefs(this, "POINT", 0);
            poin = (int) PrefUtils.getFromPrefs(this, "POINT", 0);
            poinText.setText(poin + "");
        }


        // After 500 ms the cross image is hidden again, matching the tick's timing in
        // checkJawaban.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                salah.setVisibility(View.INVISIBLE);
            }
        }, 500);
    }

    //Fungsi untuk kasih tahu kalau jawaban user masih kosong
    public void jawaban_kosong() {
        // This runs only for blank or whitespace-only answers and leaves the points unchanged.
        Toast.makeText(getApplicationContext(), "Jawaban anda kosong", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // NavUtils navigates to the parent activity declared for this one in the manifest, after
        // super has handled the back press.
        NavUtils.navigateUpFromSameTask(this); //back home activity
    }

    @Override
    protected void onPause() {
        // Pauses the banner's loading and refresh while the activity is not in the foreground.
        adViewBanner.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner after super has run, which mirrors the order used in onPause.
        adViewBanner.resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity itself is destroyed.
        adViewBanner.destroy();
        super.onDestroy();
    }
}
