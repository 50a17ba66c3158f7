/*
 * Renders the curved-text view of AndroidDrawActivity into bitmaps and checks where its yellow
 * pixels fall as the seek bar moves. box scans rows top to bottom and records the first and last
 * rows holding any yellow pixel, leaving a row at its first yellow hit. The test reads the view
 * from the frame again after each setProgress instead of reusing curve.
 */
package com.quabelio.ultimatephotomixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidDrawActivityTest {

    /** Rows of the drawn curve's yellow box: {first, last}. */
    private static int[] box(View curve) {
        Bitmap bitmap = Bitmap.createBitmap(curve.getWidth(), curve.getHeight(), Bitmap.Config.ARGB_8888);
        curve.draw(new Canvas(bitmap));
        int first = -1;
        int last = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == Color.YELLOW) {
                    first = first < 0 ? y : first;
                    last = y;
                    break;
                }
            }
        }
        // Both values stay -1 when no pixel is yellow.
        return new int[]{first, last};
    }

    @Test
    public void theTextRedrawsAsTheBarMovesAndBendsUnderBelowTheMiddle() {
        AndroidDrawActivity activity = Robolectric.buildActivity(AndroidDrawActivity.class).setup().get();
        SeekBar bar = activity.findViewById(R.id.seekBar);
        LinearLayout frame = activity.findViewById(R.id.tcl_llMainFrame);
        View curve = frame.getChildAt(0);
        // Index of the middle row; a height of 101 gives 50.
        int middle = (curve.getHeight() - 1) / 2;
        // the bar starts in the middle: a flat arc on a box wider than the screen, not a circle
        Bitmap flat = Bitmap.createBitmap(curve.getWidth(), curve.getHeight(), Bitmap.Config.ARGB_8888);
        curve.draw(new Canvas(flat));
        assertEquals(Color.YELLOW, flat.getPixel(0, middle + 20));
        assertEquals(Color.YELLOW, flat.getPixel(curve.getWidth() - 1, middle + 20));

        bar.setProgress(500);
        int[] over = box(frame.getChildAt(0));
        // At 500 the box starts at or below the middle and spans less than the view's height.
        assertTrue(over[0] >= middle && over[1] - over[0] < curve.getHeight());
        bar.setProgress(200);
        int[] under = box(frame.getChildAt(0));
        // At 200 the box ends above the middle but within 15 rows of it.
        assertTrue(under[1] < middle && under[1] > middle - 15);
    }
}
