/*
 * Holds the save button, the settings list, the loading view and the toolbar of the notification
 * settings screen, all passed in at construction; the root is the save button's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public final class ScreenNotificationSettingBinding implements ViewBinding {
  public final Button saveButton;
  public final RecyclerView list;
  public final DefaultBaseLoadingView loadingView;
  public final Toolbar toolbar;

  public ScreenNotificationSettingBinding(Button saveButton, RecyclerView list,
      DefaultBaseLoadingView loadingView, Toolbar toolbar) {
    this.saveButton = saveButton;
    this.list = list;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from saveButton. */
  @Override
  public View getRoot() {
    // Null while saveButton has no parent; no other field is consulted.
    return (View) saveButton.getParent();
  }
}
