// Stand-in for the bubble show-case tutorial library: shows its bubbles one after another over
// the activity's content. A bubble is a coloured box with its title and description placed next
// to its target view; a tap anywhere dismisses it and shows the next. A bubble whose showOnce key
// was shown before is skipped (the keys are kept in SharedPreferences).
package com.elconfidencial.bubbleshowcase;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BubbleShowCaseSequence {
    private static final String PREFS = "bubble_show_case";
    private final List<BubbleShowCaseBuilder> showCases = new ArrayList<>();

    public BubbleShowCaseSequence addShowCase(BubbleShowCaseBuilder builder) {
        showCases.add(builder);
        return this;
    }

    public void show() {
        showNext(0);
    }

    private void showNext(final int index) {
        if (index >= showCases.size()) {
            return;
        }
        final BubbleShowCaseBuilder b = showCases.get(index);
        SharedPreferences prefs = b.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (b.showOnceKey != null) {
            if (prefs.getBoolean(b.showOnceKey, false)) {
                showNext(index + 1);
                return;
            }
            prefs.edit().putBoolean(b.showOnceKey, true).apply();
        }
        final ViewGroup content = b.activity.findViewById(android.R.id.content);
        final FrameLayout overlay = new FrameLayout(b.activity);
        overlay.setBackgroundColor(0x66000000);
        // The bubble is a plain coloured text box; the library's bubble also draws an arrow to its
        // target and can carry an image and a close icon, none of which this stub has.
        final TextView bubble = new TextView(b.activity);
        bubble.setBackgroundColor(b.backgroundColor);
        bubble.setTextColor(Color.WHITE);
        int pad = (int) (12 * b.activity.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setText(TextUtils.isEmpty(b.description) ? b.title : b.title + "\n" + b.description);
        overlay.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(overlay);
                showNext(index + 1);
            }
        });
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Once laid out, the bubble goes below its target when the target is in the upper half of
        // the screen, else above it, centred on the target as far as the screen allows.
        overlay.post(new Runnable() {
            @Override
            public void run() {
                if (b.targetView == null) {
                    return;
                }
                int[] target = new int[2];
                int[] own = new int[2];
                b.targetView.getLocationInWindow(target);
                overlay.getLocationInWindow(own);
                int top = target[1] - own[1];
                int y = top + b.targetView.getHeight() / 2 < overlay.getHeight() / 2
                        ? top + b.targetView.getHeight() : top - bubble.getHeight();
                bubble.setTranslationY(Math.max(0, y));
                int x = target[0] - own[0] + (b.targetView.getWidth() - bubble.getWidth()) / 2;
                bubble.setTranslationX(Math.max(0, Math.min(x, overlay.getWidth() - bubble.getWidth())));
            }
        });
    }
}
