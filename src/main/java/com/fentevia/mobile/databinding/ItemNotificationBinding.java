package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the group header, section header and check row of a notification setting (item_notification).
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  public final View groupDivider;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CheckedTextView notificationCheck;

  public ItemNotificationBinding(@NonNull View groupDivider, @NonNull TextView groupName,
      @NonNull View headerDivider, @NonNull TextView headerText,
      @NonNull CheckedTextView notificationCheck) {
    this.groupDivider = groupDivider;
    this.groupName = groupName;
    this.headerDivider = headerDivider;
    this.headerText = headerText;
    this.notificationCheck = notificationCheck;
  }

  /** The outermost view of the layout, reached from groupDivider. */
  @Override
  @NonNull
  public View getRoot() {
    return (View) groupDivider.getParent();
  }
}
