/*
 * Shows the screen for when subscriptions can't be bought through Google Play Billing. It has a
 * centered title and subtitle, then two text buttons that forward clicks to the caller's
 * secondaryAction and primaryAction, plus a tertiaryAction button in debug builds only. When the
 * composable first enters composition, it logs one analytics event with the reason
 * google_play_billing_unsupported. The caller owns every action; this composable only forwards
 * taps.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.paywall.BuildConfig
import com.fentevia.mobile.paywall.R
import com.fentevia.ui.theme.R as ThemeR

@Composable
fun SubsNotSupportedContent(
  modifier: Modifier,
  primaryAction: () -> Unit,
  secondaryAction: () -> Unit,
  tertiaryAction: () -> Unit,
  analytics: Analytics,
) {
  // The caller's modifier gets the screen's horizontal padding added, while each child starts from
  // a fresh Modifier and fills the padded width.
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = modifier.padding(horizontal = dimensionResource(ThemeR.dimen.screen_horizontal_padding))
  ) {

    Text(
      modifier = Modifier
        .fillMaxWidth(),
      text = stringResource(R.string.subs_not_supported_title),
      style = MaterialTheme.typography.h6.copy(
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
      )
    )

    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = dimensionResource(ThemeR.dimen.widget_gap)),
      textAlign = TextAlign.Center,
      text = stringResource(R.string.subs_not_supported_subtitle)
    )

    // The website button comes first and calls secondaryAction, and the retry button below it
    // calls primaryAction, so the on-screen order does not follow the parameter order.
    TextButton(onClick = secondaryAction) {
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = dimensionResource(ThemeR.dimen.widget_gap_small)),
        text = stringResource(R.string.subs_not_supported_go_website_button_title),
        textAlign = TextAlign.Center,
        style = CsButtonTextStyle
      )
    }

    TextButton(onClick = primaryAction) {
      Text(
        modifier = Modifier
          .fillMaxWidth(),
        text = stringResource(R.string.subs_not_supported_retry_button_title),
        textAlign = TextAlign.Center,
        style = CsButtonTextStyle
      )
    }

    // BuildConfig.DEBUG is fixed at build time, so release builds never show this button and
    // tertiaryAction can't be reached there; the label includes the build flavor.
    if (BuildConfig.DEBUG) {
      Button(modifier = Modifier.fillMaxWidth(), onClick = tertiaryAction) {
        Text(text = "Play with multiple accounts Free in " + BuildConfig.FLAVOR + " mode")
      }
    }
  }

  // Keyed on Unit, this effect runs once when the composable enters composition, not on each
  // recomposition, so the error is logged once per appearance and not on every redraw.
  LaunchedEffect(Unit) {
    // The capacity of 1 matches the single reason entry.
    val params = Bundle(1).apply {
      putString("reason", "google_play_billing_unsupported")
    }
    analytics.logEvent(params, "getmembership_page_error")
  }
}
