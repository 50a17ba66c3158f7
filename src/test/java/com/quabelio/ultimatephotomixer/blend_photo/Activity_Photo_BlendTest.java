/*
 * Runs Activity_Photo_Blend under Robolectric with native graphics. The editor keeps its current
 * layer, its views and its bitmaps in static fields of Global, so clearEditorState wipes them
 * before each test. start builds the activity, optionally with a layer file, and waits through
 * settle until the images loaded off the main thread have arrived. pickAndCrop answers the album
 * pick and then the uCrop request, in that order. The other helpers read centre pixels, bind
 * recycler items and press dialog buttons.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.ultimatephotomixer.R;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The blend editor's jobs, run the way a user runs them: frames, layers, sliders, shapes, delete,
 * back and save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_Photo_BlendTest {

    /**
     * Global fields are static and outlive each activity. Without this reset, a layer selected in
     * one test would still be seen by the next.
     */
    @Before
    public void clearEditorState() {
        Global.selectedLayer = null;
        Global.imageView = Global.imageView2 = Global.imageView3 = null;
        Global.layerBitmap = Global.resultBitmap = null;
    }

    // ── helpers ──

    static void settle(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 rounds. Each round advances the fake clock by 20 ms and sleeps 10 ms
        // of real time so background loads can finish. A final idle runs any work the last step
        // posted, and the assertion fails if the condition still does not hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("timed out", done.getAsBoolean());
    }

    static Activity_Photo_Blend start(File layer) throws InterruptedException {
        Intent intent = new Intent();
        // Without a file no imageUri extra is set, and the editor starts with only its frame.
        if (layer != null) {
            intent.putExtra("imageUri", Uri.fromFile(layer).toString());
        }
        Activity_Photo_Blend activity = Robolectric.buildActivity(Activity_Photo_Blend.class, intent).setup().get();
        ImageView frame = activity.findViewById(R.id.frameImage);
        // Always waits for the frame drawable; with a layer file it also waits for a selected
        // layer.
        settle(() -> frame.getDrawable() != null && (layer == null || Global.selectedLayer != null));
        return activity;
    }

    /** A solid picture in the cache, w x h pixels. */
    static File picture(String name, int w, int h, int color) throws Exception {
        // A solid colour makes the centre pixel equal color whatever scaling the editor applies.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the album picker with the file, then uCrop with the same file as its output; gives uCrop's intent. */
    static Intent pickAndCrop(Activity activity, File file) {
        ShadowActivity shadow = shadowOf(activity);
        // The album uses request code 27 and returns the picked URIs in an intent_path list. The
        // crop request exists only after this result has been delivered.
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(27, album.requestCode);
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(file));
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop must take the picked file as input. Answering with the same file as output
        // makes the editor load exactly that picture.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(file), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file)));
        return crop.intent;
    }

    static int centre(ImageView view) {
        // An empty view reports 0, which is Color.TRANSPARENT, so a poll for an opaque colour
        // simply keeps waiting.
        if (view.getDrawable() == null) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int assetCentre(Activity activity, String path) throws Exception {
        // Decodes the asset directly, so the expected colour needs no hard-coded value.
        Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets().open(path));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static View item(Activity activity, int recycler, int position) throws InterruptedException {
        RecyclerView view = activity.findViewById(recycler);
        view.scrollToPosition(position);
        // Scrolling only requests a layout, so settle idles the looper until the holder for this
        // position is bound.
        settle(() -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    static ViewGroup relSave(Activity activity) {
        return activity.findViewById(R.id.relSave);
    }

    /**
     * Builds a single-pointer event at (x, y) in the view's own coordinates and dispatches it
     * straight to the view, with no window involved.
     */
    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the posted positive-button handler runs before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the visible layer bitmap in imageView2, the view the blend and alpha sliders change.
     */
    static int layerPixel(int x, int y) {
        return ((BitmapDrawable) Global.imageView2.getDrawable()).getBitmap().getPixel(x, y);
    }

    // ── jobs ──

    @Test
    public void framesComeFromTheStrip() throws Exception {
        Activity_Photo_Blend activity = start(null);
        ImageView frame = activity.findViewById(R.id.frameImage);
        // With no layer, the frame starts with the first asset background.
        assertEquals(assetCentre(activity, "bg/bg1.webp"), centre(frame));

        // Position 3 of rvControl loads bg3 asynchronously, so settle waits for its centre colour.
        item(activity, R.id.rvControl, 3).findViewById(R.id.imageView).performClick();
        int bg3 = assetCentre(activity, "bg/bg3.webp");
        settle(() -> centre(frame) == bg3);
    }

    @Test
    public void galleryEntryCropsAPictureIntoASquareFrame() throws Exception {
        Activity_Photo_Blend activity = start(null);
        // Item 0 holds the gallery entry. Its pick and crop use a 1:1 aspect ratio.
        item(activity, R.id.rvControl, 0).findViewById(R.id.llgalleryicon).performClick();
        File photo = picture("frame.png", 90, 90, Color.BLUE);
        Intent crop = pickAndCrop(activity, photo);
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);

        ImageView frame = activity.findViewById(R.id.frameImage);
        settle(() -> centre(frame) == Color.BLUE);
        // relSave still has only its one child, so a frame pick adds no layer.
        assertEquals(1, relSave(activity).getChildCount());
    }

    @Test
    public void aPickedPictureBecomesASelectedLayer() throws Exception {
        Activity_Photo_Blend activity = start(null);
        // lladdimage asks for a free-style crop. It adds the result as the second child of
        // relSave, and that child becomes the selection.
        activity.findViewById(R.id.lladdimage).performClick();
        Intent crop = pickAndCrop(activity, picture("layer.png", 100, 50, Color.GREEN));
        assertTrue(crop.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));

        settle(() -> relSave(activity).getChildCount() == 2);
        assertSame(relSave(activity).getChildAt(1), Global.selectedLayer);
        // The layer's edge fade can lower alpha, so alpha is forced to 255 and only the RGB bits
        // are compared.
        assertEquals(Color.GREEN, centre(Global.imageView2) | 0xFF000000);
        // The delete button shows a preview of the selected layer.
        assertNotNull(((ImageView) activity.findViewById(R.id.imgimagedelete)).getDrawable());
    }

    @Test
    public void layersAreDraggedZoomedAndSelected() throws Exception {
        Activity_Photo_Blend activity = start(picture("first.png", 60, 60, Color.RED));
        View first = Global.selectedLayer;
        activity.findViewById(R.id.lladdimage).performClick();
        pickAndCrop(activity, picture("second.png", 80, 40, Color.GREEN));
        settle(() -> Global.selectedLayer != first);

        // The second layer is 320x160 at the top, so a touch lower down reaches the first one.
        ViewGroup canvas = relSave(activity);
        // Dragging from (50,250) to (80,290) moves the first layer by exactly (30,40) and selects
        // it.
        touch(canvas, MotionEvent.ACTION_DOWN, 50, 250);
        touch(canvas, MotionEvent.ACTION_MOVE, 80, 290);
        touch(canvas, MotionEvent.ACTION_UP, 80, 290);
        assertEquals(30f, first.getTranslationX(), 0.01f);
        assertEquals(40f, first.getTranslationY(), 0.01f);
        assertSame(first, Global.selectedLayer);

        touch(canvas, MotionEvent.ACTION_DOWN, 100, 250);
        // Pointer index 1 goes in the index bits of ACTION_POINTER_DOWN. The two fingers move from
        // 100 px apart to 200 px apart, doubling the distance, so the layer scales by 2 evenly on
        // both axes.
        canvas.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        canvas.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 200));
        assertEquals(2f, first.getScaleX(), 0.05f);
        assertEquals(first.getScaleX(), first.getScaleY(), 0.001f);
    }

    /** Two fingers on one horizontal line, distance apart. */
    static MotionEvent twoFingers(int action, float distance) {
        // Pointer ids are 0 and 1, both at y 250. The first is at x 100 and the second at 100 +
        // distance. The trailing arguments set precision 1 and zero for meta state, buttons,
        // device, edge flags, source and flags.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
        MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
        a.x = 100;
        a.y = b.y = 250;
        b.x = 100 + distance;
        return MotionEvent.obtain(0, 0, action, 2, ids, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** An up event selects the touched layer and shows its values: slider positions, previews, mask state. */
    @Test
    public void touchUpSelectsALayerWithItsValues() throws Exception {
        Activity_Photo_Blend activity = start(picture("masked.png", 60, 60, Color.RED));
        ViewGroup masked = (ViewGroup) Global.selectedLayer;
        // The first layer gets mask item 0 from the circle list. Tag "1" on imageView2 marks that
        // a shape has been applied.
        activity.findViewById(R.id.llshape).performClick();
        item(activity, R.id.circle_button_recycler_view, 0).findViewById(R.id.imageview).performClick();
        settle(() -> "1".equals(Global.imageView2.getTag()));
        activity.findViewById(R.id.lladdimage).performClick();
        pickAndCrop(activity, picture("plain.png", 80, 40, Color.GREEN));
        settle(() -> Global.selectedLayer != masked);
        ViewGroup plain = (ViewGroup) Global.selectedLayer;
        SeekBar blend = activity.findViewById(R.id.opacitySeekbar);
        SeekBar alpha = activity.findViewById(R.id.borderSeekbar);
        // Alpha 55 is set on the plain layer while it is selected, so the test can check later
        // that it is read back.
        alpha.setProgress(55);

        // (50,250) lies below the 320x160 plain layer, so this touch reaches the masked layer.
        touch(relSave(activity), MotionEvent.ACTION_DOWN, 50, 250);
        touch(relSave(activity), MotionEvent.ACTION_UP, 50, 250);
        assertSame(masked, Global.selectedLayer);
        assertSame(masked.getChildAt(0), Global.imageView);
        assertSame(masked.getChildAt(1), Global.imageView2);
        assertSame(masked.getChildAt(2), Global.imageView3);
        assertSame(((BitmapDrawable) Global.imageView.getDrawable()).getBitmap(), Global.layerBitmap);
        // The target size follows the selected layer; the square layer is 320x320.
        assertEquals(320, Activity_Photo_Blend.targetWidth);
        assertEquals(320, Activity_Photo_Blend.targetHeight);
        // A masked layer shows blend 1 with the slider disabled. Alpha progress is 255 minus the
        // layer's image alpha, 230 here, which gives 25.
        assertEquals(1, blend.getProgress());
        assertEquals(255 - 230, alpha.getProgress());
        assertFalse(blend.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlshapedelete).getVisibility());
        // The delete preview shows the very same bitmap object as the masked view.
        assertSame(((BitmapDrawable) Global.imageView2.getDrawable()).getBitmap(),
                ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgimagedelete)).getDrawable()).getBitmap());

        touch(relSave(activity), MotionEvent.ACTION_DOWN, 50, 50);
        touch(relSave(activity), MotionEvent.ACTION_UP, 50, 50);
        assertSame(plain, Global.selectedLayer);
        // The plain layer is 320x160, so its blend value is a sixth of 160, which is 26. Its alpha
        // of 55 comes back, and the blend slider is enabled again.
        assertEquals(160, Activity_Photo_Blend.targetHeight);
        assertEquals(160 / 6, blend.getProgress());
        assertEquals(55, alpha.getProgress());
        assertTrue(blend.isEnabled());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.rlshapedelete).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void blendSliderRecompressesAndAlphaSliderFades() throws Exception {
        // At w360dp and xxhdpi the screen is 1080 px wide, and the layer fills that width.
        Activity_Photo_Blend activity = start(picture("slider.png", 100, 100, Color.RED));
        SeekBar blend = activity.findViewById(R.id.opacitySeekbar);
        // a full-width 1080 layer starts with a fade of a sixth of its side, and the slider shows it
        assertEquals(1080 / 6, blend.getProgress());
        // The activity is itself the slider listener, so the start and stop calls stand in for a
        // finger drag. settle waits until the new value shows up in the contentDescription.
        activity.onStartTrackingTouch(blend);
        blend.setProgress(20);
        activity.onStopTrackingTouch(blend);
        settle(() -> "20".contentEquals(Global.imageView2.getContentDescription()));
        assertEquals(20, activity.compressSize);
        // The edge now fades over 20 pixels: half way in, half the alpha.
        assertEquals(255 * 10 / 20, Color.alpha(layerPixel(10, 160)), 2);
        // By x 25 the 20 px fade is over, so alpha is full.
        assertEquals(255, Color.alpha(layerPixel(25, 160)));

        SeekBar alpha = activity.findViewById(R.id.borderSeekbar);
        // Alpha progress 55 gives image alpha 255 - 55 = 200.
        alpha.setProgress(55);
        assertEquals(200, Global.imageView2.getImageAlpha());
    }

    @Test
    public void eachShapeListMasksASquareLayerOnly() throws Exception {
        Activity_Photo_Blend activity = start(picture("square.png", 100, 100, Color.RED));
        activity.findViewById(R.id.llshape).performClick();
        // Each pair is a tab button and its list; tapping a button shows only its own list.
        int[][] lists = {{R.id.diagonal_button, R.id.diagonal_button_recycler_view}, {R.id.circle_button, R.id.circle_button_recycler_view},
                {R.id.triangle_button, R.id.triangle_button_recycler_view}, {R.id.polygon_button, R.id.polygon_button_recycler_view},
                {R.id.rectangle_button, R.id.rectangle_button_recycler_view}};
        for (int[] list : lists) {
            activity.findViewById(list[0]).performClick();
            for (int[] other : lists) {
                assertEquals(other == list, activity.findViewById(other[1]).getVisibility() == View.VISIBLE);
            }
            // Resetting the tag to "0" lets settle notice the next mask when the tag turns back to
            // "1".
            Global.imageView2.setTag("0");
            item(activity, list[1], 0).findViewById(R.id.imageview).performClick();
            settle(() -> "1".equals(Global.imageView2.getTag()));
            // Shapes are opaque on transparent: the mask cuts part of the layer away and keeps part.
            Bitmap masked = ((BitmapDrawable) Global.imageView2.getDrawable()).getBitmap();
            int cut = 0;
            // Sample i falls at column i % 10 and row i / 10. For example, i = 37 reads the point
            // at 70% of the width and 30% of the height.
            for (int i = 0; i < 100; i++) {
                cut += Color.alpha(masked.getPixel(masked.getWidth() * (i % 10) / 10, masked.getHeight() * (i / 10) / 10)) == 0 ? 1 : 0;
            }
            assertTrue(cut > 0 && cut < 100);
            // A masked layer disables the blend slider and shows the shape delete control.
            assertFalse(activity.findViewById(R.id.opacitySeekbar).isEnabled());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rlshapedelete).getVisibility());
        }

        // A 100x50 picture gives a layer that is not square. The mask is refused with a toast, and
        // the tag stays "0".
        Activity_Photo_Blend wide = start(picture("wide.png", 100, 50, Color.RED));
        wide.findViewById(R.id.llshape).performClick();
        item(wide, R.id.circle_button_recycler_view, 0).findViewById(R.id.imageview).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(wide.getString(R.string.applyonsquareimages), ShadowToast.getTextOfLatestToast());
        assertEquals("0", Global.imageView2.getTag());

        // with no layer yet, a shape the list hands on masks nothing
        Global.imageView = Global.imageView2 = Global.imageView3 = null;
        Activity_Photo_Blend empty = start(null);
        // applyShape is called directly because no list item exists to hand the shape on. relSave
        // keeps its single child.
        empty.applyShape(empty.getDrawable(R.drawable.shape_1), 0);
        assertEquals(1, relSave(empty).getChildCount());
    }

    @Test
    public void removingTheShapeRestoresTheFadedLayer() throws Exception {
        Activity_Photo_Blend activity = start(picture("shaped.png", 100, 100, Color.RED));
        activity.findViewById(R.id.llshape).performClick();
        item(activity, R.id.circle_button_recycler_view, 0).findViewById(R.id.imageview).performClick();
        settle(() -> "1".equals(Global.imageView2.getTag()));

        // shapeshowimage asks before it removes the shape, and confirm presses positive.
        activity.findViewById(R.id.shapeshowimage).performClick();
        confirm();
        assertEquals("0", Global.imageView2.getTag());
        // The layer's contentDescription is reset to compressSize, the current blend value.
        assertEquals("" + activity.compressSize, Global.imageView2.getContentDescription());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.rlshapedelete).getVisibility());
        assertTrue(activity.findViewById(R.id.opacitySeekbar).isEnabled());
        // The visible copy fades at its edge; the base the blend slider compresses does not.
        assertEquals(0, Color.alpha(layerPixel(0, 160)));
        assertEquals(255, Color.alpha(Global.layerBitmap.getPixel(0, 160)));
    }

    @Test
    public void deleteRemovesTheSelectedLayerAndAsksForOneWithout() throws Exception {
        Activity_Photo_Blend activity = start(null);
        // With no layer selected, delete only asks the user to touch an image.
        activity.findViewById(R.id.imgimagedelete).performClick();
        assertEquals(activity.getString(R.string.touch_image), ShadowToast.getTextOfLatestToast());

        Activity_Photo_Blend withLayer = start(picture("delete.png", 50, 50, Color.RED));
        // With a layer, delete asks for confirmation. Afterwards only the original child of
        // relSave remains and the selection is cleared.
        withLayer.findViewById(R.id.imgimagedelete).performClick();
        confirm();
        assertEquals(1, relSave(withLayer).getChildCount());
        assertNull(Global.selectedLayer);
    }

    @Test
    public void backClosesTheOpenPanelThenAsksToLeave() throws Exception {
        Activity_Photo_Blend activity = start(null);
        View blendPanel = activity.findViewById(R.id.seekbarDisplay);
        // The blend panel starts open, and the first back press closes it without finishing.
        assertEquals(View.VISIBLE, blendPanel.getVisibility());
        activity.onBackPressed();
        assertNotEquals(View.VISIBLE, blendPanel.getVisibility());
        assertFalse(activity.isFinishing());

        // The second back press finds no open panel and asks whether to leave.
        activity.onBackPressed();
        confirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveHandsTheBlendHomeOnlyWithALayer() throws Exception {
        Activity_Photo_Blend empty = start(null);
        // Without a layer, done shows please_try_again and starts nothing.
        empty.findViewById(R.id.done).performClick();
        assertEquals(empty.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        Activity_Photo_Blend activity = start(picture("save.png", 100, 100, Color.RED));
        activity.findViewById(R.id.done).performClick();
        // With a layer, done renders the blend into Global.resultBitmap with its longer side at
        // 1000 px, then opens MainActivity.
        assertNotNull(Global.resultBitmap);
        assertEquals(1000, Math.max(Global.resultBitmap.getWidth(), Global.resultBitmap.getHeight()));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
