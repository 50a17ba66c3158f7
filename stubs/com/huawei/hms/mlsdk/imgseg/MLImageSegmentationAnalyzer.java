// Stand-in for the Huawei ML kit segmentation analyzer, with no model: it takes as background the
// region joined to the picture's border whose colour is close to the border's mean colour, and
// makes that region transparent. What is left is the foreground.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.ArrayDeque;

public class MLImageSegmentationAnalyzer {
    /** Largest difference in any colour channel from the border's mean that counts as background. */
    private static final int TOLERANCE = 40;

    /**
     * The setting is ignored, so every analyzer type gives the same border flood fill, unlike the
     * ML kit, which segments according to the chosen analyzer type.
     */
    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap bitmap = frame == null ? null : frame.getBitmap();
        if (bitmap == null) {
            return Task.failed(new IllegalArgumentException("The frame holds no bitmap"));
        }
        // The whole fill runs on the calling thread before the task is returned, unlike the ML
        // kit, which analyses the frame asynchronously.
        return Task.succeeded(new MLImageSegmentation(foreground(bitmap)));
    }

    private static Bitmap foreground(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0, n = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                r += Color.red(px[i]);
                g += Color.green(px[i]);
                b += Color.blue(px[i]);
                n++;
            }
        }
        int mean = Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
        boolean[] seen = new boolean[px.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && close(px[i], mean)) {
                seen[i] = true;
                queue.add(i);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            px[i] = Color.TRANSPARENT;
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !seen[j] && close(px[j], mean)) {
                    seen[j] = true;
                    queue.add(j);
                }
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static boolean close(int c, int mean) {
        return Math.abs(Color.red(c) - Color.red(mean)) <= TOLERANCE
                && Math.abs(Color.green(c) - Color.green(mean)) <= TOLERANCE
                && Math.abs(Color.blue(c) - Color.blue(mean)) <= TOLERANCE;
    }
}
