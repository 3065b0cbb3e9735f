/*
 * Identifies a chosen product by its id and payment provider type.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import com.fentevia.api.cs.paywall.model.PspType

interface SelectedProduct {
    val productId: String
    val pspType: PspType
}
