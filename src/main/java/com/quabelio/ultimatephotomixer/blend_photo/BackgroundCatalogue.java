/*
 * Both public readers reparse the whole file on each call through readCategoryArray and readAsset,
 * so nothing is cached between calls. Errors are printed and the list built so far is returned: a
 * category missing its count stops readCategories there, returning only the categories before it.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.content.Context;

import com.quabelio.ultimatephotomixer.blend_photo.model.BlendBackModel;
import com.quabelio.ultimatephotomixer.blend_photo.model.CategoryBackground;
import com.quabelio.ultimatephotomixer.util.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The editor's catalogue of background categories and their backgrounds, read from the bundled
 * assets/backgrounds.json. Image paths in the file are asset paths; the models get them with
 * Constant.assetPath in front, the form Glide loads. A category name missing for a language is the
 * English one.
 */
public class BackgroundCatalogue {
    private static final String FILE_NAME = "backgrounds.json";

    public static ArrayList<CategoryBackground> readCategories(Context context) {
        ArrayList<CategoryBackground> list = new ArrayList<>();
        try {
            JSONArray array = readCategoryArray(context);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CategoryBackground category = new CategoryBackground();
                // getString and getLong throw on a missing key, ending the whole loop; only the
                // entries inside names are optional, and setNames fills their gaps.
                category.setId(object.getString("id"));
                category.setCatname(object.getString("catname"));
                category.setImg(Constant.assetPath + object.getString("img"));
                category.setCount(object.getLong("count"));
                setNames(category, object.getJSONObject("names"));
                list.add(category);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The backgrounds of the category with this id, in file order; empty for an unknown id.
     */
    public static ArrayList<BlendBackModel> readBackgrounds(Context context, String categoryId) {
        ArrayList<BlendBackModel> list = new ArrayList<>();
        try {
            JSONArray array = readCategoryArray(context);
            for (int i = 0; i < array.length(); i++) {
                // The loop does not stop at the first match, so two categories sharing an id yield
                // their backgrounds one after the other; a null categoryId matches nothing and
                // gives an empty list.
                if (!array.getJSONObject(i).getString("id").equals(categoryId)) {
                    continue;
                }
                // A matching category without a backgrounds key throws here, and the list comes
                // back with whatever earlier matches added.
                JSONArray backgrounds = array.getJSONObject(i).getJSONArray("backgrounds");
                for (int j = 0; j < backgrounds.length(); j++) {
                    JSONObject object = backgrounds.getJSONObject(j);
                    BlendBackModel model = new BlendBackModel();
                    model.setId(object.getString("id"));
                    model.setUrl(Constant.assetPath + object.getString("url"));
                    model.setTurl(Constant.assetPath + object.getString("turl"));
                    // Like the other fields, isads and likecount are required; a background
                    // missing either ends the read with the backgrounds before it.
                    model.setIsads(object.getLong("isads"));
                    model.setLikecount(object.getLong("likecount"));
                    list.add(model);
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static JSONArray readCategoryArray(Context context) throws IOException, JSONException {
        // Expects a top-level object whose categories key holds the array both readers walk.
        return new JSONObject(readAsset(context, FILE_NAME)).getJSONArray("categories");
    }

    /**
     * The text of a bundled asset file; the home screen's catalogue is read the same way.
     */
    static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        // The stream is closed in finally, so a failed read still releases the asset.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Bytes are collected in 4096-byte chunks and decoded only at the end, so a UTF-8
            // character split across two chunks still decodes intact.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static void setNames(CategoryBackground category, JSONObject names) {
        // en is the fallback: optString with a second argument returns it only when the language
        // key is absent or null, so a value that is present is kept as it stands.
        String en = names.optString("en");
        category.setEn(en);
        category.setAr(names.optString("ar", en));
        category.setDa(names.optString("da", en));
        category.setDe(names.optString("de", en));
        category.setEl(names.optString("el", en));
        category.setEs(names.optString("es", en));
        category.setFa(names.optString("fa", en));
        category.setFr(names.optString("fr", en));
        category.setHi(names.optString("hi", en));
        category.setIn(names.optString("in", en));
        category.setIt(names.optString("it", en));
        category.setIw(names.optString("iw", en));
        category.setJa(names.optString("ja", en));
        category.setKo(names.optString("ko", en));
        category.setNl(names.optString("nl", en));
        category.setPl(names.optString("pl", en));
        category.setPt(names.optString("pt", en));
        category.setRo(names.optString("ro", en));
        category.setRu(names.optString("ru", en));
        category.setSv(names.optString("sv", en));
        category.setSk(names.optString("sk", en));
        category.setTr(names.optString("tr", en));
        category.setZh(names.optString("zh", en));
        category.setTh(names.optString("th", en));
        category.setMs(names.optString("ms", en));
    }
}
