/*
 * Checks MaskTransformation, a Glide transformation that keeps a bitmap only where its mask
 * drawable, stretched to the output size, is opaque. With the same drawable, the mask number alone
 * decides equality, hash and disk cache key.
 */
package com.quabelio.ultimatephotomixer.blend_photo.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.security.MessageDigest;
import java.util.Arrays;

/** The shape mask of the blend editor's layers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskTransformationTest {

    /** A 10x10 mask, opaque on its left half only. */
    private static Drawable leftHalfMask() {
        // Pixels that are not set stay fully transparent, so columns 5 to 9 are clear.
        Bitmap mask = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 10; y++) {
                mask.setPixel(x, y, Color.BLACK);
            }
        }
        return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), mask);
    }

    private static byte[] diskKey(MaskTransformation t) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Hashes exactly what the transformation writes into Glide's disk cache key.
        t.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void keepsThePictureWhereTheStretchedMaskIsOpaque() {
        Bitmap picture = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // An 80x40 picture stretches the 10x10 mask eightfold across and fourfold down, so its
        // opaque half covers x from 0 to 39.
        Bitmap out = new MaskTransformation(1, leftHalfMask())
                .transform(new BitmapPoolAdapter(), picture, 80, 40);
        assertEquals(80, out.getWidth());
        assertEquals(Color.BLUE, out.getPixel(10, 20));
        assertEquals(Color.BLUE, out.getPixel(30, 35));
        // x 50 and x 79 fall in the clear half, so the picture is cut away there.
        assertEquals(0, Color.alpha(out.getPixel(50, 20)));
        assertEquals(0, Color.alpha(out.getPixel(79, 5)));
    }

    @Test
    public void theMaskNumberKeysTheCache() throws Exception {
        Drawable mask = leftHalfMask();
        MaskTransformation a = new MaskTransformation(207, mask);
        MaskTransformation same = new MaskTransformation(207, mask);
        // All three share one drawable, so only the number varies: 207 matches 207 in equality,
        // hash and disk key, and 7 differs in each.
        MaskTransformation other = new MaskTransformation(7, mask);
        assertTrue(a.equals(same));
        assertEquals(a.hashCode(), same.hashCode());
        assertTrue(Arrays.equals(diskKey(a), diskKey(same)));
        assertFalse(a.equals(other));
        assertFalse(Arrays.equals(diskKey(a), diskKey(other)));
    }
}
