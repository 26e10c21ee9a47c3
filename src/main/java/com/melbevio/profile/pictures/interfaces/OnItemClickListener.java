package com.melbevio.profile.pictures.interfaces;

/**
 * Callback for a tapped grid item; receives the item's resource id.
 */
public interface OnItemClickListener {
  /**
   * The fragments cast the argument to int, so pass an Integer.
   */
  void onClick(Object object);
}
