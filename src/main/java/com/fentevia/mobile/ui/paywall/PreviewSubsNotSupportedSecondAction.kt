/*
 * No-op passed as the second action to subsNotSupportedContent.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewSubsNotSupportedSecondAction: () -> Unit = { }
