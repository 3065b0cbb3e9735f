package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_dashboard_loading} layout.
 */
public final class ItemDashboardLoadingBinding implements ViewBinding {
}
