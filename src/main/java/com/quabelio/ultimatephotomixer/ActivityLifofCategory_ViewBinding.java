/*
 * Binds the category list and the back button of the quote-category activity, in the way
 * ButterKnife does. The constructor assigns RvCatlist and sets a debouncing listener that calls
 * callonback. unbind() clears both once and throws if it is called again.
 */
package com.quabelio.ultimatephotomixer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityLifofCategory_ViewBinding implements Unbinder {
    private ActivityLifofCategory target;
    private View imgbackView;

    public ActivityLifofCategory_ViewBinding(ActivityLifofCategory target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityLifofCategory_ViewBinding(final ActivityLifofCategory target, View source) {
        this.target = target;

        target.RvCatlist = Utils.findRequiredViewAsType(source, R.id.RvCatlist, "field 'RvCatlist'", RecyclerView.class);
        // The button view is stored in imgbackView so that unbind() can later remove its listener,
        // which holds the activity.
        View view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        imgbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityLifofCategory target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the list field is nulled here, because it is the only field this binding assigned
        // on the activity.
        target.RvCatlist = null;

        imgbackView.setOnClickListener(null);
        imgbackView = null;
    }
}
