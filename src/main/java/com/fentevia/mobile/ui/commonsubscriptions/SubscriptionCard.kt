/*
 * Draws one subscription plan inside a TitleCard and picks its body from ui.isActive. An active
 * plan shows an uppercase current-plan label, the description and a manage button that passes the
 * whole SubscriptionUi back through onSelect. An inactive plan shows the description followed by
 * one subscriptionOffer per entry in ui.offers, and each offer reports taps through onOfferSelect.
 * Every offer shares the plan's accentColor and isHighlight.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.fentevia.mobile.paywall.R
import com.fentevia.ui.theme.R as ThemeR

@Composable
fun SubscriptionCard(
  ui: SubscriptionUi,
  onOfferSelect: (OfferUi) -> Unit,
  onSelect: (SubscriptionUi) -> Unit,
  modifier: Modifier = Modifier,
) {
  TitleCard(modifier = modifier) {
    // The label is uppercased in code, so the string resource keeps its normal casing.
    if (ui.isActive) {
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            start = dimensionResource(ThemeR.dimen.widget_gap),
            top = dimensionResource(ThemeR.dimen.widget_gap),
            end = dimensionResource(ThemeR.dimen.widget_gap)
          ),
        text = stringResource(R.string.manage_subscriptions_current_plan).uppercase(),
        color = colorResource(ThemeR.color.cs_blue),
        style = MaterialTheme.typography.body1
      )
    }

    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          horizontal = dimensionResource(ThemeR.dimen.widget_gap),
          vertical = dimensionResource(ThemeR.dimen.widget_gap_24)
        ),
      text = ui.description,
      style = MaterialTheme.typography.body1
    )

    // The two branches exclude each other: an active plan never lists its offers, and an inactive
    // plan never gets a manage button.
    if (ui.isActive) {
      Button(
        onClick = { onSelect(ui) },
        modifier = Modifier
          .padding(horizontal = dimensionResource(ThemeR.dimen.widget_gap))
          .padding(bottom = dimensionResource(ThemeR.dimen.widget_gap_small))
      ) {
        Text(
          modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(ThemeR.dimen.widget_gap_small)),
          text = stringResource(R.string.manage_subscriptions_button_title),
          textAlign = TextAlign.Center,
          style = CsButtonTextStyle
        )
      }
    } else {
      // An empty offers list leaves only the description in the card.
      ui.offers.forEach { offerUi ->
        subscriptionOffer(
          offerUi = offerUi,
          actionColor = ui.accentColor,
          isHighlight = ui.isHighlight,
          onOfferSelect = onOfferSelect
        )
      }
    }
  }
}
