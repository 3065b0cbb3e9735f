// Stand-in for the Play Store's billing service (not part of the client library): what the store
// sells and what the user owns. It takes no payment: a purchase flow ends with no purchase unless a
// test's own call lets the next one through (payNextPurchase). Nothing is listed or owned until a
// test's own call puts it there.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStore {
  private static final Map<String, ProductDetails> catalog = new LinkedHashMap<>();
  private static final List<Purchase> owned = new ArrayList<>();
  private static String nextPurchaseToken;
  private static int orders;

  private PlayStore() {
  }

  /** Lists a subscription with one base plan (billing period like "P1Y", price in micros). */
  public static synchronized void listSubscription(String productId, String name, String description,
      String billingPeriod, String formattedPrice, String currencyCode, long priceAmountMicros) {
    ProductDetails.PricingPhase phase =
        new ProductDetails.PricingPhase(billingPeriod, formattedPrice, currencyCode, priceAmountMicros);
    ProductDetails.SubscriptionOfferDetails offer =
        new ProductDetails.SubscriptionOfferDetails(productId + "-base", productId + ":offer", phase);
    catalog.put(productId, new ProductDetails(productId, name, description, Collections.singletonList(offer)));
  }

  /** Lets the next purchase flow complete, with this purchase token (a test's own billing answer). */
  public static synchronized void payNextPurchase(String purchaseToken) {
    nextPurchaseToken = purchaseToken;
  }

  /** Empties the store: nothing listed, nothing owned, no payment allowed. */
  public static synchronized void reset() {
    catalog.clear();
    owned.clear();
    nextPurchaseToken = null;
  }

  static synchronized List<ProductDetails> details(List<QueryProductDetailsParams.Product> products) {
    List<ProductDetails> out = new ArrayList<>();
    for (QueryProductDetailsParams.Product p : products) {
      ProductDetails d = catalog.get(p.productId);
      if (d != null) out.add(d);
    }
    return out;
  }

  static synchronized List<Purchase> purchases() {
    return new ArrayList<>(owned);
  }

  /** Buys the product if a payment was let through; null when the store took no payment. */
  static synchronized Purchase buy(ProductDetails product) {
    if (nextPurchaseToken == null || !catalog.containsKey(product.getProductId())) return null;
    Purchase purchase = new Purchase(product.getProductId(), nextPurchaseToken,
        "GPA.0000-" + (++orders), Purchase.PurchaseState.PURCHASED, false);
    nextPurchaseToken = null;
    owned.add(purchase);
    return purchase;
  }
}
