package com.fentevia.mobile.ui

import android.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import com.fentevia.ui.theme.R

@Composable
fun LoadingAnimation(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The factory runs when the view is first created, so the themed context is applied once.
        AndroidView(
            factory = { context ->
                // Wrap the XML view with the correct theme
                val wrappedContext = ContextThemeWrapper(context, R.style.CS_ProgressLogo)
                ProgressLogo(wrappedContext)
            },
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.progress_size))
                .height(dimensionResource(id = R.dimen.progress_size))
        )
    }
}

/**
 * Composable for content while using a pull-to-refresh layout.
 *
 * @param isEmpty true if the content is empty, false otherwise
 * @param emptyContent The composable to display when the content is empty.
 * @param refreshing Whether the content is currently refreshing. This implements 'is loading' layout
 * @param onRefresh The action to perform when the content is refreshed by the user.
 * @param content The content to display when it's not empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoadingContent(
    isEmpty: Boolean,
    emptyContent: @Composable () -> Unit,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // The empty state has no pull-refresh wrapper or indicator, so the user cannot trigger
    // onRefresh while it is shown.
    if (isEmpty) {
        emptyContent()
    } else {
        // The state is created only in this branch, so switching between empty and non-empty drops
        // it.
        val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState)
        ) {
            content()

            // It is placed after content so that it draws on top, pinned to the top centre.
            PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
