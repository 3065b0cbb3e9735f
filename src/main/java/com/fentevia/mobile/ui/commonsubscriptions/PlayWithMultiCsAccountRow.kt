/*
 * Lays out three buttons in one full-width row: retry, log out and open the Play Store. Each
 * button's label is a fixed composable lambda imported from SubscriptionComposeKt, and each click
 * goes straight to the callback given to the constructor. The class is itself a no-argument
 * composable, so an instance can be passed wherever such content is expected.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.fentevia.ui.theme.R as commonR
import com.fentevia.mobile.ui.commonsubscriptions.ComposableSingletons.SubscriptionComposeKt.logoutButtonLambda
import com.fentevia.mobile.ui.commonsubscriptions.ComposableSingletons.SubscriptionComposeKt.playStoreButtonLambda
import com.fentevia.mobile.ui.commonsubscriptions.ComposableSingletons.SubscriptionComposeKt.retryTextLambda

class PlayWithMultiCsAccountRow(
  private val onRetryClick: () -> Unit,
  private val onLogoutClick: () -> Unit,
  private val onPlayStoreClick: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The small widget gap from the theme resources pads all four sides of the row. SpaceEvenly
    // puts equal space before, between and after the buttons, and CenterVertically lines up
    // buttons whose heights differ.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          dimensionResource(
            id = commonR
              .dimen
              .widget_gap_small
          )
        ),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Buttons render in the order retry, log out, Play Store. Each click goes to its own
      // callback.
      Button(
        content = retryTextLambda,
        onClick = onRetryClick
      )
      Button(
        onClick = onLogoutClick,
        content = logoutButtonLambda
      )
      Button(
        onClick = onPlayStoreClick,
        content = playStoreButtonLambda
      )
    }
  }
}
