/*
 * No-op passed as onTermsAndConditionClick to PaywallContent in PreviewPaywall.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPaywallOnTermsAndConditionClick: () -> Unit = {}
