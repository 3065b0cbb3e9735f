package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_autocomplete} layout.
 */
public final class ItemAutocompleteBinding implements ViewBinding {
}
