// Stand-in for the Play billing client library (ktx): the answer to a purchases query.
package com.android.billingclient.api;

import java.util.List;

public final class PurchasesResult {
  private final BillingResult billingResult;
  private final List<Purchase> purchasesList;

  public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
    this.billingResult = billingResult;
    this.purchasesList = purchasesList;
  }

  public BillingResult getBillingResult() {
    return billingResult;
  }

  public List<Purchase> getPurchasesList() {
    return purchasesList;
  }
}
