/*
 * Capture variants; value is the string sent to the server as the variant in VerifyIdRequest.
 */
package com.fentevia.mobile.ui.profile.verification;

public enum IdVerificationView$IxsaFenVariant {
  STANDARD("standard"),
  VIDEO("video");

  final String value;

  IdVerificationView$IxsaFenVariant(String value) {
    this.value = value;
  }
}
