/*
 * Adapts values for Parcer by plain casts. wrap needs input that already implements Parcelable,
 * and unwrap returns the same object.
 */
package com.fentevia.mobile.flow;

import android.os.Parcelable;

import com.fentevia.mobile.flow.Parcer;

public class ParcelableParcer<T> implements Parcer<T> {

  @Override public final Parcelable wrap(T input) {
    return (Parcelable) input;
  }

  @Override public final T unwrap(Parcelable parcelable) {
    return (T) parcelable;
  }
}
