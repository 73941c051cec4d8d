/*
 * Checks that the spinner in GambarActivity shows exactly one of five pictures, the one whose
 * index in pictures matches the selected position, and hides the other four.
 */
package com.garvoria.belajarbahasaisyarat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GambarActivityTest {

    @Test
    public void eachCategoryShowsOnlyItsPicture() {
        GambarActivity activity = Robolectric.buildActivity(GambarActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner);
        int[] pictures = {R.id.binatang, R.id.keluarga, R.id.pagi, R.id.lakiperempuan, R.id.transportasi};
        // Going from the last position down makes every call a real change. Selecting 0 first
        // would repeat the initial selection and fire no listener.
        for (int position = pictures.length - 1; position >= 0; position--) {
            spinner.setSelection(position, false);
            // Lets the spinner's pending selection work run before any visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pictures.length; i++) {
                assertEquals("category " + position + ", picture " + i,
                        i == position ? View.VISIBLE : View.GONE,
                        activity.findViewById(pictures[i]).getVisibility());
            }
        }
    }
}
