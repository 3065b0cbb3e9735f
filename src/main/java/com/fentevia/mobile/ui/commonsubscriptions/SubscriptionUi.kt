/*
 * Holds immutable display state for one plan; SubscriptionCard reads isActive to choose between a
 * manage button and the offers list.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.runtime.Immutable
import com.fentevia.api.cs.paywall.model.AccentColor

@Immutable
data class SubscriptionUi(
  val name: String,
  val description: String,
  val offers: List<OfferUi>,
  val accentColor: AccentColor,
  val isActive: Boolean,
  val isHighlight: Boolean,
  val isCsFree: Boolean,
)
