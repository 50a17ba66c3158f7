/*
 * Handles one layer's touches through a small state machine. The first finger starts DRAG, a
 * second finger switches to ZOOM, and lifting any pointer ends both. Each move is measured from
 * positions recorded when the gesture began, so changes do not accumulate. On selection it writes
 * the chosen layer into static fields of Global, BlendActivity or Activity_Photo_Blend, which
 * those screens read. It assumes the layer's children are ImageViews holding BitmapDrawables.
 */
package com.quabelio.ultimatephotomixer.newmaltitouch;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quabelio.ultimatephotomixer.blend.BlendActivity;
import com.quabelio.ultimatephotomixer.blend_photo.Activity_Photo_Blend;
import com.quabelio.ultimatephotomixer.blend_photo.Global;
import com.quabelio.ultimatephotomixer.blend_photo.WidthHeightModel;

/**
 * Touch handling of a blend layer: one finger drags it, two fingers pinch-zoom it. A layer is a
 * view group whose child 0 holds the full image (invisible) and child 1 the visible copy.
 * Without an editor (BlendActivity), touching a layer makes it the one the sliders edit. With
 * Activity_Photo_Blend, an up event (a real one, or the synthetic one the editor sends after
 * changing a layer) selects the layer there and moves the sliders to its values.
 */
public class MultiTouchListener1 implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Activity_Photo_Blend activity;
    private int mode = NONE;
    /**
     * The finger's raw screen position and the layer's translation at the moment the gesture
     * began.
     */
    private float downX, downY, startTranslationX, startTranslationY;
    /**
     * The finger spacing and the layer's scale at the moment the second finger landed.
     */
    private float startDistance, startScale;

    public MultiTouchListener1() {
        this.activity = null;
    }

    public MultiTouchListener1(Activity_Photo_Blend activity, int i) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = DRAG;
                // Raw coordinates are used because the layer moves under the finger. Coordinates
                // relative to the view would shift along with it.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                // Without an editor, the layer is selected on the down event. With an editor,
                // selection waits for the up event.
                if (activity == null) {
                    selectForBlend((ViewGroup) view);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the change to exactly two fingers starts a zoom. A third finger leaves the
                // state as it is.
                if (event.getPointerCount() == 2) {
                    startDistance = spacing(event) * view.getScaleX();
                    startScale = view.getScaleX();
                    // A spacing of zero would make ACTION_MOVE divide by zero, so the gesture is
                    // switched off instead.
                    mode = startDistance > 0 ? ZOOM : NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Example: a down at raw x 200 with translation 50 that moves to x 260 sets
                    // the translation to 110.
                    view.setTranslationX(startTranslationX + event.getRawX() - downX);
                    view.setTranslationY(startTranslationY + event.getRawY() - downY);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    // getX/getY are in the view's scaled coordinates, so the distance is turned
                    // back into screen pixels before comparing.
                    float scale = startScale * spacing(event) * view.getScaleX() / startDistance;
                    // Example: start scale 1 and start spacing 100; fingers spread to 150 view
                    // pixels at scale 1 give 1 × 150 × 1 / 100 = 1.5.
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either of two fingers ends the gesture. The finger that remains does not
                // drag again until a new down.
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                mode = NONE;
                if (activity != null) {
                    selectForEditor((ViewGroup) view);
                }
                break;
            // Other actions, ACTION_CANCEL among them, change nothing here. The next ACTION_DOWN
            // resets mode.
            default:
                break;
        }
        // Returning true consumes every event, so the rest of the gesture comes here and the
        // view's own touch handling never runs.
        return true;
    }

    private static float spacing(MotionEvent event) {
        // The straight-line distance between the pointers at indices 0 and 1, in the view's local
        // coordinates.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private static void selectForBlend(ViewGroup layer) {
        // Child 1 is published as the view to edit and child 0's bitmap as the source bitmap. Both
        // fields are static, so the last layer touched wins.
        BlendActivity.selectedImageView = (ImageView) layer.getChildAt(1);
        BlendActivity.effectBitmap = ((BitmapDrawable) ((ImageView) layer.getChildAt(0)).getDrawable()).getBitmap();
    }

    private void selectForEditor(ViewGroup layer) {
        ImageView base = (ImageView) layer.getChildAt(0);
        ImageView visible = (ImageView) layer.getChildAt(1);
        // Every field here is static, so the editor sees only the most recently selected layer.
        Global.selectedLayer = layer;
        Global.imageView = base;
        Global.imageView2 = visible;
        Global.imageView3 = (ImageView) layer.getChildAt(2);
        Global.layerBitmap = ((BitmapDrawable) base.getDrawable()).getBitmap();
        // The base view's tag must be an Integer. It selects this layer's entry in widthHeights,
        // which holds the size the image was resized to.
        WidthHeightModel size = Activity_Photo_Blend.widthHeights.get((Integer) base.getTag());
        Activity_Photo_Blend.targetWidth = size.getWidth();
        Activity_Photo_Blend.targetHeight = size.getHeight();
        // The content description holds the layer's compress size; the border slider shows the
        // alpha inverted, as the editor's onProgressChanged reads it back.
        Activity_Photo_Blend.opacitySeekbar.setProgress(Integer.parseInt(visible.getContentDescription().toString()));
        // Example: with a slider max of 255 and an image alpha of 200, the border slider is set to
        // 55.
        Activity_Photo_Blend.borderSeekbar.setProgress(Activity_Photo_Blend.borderSeekbar.getMax() - visible.getImageAlpha());
        activity.setDeleteAndShapePreview(((BitmapDrawable) visible.getDrawable()).getBitmap(), Global.layerBitmap);
        // A tag of "0" on the visible view enables the opacity control. Any other tag, or none,
        // disables it.
        activity.setOpacityEnabled("0".equals(visible.getTag()));
    }
}
