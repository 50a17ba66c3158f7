/*
 * read loads the file text through BackgroundCatalogue.readAsset and parse turns it into models,
 * so parse can be fed any string of the same shape. Unlike BackgroundCatalogue, parse is
 * all-or-nothing: a JSON error clears the list instead of returning the entries read so far.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.content.Context;

import com.quabelio.ultimatephotomixer.blend_photo.model.CategoryModel;
import com.quabelio.ultimatephotomixer.util.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The home screen's catalogue, bundled as assets/home.json: categories, each with its pictures.
 * Image paths in the file are relative to the assets folder; the models get them as
 * Constant.assetPath URLs that Glide loads.
 */
public class HomeCatalogue {
    public static final String FILE = "home.json";

    /**
     * The categories when catId is null, else the pictures of the category with that cat_id.
     * Empty when the file cannot be read.
     */
    public static ArrayList<CategoryModel> read(Context context, String catId) {
        try {
            return parse(BackgroundCatalogue.readAsset(context, FILE), catId);
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** As read, from the file's text; a malformed file gives an empty list. */
    public static ArrayList<CategoryModel> parse(String json, String catId) {
        ArrayList<CategoryModel> list = new ArrayList<>();
        try {
            JSONArray categories = new JSONObject(json).getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                if (catId == null) {
                    list.add(toModel(category));
                } else if (catId.equals(category.getString("cat_id"))) {
                    JSONArray pictures = category.getJSONArray("pictures");
                    for (int j = 0; j < pictures.length(); j++) {
                        list.add(toModel(pictures.getJSONObject(j)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list.clear();
        }
        return list;
    }

    /**
     * id and title may be missing and then take optString's default, while cat_id and image are
     * required, so a picture lacking its own cat_id fails the whole parse.
     */
    private static CategoryModel toModel(JSONObject item) throws JSONException {
        CategoryModel model = new CategoryModel();
        model.setId(item.optString("id"));
        model.setCat_id(item.getString("cat_id"));
        model.setTitle(item.optString("title"));
        model.setImage(Constant.assetPath + item.getString("image"));
        return model;
    }
}
