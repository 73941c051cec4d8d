/*
 * Plays the letter quiz through its text box and answer button. It reads which letter image and
 * which benar or salah view is visible, and which toast or dialog appears. setUp builds a fresh
 * activity, so every test starts at the first letter of ORDER.
 */
package com.garvoria.belajarbahasaisyarat.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garvoria.belajarbahasaisyarat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TebakHurufActivityTest {
    /**
     * Holds all 26 letters, each once, in the order the quiz asks them. The image of
     * ORDER.charAt(i) is the one on screen at step i.
     */
    private static final String ORDER = "AFMSBGNTCHOUDIPVEJQWKRXLZY";
    private TebakHurufActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TebakHurufActivity.class).setup().get();
    }

    private void answer(String text) {
        ((EditText) activity.findViewById(R.id.isisoal)).setText(text);
        activity.findViewById(R.id.jawab).performClick();
    }

    private int visibility(char letter) {
        // Image ids are looked up by lowercase letter, so 'F' resolves to the id named f. The
        // layout needs one such id per letter.
        String name = String.valueOf(Character.toLowerCase(letter));
        return activity.findViewById(activity.getResources().getIdentifier(name, "id",
                activity.getPackageName())).getVisibility();
    }

    private int visibilityOf(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void rightLettersGoInTheFixedOrderToSelamat() {
        // The loop stops one short, after 25 answers, because the last letter has no next image. Y
        // is answered below.
        for (int i = 0; i < ORDER.length() - 1; i++) {
            answer(String.valueOf(ORDER.charAt(i)));
            assertEquals(View.VISIBLE, visibilityOf(R.id.benar));
            assertTrue(visibility(ORDER.charAt(i)) != View.VISIBLE);
            assertEquals("after " + ORDER.charAt(i), View.VISIBLE, visibility(ORDER.charAt(i + 1)));
            assertEquals("", ((EditText) activity.findViewById(R.id.isisoal)).getText().toString());
        }
        // Advancing the clock 500 ms must be enough for the delayed hide of benar to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, visibilityOf(R.id.benar));

        answer("Y");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Anda telah menyelesaikan semua tebakan :)", shadowOf(dialog).getMessage());
    }

    @Test
    public void wrongLetterFlashesSalahAndKeepsTheImage() {
        // F is right only at step 1, because step 0 expects A.
        answer("F");
        assertEquals(View.VISIBLE, visibilityOf(R.id.salah));
        assertEquals(View.VISIBLE, visibility('A'));
        assertTrue(visibility('F') != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, visibilityOf(R.id.salah));
    }

    @Test
    public void blankAnswerToasts() {
        // A lone space is expected to count as blank, not as a wrong letter.
        answer(" ");
        assertEquals("Jawaban anda kosong", ShadowToast.getTextOfLatestToast());
        assertTrue(visibilityOf(R.id.salah) != View.VISIBLE);
        assertEquals(View.VISIBLE, visibility('A'));
    }

    @Test
    public void bukaGambarOpensTheHintDialog() {
        activity.findViewById(R.id.bukaGambar).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Lets the dismissal caused by the button click run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
