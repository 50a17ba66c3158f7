/*
 * Shows one text sample per entry of items, each drawn in the typeface loaded from the asset path
 * that entry names. Taps are reported by position to the hosting Context through AdapterCallback.
 * The adapter keeps no selection state; the receiver decides what a position means.
 */
package com.quabelio.ultimatephotomixer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ReyclerViewHolder>
{
  private HorizontalRecyclerAdapter.AdapterCallback mAdapterCallback;
  private Context context;
  private LayoutInflater layoutInflater;
  private String[] items;

  public HorizontalRecyclerAdapter(Context context, String[] items)
  {
    this.layoutInflater = LayoutInflater.from(context);
    this.context = context;
    this.items = items;
    // The context must implement AdapterCallback, or this cast throws ClassCastException when the
    // adapter is built.
    this.mAdapterCallback = ((HorizontalRecyclerAdapter.AdapterCallback)context);
  }

  public int getItemCount()
  {
    return this.items.length;
  }

  public void onBindViewHolder(HorizontalRecyclerAdapter.ReyclerViewHolder holder, final int position)
  {
    // A new Typeface is loaded from assets on each bind, so scrolling back to a row loads its font
    // again. A path with no matching asset makes createFromAsset throw.
    holder.txtfont.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.items[position]));
    holder.txtfont.setVisibility(View.VISIBLE);
    // Every bind sets a size, so a recycled holder never keeps the 13 used for position 1.
    if (position == 1)
      holder.txtfont.setTextSize(13.0F);
    else
      holder.txtfont.setTextSize(25.0F);
    holder.txtfont.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // position is captured at bind time, so it stays right only while the list does not change
        // without a rebind.
        HorizontalRecyclerAdapter.this.mAdapterCallback.onMethodCallback(position);
      }
    });
  }

  public HorizontalRecyclerAdapter.ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new ReyclerViewHolder(this.layoutInflater.inflate(R.layout.fontlistitem, parent, false));
  }

  public interface AdapterCallback
  {
    void onMethodCallback(int position);
  }

  class ReyclerViewHolder extends RecyclerView.ViewHolder
  {
    private TextView txtfont;

    private ReyclerViewHolder(View view)
    {
      super(view);
      this.txtfont = view.findViewById(R.id.app_name);
    }
  }
}
