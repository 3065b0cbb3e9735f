/*
 * No-op passed as the first action to playWithMultiCsAccountContent.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPlayWithMultiCsAccountFirstAction: () -> Unit = { }
