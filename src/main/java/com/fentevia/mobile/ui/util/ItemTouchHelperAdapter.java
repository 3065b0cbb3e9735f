package com.fentevia.mobile.ui.util;

/**
 * The implementor owns the backing list and updates it when an item is dismissed.
 */
public interface ItemTouchHelperAdapter {

  /**
   * Called when an item has been dismissed.
   *
   * @param adapterPosition The position in the backing list of the dismissed item.
   */
  void onItemDismiss(int adapterPosition);
}
