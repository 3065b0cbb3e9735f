/*
 * No-op passed as the third action to subsNotSupportedContent.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewSubsNotSupportedThirdAction: () -> Unit = { }
