package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_dashboard_hangout_avatar} layout.
 */
public final class ItemDashboardHangoutAvatarBinding implements ViewBinding {
}
