// Stand-in for the Play billing client library: what a purchase flow is to buy.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
  final List<ProductDetailsParams> productDetailsParamsList;
  final String oldPurchaseToken;
  final String obfuscatedAccountId;

  private BillingFlowParams(Builder b) {
    this.productDetailsParamsList = new ArrayList<>(b.productDetailsParamsList);
    this.oldPurchaseToken = b.subscriptionUpdateParams == null ? null : b.subscriptionUpdateParams.oldPurchaseToken;
    this.obfuscatedAccountId = b.obfuscatedAccountId;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private final List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
    private SubscriptionUpdateParams subscriptionUpdateParams;
    private String obfuscatedAccountId;

    public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
      productDetailsParamsList.clear();
      productDetailsParamsList.addAll(list);
      return this;
    }

    public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
      this.subscriptionUpdateParams = params;
      return this;
    }

    public Builder setObfuscatedAccountId(String id) {
      this.obfuscatedAccountId = id;
      return this;
    }

    public BillingFlowParams build() {
      if (productDetailsParamsList.isEmpty()) throw new IllegalArgumentException("Details of the products must be provided.");
      return new BillingFlowParams(this);
    }
  }

  public static final class ProductDetailsParams {
    final ProductDetails productDetails;
    final String offerToken;

    private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
      this.productDetails = productDetails;
      this.offerToken = offerToken;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private ProductDetails productDetails;
      private String offerToken;

      public Builder setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
        return this;
      }

      public Builder setOfferToken(String offerToken) {
        this.offerToken = offerToken;
        return this;
      }

      /**
       * No offer token is required here. The library's build() throws when a subscription's
       * details come without one.
       */
      public ProductDetailsParams build() {
        if (productDetails == null) throw new NullPointerException("ProductDetails is required");
        return new ProductDetailsParams(productDetails, offerToken);
      }
    }
  }

  public static final class SubscriptionUpdateParams {
    final String oldPurchaseToken;

    private SubscriptionUpdateParams(String oldPurchaseToken) {
      this.oldPurchaseToken = oldPurchaseToken;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private String oldPurchaseToken;

      public Builder setOldPurchaseToken(String token) {
        this.oldPurchaseToken = token;
        return this;
      }

      /**
       * A null token is accepted here. The library's build() throws when neither an old purchase
       * token nor an external transaction id was set.
       */
      public SubscriptionUpdateParams build() {
        return new SubscriptionUpdateParams(oldPurchaseToken);
      }
    }
  }
}
