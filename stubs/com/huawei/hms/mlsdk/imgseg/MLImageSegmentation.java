// Stand-in for the Huawei ML kit MLImageSegmentation: the result of a segmentation.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    /** The input picture with its background made transparent. */
    public Bitmap getForeground() {
        return foreground;
    }
}
