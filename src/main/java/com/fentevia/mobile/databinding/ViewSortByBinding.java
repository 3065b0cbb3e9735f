package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.search.SortByView;

/**
 * Holds the radio group and the three sort options of view_sort_by. rootView is public because the
 * host filter screen sets the sort listener on it.
 */
public final class ViewSortByBinding implements ViewBinding {
  @NonNull
  public final SortByView rootView;

  @NonNull
  public final RadioGroup sortRadioGroup;

  @NonNull
  public final RadioButton bestMatchButton;

  @NonNull
  public final RadioButton experienceButton;

  @NonNull
  public final RadioButton lastLoginButton;

  public ViewSortByBinding(@NonNull SortByView rootView, @NonNull RadioGroup sortRadioGroup,
      @NonNull RadioButton bestMatchButton, @NonNull RadioButton experienceButton,
      @NonNull RadioButton lastLoginButton) {
    this.rootView = rootView;
    this.sortRadioGroup = sortRadioGroup;
    this.bestMatchButton = bestMatchButton;
    this.experienceButton = experienceButton;
    this.lastLoginButton = lastLoginButton;
  }

  /**
   * Finds the radio group and its three options under rootView. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  @NonNull
  public static ViewSortByBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_by_rg;
      RadioGroup sortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioGroup == null) {
        break missingId;
      }

      id = R.id.best_match_rb;
      RadioButton bestMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchButton == null) {
        break missingId;
      }

      id = R.id.experience_rb;
      RadioButton experienceButton = ViewBindings.findChildViewById(rootView, id);
      if (experienceButton == null) {
        break missingId;
      }

      id = R.id.last_login_rb;
      RadioButton lastLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginButton == null) {
        break missingId;
      }

      return new ViewSortByBinding((SortByView) rootView, sortRadioGroup, bestMatchButton,
          experienceButton, lastLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public SortByView getRoot() {
    return rootView;
  }
}
