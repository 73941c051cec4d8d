/*
 * Runs a letter-guessing screen in which the player types the letter shown by the visible image
 * and taps the answer button. A correct guess flashes the benar image for half a second, hides
 * that letter's image and reveals the next one in a fixed order: A, F, M, S, B, G, N, T, C, H, O,
 * U, D, I, P, V, E, J, Q, W, K, R, X, L, Z, Y. Answering Y opens a completion dialog, blank input
 * shows a toast, and any other input flashes the salah image. A banner ad is requested in onCreate
 * and made visible on load only when the stored paid flag is false. The pause, resume and destroy
 * callbacks forward to that banner.
 */
package com.garvoria.belajarbahasaisyarat.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoria.belajarbahasaisyarat.R;
import com.garvoria.belajarbahasaisyarat.sharedpreferences.PrefUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Keeps no score or index: the whole game state is which letter ImageView in the tebak_gambar
 * layout is currently visible, and each answer is judged against that.
 */
public class TebakHurufActivity extends AppCompatActivity {
    /**
     * Assigned on every answer tap rather than in onCreate, and read later by the delayed
     * runnables that hide it again.
     */
    private ImageView benar;
    private EditText edit;
    /**
     * Assigned only inside jawaban_salah, so it is null until the first wrong answer.
     */
    private ImageView salah;
    /**
     * Assigned in onCreate and used by onPause, onResume and onDestroy, which the activity
     * lifecycle only calls after onCreate.
     */
    private AdView adViewBanner;
    /**
     * isPaid decides banner visibility; hasPaid only records whether the preference key exists, so
     * an absent key never reaches the preference read.
     */
    boolean isPaid, hasPaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view ID looked up below, including the 26 letter images, comes from this layout.
        setContentView(R.layout.tebak_gambar);

        // The SDK is initialised before the banner request is built and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adViewBanner = findViewById(R.id.adViewBanner);

        AdRequest adRequestBanner = new AdRequest.Builder().build();
        hasPaid = PrefUtils.hasKey(this, "IS_USER_ALREADY_PAID");
        if (hasPaid) {
            // The stored value is cast to Boolean; the false passed here is the default for the
            // read.
            isPaid = (Boolean) PrefUtils.getFromPrefs(this, "IS_USER_ALREADY_PAID", false);
        } else {
            isPaid = false;
        }

        // The banner is requested straight away; whether it shows is decided by the listener once
        // the request finishes.
        adViewBanner.loadAd(adRequestBanner);
        adViewBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isPaid is read when the callback fires, so it reflects the value set from
                // preferences above; paid users get the banner removed with GONE so it takes no
                // layout space.
                if (!isPaid) {
                    adViewBanner.setVisibility(View.VISIBLE);
                } else {
                    adViewBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Any load failure hides the banner regardless of paid state; the error code is
                // not used.
                adViewBanner.setVisibility(View.GONE);
            }
        });

        // Opens a dialog with the dialog_sibi layout on top of the game, without changing which
        // letter image is showing.
        final Button bukaGambar = findViewById(R.id.bukaGambar);
        bukaGambar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                AlertDialog.Builder dialog = new AlertDialog.Builder(TebakHurufActivity.this);
                LayoutInflater inflater = LayoutInflater.from(TebakHurufActivity.this);
                // Inflated with no parent because the AlertDialog supplies the container once
                // setView attaches it.
                View dialogSibiView = inflater.inflate(R.layout.dialog_sibi, null);
                dialog.setView(dialogSibiView);
                dialog.setNeutralButton("Ok!", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        // Closing the dialog leaves the game state untouched.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        Button jawab = findViewById(R.id.jawab);
        jawab.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The views are looked up again on every tap. Storing benar and edit in fields
                // lets the delayed runnables and later branches reach them.
                benar = findViewById(R.id.benar);
                edit = findViewById(R.id.isisoal);
                // The raw text is compared with equals, so matching is exact and case-sensitive:
                // "a" or "A " falls through to the wrong-answer path.
                String jawaban = edit.getText().toString();

                // Each branch below needs all 26 letter images, because it must test the
                // visibility of the current letter and then change the next one.
                ImageView ga = findViewById(R.id.a);
                ImageView gb = findViewById(R.id.b);
                ImageView gc = findViewById(R.id.c);
                ImageView gd = findViewById(R.id.d);
                ImageView ge = findViewById(R.id.e);
                ImageView gf = findViewById(R.id.f);
                ImageView gg = findViewById(R.id.g);
                ImageView gh = findViewById(R.id.h);
                ImageView gi = findViewById(R.id.i);
                ImageView gj = findViewById(R.id.j);
                ImageView gk = findViewById(R.id.k);
                ImageView gl = findViewById(R.id.l);
                ImageView gm = findViewById(R.id.m);
                ImageView gn = findViewById(R.id.n);
                ImageView go = findViewById(R.id.o);
                ImageView gp = findViewById(R.id.p);
                ImageView gq = findViewById(R.id.q);
                ImageView gr = findViewById(R.id.r);
                ImageView gs = findViewById(R.id.s);
                ImageView gt = findViewById(R.id.t);
                ImageView gu = findViewById(R.id.u);
                ImageView gv = findViewById(R.id.v);
                ImageView gw = findViewById(R.id.w);
                ImageView gx = findViewById(R.id.x);
                ImageView gy = findViewById(R.id.y);
                ImageView gz = findViewById(R.id.z);

                // A correct answer hides the current letter image and shows the next one in the sequence
                if(jawaban.equals("A") && ga.getVisibility() == View.VISIBLE){
                    // A branch runs only when the typed letter matches and that letter's image is
                    // visible. If F is showing and the player types "A", this test fails because
                    // the a image is invisible, and the chain ends in jawaban_salah.
                    benar.setVisibility(View.VISIBLE);
                    // The Handler is created on the click thread, which is the main thread, so the
                    // hide runs on the UI thread 500 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    // The current image is hidden before the next is shown. This keeps one letter
                    // image visible at a time, so at most one branch can match a given tap.
                    ga.setVisibility(View.INVISIBLE);
                    gf.setVisibility(View.VISIBLE);
                    // Clearing the field makes the next tap start from empty input; tapping again
                    // without typing then takes the empty-answer toast path.
                    edit.setText("");
                } else if(jawaban.equals("F") && gf.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gf.setVisibility(View.INVISIBLE);
                    // Each link follows the same pattern: the branch for a letter names the image
                    // of the letter that comes after it. To reorder the sequence, change both the
                    // shown image and the branch that tests it.
                    gm.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("M") && gm.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gm.setVisibility(View.INVISIBLE);
                    gs.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("S") && gs.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);

                        }
                    }, 500);
                    gs.setVisibility(View.INVISIBLE);
                    // After S the sequence goes back to B. It is not alphabetical, so changing one
                    // link without the branch that tests the new image can strand the game on a
                    // letter no branch accepts.
                    gb.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("B") && gb.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gb.setVisibility(View.INVISIBLE);
                    gg.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("G") && gg.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gg.setVisibility(View.INVISIBLE);
                    gn.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("N") && gn.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gn.setVisibility(View.INVISIBLE);
                    gt.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("T") && gt.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gt.setVisibility(View.INVISIBLE);
                    gc.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("C") && gc.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gc.setVisibility(View.INVISIBLE);
                    // The guard compares with == against View.VISIBLE, so an image that is
                    // INVISIBLE or GONE never matches.
                    gh.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("H") && gh.getVisibility()== View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gh.setVisibility(View.INVISIBLE);
                    go.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("O") && go.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    go.setVisibility(View.INVISIBLE);
                    gu.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("U") && gu.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gu.setVisibility(View.INVISIBLE);
                    gd.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("D") && gd.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gd.setVisibility(View.INVISIBLE);
                    gi.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("I") && gi.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gi.setVisibility(View.INVISIBLE);
                    gp.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("P") && gp.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gp.setVisibility(View.INVISIBLE);
                    gv.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("V") && gv.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gv.setVisibility(View.INVISIBLE);
                    // V leads to E, the same way every branch advances, by swapping the visibility
                    // of exactly two images.
                    ge.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("E") && ge.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    ge.setVisibility(View.INVISIBLE);
                    gj.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("J") && gj.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gj.setVisibility(View.INVISIBLE);
                    gq.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("Q") && gq.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gq.setVisibility(View.INVISIBLE);
                    gw.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("W") && gw.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gw.setVisibility(View.INVISIBLE);
                    gk.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("K") && gk.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gk.setVisibility(View.INVISIBLE);
                    gr.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("R") && gr.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gr.setVisibility(View.INVISIBLE);
                    gx.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("X") && gx.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gx.setVisibility(View.INVISIBLE);
                    gl.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("L") && gl.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gl.setVisibility(View.INVISIBLE);
                    // Z is the second-to-last letter, and its branch reveals the Y image that the
                    // final branch tests for.
                    gz.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("Z") && gz.getVisibility() == View.VISIBLE){
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    gz.setVisibility(View.INVISIBLE);
                    gy.setVisibility(View.VISIBLE);
                    edit.setText("");
                } else if(jawaban.equals("Y") && gy.getVisibility() == View.VISIBLE){
                    // Y is the last letter. Unlike the other branches, this one changes no letter
                    // image and leaves the typed text in the field; it flashes the tick and then
                    // shows the completion dialog.
                    benar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            benar.setVisibility(View.INVISIBLE);
                        }
                    }, 500);

                    // The builder is tied to the activity rather than the application context, as
                    // AlertDialog needs an activity window.
                    AlertDialog.Builder builder=new AlertDialog.Builder(TebakHurufActivity.this);
                    builder.setTitle("Selamat");
                    builder.setMessage("Anda telah menyelesaikan semua tebakan :)");
                    builder.setNeutralButton("OK",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which){
                            // Cancelling just closes the dialog; nothing is reset, so the game
                            // stays on its final state.
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else if (jawaban.trim().equals("")) {
                    // This test comes after the letter checks; an empty string can never equal a
                    // letter, so the order changes nothing. trim makes whitespace-only input count
                    // as empty too.
                    jawaban_kosong();
                }else{
                    // Reached for lowercase letters, extra spaces, multi-character text, or a
                    // correct letter whose image is not currently showing.
                    jawaban_salah();
                }
            }
        });
    }

    /**
     * Flashes the wrong-answer image for 500 ms. Each call posts its own hide, so with taps at 0
     * ms and 300 ms the first hide fires at 500 ms, only 200 ms after the second tap.
     */
    public void jawaban_salah(){
        salah = findViewById(R.id.salah);
        salah.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                salah.setVisibility(View.INVISIBLE);
            }
        }, 500);
    }

    public void jawaban_kosong(){
        // Uses the application context and the long duration; the activity state is not changed.
        Toast.makeText(getApplicationContext(), "Jawaban anda kosong", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home/up arrow is handled like the system back button, finishing this screen
        // by the default back behaviour.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // All other menu items are left to the superclass, which returns false for items it does
        // not handle.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The banner is paused before the superclass runs its own pause handling.
        adViewBanner.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner resumes only after the superclass has brought the activity back to the
        // resumed state.
        adViewBanner.resume();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity is torn down, releasing its resources while
        // the view still exists.
        adViewBanner.destroy();
        super.onDestroy();
    }
}
