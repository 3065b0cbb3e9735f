/*
 * Checked exception with a fixed message that keeps the failing image URL and the cause.
 */
package com.fentevia.mobile.data;

public class PicassoException extends Exception {
  public final String url;

  public PicassoException(String url, Exception cause) {
    super("Error while loading image with Picasso", cause);
    this.url = url;
  }
}
