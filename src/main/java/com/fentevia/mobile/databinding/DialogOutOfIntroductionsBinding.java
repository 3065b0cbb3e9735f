package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.dialog_out_of_introductions} layout.
 */
public final class DialogOutOfIntroductionsBinding implements ViewBinding {
}
