/*
 * Feeds a RecyclerView from an array of drawable resource ids. Each inflated image_item view is
 * used directly as the ImageView, shows the id at its position and passes that id to the listener
 * when tapped. The array is kept as given, and its length is the item count.
 */
package com.melbevio.profile.pictures.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melbevio.profile.pictures.R;
import com.melbevio.profile.pictures.interfaces.OnItemClickListener;

/**
 * One image cell per resource id, in the given order; a tap hands the cell's id, as an Integer,
 * to the listener.
 */
public class ImageRecyclerAdapter extends RecyclerView.Adapter<ImageRecyclerAdapter.ViewHolder> {
  private final Context context;
  private final int[] images;
  private final OnItemClickListener listener;

  public ImageRecyclerAdapter(Context context, int[] images, OnItemClickListener listener) {
    this.context = context;
    this.images = images;
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.image_item, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    holder.image.setImageResource(images[position]);
    holder.image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The position is captured at bind time, and binding the cell again replaces this
        // listener, so a tap always reports the id the cell currently shows.
        listener.onClick(images[position]);
      }
    });
  }

  @Override
  public int getItemCount() {
    return images.length;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final ImageView image;

    ViewHolder(View itemView) {
      super(itemView);
      // The root of image_item must be an ImageView, or this cast throws ClassCastException.
      image = (ImageView) itemView;
    }
  }
}
