/*
 * Builds the paywall's bottom app bar, with a manage-account button and a logout button wired to
 * the given callbacks.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fentevia.mobile.paywall.R
import com.fentevia.mobile.ui.BottomAppBarTwoButtons

@Composable
internal fun PaywallBottomBar(
    onManageAccount: () -> kotlin.Unit,
    onLogout: () -> kotlin.Unit
) {
    // The arguments are positional, so their order must match the parameter list of
    // BottomAppBarTwoButtons.
    BottomAppBarTwoButtons(
        onManageAccount,
        stringResource(id = R.string.paywall_manage_account_button),
        onLogout,
        stringResource(id = R.string.paywall_logout_button),
        colorResource(id = com.fentevia.ui.theme.R.color.cs_grey_trans),
        0.dp
    )
}
