/*
 * Holds two composable lambdas for a top bar: one shows the manage-subscriptions title from string
 * resources, and the other shows the filled back-arrow icon.
 */
package com.fentevia.mobile.ui.manageplan

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentevia.mobile.paywall.R

internal val manageSubsTitleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.manage_subscriptions_title)
    )
}

/**
 * contentDescription is null, so accessibility services announce nothing for this icon by itself.
 */
internal val arrowBackIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null
    )
}
