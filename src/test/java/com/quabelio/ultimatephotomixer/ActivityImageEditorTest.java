/*
 * Robolectric tests that drive ActivityImageEditor through its intent extras and list taps, then
 * compare pixels of what it shows and what it saves. Each case clears the shared Constant fields,
 * opens the screen with at most one extra, waits in shown for Glide to set a drawable, and taps
 * through Screens so the debounced listeners accept the next click. The quote case chains three
 * activities by hand, passing each result back with receiveResult. Native graphics mode gives the
 * bitmaps real pixels to compare.
 */
package com.quabelio.ultimatephotomixer;

import static com.quabelio.ultimatephotomixer.Screens.png;
import static com.quabelio.ultimatephotomixer.Screens.row;
import static com.quabelio.ultimatephotomixer.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.quabelio.ultimatephotomixer.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityImageEditorTest {
    private File dir;

    @Before
    public void setUp() {
        // Constant's values outlive a case, so a file or snapshot left by an earlier case would
        // change which picture the editor or the output screen takes.
        Constant.getInstance().file = null;
        Constant.getInstance().bitmap = null;
        Constant.scaledBitmap = null;
        // Same folder name as Constant.app_name, under Robolectric's external storage.
        dir = new File(Environment.getExternalStorageDirectory(), "UltimatePhotoMixer");
    }

    /**
     * A null key opens the editor with no picture extra at all. setup() runs the lifecycle through
     * resume, so views exist before the test reads them.
     */
    private ActivityImageEditor open(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageEditor.class);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(ActivityImageEditor.class, intent).setup().get();
    }

    /**
     * Waits up to 200 rounds of 25 ms, about five seconds. If Glide never delivers, the drawable
     * is still null and the case fails on the next line.
     */
    private static Bitmap shown(ImageView view) throws InterruptedException {
        Screens.idleUntil(() -> view.getDrawable() != null);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void showsThePictureAndRestylesItsTextThenBackLeaves() throws Exception {
        File picture = png(dir, Color.BLUE, 60, 40);
        ActivityImageEditor editor = open("ImagePathd", picture.getPath());
        // (30, 20) is the centre of the 60x40 picture.
        assertEquals(Color.BLUE, shown(editor.imgBg).getPixel(30, 20));

        String text = editor.tvText.getText().toString();
        // The measured width of the same string stands in for the typeface: rows 0 and 2 must each
        // change it by more than half a pixel from the width before.
        float plain = editor.tvText.getPaint().measureText(text);
        tap(row(editor.RvFontlist, 0));
        float first = editor.tvText.getPaint().measureText(text);
        tap(row(editor.RvFontlist, 2));
        float second = editor.tvText.getPaint().measureText(text);
        assertNotEquals(plain, first, 0.5f);
        assertNotEquals(first, second, 0.5f);

        // Captured before any tap because row 0 of the colour list is expected to put back the
        // layout's colour; rows 3 and 4 give red and yellow.
        int layoutColor = editor.tvText.getCurrentTextColor();
        tap(row(editor.Rvcolorlist, 3));
        assertEquals(Color.RED, editor.tvText.getCurrentTextColor());
        tap(row(editor.Rvcolorlist, 4));
        assertEquals(Color.YELLOW, editor.tvText.getCurrentTextColor());
        tap(row(editor.Rvcolorlist, 0));
        assertEquals(layoutColor, editor.tvText.getCurrentTextColor());

        tap(editor.findViewById(R.id.Imgback));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void withoutAFileShowsTheBlendSnapshotElseTheUri() throws Exception {
        Bitmap snapshot = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        snapshot.eraseColor(Color.GREEN);
        // While the snapshot is set it wins over the imageUri extra. Clearing it makes the same
        // Uri show its red picture.
        Constant.scaledBitmap = snapshot;
        String uri = Uri.fromFile(png(dir, Color.RED, 20, 20)).toString();
        assertEquals(Color.GREEN, shown(open("imageUri", uri).imgBg).getPixel(5, 5));

        Constant.scaledBitmap = null;
        assertEquals(Color.RED, shown(open("imageUri", uri).imgBg).getPixel(5, 5));
    }

    @Test
    public void aQuotePickedThroughTheQuotesScreensLandsOnTheText() {
        ActivityImageEditor editor = open(null, null);
        tap(editor.llAddText);
        // The editor starts the categories screen for a result, so the test builds that activity
        // itself from the captured intent.
        Intent toCategories = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ActivityLifofCategory.class.getName(), toCategories.getComponent().getClassName());

        ActivityLifofCategory categories = Robolectric.buildActivity(ActivityLifofCategory.class, toCategories).setup().get();
        tap(row(categories.RvCatlist, 2));
        Intent toQuotes = shadowOf(categories).getNextStartedActivityForResult().intent;
        ActivityLifofquotes quotes = Robolectric.buildActivity(ActivityLifofquotes.class, toQuotes).setup().get();
        tap(row(quotes.RvCatlist, 1));
        assertTrue(quotes.isFinishing());

        // Results are delivered innermost first: the quotes result reaches the categories screen,
        // which finishes and forwards it, and that forwarded result then reaches the editor.
        shadowOf(categories).receiveResult(toQuotes, shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
        assertTrue(categories.isFinishing());
        ShadowActivity category = shadowOf(categories);
        shadowOf(editor).receiveResult(toCategories, category.getResultCode(), category.getResultIntent());
        // The list opened from category row 2 holds Goodmorningtext, so row 1 is its second entry.
        assertEquals(quotes.Goodmorningtext[1], editor.tvText.getText().toString());
    }

    @Test
    public void doneSavesWhatTheScreenShowsAndEndsOnTheOutputScreen() throws Exception {
        ActivityImageEditor editor = open("ImagePathd", png(dir, Color.BLUE, 40, 60).getPath());
        shown(editor.imgBg);
        tap(editor.imgdone);

        File saved = Constant.getInstance().file;
        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(saved));
        // The saved file is as wide as rlmainscreen, not the 40x60 source, so done captures the
        // laid-out screen. A pixel near the top centre is then checked.
        assertEquals(editor.rlmainscreen.getWidth(), bitmap.getWidth());
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.getWidth() / 2, 5));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), next.getComponent().getClassName());

        // Built from the intent that done started; the screen finds the saved file through
        // Constant.
        Activity output = Robolectric.buildActivity(ActivityOutput.class, next).setup().get();
        Bitmap shown = shown(output.findViewById(R.id.Imgoutput));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, 5));
    }
}
