/*
 * Shadows MediaStore.Images.Media.getBitmap for tests that list this class in @Config shadows, so
 * activities read the real pixels behind a URI.
 */
package com.quabelio.ultimatephotomixer.blend;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Robolectric's own MediaStore.Images.Media.getBitmap returns a blank 100x100 bitmap; this one
 * decodes what the content resolver opens, as the device does.
 */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaShadow {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        // Try-with-resources closes the stream even when decoding fails; an unreadable image
        // yields null.
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
