/*
 * No-op passed as the first action to subsNotSupportedContent.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewSubsNotSupportedFirstAction: () -> Unit = { }
