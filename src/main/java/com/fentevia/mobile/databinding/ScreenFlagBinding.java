package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so callers get no child references from it.
 */
public final class ScreenFlagBinding implements ViewBinding {
}
