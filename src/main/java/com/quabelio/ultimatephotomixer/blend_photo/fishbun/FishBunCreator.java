/*
 * Collects picker options in fields, defaulting to the calling activity's colours and strings, and
 * startAlbum copies each into an intent extra under AlbumActivity's keys. The thumbnail loader
 * cannot travel in an intent, so startAlbum puts it in AlbumActivity's static field instead, where
 * it stays for later pickers too. Setters return this for chaining and may be called in any order
 * before startAlbum. Changes made afterwards do not reach a picker that has already started.
 */
package com.quabelio.ultimatephotomixer.blend_photo.fishbun;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.fishbun.adapter.image.impl.GlideAdapter;

/** The album picker's options; startAlbum opens AlbumActivity with them. */
public class FishBunCreator {
    private final Activity activity;
    /**
     * setImageAdapter replaces this. If null is set here, it reaches AlbumActivity, which then
     * creates its own adapter.
     */
    private GlideAdapter imageAdapter = new GlideAdapter();
    /**
     * Defaults: up to 10 picks, at least 1, 4 columns, and no automatic close.
     */
    private int maxCount = 10;
    private int minCount = 1;
    private int pickerSpanCount = 4;
    private int actionBarColor;
    private int statusBarColor;
    private boolean statusBarLight;
    private int actionBarTitleColor;
    private String actionBarTitle;
    private String allViewTitle;
    private String limitReachedText;
    private String nothingSelectedText;
    private boolean reachLimitAutomaticClose;

    /**
     * Package-private, so callers reach it through FishBun.with. Colours and texts start from app
     * resources, so every unset option still shows something.
     */
    FishBunCreator(Activity activity) {
        this.activity = activity;
        actionBarColor = ContextCompat.getColor(activity, R.color.colorPrimary);
        statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark);
        actionBarTitleColor = ContextCompat.getColor(activity, R.color.white);
        actionBarTitle = activity.getString(R.string.image_library);
        allViewTitle = activity.getString(R.string.all);
        limitReachedText = activity.getString(R.string.more_than_one);
        nothingSelectedText = activity.getString(R.string.nothing_selected);
    }

    /** Loads the thumbnails. */
    public FishBunCreator setImageAdapter(GlideAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
        return this;
    }

    // The picker is one grid that finishes through its Done item: it has no all-done button,
    // camera tile or album list, so these four options are accepted and stay off.
    public FishBunCreator setIsUseAllDoneButton(boolean useAllDoneButton) {
        return this;
    }

    public FishBunCreator setCamera(boolean camera) {
        return this;
    }

    public FishBunCreator setButtonInAlbumActivity(boolean buttonInAlbumActivity) {
        return this;
    }

    public FishBunCreator setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        return this;
    }

    /**
     * Checked in AlbumActivity.toggle. Trying to add a pick when this many are already picked
     * shows the limit text instead.
     */
    public FishBunCreator setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Fewer picked images than this and Done shows the nothing-selected text. */
    public FishBunCreator setMinCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    /** Columns of the image grid. */
    public FishBunCreator setPickerSpanCount(int pickerSpanCount) {
        this.pickerSpanCount = pickerSpanCount;
        return this;
    }

    /**
     * statusBarLight asks for dark status bar icons, which AlbumActivity applies only from API 23.
     */
    public FishBunCreator setActionBarColor(int actionBarColor, int statusBarColor, boolean statusBarLight) {
        this.actionBarColor = actionBarColor;
        this.statusBarColor = statusBarColor;
        this.statusBarLight = statusBarLight;
        return this;
    }

    /**
     * The colour of both the title and the all-view subtitle.
     */
    public FishBunCreator setActionBarTitleColor(int actionBarTitleColor) {
        this.actionBarTitleColor = actionBarTitleColor;
        return this;
    }

    public FishBunCreator setActionBarTitle(String actionBarTitle) {
        this.actionBarTitle = actionBarTitle;
        return this;
    }

    /** Name of the album of all images, shown under the title. */
    public FishBunCreator setAllViewTitle(String allViewTitle) {
        this.allViewTitle = allViewTitle;
        return this;
    }

    /** When true the picker finishes as soon as maxCount images are picked. */
    public FishBunCreator setReachLimitAutomaticClose(boolean reachLimitAutomaticClose) {
        this.reachLimitAutomaticClose = reachLimitAutomaticClose;
        return this;
    }

    /**
     * Shown as a toast when the user tries to pick more than maxCount.
     */
    public FishBunCreator textOnImagesSelectionLimitReached(String text) {
        this.limitReachedText = text;
        return this;
    }

    /**
     * The toast text for too few picks, shown by AlbumActivity.done.
     */
    public FishBunCreator textOnNothingSelected(String text) {
        this.nothingSelectedText = text;
        return this;
    }

    /** Opens AlbumActivity for FishBun.REQUEST_CODE. */
    public void startAlbum() {
        // This is a static handoff. The adapter outlives this call and is used by the next
        // AlbumActivity, whether or not that activity came from this creator.
        AlbumActivity.imageAdapter = imageAdapter;
        // Every option is sent, so AlbumActivity's own fallbacks apply only to intents built
        // elsewhere.
        Intent intent = new Intent(activity, AlbumActivity.class)
                .putExtra(AlbumActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(AlbumActivity.EXTRA_MIN_COUNT, minCount)
                .putExtra(AlbumActivity.EXTRA_SPAN_COUNT, pickerSpanCount)
                .putExtra(AlbumActivity.EXTRA_BAR_COLOR, actionBarColor)
                .putExtra(AlbumActivity.EXTRA_STATUS_BAR_COLOR, statusBarColor)
                .putExtra(AlbumActivity.EXTRA_STATUS_BAR_LIGHT, statusBarLight)
                .putExtra(AlbumActivity.EXTRA_TITLE_COLOR, actionBarTitleColor)
                .putExtra(AlbumActivity.EXTRA_TITLE, actionBarTitle)
                .putExtra(AlbumActivity.EXTRA_ALL_VIEW_TITLE, allViewTitle)
                .putExtra(AlbumActivity.EXTRA_LIMIT_TEXT, limitReachedText)
                .putExtra(AlbumActivity.EXTRA_NOTHING_TEXT, nothingSelectedText)
                .putExtra(AlbumActivity.EXTRA_AUTO_CLOSE, reachLimitAutomaticClose);
        // The result returns to this activity's onActivityResult with FishBun.REQUEST_CODE and the
        // URIs under FishBun.INTENT_PATH.
        activity.startActivityForResult(intent, FishBun.REQUEST_CODE);
    }
}
