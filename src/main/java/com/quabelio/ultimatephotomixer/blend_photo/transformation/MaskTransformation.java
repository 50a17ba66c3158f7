/*
 * A Glide transformation that copies the source into a pooled ARGB_8888 bitmap and cuts it to the
 * mask's alpha. equals, hashCode and the disk cache key depend only on ID and maskId, so Glide
 * treats two instances with the same id as the same transform and reuses cached results. A
 * different drawable therefore needs a different id.
 */
package com.quabelio.ultimatephotomixer.blend_photo.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Keeps the picture only where the mask drawable, stretched over it, is opaque. The int names
 * the mask, so it keys the cache.
 */
public class MaskTransformation extends BitmapTransformation {
    private static final String ID = "com.quabelio.ultimatephotomixer.blend_photo.transformation.MaskTransformation";
    private final int maskId;
    private final Drawable mask;

    public MaskTransformation(int maskId, Drawable mask) {
        this.maskId = maskId;
        this.mask = mask;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // outWidth and outHeight are not used; the result keeps the source's size. The pooled
        // bitmap is cleared to transparent because it may still hold pixels from earlier use.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        result.eraseColor(0);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        // The mask is stretched to the full w by h. Example: a 100×100 mask over a 400×300 photo
        // is drawn at 400×300.
        Bitmap maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mask.setBounds(0, 0, w, h);
        mask.draw(new Canvas(maskBitmap));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the photo where the mask has alpha, scaled by that alpha. Opaque mask
        // pixels keep the photo, transparent ones clear it, and a half-alpha pixel halves it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        // The mask bitmap was created directly rather than taken from the pool, so it is recycled
        // here instead of going back to the pool.
        maskBitmap.recycle();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaskTransformation && ((MaskTransformation) o).maskId == maskId;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + maskId;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must agree with equals and hashCode: the ID string's bytes followed by the four
        // big-endian bytes of maskId.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        messageDigest.update(ByteBuffer.allocate(4).putInt(maskId).array());
    }
}
