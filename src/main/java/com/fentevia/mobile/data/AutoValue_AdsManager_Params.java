/*
 * Immutable value that holds the layout params, container, two ad unit ids and listener for
 * AdsManager$Params, with equality, hash and string form taken over all five.
 * AutoValue_AdsManager_Params$Builder creates it and makes sure no field is null.
 */
package com.fentevia.mobile.data;

import android.view.ViewGroup;

final class AutoValue_AdsManager_Params extends AdsManager$Params {

  private final ViewGroup.LayoutParams layoutParams;
  private final ViewGroup container;
  private final String nativeAdUnitId;
  private final String adViewAdUnitId;
  private final AdsManager$AdListener adListener;

  /**
   * The constructor does no null checks itself; equals and hashCode dereference every field, so
   * callers must pass non-null values, as the builder does.
   */
  AutoValue_AdsManager_Params(
      ViewGroup.LayoutParams layoutParams,
      ViewGroup container,
      String nativeAdUnitId,
      String adViewAdUnitId,
      AdsManager$AdListener adListener) {
    this.layoutParams = layoutParams;
    this.container = container;
    this.nativeAdUnitId = nativeAdUnitId;
    this.adViewAdUnitId = adViewAdUnitId;
    this.adListener = adListener;
  }

  @Override
  public final ViewGroup.LayoutParams layoutParams() {
    return layoutParams;
  }

  @Override
  public final ViewGroup container() {
    return container;
  }

  @Override
  public final String nativeAdUnitId() {
    return nativeAdUnitId;
  }

  @Override
  public final String adViewAdUnitId() {
    return adViewAdUnitId;
  }

  @Override
  public final AdsManager$AdListener adListener() {
    return adListener;
  }

  @Override
  public final String toString() {
    return "Params{"
         + "layoutParams=" + layoutParams + ", "
         + "container=" + container + ", "
         + "nativeAdUnitId=" + nativeAdUnitId + ", "
         + "adViewAdUnitId=" + adViewAdUnitId + ", "
         + "adListener=" + adListener
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AdsManager$Params, not only this class, is equal when all five of its accessors return
    // equal values.
    if (o instanceof AdsManager$Params) {
      AdsManager$Params that = (AdsManager$Params) o;
      return (this.layoutParams.equals(that.layoutParams()))
           && (this.container.equals(that.container()))
           && (this.nativeAdUnitId.equals(that.nativeAdUnitId()))
           && (this.adViewAdUnitId.equals(that.adViewAdUnitId()))
           && (this.adListener.equals(that.adListener()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, and int overflow wraps; the
    // fields are mixed in a fixed order, so swapping two values changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.layoutParams.hashCode();
    h *= 1000003;
    h ^= this.container.hashCode();
    h *= 1000003;
    h ^= this.nativeAdUnitId.hashCode();
    h *= 1000003;
    h ^= this.adViewAdUnitId.hashCode();
    h *= 1000003;
    h ^= this.adListener.hashCode();
    return h;
  }

}
