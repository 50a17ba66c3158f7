/*
 * Drives BlendActivity through its real views under Robolectric with native graphics, starting
 * each test from a generated photo passed as the imageUri extra. setUp clears the static
 * effectBitmap and Helper.true4, then builds and resumes the activity. The helpers find layers
 * inside relSave, click strip items in rvControl after forcing a layout, and poll the looper until
 * Picasso delivers a background. Each test then reads bitmaps, the static selection, toasts,
 * dialogs and started intents to check what one user action produced.
 */
package com.quabelio.ultimatephotomixer.blend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.ultimatephotomixer.ActivityImageEditor;
import com.quabelio.ultimatephotomixer.Helper;
import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

/** The cut and blend screen, driven through its views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DecodingMediaShadow.class)
public class BlendActivityTest {
    /**
     * Built fresh in setUp for every test, after the static state has been reset.
     */
    private BlendActivity activity;

    @Before
    public void setUp() throws Exception {
        // Static fields outlive an activity and stay set between tests in the same JVM, so they
        // are reset before the activity is built. With true4 false, strip item 4 starts locked,
        // which lockedBackgroundStaysLockedWithoutReward depends on.
        BlendActivity.effectBitmap = null;
        Helper.true4 = false;
        // Robolectric creates manifest providers only when first used; the device does at start.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.quabelio.ultimatephotomixer.com.squareup.picasso").close();
        // The extra holds the file URI as a string. DecodingMediaShadow decodes that file, so the
        // layer gets the real red-on-white pixels.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlendActivity.class)
                .putExtra("imageUri", photo("photo.png").toString());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before any test clicks them.
        activity = Robolectric.buildActivity(BlendActivity.class, intent).setup().get();
    }

    /** A white 120x90 picture with a red block in the middle. */
    private static Uri photo(String name) throws Exception {
        // The red block covers x 40..79 and y 25..64. The centre pixel (60,45) is therefore red,
        // while the corners and the left edge are white.
        Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int x = 40; x < 80; x++) {
            for (int y = 25; y < 65; y++) {
                b.setPixel(x, y, Color.RED);
            }
        }
        // The photo is saved to the app cache as lossless PNG, so the decoded image matches these
        // pixels exactly.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Each layer is a ViewGroup inside relSave. As the tests read it, child 0 is the full picture
     * and child 1 is the blurred copy.
     */
    private ViewGroup layer(int i) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.relSave)).getChildAt(i);
    }

    /**
     * The view must hold a BitmapDrawable; any other drawable makes the cast throw
     * ClassCastException.
     */
    private static Bitmap bitmapOf(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    private void tapStrip(int position) {
        RecyclerView strip = activity.findViewById(R.id.rvControl);
        // RecyclerView binds holders only during layout. The strip is therefore scrolled,
        // remeasured at its current size and laid out again. Without this,
        // findViewHolderForAdapterPosition can return null and the click line throws.
        strip.scrollToPosition(position);
        strip.measure(View.MeasureSpec.makeMeasureSpec(strip.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(strip.getHeight(), View.MeasureSpec.EXACTLY));
        strip.layout(strip.getLeft(), strip.getTop(), strip.getRight(), strip.getBottom());
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted, such as dialogs, toasts and image requests, before the
        // test checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for Picasso to put the background with this centre colour into frameImage. */
    private void assertFrameBecomes(int color) throws InterruptedException {
        ImageView frame = activity.findViewById(R.id.frameImage);
        // Polls at most 50 rounds. Each round advances the fake clock by 100 ms and sleeps 20 ms
        // of real time, so background decoding can finish. A drawable counts only once its centre
        // pixel matches, so an earlier background does not pass.
        for (int i = 0; i < 50; i++) {
            // Picasso's dispatcher batches on the (fake) clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (frame.getDrawable() instanceof BitmapDrawable) {
                Bitmap b = bitmapOf(frame);
                if (b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == color) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("frame did not show the background");
    }

    /**
     * Returns null when no toast has been shown in this test, which nextSavesPngAndOpensEditor
     * relies on.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline clears the active network. Going online reuses the current value, so it
        // only keeps whatever network the shadow already reports.
        shadowOf(cm).setActiveNetworkInfo(online ? cm.getActiveNetworkInfo() : null);
    }

    @Test
    public void pictureBecomesSideBlurredLayer() {
        // The first layer shows only its blurred copy: the full image is hidden and the blurred
        // view is the static selection.
        ViewGroup layer = layer(0);
        ImageView full = (ImageView) layer.getChildAt(0);
        ImageView blurred = (ImageView) layer.getChildAt(1);
        assertEquals(View.INVISIBLE, full.getVisibility());
        assertSame(blurred, BlendActivity.selectedImageView);
        Bitmap b = bitmapOf(blurred);
        // Column 0 at mid-height is white in the source, so alpha 0 here comes from the side blur,
        // not from the picture itself.
        assertEquals(0, Color.alpha(b.getPixel(0, b.getHeight() / 2)));
        assertEquals(Color.RED, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
        // the blur radius is recorded on the layer and given to the blur slider
        SeekBar blur = activity.findViewById(R.id.opacitySeekbar);
        assertEquals(blurred.getContentDescription().toString(), "" + blur.getProgress());
        // A new layer starts with image alpha 130.
        assertEquals(130, blurred.getImageAlpha());
    }

    @Test
    public void stripTogglesSlidersPicksAndLoadsFreeBackground() throws Exception {
        // Strip item 0 switches the slider panel between GONE and VISIBLE on successive taps.
        View sliders = activity.findViewById(R.id.seekbarDisplay);
        tapStrip(0);
        assertEquals(View.GONE, sliders.getVisibility());
        tapStrip(0);
        assertEquals(View.VISIBLE, sliders.getVisibility());

        // Item 1 starts a chooser for request code 100. The ACTION_PICK intent is wrapped inside
        // it and read back from EXTRA_INTENT.
        tapStrip(1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Item 3 is a free background and loads straight into frameImage.
        tapStrip(3);
        assertFrameBecomes(0xFFE91E63);
    }

    @Test
    public void lockedBackgroundStaysLockedWithoutReward() throws Exception {
        // With true4 false, item 4 opens an offer dialog. Pressing yes without a reward only shows
        // a toast and leaves the flag false.
        tapStrip(4);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.yes).performClick();
        assertEquals("Please unlock it first", toast());
        assertFalse(Helper.true4);

        tapStrip(4);
        offer = ShadowDialog.getLatestDialog();
        // Going offline after the dialog is already open makes yes report the missing connection
        // instead.
        setOnline(false);
        offer.findViewById(R.id.yes).performClick();
        assertEquals("Please enable internet connection", toast());

        // Tapping while offline shows a differently cased toast and opens no new dialog, so the
        // latest dialog is still the earlier offer.
        tapStrip(4);
        assertEquals("Please Enable Internet Connection", toast());
        assertSame(offer, ShadowDialog.getLatestDialog());

        // once unlocked, the item loads like a free one
        Helper.true4 = true;
        tapStrip(4);
        assertFrameBecomes(0xFF9C27B0);
    }

    @Test
    public void addedPhotoBecomesLayerAndSlidersEditTouchedLayer() throws Exception {
        SeekBar blur = activity.findViewById(R.id.opacitySeekbar);
        SeekBar alpha = activity.findViewById(R.id.borderSeekbar);
        // Moving the blur slider writes the new radius straight to the selected layer.
        blur.setProgress(45);
        assertEquals("45", layer(0).getChildAt(1).getContentDescription().toString());

        // The add button starts a pick with request code 1. The data URI of the result becomes the
        // second child of relSave.
        activity.findViewById(R.id.addpic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo("second.png")));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.relSave)).getChildCount());
        // the new layer is selected; the earlier one keeps its blur and alpha, the alpha bar its range
        assertSame(layer(1).getChildAt(1), BlendActivity.selectedImageView);
        assertEquals("45", layer(0).getChildAt(1).getContentDescription().toString());
        assertEquals(130, ((ImageView) layer(0).getChildAt(1)).getImageAlpha());
        assertEquals(255, alpha.getMax());

        // touching the first layer selects it and drags it along
        ViewGroup first = layer(0);
        // Down at (10,10) and a move to (40,30) make a drag of 30 by 20, which becomes the layer's
        // translation. The touch also selects the layer's blurred copy and makes its full bitmap
        // the effectBitmap.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40, 30, 0));
        assertEquals(30f, first.getTranslationX(), 0.01f);
        assertEquals(20f, first.getTranslationY(), 0.01f);
        ImageView blurred = (ImageView) first.getChildAt(1);
        assertSame(blurred, BlendActivity.selectedImageView);
        assertSame(bitmapOf((ImageView) first.getChildAt(0)), BlendActivity.effectBitmap);

        blur.setProgress(50);
        assertEquals("50", blurred.getContentDescription().toString());
        // With radius 50, at mid-height the blurred copy goes from transparent at x 0, to partly
        // transparent at x 25, to opaque at x 50.
        Bitmap b = bitmapOf(blurred);
        int y = b.getHeight() / 2;
        assertEquals(0, Color.alpha(b.getPixel(0, y)));
        assertTrue(Color.alpha(b.getPixel(25, y)) < 255);
        assertEquals(255, Color.alpha(b.getPixel(50, y)));
        // a blur of 0 is applied, and recorded, as 1
        blur.setProgress(0);
        assertEquals("1", blurred.getContentDescription().toString());
        // With radius 1, column 1 is already opaque.
        assertEquals(255, Color.alpha(bitmapOf(blurred).getPixel(1, y)));

        int other = ((ImageView) layer(1).getChildAt(1)).getImageAlpha();
        // The alpha bar is inverted: image alpha is 255 minus progress, so progress 235 gives 20.
        // Only the selected layer changes.
        alpha.setProgress(alpha.getMax() - 20);
        assertEquals(20, blurred.getImageAlpha());
        assertEquals(other, ((ImageView) layer(1).getChildAt(1)).getImageAlpha());
    }

    @Test
    public void cutShowsForegroundOnce() {
        // Cut puts the foreground into frameImage. The white corner at (2,2) turns transparent
        // while the red block at (60,45) stays.
        activity.findViewById(R.id.cut).performClick();
        Bitmap cut = bitmapOf((ImageView) activity.findViewById(R.id.frameImage));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(Color.RED, cut.getPixel(60, 45));

        // A second cut is refused with the cut_alart_msg toast.
        activity.findViewById(R.id.cut).performClick();
        assertEquals(activity.getString(R.string.cut_alart_msg), toast());
    }

    @Test
    public void nextSavesPngAndOpensEditor() throws Exception {
        // a file where the folder should be: the write fails, so nothing is said saved or opened
        File blocked = new File(Environment.getExternalStorageDirectory(), Constant.app_name);
        // A plain file sitting at the app folder's path stops the folder from being created.
        assertTrue(blocked.createNewFile());
        activity.findViewById(R.id.txtNext).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(toast());
        // Removing the blocking file lets the second click create the folder and save.
        assertTrue(blocked.delete());

        activity.findViewById(R.id.txtNext).performClick();
        assertEquals("Save Successfully", toast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityImageEditor.class.getName(), started.getComponent().getClassName());
        // The editor receives the saved path in the ImagePathd extra. The file lies directly in
        // the app folder and decodes as an image.
        File saved = new File(started.getStringExtra("ImagePathd"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), Constant.app_name), saved.getParentFile());
        assertNotNull(BitmapFactory.decodeStream(new FileInputStream(saved)));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back opens a confirmation dialog, and the activity keeps running until the positive
        // button is pressed.
        activity.findViewById(R.id.Imgback).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit without save changes?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the click handler that the dialog posted, so finishing can then be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
