package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemExploreHangoutHeaderBinding implements ViewBinding {
  public ItemExploreHangoutHeaderBinding() {
  }
}
