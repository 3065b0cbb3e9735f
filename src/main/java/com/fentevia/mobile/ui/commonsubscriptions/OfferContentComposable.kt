/*
 * Captures one offer's display arguments so that they can be passed as a plain composable lambda.
 * Invoking it renders OfferContent with the stored offer, accent colour, selection callback,
 * selected state and enabled flag.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fentevia.api.cs.paywall.model.AccentColor

class OfferContentComposable(
  private val modifier: Modifier,
  private val offer: OfferUi,
  private val accentColor: AccentColor,
  private val onSelect: (OfferUi) -> Unit,
  private val selected: Boolean,
  private val enabled: Boolean
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    OfferContent(modifier, offer, accentColor, onSelect, selected, enabled)
  }
}
