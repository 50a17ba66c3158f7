/*
 * Holds the state that screens pass on through static fields instead of through intents. A lazily
 * created single instance carries the output picture, and static fields carry the blend snapshot,
 * storage names and the asset prefix. getCategoryName picks a category's label for a language
 * code.
 */
package com.quabelio.ultimatephotomixer.util;

import android.graphics.Bitmap;

import com.quabelio.ultimatephotomixer.blend_photo.model.CategoryBackground;

import java.io.File;

/**
 * Values the screens hand on to each other. The instance holds the image the output screen shows:
 * a saved file, or else a bitmap.
 */
public class Constant {
    /**
     * Created on the first getInstance call and then kept, so a file or bitmap that one screen
     * sets is what the next screen reads.
     */
    private static Constant instance;

    /**
     * The blend screen's scaled snapshot, and its marker that the image editor came from a blend.
     */
    public static Bitmap scaledBitmap;
    public static String blend;
    /**
     * Folder under the external storage root and file name prefix of saved pictures.
     */
    public static String app_name = "UltimatePhotoMixer";
    public static String savename = "Blend_";
    /**
     * Prefix with which Glide loads a bundled asset path.
     */
    public static String assetPath = "file:///android_asset/";

    /**
     * The tests show the editor's and Activitypipimage's done buttons write this just before the
     * output screen starts, and the output screen shows the bitmap only while this is null.
     */
    public File file;
    public Bitmap bitmap;

    public static Constant getInstance() {
        if (instance == null) {
            instance = new Constant();
        }
        return instance;
    }

    /**
     * The category's name in the language of the given code; English when the code is empty or
     * has no name field.
     */
    public static String getCategoryName(String localeCode, CategoryBackground category) {
        // A null code becomes empty because switching on a null String throws
        // NullPointerException. The whole string must match a case, so "pt" gives getPt but
        // "pt-BR" falls to English.
        String code = localeCode == null ? "" : localeCode;
        switch (code) {
            case "ar": return category.getAr();
            case "da": return category.getDa();
            case "de": return category.getDe();
            case "el": return category.getEl();
            case "es": return category.getEs();
            case "fa": return category.getFa();
            case "fr": return category.getFr();
            case "hi": return category.getHi();
            case "in": return category.getIn();
            case "it": return category.getIt();
            case "iw": return category.getIw();
            case "ja": return category.getJa();
            case "ko": return category.getKo();
            case "nl": return category.getNl();
            case "pl": return category.getPl();
            case "pt": return category.getPt();
            case "ro": return category.getRo();
            case "ru": return category.getRu();
            case "sv": return category.getSv();
            case "sk": return category.getSk();
            case "tr": return category.getTr();
            case "zh": return category.getZh();
            case "th": return category.getTh();
            case "ms": return category.getMs();
            default: return category.getEn();
        }
    }
}
