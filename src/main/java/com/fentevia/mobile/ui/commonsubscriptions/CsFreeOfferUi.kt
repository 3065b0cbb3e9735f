/*
 * Shows a product id and plan id as an OfferUi, with title, subtitle and selection read from
 * productId, planId and highlight, which defaults to false.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.runtime.Immutable

@Immutable
data class CsFreeOfferUi(
    val productId: String,
    val planId: String,
    val highlight: Boolean = false,
) : OfferUi {

    override val title: String get() = productId

    override val subtitle: String get() = planId

    override val isSelected: Boolean get() = highlight
}
