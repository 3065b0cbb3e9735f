/*
 * Coordinate text formatting and decimal truncation.
 */
package com.fentevia.mobile.util;

public final class LocationUtils {

  // Formats as "latitude,longitude".
  public static String toLocationString(Double latitude, Double longitude) {
    return String.valueOf(latitude) + ',' + String.valueOf(longitude);
  }

  public static Double roundToPrecision(Double value, Double precision) {
    if (value == null) {
      return null;
    }
    double shift = Math.pow(10.0, precision);
    // Truncates toward zero: 12.3456 at precision 2 gives 1234.56, then 1234, then 12.34.
    return (int) (value * shift) / shift;
  }
}
