/*
 * Holds the request code and result key that FishBunCreator and AlbumActivity share. with returns
 * a new creator for the calling activity.
 */
package com.quabelio.ultimatephotomixer.blend_photo.fishbun;

import android.app.Activity;

/**
 * Entry to the album picker. AlbumActivity answers REQUEST_CODE with the picked URIs as an
 * ArrayList under INTENT_PATH.
 */
public class FishBun {
    public static final int REQUEST_CODE = 27;
    public static final String INTENT_PATH = "intent_path";

    public static FishBunCreator with(Activity activity) {
        return new FishBunCreator(activity);
    }
}
