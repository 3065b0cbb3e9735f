/*
 * Holds the status editor row's title, which may be null, with value semantics: two rows are equal
 * when their titles are equal.
 */
package com.fentevia.mobile.ui.hangout;

import androidx.annotation.Nullable;

/**
 * Value part of ExploreHangoutsView.StatusEditorItem that
 * AutoValue_ExploreHangoutsView_StatusEditorItem extends with its Parcelable code. title may be null.
 */
abstract class $AutoValue_ExploreHangoutsView_StatusEditorItem extends ExploreHangoutsView.StatusEditorItem {

  final String title;

  $AutoValue_ExploreHangoutsView_StatusEditorItem(@Nullable String title) {
    this.title = title;
  }

  @Nullable @Override public String title() {
    return title;
  }

  @Override public String toString() {
    return "StatusEditorItem{title=" + title + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExploreHangoutsView.StatusEditorItem)) {
      return false;
    }
    return java.util.Objects.equals(title, ((ExploreHangoutsView.StatusEditorItem) o).title());
  }

  @Override public int hashCode() {
    // A null title hashes to 0, matching equals, where two null titles are equal.
    return java.util.Objects.hashCode(title);
  }
}
