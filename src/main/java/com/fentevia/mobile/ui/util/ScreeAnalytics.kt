package com.fentevia.mobile.ui.util

/**
 * Marker interface.
 */
interface ScreeAnalytics
