/*
 * No-op passed as onManage, ignoring the OfferUi it receives.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.ui.commonsubscriptions.OfferUi

internal val PreviewPaywallOnManage: (OfferUi) -> Unit = {}
