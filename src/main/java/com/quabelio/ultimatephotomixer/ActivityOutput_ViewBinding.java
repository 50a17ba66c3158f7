/*
 * Binds an ActivityOutput's output image, back image and title into its fields, and routes five
 * clickable views to its handlers: back to callonback, share to Imgshare, and the other three to
 * callwhtup, callfb and callinsta. Each clickable view is kept in its own field so unbind can
 * detach its listener. unbind then nulls those fields and the activity's fields. Each lookup
 * throws if its id is missing from the layout.
 */
package com.quabelio.ultimatephotomixer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityOutput_ViewBinding implements Unbinder
{
  private ActivityOutput target;
  private View imgbackView;
  private View view2131361822;
  private View slfbView;
  private View slinstaView;
  private View slshareView;
  private View slwhtsupView;

  public ActivityOutput_ViewBinding(ActivityOutput activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  public ActivityOutput_ViewBinding(final ActivityOutput activity, View source)
  {
    this.target = activity;
    activity.Imgoutput = Utils.findRequiredViewAsType(source, R.id.Imgoutput, "field 'Imgoutput'", ImageView.class);
    // Imgback is both a field and a click target. It is fetched once as a plain View and cast for
    // the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
    activity.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
    this.imgbackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so rapid taps do not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        activity.callonback();
      }
    });
    // This lookup uses source, not view, because view now holds the back image and a search under
    // it would not reach the title.
    activity.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Slshare, "method 'Imgshare'");
    this.slshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        activity.Imgshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slwhtsup, "method 'callwhtup'");
    this.slwhtsupView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        activity.callwhtup();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slfb, "method 'callfb'");
    this.slfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        activity.callfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slinsta, "method 'callinsta'");
    this.slinstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        activity.callinsta();
      }
    });
  }

  public void unbind()
  {
    // The target is copied to a local and cleared before anything else, so a second unbind reaches
    // the null check and throws.
    ActivityOutput target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.Imgoutput = null;
    target.Imgback = null;
    target.TvTitle = null;
    // Each listener is removed before its field is nulled. All these views were bound in the
    // constructor, so they are set whenever construction finished.
    this.imgbackView.setOnClickListener(null);
    this.imgbackView = null;
    this.slshareView.setOnClickListener(null);
    this.slshareView = null;
    // this view is never bound in the constructor
    if (this.view2131361822 != null)
    {
      this.view2131361822.setOnClickListener(null);
      this.view2131361822 = null;
    }
    this.slwhtsupView.setOnClickListener(null);
    this.slwhtsupView = null;
    this.slfbView.setOnClickListener(null);
    this.slfbView = null;
    this.slinstaView.setOnClickListener(null);
    this.slinstaView = null;
  }
}
