/*
 * Holds the hosting screen's saved date list and selection flag, and gives them value equality.
 * Subclass code reads the package-private fields. Everything else goes through dates() and
 * hasSelection().
 */
package com.fentevia.mobile.ui.hosting;

import java.util.ArrayList;
import java.util.Date;

/**
 * Value part of HostingView.DataParcel that AutoValue_HostingView_DataParcel extends with its
 * Parcelable code, which reads list and flag directly.
 */
abstract class $AutoValue_HostingView_DataParcel extends HostingView.DataParcel {

  final ArrayList<Date> list;
  final Boolean flag;

  $AutoValue_HostingView_DataParcel(ArrayList<Date> list, Boolean flag) {
    this.list = list;
    this.flag = flag;
  }

  @Override public ArrayList<Date> dates() {
    return list;
  }

  @Override public Boolean hasSelection() {
    return flag;
  }

  @Override public String toString() {
    return "DataParcel{dates=" + list + ", hasSelection=" + flag + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HostingView.DataParcel)) {
      return false;
    }
    HostingView.DataParcel that = (HostingView.DataParcel) o;
    // Reads the other object through its accessors, so any DataParcel implementation with equal
    // values matches. Objects.equals lets either field be null, matching only null on the other
    // side.
    return java.util.Objects.equals(list, that.dates())
        && java.util.Objects.equals(flag, that.hasSelection());
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(list, flag);
  }
}
