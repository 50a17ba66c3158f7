/*
 * Checks the quote category list and the quotes screen it opens: the category count, a row's
 * label, the request code a tap starts with, an out-of-range category, and the cancelled back path
 * on both screens. quotes builds ActivityLifofquotes directly with the int extra "quotes", which
 * is the extra a category tap sends.
 */
package com.quabelio.ultimatephotomixer;

import static com.quabelio.ultimatephotomixer.Screens.row;
import static com.quabelio.ultimatephotomixer.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifofCategoryTest {

    private static ActivityLifofquotes quotes(int category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLifofquotes.class).putExtra("quotes", category);
        return Robolectric.buildActivity(ActivityLifofquotes.class, intent).setup().get();
    }

    @Test
    public void listsEighteenCategoriesAndATapOpensThatCategorysQuotes() {
        ActivityLifofCategory categories = Robolectric.buildActivity(ActivityLifofCategory.class).setup().get();
        assertEquals(18, categories.RvCatlist.getAdapter().getItemCount());
        assertEquals("Hindi thoughts", ((TextView) row(categories.RvCatlist, 1).findViewById(R.id.tvlbl)).getText().toString());

        tap(row(categories.RvCatlist, 1));
        ShadowActivity.IntentForResult started = shadowOf(categories).getNextStartedActivityForResult();
        // The quotes screen is started for a result under this code.
        assertEquals(33, started.requestCode);
        ActivityLifofquotes hindi = Robolectric.buildActivity(ActivityLifofquotes.class, started.intent).setup().get();
        assertEquals(hindi.hinditext.length, hindi.RvCatlist.getAdapter().getItemCount());
        // Each quotes row's item view is itself the TextView, and row 0 holds the first hinditext
        // entry.
        assertEquals(hindi.hinditext[0], ((TextView) row(hindi.RvCatlist, 0)).getText().toString());
    }

    @Test
    public void anIndexOutOfRangeShowsNoQuotes() {
        // Index 18 is one past the last of the 18 categories; the screen then leaves the list
        // without an adapter instead of failing.
        assertNull(quotes(18).RvCatlist.getAdapter());
    }

    @Test
    public void backReturnsNothingAndTheCategoriesStayOpen() {
        ActivityLifofquotes quotes = quotes(4);
        tap(quotes.findViewById(R.id.Imgback));
        assertTrue(quotes.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(quotes).getResultCode());
        assertNull(shadowOf(quotes).getResultIntent());

        ActivityLifofCategory categories = Robolectric.buildActivity(ActivityLifofCategory.class).setup().get();
        tap(row(categories.RvCatlist, 4));
        Intent toQuotes = shadowOf(categories).getNextStartedActivityForResult().intent;
        // Unlike a picked quote, a cancelled result with no data must leave the categories screen
        // open.
        shadowOf(categories).receiveResult(toQuotes, Activity.RESULT_CANCELED, null);
        assertFalse(categories.isFinishing());
        tap(categories.findViewById(R.id.Imgback));
        assertTrue(categories.isFinishing());
        assertNull(shadowOf(categories).getResultIntent());
    }
}
