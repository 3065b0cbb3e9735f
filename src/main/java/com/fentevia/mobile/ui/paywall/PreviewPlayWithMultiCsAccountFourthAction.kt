/*
 * No-op passed as the fourth action to playWithMultiCsAccountContent.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPlayWithMultiCsAccountFourthAction: () -> Unit = { }
