/*
 * Mutable builder that gathers the five properties of an AdsManager$Params and creates an
 * immutable AutoValue_AdsManager_Params from them. Each setter stores its value and returns this
 * for chaining. build checks every property and reports all the missing ones in a single
 * exception.
 */
package com.fentevia.mobile.data;

import android.view.ViewGroup;

final class AutoValue_AdsManager_Params$Builder extends AdsManager$Params$Builder {

  private ViewGroup.LayoutParams layoutParams;
  private ViewGroup container;
  private String nativeAdUnitId;
  private String adViewAdUnitId;
  private AdsManager$AdListener adListener;

  AutoValue_AdsManager_Params$Builder() {
  }

  @Override
  public final AdsManager$Params$Builder setLayoutParams(ViewGroup.LayoutParams layoutParams) {
    if (layoutParams == null) {
      throw new NullPointerException("Null layoutParams");
    }
    this.layoutParams = layoutParams;
    return this;
  }

  @Override
  public final AdsManager$Params$Builder setContainer(ViewGroup container) {
    if (container == null) {
      throw new NullPointerException("Null container");
    }
    this.container = container;
    return this;
  }

  @Override
  public final AdsManager$Params$Builder setNativeAdUnitId(String nativeAdUnitId) {
    if (nativeAdUnitId == null) {
      throw new NullPointerException("Null nativeAdUnitId");
    }
    this.nativeAdUnitId = nativeAdUnitId;
    return this;
  }

  @Override
  public final AdsManager$Params$Builder setAdViewAdUnitId(String adViewAdUnitId) {
    if (adViewAdUnitId == null) {
      throw new NullPointerException("Null adViewAdUnitId");
    }
    this.adViewAdUnitId = adViewAdUnitId;
    return this;
  }

  /**
   * Unlike the other setters this accepts null, but build still rejects a null listener, so the
   * error only shows up at build time.
   */
  @Override
  public final AdsManager$Params$Builder setAdListener(AdsManager$AdListener adListener) {
    this.adListener = adListener;
    return this;
  }

  @Override
  public final AdsManager$Params build() {
    // The name of each unset property is appended with a leading space; with container and
    // adListener unset, the message is "Missing required properties: container adListener".
    String missing = "";
    if (layoutParams == null) {
      missing += " layoutParams";
    }
    if (container == null) {
      missing += " container";
    }
    if (nativeAdUnitId == null) {
      missing += " nativeAdUnitId";
    }
    if (adViewAdUnitId == null) {
      missing += " adViewAdUnitId";
    }
    if (adListener == null) {
      missing += " adListener";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The builder keeps its values, so calling build again gives another, equal Params.
    return new AutoValue_AdsManager_Params(
        this.layoutParams,
        this.container,
        this.nativeAdUnitId,
        this.adViewAdUnitId,
        this.adListener);
  }

}
