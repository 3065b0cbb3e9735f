/*
 * Autocomplete row that carries a drawable resource id in place of text, and
 * AutoCompleteLocationAdapter picks the image layout for it by its class. The id is added to
 * equality, hashing and the parcel after the base class's fields.
 */
package com.fentevia.mobile.ui.view.places;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

/**
 * Autocomplete entry that shows a drawable instead of text.
 */
public class AutoCompleteDrawable extends AutoCompleteLocation {
  public static final Parcelable.Creator<AutoCompleteDrawable> CREATOR =
      new Parcelable.Creator<AutoCompleteDrawable>() {
        @Override public AutoCompleteDrawable createFromParcel(Parcel source) {
          return new AutoCompleteDrawable(source);
        }

        @Override public AutoCompleteDrawable[] newArray(int size) {
          return new AutoCompleteDrawable[size];
        }
      };

  private int drawableRes;

  /**
   * Passes a null name to the base class because the row is drawn from the resource rather than
   * from text; the caller decides whether the row can be selected.
   */
  public AutoCompleteDrawable(@DrawableRes int drawableRes, boolean isClickable) {
    super((String) null);
    setClickable(isClickable);
    this.drawableRes = drawableRes;
  }

  public AutoCompleteDrawable(Parcel in) {
    super(in);
    // Read after the base fields, in the order writeToParcel writes them.
    this.drawableRes = in.readInt();
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    AutoCompleteDrawable that = (AutoCompleteDrawable) o;
    return drawableRes == that.drawableRes;
  }

  public int getDrawableRes() {
    return drawableRes;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    // Combines the id with the base hash using the 31 multiplier, so entries that are equal under
    // equals, with the same base fields and the same id, hash alike.
    result = 31 * result + drawableRes;
    return result;
  }

  @Override public String toString() {
    return "AutoCompleteDrawable{" +
        "drawableRes=" + drawableRes +
        '}';
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads the base fields first, so write them here too
    super.writeToParcel(dest, flags);
    dest.writeInt(this.drawableRes);
  }
}
