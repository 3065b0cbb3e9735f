package com.ixsafen.android.sdk.capture.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Moves the accessibility focus (what a screen reader reads) to this view.
 */
fun View.requestAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}

/**
 * Makes this view the one a screen reader reads first on the screen, and focuses it now.
 */
fun View.setDefaultAccessibilityFocus() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    isFocusable = true
    requestAccessibilityFocus()
}
