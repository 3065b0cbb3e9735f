/*
 * Offer entry built from a Google Play billing offer, holding product and plan ids, an optional
 * offer id, the offer token, its pricing phases and the untyped source product. equals, hashCode
 * and toString are written by hand over all seven constructor properties, in the order they are
 * declared. Title, subtitle and selection map to productId, planId and highlight, the same way as
 * the CS offer type.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.runtime.Immutable
import com.fentevia.mobile.playbilling.BillingManager

@Immutable
class GoogleOfferUi(
    val productId: String,
    val planId: String,
    val highlight: Boolean,
    val offerId: String?,
    val offerToken: String,
    val pricingPhases: List<BillingManager.PricingPhase>,
    val sourceProduct: Any,
) : OfferUi {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GoogleOfferUi) {
            return false
        }

        if (productId != other.productId) {
            return false
        }

        if (planId != other.planId) {
            return false
        }

        if (highlight != other.highlight) {
            return false
        }

        if (offerId != other.offerId) {
            return false
        }

        if (offerToken != other.offerToken) {
            return false
        }

        // List equality compares the phases one by one in order, so the same phases in a different
        // order make two offers unequal.
        if (pricingPhases != other.pricingPhases) {
            return false
        }

        // Because sourceProduct is typed Any, this relies on that object's own equals; if it uses
        // identity, offers built from different product instances are unequal even when every
        // other field matches.
        if (sourceProduct != other.sourceProduct) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + planId.hashCode()
        result = 31 * result + highlight.hashCode()
        // A null offerId adds 0, so two offers with no offer id hash alike, which fits equals
        // treating two nulls as equal.
        result = 31 * result + (offerId?.hashCode() ?: 0)
        result = 31 * result + offerToken.hashCode()
        result = 31 * result + pricingPhases.hashCode()
        result = 31 * result + sourceProduct.hashCode()
        return result
    }

    override fun toString(): String = "GoogleOfferUi(productId=$productId, planId=$planId, highlight=$highlight, " +
        "offerId=$offerId, offerToken=$offerToken, pricingPhases=$pricingPhases, sourceProduct=$sourceProduct)"

    override val title: String get() = productId

    override val isSelected: Boolean get() = highlight

    override val subtitle: String get() = planId

}
