package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so no views can be reached through it by name.
 */
public final class DialogProgressBinding implements ViewBinding {
}
