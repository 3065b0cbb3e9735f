/*
 * Common title, subtitle and selection state for offers rendered by Compose.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.runtime.Immutable

@Immutable
sealed interface OfferUi {
    val title: String
    val subtitle: String
    val isSelected: Boolean
}
