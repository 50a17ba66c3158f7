/*
 * Connects an ActivityLifofquotes to its views. The constructor looks up the list and title views
 * under a root view, stores them in the activity's fields and hooks the back image to callonback.
 * unbind undoes all of this. The binding must be made after the activity's layout is set, and
 * unbind may run only once.
 */
package com.quabelio.ultimatephotomixer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityLifofquotes_ViewBinding implements Unbinder
{
  private ActivityLifofquotes target;
  private View imgbackView;

  public ActivityLifofquotes_ViewBinding(ActivityLifofquotes activity)
  {
    // With one argument, the window's decor view is the root, so every view in the activity's
    // layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  public ActivityLifofquotes_ViewBinding(final ActivityLifofquotes activity, View view)
  {
    this.target = activity;
    activity.RvCatlist = Utils.findRequiredViewAsType(view, R.id.RvCatlist, "field 'RvCatlist'", RecyclerView.class);
    activity.tvtitle = Utils.findRequiredViewAsType(view, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    // The root parameter is reused to hold the back image, so any lookup placed after this line
    // would search inside that image.
    view = Utils.findRequiredView(view, R.id.Imgback, "method 'callonback'");
    this.imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        activity.callonback();
      }
    });
  }

  public void unbind()
  {
    ActivityLifofquotes target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.RvCatlist = null;
    target.tvtitle = null;
    this.imgbackView.setOnClickListener(null);
    this.imgbackView = null;
  }
}
