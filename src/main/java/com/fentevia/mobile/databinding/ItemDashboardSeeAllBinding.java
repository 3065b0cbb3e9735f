package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_dashboard_see_all} layout.
 */
public final class ItemDashboardSeeAllBinding implements ViewBinding {
}
