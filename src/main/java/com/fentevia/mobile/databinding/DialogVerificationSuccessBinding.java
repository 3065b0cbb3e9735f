package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.dialog_verification_success} layout.
 */
public final class DialogVerificationSuccessBinding implements ViewBinding {
}
