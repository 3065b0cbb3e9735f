package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.dialog_album_name} layout.
 */
public final class DialogAlbumNameBinding implements ViewBinding {
  public final EditText albumName;

  /**
   * Stores the given EditText; this class does no lookup or null check.
   */
  public DialogAlbumNameBinding(
      EditText albumName) {
    this.albumName = albumName;
  }

  /** The outermost view of the layout, reached from albumName. */
  @Override
  public View getRoot() {
    return (View) albumName.getParent();
  }
}
