// Stand-in for the bubble show-case tutorial library: describes one bubble (title, description,
// colour, the view it points at, and the key under which it is shown only once).
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.view.View;

/**
 * Unlike the library's builder, which has its own show(), this stub's bubbles can only appear
 * through a sequence.
 */
public class BubbleShowCaseBuilder {
    final Activity activity;
    String title;
    String description;
    int backgroundColor = 0xFF3F51B5;
    View targetView;
    String showOnceKey;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BubbleShowCaseBuilder description(String description) {
        this.description = description;
        return this;
    }

    public BubbleShowCaseBuilder backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public BubbleShowCaseBuilder showOnce(String key) {
        this.showOnceKey = key;
        return this;
    }
}
