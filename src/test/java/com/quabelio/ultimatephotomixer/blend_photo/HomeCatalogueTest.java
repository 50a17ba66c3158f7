/*
 * Checks that HomeCatalogue gives an empty list, rather than partial data or an exception, when
 * the category is unknown or the JSON is broken.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeCatalogueTest {

    @Test
    public void anUnknownCategoryOrAMalformedCatalogueGivesNoEntries() {
        assertTrue(HomeCatalogue.read(RuntimeEnvironment.getApplication(), "no-such-category").isEmpty());
        // The second category lacks its cat_id: nothing is kept, not half a list.
        assertTrue(HomeCatalogue.parse("{\"categories\":[{\"cat_id\":\"a\",\"image\":\"a.png\"},{\"image\":\"b.png\"}]}", null).isEmpty());
        // Text that is not JSON at all also yields an empty list.
        assertTrue(HomeCatalogue.parse("not json", null).isEmpty());
    }
}
