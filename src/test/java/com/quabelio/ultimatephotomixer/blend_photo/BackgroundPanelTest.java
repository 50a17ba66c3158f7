/*
 * Drives the editor's background panel through its views under Robolectric, using the start, item,
 * settle, centre and assetCentre helpers of Activity_Photo_BlendTest. Each test first opens the
 * background tab, then the category list, then a category's grid. It moves through the grid by
 * asking item for a position, then chooses or hearts a background. It checks the panels shown, the
 * grid's item count, toasts and the frame's centre pixel. Favourites go through
 * BlendMeApplication.favouriteDb, so a heart set in one editor is seen by a second editor started
 * in the same test.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import static com.quabelio.ultimatephotomixer.blend_photo.Activity_Photo_BlendTest.assetCentre;
import static com.quabelio.ultimatephotomixer.blend_photo.Activity_Photo_BlendTest.centre;
import static com.quabelio.ultimatephotomixer.blend_photo.Activity_Photo_BlendTest.item;
import static com.quabelio.ultimatephotomixer.blend_photo.Activity_Photo_BlendTest.settle;
import static com.quabelio.ultimatephotomixer.blend_photo.Activity_Photo_BlendTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.ultimatephotomixer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The editor's background catalogue: categories, a category's paged grid, favourites.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundPanelTest {

    /**
     * Opens the category at the given position in a freshly started editor. The background tab has
     * to be clicked before view_selectedbackground, which brings up the category list that
     * pickCategory needs.
     */
    static Activity_Photo_Blend openCategory(int position) throws Exception {
        Activity_Photo_Blend activity = start(null);
        activity.findViewById(R.id.llbackground).performClick();
        activity.findViewById(R.id.view_selectedbackground).performClick();
        pickCategory(activity, position);
        return activity;
    }

    static void pickCategory(Activity_Photo_Blend activity, int position) throws Exception {
        // Fails at once if the category list is not showing, rather than clicking a row of a
        // hidden list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llcategory).getVisibility());
        item(activity, R.id.onlinemRecycleview_category, position).performClick();
    }

    static int shown(Activity_Photo_Blend activity) {
        // Counts the adapter's items, meaning everything loaded so far, not only the rows laid out
        // on screen.
        return ((RecyclerView) activity.findViewById(R.id.onlinemRecycleview)).getAdapter().getItemCount();
    }

    @Test
    public void aCategoryPagesToItsEndAndABackgroundBecomesTheFrame() throws Exception {
        Activity_Photo_Blend activity = openCategory(0);
        View nature = item(activity, R.id.onlinemRecycleview_category, 0);
        assertEquals("Nature", ((TextView) nature.findViewById(R.id.txtcategory)).getText().toString());
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.txtcatname)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llnewframe).getVisibility());
        // A category opens with a first page of 15.
        assertEquals(15, shown(activity));

        // Asking for position 14, the last loaded row, makes the grid fetch the next page. Nature
        // has 20 in all, so 15 becomes 20.
        item(activity, R.id.onlinemRecycleview, 14);
        settle(() -> shown(activity) == 20);
        assertNull(ShadowToast.getTextOfLatestToast());
        item(activity, R.id.onlinemRecycleview, 19);
        // Reaching position 19, the end of all 20, only shows the no-more-items toast and loads
        // nothing.
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.nomoreitemsavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(20, shown(activity));

        // Position 4 is the fifth background, whose picture is bg5. Choosing it sets the frame and
        // closes both the grid and the category list.
        item(activity, R.id.onlinemRecycleview, 4).findViewById(R.id.ivImage).performClick();
        ImageView frame = activity.findViewById(R.id.frameImage);
        int bg5 = assetCentre(activity, "bg/bg5.webp");
        settle(() -> centre(frame) == bg5);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.llnewframe).getVisibility());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.llcategory).getVisibility());
    }

    /** A category of 12 or fewer never asks for a page; opening a category starts its paging afresh and clears its dot. */
    @Test
    public void pagingNeedsMoreThanTwelveAndRestartsPerCategory() throws Exception {
        Activity_Photo_Blend activity = openCategory(1);
        // Category 1 opens with all 4 of its backgrounds at once.
        assertEquals(4, shown(activity));
        item(activity, R.id.onlinemRecycleview, 3);
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        // The dot of new items goes once a category is opened.
        assertEquals(View.GONE, item(activity, R.id.onlinemRecycleview_category, 1).findViewById(R.id.imgdot).getVisibility());
        assertEquals(View.VISIBLE, item(activity, R.id.onlinemRecycleview_category, 0).findViewById(R.id.imgdot).getVisibility());
        pickCategory(activity, 0);
        item(activity, R.id.onlinemRecycleview, 14);
        settle(() -> shown(activity) == 20);
        item(activity, R.id.onlinemRecycleview, 19);
        // Once the last page is in, the activity's hasMoreItems flag turns false.
        settle(() -> !activity.hasMoreItems);

        activity.onBackPressed();
        pickCategory(activity, 0);
        // Reopening category 0 shows only its first 15 again, not the 20 loaded before. Paging
        // then works anew, so hasMoreItems was reset.
        assertEquals(15, shown(activity));
        item(activity, R.id.onlinemRecycleview, 14);
        settle(() -> shown(activity) == 20);
    }

    @Test
    public void heartsKeepFavouritesThatLoadAsFramesAndCanBeRemoved() throws Exception {
        Activity_Photo_Blend activity = openCategory(0);
        // Position 2 is the third background, with id 3; a heart tagged "0" is not yet a
        // favourite.
        View heart = item(activity, R.id.onlinemRecycleview, 2).findViewById(R.id.imgfav);
        assertEquals("0", heart.getTag());
        heart.performClick();
        // The favourite is keyed by the category name followed by the item id.
        assertTrue(BlendMeApplication.favouriteDb.isFavourite("Nature3"));
        RecyclerView grid = activity.findViewById(R.id.onlinemRecycleview);
        // The row's heart tag becomes "1" once the grid rebinds it.
        settle(() -> grid.findViewHolderForAdapterPosition(2) != null
                && "1".equals(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgfav).getTag()));

        // Two backs leave the grid and then the category list, so the favourites entry can be
        // clicked.
        activity.onBackPressed();
        activity.onBackPressed();
        activity.findViewById(R.id.view_selectedbackground_fav).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llfavframe).getVisibility());
        // The one favourite is Nature3, whose picture is bg3. Choosing it sets the frame and
        // closes the favourites panel.
        item(activity, R.id.favRecycleview, 0).findViewById(R.id.ivImage).performClick();
        ImageView frame = activity.findViewById(R.id.frameImage);
        int bg3 = assetCentre(activity, "bg/bg3.webp");
        settle(() -> centre(frame) == bg3);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.llfavframe).getVisibility());

        Activity_Photo_Blend again = start(null);
        again.findViewById(R.id.llbackground).performClick();
        again.findViewById(R.id.view_selectedbackground_fav).performClick();
        RecyclerView favourites = again.findViewById(R.id.favRecycleview);
        assertEquals(1, favourites.getAdapter().getItemCount());
        // Tapping its heart in the favourites list removes it from the list and from the database
        // at once.
        item(again, R.id.favRecycleview, 0).findViewById(R.id.imgfav).performClick();
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertFalse(BlendMeApplication.favouriteDb.isFavourite("Nature3"));
    }
}
