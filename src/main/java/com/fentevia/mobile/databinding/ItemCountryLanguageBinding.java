package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_country_language} layout.
 */
public final class ItemCountryLanguageBinding implements ViewBinding {
}
