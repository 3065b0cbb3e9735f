/*
 * Parcelable base for one page of list results: the page number, its items, whether more pages
 * remain, and whether the data came from cache. A fresh instance starts at page 1 with no items
 * and both flags false.
 */
package com.fentevia.mobile.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class PaginationData<T extends Parcelable> implements Parcelable {
  public final Integer page;
  public final ArrayList<T> items;
  public boolean hasMore;
  public final boolean fromCache;

  public PaginationData() {
    this.page = 1;
    this.items = new ArrayList<>();
    this.hasMore = false;
    this.fromCache = false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.page);
    dest.writeList(this.items);
    dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
    dest.writeByte(this.fromCache ? (byte) 1 : (byte) 0);
  }

  public PaginationData(Parcel in) {
    // Reads must follow writeToParcel's order exactly: page, items, hasMore, fromCache; each
    // boolean is one byte, nonzero meaning true.
    this.page = (Integer) in.readValue(Integer.class.getClassLoader());
    this.items = (ArrayList<T>) in.readArrayList(PaginationData.class.getClassLoader());
    this.hasMore = in.readByte() != 0;
    this.fromCache = in.readByte() != 0;
  }
}
