/*
 * Both tables share one schema, so the private put serves both public inserts, which differ only
 * in table and id. Favourites are looked up, removed and listed by the stored id, which for a
 * favourite is prefix plus the background's id, so callers must pass the same prefixed form. Each
 * public method opens the database on demand through SQLiteOpenHelper.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quabelio.ultimatephotomixer.blend_photo.model.BlendBackModel;

import java.util.ArrayList;

/**
 * The editor's stored backgrounds: favourites (the heart in the background grid, listed in the
 * favourites grid) and the backgrounds kept from a multi-selection. Both tables key a background
 * by the id it is stored under.
 */
public class FavouriteDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "favourites.db";
    /**
     * onCreate runs only when the database file does not exist yet, so installs that already have
     * it keep the tables it first made.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_FAVOURITE = "favourite";
    private static final String TABLE_BACKGROUND = "background";

    public FavouriteDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{TABLE_FAVOURITE, TABLE_BACKGROUND}) {
            db.execSQL("CREATE TABLE " + table + " (id TEXT PRIMARY KEY, url TEXT, turl TEXT, isads INTEGER, likecount INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a background kept from a multi-selection under its own (already prefixed) id.
     */
    public void insertBackground(BlendBackModel background) {
        put(TABLE_BACKGROUND, background, background.getId());
    }

    /**
     * Stores the background as a favourite under prefix + id.
     */
    public void addFavourite(BlendBackModel background, String prefix) {
        // With prefix bg and id 12 the row is stored as bg12, and isFavourite with bg12 finds it
        // while isFavourite with 12 does not.
        put(TABLE_FAVOURITE, background, prefix + background.getId());
    }

    public boolean isFavourite(String id) {
        Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITE, new String[]{"id"}, "id = ?", new String[]{id}, null, null, null);
        try {
            // True exactly when some row has this id; the cursor is closed either way.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void removeFavourite(String id) {
        // Deleting an id that isn't stored changes nothing.
        getWritableDatabase().delete(TABLE_FAVOURITE, "id = ?", new String[]{id});
    }

    /**
     * Every favourite in the order it was added, each with the id it is stored under.
     */
    public ArrayList<BlendBackModel> getFavourites() {
        ArrayList<BlendBackModel> list = new ArrayList<>();
        // Sorting by rowid gives insertion order; rows come back with the stored, prefixed id, so
        // they pass straight to isFavourite and removeFavourite.
        Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITE, new String[]{"id", "url", "turl", "isads", "likecount"}, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                BlendBackModel model = new BlendBackModel();
                model.setId(cursor.getString(0));
                model.setUrl(cursor.getString(1));
                model.setTurl(cursor.getString(2));
                model.setIsads(cursor.getLong(3));
                model.setLikecount(cursor.getLong(4));
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private void put(String table, BlendBackModel background, String id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("url", background.getUrl());
        values.put("turl", background.getTurl());
        values.put("isads", background.getIsads());
        values.put("likecount", background.getLikecount());
        // With id as primary key, CONFLICT_IGNORE makes a second insert of the same id a no-op:
        // the first stored url, turl and counts are kept.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
