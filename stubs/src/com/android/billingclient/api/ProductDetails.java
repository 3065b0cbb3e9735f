// Stand-in for the Play billing client library: a subscription product as the store lists it.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Only subscription products are modelled. Unlike the library's class, this one has no product
 * type, title or one-time purchase offer.
 */
public final class ProductDetails {
  private final String productId;
  private final String name;
  private final String description;
  private final List<SubscriptionOfferDetails> offers;

  ProductDetails(String productId, String name, String description, List<SubscriptionOfferDetails> offers) {
    this.productId = productId;
    this.name = name;
    this.description = description;
    this.offers = offers;
  }

  public String getProductId() {
    return productId;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return offers;
  }

  @Override public String toString() {
    return "ProductDetails(" + productId + ")";
  }

  public static final class SubscriptionOfferDetails {
    private final String basePlanId;
    private final String offerToken;
    private final PricingPhases pricingPhases;

    SubscriptionOfferDetails(String basePlanId, String offerToken, PricingPhase phase) {
      this.basePlanId = basePlanId;
      this.offerToken = offerToken;
      this.pricingPhases = new PricingPhases(Collections.singletonList(phase));
    }

    public String getBasePlanId() {
      return basePlanId;
    }

    /**
     * Always null. This matches the library only for a base plan without an offer, which is the
     * only kind listSubscription creates.
     */
    public String getOfferId() {
      return null;
    }

    public String getOfferToken() {
      return offerToken;
    }

    public List<String> getOfferTags() {
      return Collections.emptyList();
    }

    public PricingPhases getPricingPhases() {
      return pricingPhases;
    }
  }

  public static final class PricingPhases {
    private final List<PricingPhase> list;

    PricingPhases(List<PricingPhase> list) {
      this.list = list;
    }

    public List<PricingPhase> getPricingPhaseList() {
      return list;
    }
  }

  public static final class PricingPhase {
    private final String billingPeriod;
    private final String formattedPrice;
    private final String priceCurrencyCode;
    private final long priceAmountMicros;

    PricingPhase(String billingPeriod, String formattedPrice, String priceCurrencyCode, long priceAmountMicros) {
      this.billingPeriod = billingPeriod;
      this.formattedPrice = formattedPrice;
      this.priceCurrencyCode = priceCurrencyCode;
      this.priceAmountMicros = priceAmountMicros;
    }

    public int getBillingCycleCount() {
      return 0;
    }

    public String getBillingPeriod() {
      return billingPeriod;
    }

    public String getFormattedPrice() {
      return formattedPrice;
    }

    public String getPriceCurrencyCode() {
      return priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
      return priceAmountMicros;
    }

    /** 1: infinite recurring (a subscription's base plan renews until cancelled). */
    public int getRecurrenceMode() {
      return 1;
    }
  }
}
