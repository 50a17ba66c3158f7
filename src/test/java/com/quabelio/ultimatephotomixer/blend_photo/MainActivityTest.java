/*
 * Starts the home screen under Robolectric and checks its category pager, where each page holds a
 * grid of pictures and a tap opens the editor with an asset path. It also checks the hand-on of a
 * finished blend: a bitmap left in Global.resultBitmap when the activity is created goes on to the
 * output screen through Constant.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.ultimatephotomixer.ActivityOutput;
import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.model.CategoryModel;
import com.quabelio.ultimatephotomixer.util.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        // These statics outlive a test, and a leftover resultBitmap would send the next
        // MainActivity straight to the output screen.
        Global.resultBitmap = null;
        Constant.getInstance().bitmap = null;
        Constant.getInstance().file = null;
    }

    @Test
    public void eachCategoryTabShowsItsPicturesAndATapOpensTheEditorWithIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper, so the pages exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportActionBar());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(2, adapter.getCount());
        PagerTabStrip strip = activity.findViewById(R.id.pagerTabStrip);
        String[] titles = {"Nature", "Colour"};
        RecyclerView grid = null;
        // Visits both pages without animation. Child 1 of the tab strip is the current page's
        // title, and each page's grid shows three pictures.
        for (int page = 0; page < titles.length; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[page], ((TextView) strip.getChildAt(1)).getText().toString());
            grid = ((Fragment) adapter.instantiateItem(pager, page)).requireView().findViewById(R.id.rvSubCategory);
            assertEquals(3, grid.getChildCount());
        }

        // After the loop the grid is the Colour page's, so its second cell is colour2.
        grid.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Photo_Blend.class.getName(), started.getComponent().getClassName());
        String image = started.getStringExtra("imageUri");
        assertEquals(Constant.assetPath + "home/colour2.png", image);
        // Opening the asset with the prefix stripped proves the extra names a picture that exists.
        activity.getAssets().open(image.substring(Constant.assetPath.length())).close();

        // handing the adapter the list it already holds keeps the tabs
        ArrayList<CategoryModel> categories = HomeCatalogue.read(activity, null);
        activity.tabsPagerAdapter.setCategories(categories);
        activity.tabsPagerAdapter.setCategories(categories);
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void aSavedBlendIsHandedOnToTheOutputScreen() {
        Bitmap blend = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Global.resultBitmap = blend;
        // A file left from an earlier save must be cleared by the hand-on.
        Constant.getInstance().file = new File("earlier.png");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), started.getComponent().getClassName());
        // The very same bitmap object moves from Global into Constant, and the global is emptied.
        assertSame(blend, Constant.getInstance().bitmap);
        assertNull(Constant.getInstance().file);
        assertNull(Global.resultBitmap);
    }
}
