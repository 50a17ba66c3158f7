/*
 * Exercises FavouriteDatabase through the application's shared favouriteDb. It covers favourites
 * stored under a prefix joined to the background's id, their order and fields, and removal. It
 * also covers backgrounds kept by insertBackground, which are not favourites.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quabelio.ultimatephotomixer.blend_photo.model.BlendBackModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FavouriteDatabaseTest {

    /**
     * Builds a background whose url and thumbnail are derived from the id, so the round trip of
     * each field can be checked.
     */
    static BlendBackModel background(String id, long likes) {
        BlendBackModel model = new BlendBackModel();
        model.setId(id);
        model.setUrl("file:///android_asset/bg/bg" + id + ".webp");
        model.setTurl("thumb" + id);
        model.setIsads(0L);
        model.setLikecount(likes);
        return model;
    }

    @Test
    public void favouritesAreKeyedByPrefixAndIdInTheOrderAdded() {
        FavouriteDatabase db = BlendMeApplication.favouriteDb;
        db.addFavourite(background("7", 3), "Love");
        db.addFavourite(background("7", 3), "Nature");
        // Adding Love7 a second time adds nothing: the list holds three, with Nature7 still
        // second.
        db.addFavourite(background("7", 3), "Love");
        // A prefix with an apostrophe is stored and found like any other.
        db.addFavourite(background("2", 9), "It's");

        assertTrue(db.isFavourite("Love7"));
        assertTrue(db.isFavourite("It's2"));
        assertFalse(db.isFavourite("7"));
        ArrayList<BlendBackModel> list = db.getFavourites();
        assertEquals(3, list.size());
        assertEquals("Nature7", list.get(1).getId());
        BlendBackModel last = list.get(2);
        assertEquals("It's2", last.getId());
        // The stored copy keeps every field except the id, which becomes the prefixed key.
        assertEquals("file:///android_asset/bg/bg2.webp", last.getUrl());
        assertEquals("thumb2", last.getTurl());
        assertEquals(Long.valueOf(0), last.getIsads());
        assertEquals(Long.valueOf(9), last.getLikecount());

        db.removeFavourite("Love7");
        assertFalse(db.isFavourite("Love7"));
        assertTrue(db.isFavourite("Nature7"));
        assertEquals(2, db.getFavourites().size());
    }

    @Test
    public void keptBackgroundsAreNoFavourites() {
        FavouriteDatabase db = BlendMeApplication.favouriteDb;
        db.insertBackground(background("Love5", 1));
        // Inserting the same background twice is accepted.
        db.insertBackground(background("Love5", 1));
        assertFalse(db.isFavourite("Love5"));
        assertEquals(0, db.getFavourites().size());
    }
}
