/*
 * Binds an Activitypipimage's thumbnail list and frame into its fields and wires the back and done
 * images to callonback and callsaveimage through debouncing listeners. unbind clears the
 * activity's fields, detaches both listeners and drops the held views. Calling it a second time
 * throws, because the target is already null.
 */
package com.quabelio.ultimatephotomixer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activitypipimage_ViewBinding implements Unbinder
{
  private Activitypipimage target;
  private View imgbackView;
  private View imgDoneView;

  public Activitypipimage_ViewBinding(Activitypipimage activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  public Activitypipimage_ViewBinding(final Activitypipimage activity, View source)
  {
    this.target = activity;
    activity.Rvthumbnails = Utils.findRequiredViewAsType(source, R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
    activity.flPip = Utils.findRequiredViewAsType(source, R.id.flPip, "field 'flPip'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    this.imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        activity.callonback();
      }
    });
    // The source parameter is overwritten here with the done image. This works only because it is
    // the last lookup; any search after it would run inside that image.
    source = Utils.findRequiredView(source, R.id.imgDone, "method 'callsaveimage'");
    this.imgDoneView = source;
    source.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        activity.callsaveimage();
      }
    });
  }

  public void unbind()
  {
    Activitypipimage target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.Rvthumbnails = null;
    target.flPip = null;
    this.imgbackView.setOnClickListener(null);
    this.imgbackView = null;
    this.imgDoneView.setOnClickListener(null);
    this.imgDoneView = null;
  }
}
