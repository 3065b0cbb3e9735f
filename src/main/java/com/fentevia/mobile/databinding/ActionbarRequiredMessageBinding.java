package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.actionbar_required_message} layout.
 */
public final class ActionbarRequiredMessageBinding implements ViewBinding {
}
