package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemExploreHangoutEmptyBinding implements ViewBinding {
  public ItemExploreHangoutEmptyBinding() {
  }
}
