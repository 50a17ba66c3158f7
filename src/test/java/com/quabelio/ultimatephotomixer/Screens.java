/*
 * Test helpers shared by the screen tests: png writes a solid-colour PNG, idleUntil polls the main
 * looper, row fetches a laid-out list item, and tap clicks and then drains the looper. File names
 * come only from the colour, so two pictures of one colour in one folder overwrite each other.
 */
package com.quabelio.ultimatephotomixer;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Pictures to hand the screens, and waiting on the main looper, for the screens' tests. */
final class Screens {

    private Screens() {
    }

    static File png(File dir, int color, int width, int height) throws IOException {
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, "picture" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (Glide decodes on its own threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up without error after 200 rounds, about five seconds, so callers fail on their
        // own next step.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view, then lets the debouncing listener enable clicks again. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
