/*
 * Selected product whose pspType is always FENTEVIA; because it is a body property, data-class
 * equality compares only productId.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import com.fentevia.api.cs.paywall.model.PspType

data class CsSelectedProduct(override val productId: String) : com.fentevia.mobile.ui.commonsubscriptions.SelectedProduct {

    override val pspType: PspType = PspType.FENTEVIA

}
