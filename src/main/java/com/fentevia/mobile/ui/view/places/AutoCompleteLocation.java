package com.fentevia.mobile.ui.view.places;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.places.Prediction;

/**
 * An entry of the location autocompletion: a name, shown as it is unless a subclass labels it,
 * and whether the entry can be picked. Subclasses write their own fields after these two.
 */
public class AutoCompleteLocation implements Parcelable {
  public static final Creator<AutoCompleteLocation> CREATOR = new Creator<AutoCompleteLocation>() {
    @Override public AutoCompleteLocation createFromParcel(Parcel source) {
      return new AutoCompleteLocation(source);
    }

    @Override public AutoCompleteLocation[] newArray(int size) {
      return new AutoCompleteLocation[size];
    }
  };

  private final String name;
  private boolean clickable = true;
  /** Set on entries taken from the search history. */
  private boolean historical;

  public AutoCompleteLocation(String name) {
    this.name = name;
  }

  /** An entry named after a place prediction. */
  public AutoCompleteLocation(Prediction prediction) {
    this(prediction.getName());
  }

  /** Reads in the order writeToParcel writes: the name, then the clickable and historical flags as bytes. */
  public AutoCompleteLocation(Parcel in) {
    this.name = in.readString();
    this.clickable = in.readByte() != 0;
    this.historical = in.readByte() != 0;
  }

  /** The entry of a place prediction, labelled for exploring. */
  public static AutoCompleteLocation fromPrediction(Prediction prediction) {
    return new AutoCompleteTypedPredictionLocation(prediction, Type.EXPLORE);
  }

  public String getName() {
    return name;
  }

  /** The label shown in the suggestions and the text field; the bare name here. */
  public String getDisplayName(Context context) {
    return name;
  }

  public boolean isClickable() {
    return clickable;
  }

  public void setClickable(boolean clickable) {
    this.clickable = clickable;
  }

  public boolean isHistorical() {
    return historical;
  }

  public void setHistorical(boolean historical) {
    this.historical = historical;
  }

  /** Equal when of the same class with the same name. */
  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AutoCompleteLocation that = (AutoCompleteLocation) o;
    return name != null ? name.equals(that.name) : that.name == null;
  }

  @Override public int hashCode() {
    return name != null ? name.hashCode() : 0;
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{name=" + name + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeByte(clickable ? (byte) 1 : (byte) 0);
    dest.writeByte(historical ? (byte) 1 : (byte) 0);
  }
}
