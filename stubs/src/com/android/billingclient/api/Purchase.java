// Stand-in for the Play billing client library: one purchase that the store holds for the user.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
  public @interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }

  private final String productId;
  private final String purchaseToken;
  private final String orderId;
  private final int purchaseState;
  private final boolean acknowledged;

  /**
   * Built from separate fields, not from the store's signed JSON as the library's Purchase(String,
   * String) is.
   */
  Purchase(String productId, String purchaseToken, String orderId, int purchaseState, boolean acknowledged) {
    this.productId = productId;
    this.purchaseToken = purchaseToken;
    this.orderId = orderId;
    this.purchaseState = purchaseState;
    this.acknowledged = acknowledged;
  }

  public List<String> getProducts() {
    return Collections.singletonList(productId);
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public String getOrderId() {
    return orderId;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }

  @Override public String toString() {
    return "Purchase(" + productId + ", " + purchaseToken + ")";
  }
}
