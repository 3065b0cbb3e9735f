/*
 * No-op passed as onCloseClick to PaywallContent in PreviewPaywall.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPaywallOnCloseClick: () -> Unit = { }
