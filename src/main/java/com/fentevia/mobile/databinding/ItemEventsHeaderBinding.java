package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemEventsHeaderBinding implements ViewBinding {
  public ItemEventsHeaderBinding() {
  }
}
