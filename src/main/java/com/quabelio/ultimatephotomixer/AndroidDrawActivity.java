/*
 * Draws a sample string bent along a circular arc, with the curve set by a seek bar. onCreate and
 * onProgressChanged turn the bar's progress into mRadius by subtracting 360. The inner view reads
 * mRadius in onDraw to size and place the circle. After each change the view is removed and added
 * back to the frame, so it is laid out and drawn again.
 */
package com.quabelio.ultimatephotomixer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AndroidDrawActivity extends Activity
  implements SeekBar.OnSeekBarChangeListener
{
  private static final String TAG = "com.sigmacode.textonphoto.AndroidDrawActivity";
  private LinearLayout llMainFrame;
  int mRadius;
  private MyView myView;

  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.curv);
    SeekBar seekBar = findViewById(R.id.seekBar);
    seekBar.setOnSeekBarChangeListener(this);
    // A progress of 360 maps to 0 and 400 maps to 40. No snapping is applied here, unlike in
    // onProgressChanged.
    this.mRadius = seekBar.getProgress() - 360;
    this.llMainFrame = findViewById(R.id.tcl_llMainFrame);
    this.myView = new MyView(this);
    this.myView.setDrawParams();
    this.llMainFrame.addView(this.myView);
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    Log.d(TAG, "onProgressChanged:progress= " + progress);
    // Same mapping as onCreate. The snap below means onDraw's sweep of mRadius + 6 is never 0
    // after a bar change: -8 to 0 all give -2, larger values give at least 7, and smaller ones
    // give at most -3.
    int radius = seekBar.getProgress() - 360;
    this.mRadius = radius;
    // values just below the middle of the bar snap to -8
    if ((radius <= 0) && (radius >= -8))
      this.mRadius = -8;
    // Removing and re-adding the view makes the frame lay it out and draw it again, so onDraw runs
    // with the new mRadius.
    this.llMainFrame.removeAllViews();
    this.myView.setDrawParams();
    this.llMainFrame.addView(this.myView);
  }

  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  public void onStopTrackingTouch(SeekBar seekBar)
  {
  }

  public class MyView extends View
  {
    private int bottom;
    private int left;
    private Path mArc;
    private Paint mPaintText;
    private String message = "Sample Name ";
    private RectF oval;
    private int right;
    private Path textPath;
    private int top;

    public MyView(Context context)
    {
      super(context);
    }

    public void setDrawParams()
    {
      Log.d(TAG, "mRadius: " + AndroidDrawActivity.this.mRadius);
      Log.d(TAG, "right: " + this.right);
      Log.d(TAG, "bottom: " + this.bottom);
      this.mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.mPaintText.setStyle(Paint.Style.FILL_AND_STROKE);
      this.mPaintText.setColor(Color.RED);
      this.mPaintText.setTextSize(50.0F);
    }

    protected void onDraw(Canvas canvas)
    {
      super.onDraw(canvas);
      this.textPath = new Path();
      Paint textPaint = new Paint();
      Paint strokePaint = new Paint();
      float width = getWidth();
      textPaint.setAntiAlias(true);
      textPaint.setColor(Color.BLACK);
      textPaint.setTextSize(50.0F);
      textPaint.setStyle(Paint.Style.FILL);
      strokePaint.setAntiAlias(true);
      strokePaint.setTextSize(textPaint.getTextSize());
      strokePaint.setTypeface(textPaint.getTypeface());
      strokePaint.setTextAlign(textPaint.getTextAlign());
      strokePaint.setColor(Color.RED);
      strokePaint.setStrokeWidth(2.0F);
      String text = this.message.replace("\n", " ");
      // sweep angle of the arc, kept inside (-360, 360)
      int sweep = AndroidDrawActivity.this.mRadius + 6;
      if (AndroidDrawActivity.this.mRadius >= 360)
        sweep = 359;
      else if (AndroidDrawActivity.this.mRadius <= -360)
        sweep = -359;
      // For text of two or more characters, (n - 1) cancels and the second term is always 20. For
      // the 12-character sample it adds 20 pixels.
      float textWidth = textPaint.measureText(text) + (text.length() - 1) * (20.0F / (text.length() - 1));
      float hOffset;
      if (strokePaint.getStrokeWidth() > 0.0F)
      {
        // The stroke width is added once for each end and is also used as the start offset along
        // the path. With the width of 2, the text gains 4 pixels and starts 2 pixels in.
        textWidth += 2.0F * strokePaint.getStrokeWidth();
        hOffset = strokePaint.getStrokeWidth();
      }
      else
      {
        hOffset = 0.0F;
      }
      // diameter of the circle on which the text spans the sweep angle
      double circumference = 360.0F * textWidth / Math.abs(sweep);
      // Example: if textWidth is 300 and sweep is 90, the circumference is 1200 and the diameter
      // is about 382. A smaller sweep gives a larger, flatter circle.
      float diameter = (float)(circumference / Math.PI);
      float centerX = 0.5F * (getWidth() - 1);
      float centerY = 0.5F * (getHeight() - 1);
      // width - 2 * centerX is always 1, so this is about centerX - diameter / 2, which centers
      // the circle. With width 1081 and diameter 382, it is 540 + (1 - 382) / 2 = 349.5.
      float arcLeft = (int)centerX + (width - centerX * 2.0F - diameter) / 2.0F;
      float arcTop = (int)centerY;
      int startAngle;
      if (sweep > 0)
      {
        // Android measures angles clockwise from three o'clock, so 270 is the top of the oval. A
        // positive sweep draws an arch whose top touches the vertical center.
        startAngle = 270;
      }
      else
      {
        // For a negative sweep the circle moves up, so its bottom ends about 9 pixels above the
        // vertical center, less the stroke width. The text then runs along the lower edge from
        // angle 90.
        arcTop += getHeight() - centerY * 2.0F - diameter - 10.0F;
        if (strokePaint.getStrokeWidth() > 0.0F)
          arcTop -= strokePaint.getStrokeWidth();
        startAngle = 90;
      }
      this.textPath.reset();
      Paint backgroundPaint = new Paint();
      backgroundPaint.setColor(Color.YELLOW);
      float arcRight = arcLeft + diameter;
      float arcBottom = diameter + arcTop;
      // The yellow square marks the oval's bounds behind the text.
      canvas.drawRect(new RectF(arcLeft, arcTop, arcRight, arcBottom), backgroundPaint);
      // Starting at startAngle - sweep / 2 centers the arc on the top or bottom. Sweep 90 runs
      // from 225 to 315 and sweep -90 from 135 back to 45, both reading left to right.
      this.textPath.addArc(new RectF(arcLeft, arcTop, arcRight, arcBottom), startAngle - sweep / 2, sweep);
      canvas.drawTextOnPath(text, this.textPath, hOffset, 0.0F, textPaint);
    }
  }
}
