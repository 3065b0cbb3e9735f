package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_dashboard_hangout_text_count} layout.
 */
public final class ItemDashboardHangoutTextCountBinding implements ViewBinding {
}
