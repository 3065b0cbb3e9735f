/*
 * No-op passed as the third action to playWithMultiCsAccountContent.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPlayWithMultiCsAccountThirdAction: () -> Unit = { }
