// Stand-in for the Play billing client library (the Play Store's billing service can't be had):
// connects at once to the PlayStore stand-in and answers from what it holds.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class BillingClient {
  public @interface BillingResponseCode {
    int SERVICE_TIMEOUT = -3;
    int FEATURE_NOT_SUPPORTED = -2;
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int DEVELOPER_ERROR = 5;
    int ERROR = 6;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
    int NETWORK_ERROR = 12;
  }

  public @interface FeatureType {
    String SUBSCRIPTIONS = "subscriptions";
    String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
    String PRODUCT_DETAILS = "fff";
  }

  public @interface ProductType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  private final PurchasesUpdatedListener listener;
  private final Handler main = new Handler(Looper.getMainLooper());
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  /**
   * The context is ignored, and no service is bound.
   */
  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(BillingClientStateListener stateListener) {
    // The connection succeeds at once and is reported before this returns. The library first binds
    // to the Play Store's billing service.
    ready = true;
    stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
  }

  public boolean isReady() {
    return ready;
  }

  public void endConnection() {
    ready = false;
  }

  public BillingResult isFeatureSupported(String feature) {
    if (!ready) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    boolean known = FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.SUBSCRIPTIONS_UPDATE.equals(feature)
        || FeatureType.PRODUCT_DETAILS.equals(feature);
    return new BillingResult(known ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!ready) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    // Only the first product is bought, and there is no purchase screen. The activity, offer
    // token, old purchase token and account id are ignored.
    ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
    Purchase purchase = PlayStore.buy(product);
    main.post(() -> {
      if (purchase != null) {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
            Collections.singletonList(purchase));
      } else {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ERROR, "Payment declined"), null);
      }
    });
    return new BillingResult(BillingResponseCode.OK, "");
  }

  ProductDetailsResult detailsOf(QueryProductDetailsParams params) {
    if (!ready) return new ProductDetailsResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null);
    return new ProductDetailsResult(new BillingResult(BillingResponseCode.OK, ""), PlayStore.details(params.products));
  }

  PurchasesResult purchasesOf(QueryPurchasesParams params) {
    if (!ready) return new PurchasesResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), Collections.emptyList());
    // In-app purchases are never returned here. Only a SUBS query gets PlayStore's purchases.
    List<Purchase> purchases = ProductType.SUBS.equals(params.productType) ? PlayStore.purchases() : Collections.emptyList();
    return new PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), purchases);
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      return new BillingClient(listener);
    }
  }
}
