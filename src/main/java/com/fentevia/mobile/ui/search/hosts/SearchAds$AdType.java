/*
 * Ad kinds for SearchAds; each option string equals its constant's name, which reading from a
 * Parcel relies on.
 */
package com.fentevia.mobile.ui.search.hosts;

public enum SearchAds$AdType {
  SMALL("SMALL"), LARGE("LARGE"), GET_VERIFIED("GET_VERIFIED");
  final String option;

  SearchAds$AdType(String option) {
    this.option = option;
  }
}
