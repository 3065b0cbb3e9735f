/*
 * Binds one offer to a selection callback, so that each call of this no-argument action passes
 * that offer.
 */
package com.fentevia.mobile.ui.commonsubscriptions

class OfferSelectAction(
  private val onSelect: (OfferUi) -> Unit,
  private val offer: OfferUi
) : () -> Unit {
  override fun invoke() {
    onSelect(offer)
  }
}
