/*
 * Draws a padded button for one subscription, with a background colour from a theme resource. The
 * caller supplies the button's content, and a click passes that subscription back to the caller.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi
import com.fentevia.ui.theme.R

@Composable
internal fun SubscriptionButton(
  onClick: (SubscriptionUi) -> Unit,
  subscription: SubscriptionUi,
  skipButtonLambda: @Composable RowScope.() -> Unit
) {
  val colors = ButtonDefaults.buttonColors(
    backgroundColor = colorResource(id = R.color.cs_grey_trans)
  )
  val subBtn = Modifier.padding(top = dimensionResource(id = R.dimen.widget_gap_large))

  // Keyed on both inputs, the lambda is rebuilt only when the callback or subscription changes, so
  // the same instance is kept across other recompositions.
  val clickEvent = remember(onClick, subscription) {
    { onClick(subscription) }
  }
  return Button(
    onClick = clickEvent,
    modifier = subBtn,
    content = skipButtonLambda,
    colors = colors
  )
}
