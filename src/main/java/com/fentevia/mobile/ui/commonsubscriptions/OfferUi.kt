package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.runtime.Immutable

@Immutable
interface OfferUi {
    val title: String
    val subtitle: String
    val isSelected: Boolean
}
