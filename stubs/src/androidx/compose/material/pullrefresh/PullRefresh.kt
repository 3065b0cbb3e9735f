// Stand-in for compose material's pull-to-refresh (androidx.compose.material.pullrefresh, material >= 1.3,
// not available with the compose 1.0.0 this build uses): the state, the pullRefresh modifier and the
// indicator that LoadingContent calls. A downward overscroll past the threshold calls onRefresh on release.
package androidx.compose.material.pullrefresh

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

@ExperimentalMaterialApi
class PullRefreshState internal constructor(
    private val onRefreshState: () -> Unit,
    internal val threshold: Float
) {
    var refreshing by mutableStateOf(false)
        internal set

    /** How far the content has been pulled down, in px. */
    var position by mutableStateOf(0f)
        private set

    internal fun onPull(pullDelta: Float): Float {
        if (refreshing) return 0f
        val newPosition = (position + pullDelta).coerceAtLeast(0f)
        val consumed = newPosition - position
        position = newPosition
        return consumed
    }

    internal fun onRelease(): Float {
        val pulled = position
        if (!refreshing && pulled >= threshold) onRefreshState()
        position = 0f
        return if (pulled > 0f) pulled else 0f
    }
}

@ExperimentalMaterialApi
@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState {
    val onRefreshState = rememberUpdatedState(onRefresh)
    // The refresh threshold is fixed at 80 dp here. The library's rememberPullRefreshState also
    // takes refreshThreshold and refreshingOffset arguments.
    val thresholdPx = with(LocalDensity.current) { 80.dp.toPx() }
    val state = remember { PullRefreshState({ onRefreshState.value() }, thresholdPx) }
    SideEffect { state.refreshing = refreshing }
    return state
}

@ExperimentalMaterialApi
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier =
    nestedScroll(object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = when {
            !enabled -> Offset.Zero
            // Scrolling back up while pulled shrinks the pull first.
            source == NestedScrollSource.Drag && available.y < 0 && state.position > 0f -> Offset(0f, state.onPull(available.y))
            else -> Offset.Zero
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = when {
            !enabled -> Offset.Zero
            source == NestedScrollSource.Drag && available.y > 0 -> Offset(0f, state.onPull(available.y))
            else -> Offset.Zero
        }

        // The fling velocity is ignored, and once anything was pulled, all of it is consumed on
        // both axes. The library instead passes the vertical velocity to onRelease and consumes
        // only the vertical part that it returns.
        override suspend fun onPreFling(available: Velocity): Velocity {
            val consumed = state.onRelease()
            return if (consumed > 0f) available else Velocity.Zero
        }
    })

@ExperimentalMaterialApi
@Composable
fun PullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier = Modifier) {
    // Only a progress circle is drawn, with no surface or arrow, and it is not moved by the pull.
    // The library's indicator does move, through pullRefreshIndicatorTransform.
    if (refreshing) {
        CircularProgressIndicator(modifier = modifier.padding(top = 16.dp).size(40.dp))
    } else if (state.position > 0f) {
        CircularProgressIndicator(
            progress = (state.position / state.threshold).coerceAtMost(1f),
            modifier = modifier.padding(top = 16.dp).size(40.dp)
        )
    }
}
