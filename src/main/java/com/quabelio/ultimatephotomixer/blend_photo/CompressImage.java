/*
 * Fitting uses one scale factor for both sides, while compress stretches to an exact size; both
 * fading paths copy into a mutable ARGB_8888 bitmap first, because fadeEdges rewrites pixels in
 * place with setPixels.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of both blend screens: fitting a picture to the screen, and the soft edge of a
 * blend layer, whose alpha falls to 0 at the border.
 */
public class CompressImage {

    /**
     * Scales the bitmap to fit inside maxW x maxH, keeping its aspect ratio. Example: 400x200 in
     * a 100x100 box gives 100x50.
     */
    public static Bitmap resize(Bitmap bitmap, int maxW, int maxH) {
        float scale = Math.min(maxW / (float) bitmap.getWidth(), maxH / (float) bitmap.getHeight());
        // The factor can exceed 1, so a 50x50 picture in a 100x100 box grows to 100x100; the floor
        // of 1 keeps a 1000x1 strip scaled by 0.1 from rounding to a height of 0.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * A copy whose edges fade out: alpha ramps from 0 on the border to full at radius pixels in.
     */
    public static Bitmap sideBlur(Bitmap bitmap, int radius) {
        return fadeEdges(bitmap.copy(Bitmap.Config.ARGB_8888, true), radius);
    }

    /**
     * The bitmap drawn into w x h, with its edges faded out over size pixels as in sideBlur.
     */
    public static Bitmap compress(Bitmap bitmap, int size, int w, int h) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        return fadeEdges(scaled.copy(Bitmap.Config.ARGB_8888, true), size);
    }

    private static Bitmap fadeEdges(Bitmap out, int radius) {
        int w = out.getWidth();
        int h = out.getHeight();
        // A radius of 0 or less is treated as 1, which clears only the outermost ring of pixels.
        int r = Math.max(1, radius);
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // d is the distance to the nearest border; with r 10, a pixel 5 in from the edge
                // keeps 255*5/10 = 127 of alpha 255, and pixels 10 or more in stay untouched.
                int d = Math.min(Math.min(x, y), Math.min(w - 1 - x, h - 1 - y));
                if (d < r) {
                    int i = y * w + x;
                    int alpha = (px[i] >>> 24) * d / r;
                    px[i] = (alpha << 24) | (px[i] & 0xFFFFFF);
                }
            }
        }
        out.setHasAlpha(true);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
