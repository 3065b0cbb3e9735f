/*
 * Checked exception whose message carries only the integer error code given.
 */
package com.fentevia.mobile.data;

public class AdsException extends Exception {

  public AdsException(int code) {
    super("Error code: " + code);
  }
}
