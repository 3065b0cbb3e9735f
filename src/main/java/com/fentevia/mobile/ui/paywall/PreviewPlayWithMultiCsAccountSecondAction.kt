/*
 * No-op passed as the second action to playWithMultiCsAccountContent.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPlayWithMultiCsAccountSecondAction: () -> Unit = { }
