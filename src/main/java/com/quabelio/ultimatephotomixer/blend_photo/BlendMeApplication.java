/*
 * Creates the favourites store once per process and exposes it and the instance through static
 * fields set in onCreate, which runs before any activity; the static flags are plain fields any
 * screen reads or writes.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.app.Application;

/**
 * The application: holds the favourites store and the flags the screens share.
 */
public class BlendMeApplication extends Application {
    private static BlendMeApplication instance;
    /**
     * Purchase state. Nothing in the app sets it, so the ad and lock checks stay in force.
     */
    public static boolean isPremium = false;
    /**
     * Read by the editor on resume: true asks it to reload its animated content.
     */
    public static boolean reloadGif = false;
    /**
     * Set when the editor clears its background selection.
     */
    public static boolean selectionReset = false;
    public static FavouriteDatabase favouriteDb;

    /**
     * Null until onCreate has run.
     */
    public static BlendMeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // One FavouriteDatabase for the whole process, so every screen shares the same helper.
        favouriteDb = new FavouriteDatabase(this);
    }

    /**
     * Premium unlocks content, so screens reload it when they resume.
     */
    public void onPremium() {
        reloadGif = true;
    }

    /**
     * Called after selectionReset is set; no other screen keeps a selection to clear.
     */
    public void onSelectionReset() {
    }
}
