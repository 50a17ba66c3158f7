/*
 * Shows a row of color swatches from an int array of color values and reports the tapped swatch's
 * index to the hosting Context through AdapterCallback. The Context must implement that interface,
 * because the constructor casts it.
 */
package com.quabelio.ultimatephotomixer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalcolorRecyclerAdapter extends RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.ReyclerViewHolder>
{
  private HorizontalcolorRecyclerAdapter.AdapterCallback mAdapterCallback;
  private Context context;
  private LayoutInflater layoutInflater;
  private int[] items;

  public HorizontalcolorRecyclerAdapter(Context context, int[] items)
  {
    this.layoutInflater = LayoutInflater.from(context);
    this.context = context;
    this.items = items;
    this.mAdapterCallback = ((HorizontalcolorRecyclerAdapter.AdapterCallback)context);
  }

  public int getItemCount()
  {
    return this.items.length;
  }

  /**
   * Both branches replace the background, so a recycled holder that showed the transparent image
   * gets a plain color when bound at another position. items[0] is never shown.
   */
  public void onBindViewHolder(HorizontalcolorRecyclerAdapter.ReyclerViewHolder holder, final int position)
  {
    // the first entry stands for "no color"
    if (position == 0)
      holder.cardfont.setBackgroundResource(R.mipmap.transparentimg);
    else
      holder.cardfont.setBackgroundColor(this.items[position]);
    holder.cardfont.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // The callback gets the index, not the color, so the receiver must map it back to a color
        // itself; index 0 is the transparent choice.
        HorizontalcolorRecyclerAdapter.this.mAdapterCallback.oncolorCallback(position);
      }
    });
  }

  public HorizontalcolorRecyclerAdapter.ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new ReyclerViewHolder(this.layoutInflater.inflate(R.layout.colorlistitem, parent, false));
  }

  public interface AdapterCallback
  {
    void oncolorCallback(int position);
  }

  class ReyclerViewHolder extends RecyclerView.ViewHolder
  {
    ImageView cardfont;

    private ReyclerViewHolder(View view)
    {
      super(view);
      // The holder keeps the swatch view so each bind needs no new lookup.
      this.cardfont = view.findViewById(R.id.cardfont);
    }
  }
}
