/*
 * Checks the static helpers of CompressImage on opaque red bitmaps. resize scales into a box and
 * keeps the aspect ratio. sideBlur fades a copy's edges to transparent over a given width.
 * compress draws a picture into a given size with such faded edges.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The layer rules of both blend screens: fitting a picture, and the faded edge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressImageTest {

    /** Opaque, like a decoded JPEG. */
    private static Bitmap red(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // With the alpha flag off, any transparency in a result shows that the helper turned alpha
        // on.
        b.setHasAlpha(false);
        return b;
    }

    @Test
    public void resizeFitsTheBoxKeepingTheRatio() {
        // Fitting 400x200 into 300x100, the height limit gives a scale of 0.5, so the result is
        // 200x100.
        Bitmap fitted = CompressImage.resize(red(400, 200), 300, 100);
        assertEquals(200, fitted.getWidth());
        assertEquals(100, fitted.getHeight());
    }

    @Test
    public void sideBlurFadesTheEdgesOfACopy() {
        Bitmap source = red(40, 40);
        Bitmap faded = CompressImage.sideBlur(source, 10);
        assertEquals(0, Color.alpha(faded.getPixel(0, 20)));
        assertEquals(0, Color.alpha(faded.getPixel(20, 39)));
        // Five pixels into a ten-pixel edge, the alpha is about half of 255.
        int half = Color.alpha(faded.getPixel(5, 20));
        assertTrue(half > 100 && half < 155);
        assertEquals(Color.RED, faded.getPixel(10, 20));
        assertEquals(Color.RED, faded.getPixel(20, 20));
        // The source keeps its opaque edge, so sideBlur works on a copy.
        assertEquals(Color.RED, source.getPixel(0, 20));
        // drawn over another picture, the faded edge lets it show through
        Bitmap under = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        under.eraseColor(Color.BLUE);
        new Canvas(under).drawBitmap(faded, 0, 0, null);
        assertEquals(Color.BLUE, under.getPixel(0, 20));
    }

    @Test
    public void compressDrawsIntoTheGivenSizeWithFadedEdges() {
        Bitmap out = CompressImage.compress(red(40, 20), 8, 80, 40);
        assertEquals(80, out.getWidth());
        assertEquals(40, out.getHeight());
        // The 40x20 picture fills the whole 80x40 result. The last column is clear and the 8-pixel
        // band fades, while the middle stays red.
        assertEquals(0, Color.alpha(out.getPixel(79, 20)));
        assertTrue(Color.alpha(out.getPixel(75, 20)) < 255);
        assertEquals(Color.RED, out.getPixel(40, 20));
    }
}
