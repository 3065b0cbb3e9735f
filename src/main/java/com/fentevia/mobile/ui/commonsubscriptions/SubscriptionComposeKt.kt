/*
 * Builds the Compose UI for a subscription page: a card that shows either a manage button or a
 * list of offers, the price text for each offer, and dialogs and an error screen that log
 * analytics events. subscriptionCard wraps its body in themedByAccent and renders one offerContent
 * per offer. offerContent turns each Google pricing phase into text through phasePriceText, which
 * uses formatBillingPeriod for durations. Every button in the card comes from emphasizeButton,
 * which picks a filled or an outlined style. The error screen and the unsupported-billing dialog
 * each log one event when they enter composition, keyed on the analytics instance.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.Image
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material.AlertDialog
import com.fentevia.api.cs.paywall.model.AccentColor
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.playbilling.BillingManager
import androidx.compose.material.TextButton
import androidx.core.os.bundleOf
import com.fentevia.mobile.ui.BlueTheme
import com.fentevia.mobile.ui.GreenTheme
import com.fentevia.mobile.ui.TitleCard
import com.fentevia.mobile.ui.commonsubscriptions.ComposableSingletons.SubscriptionComposeKt as Lambdas
import com.fentevia.ui.theme.R
import com.fentevia.mobile.paywall.R as PaywallR

@Composable
fun subscriptionCard(
  ui: SubscriptionUi,
  onOfferClick: (OfferUi) -> Unit,
  onManageSubsClick: (SubscriptionUi) -> Unit,
  modifier: Modifier = Modifier,
) {
  // This is read before themedByAccent is entered, so the title uses the primary or secondary
  // color of the enclosing theme, not the accent theme. The when has no else branch, so a new
  // AccentColor value will not compile until a branch is added here.
  val titleAccentColor = when (ui.accentColor) {
    AccentColor.ORANGE, AccentColor.GREEN, AccentColor.BLUE -> MaterialTheme.colors.primary
    AccentColor.GREY -> MaterialTheme.colors.secondary
  }
  TitleCard(
    modifier = modifier.widthIn(max = 400.dp),
    title = ui.name,
    titleColor = titleAccentColor,
    backgroundColor = MaterialTheme.colors.surface,
    border = BorderStroke(1.dp, colorResource(R.color.cs_grey_trans))
  ) {
    themedByAccent(accentColor = ui.accentColor) {
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // An active subscription shows only the manage button and hides its offers entirely.
        if (ui.isActive) {
          emphasizeButton(
            emphasized = true,
            onOfferClick = { onManageSubsClick(ui) },
            content = {
              Text(text = stringResource(R.string.manage_subscription))
            }
          )
        } else {
          // Only the first offer gets the filled, large button. Unselected offers are passed GREY,
          // but offerContent draws a tint only for selected offers, so that color does not reach
          // their background.
          ui.offers.forEachIndexed { index, offer ->
            offerContent(
              offer = offer,
              offerAccentColor = if (offer.isSelected) ui.accentColor else AccentColor.GREY,
              onOfferClick = onOfferClick,
              emphasized = index == 0,
              large = index == 0
            )
          }
        }
      }
    }
  }
}

@Composable
fun offerContent(
  modifier: Modifier = Modifier,
  offer: OfferUi,
  offerAccentColor: AccentColor,
  onOfferClick: (OfferUi) -> Unit,
  emphasized: Boolean,
  large: Boolean = false
) {
  val isOfferSelected = offer.isSelected

  // Selected offers get a tinted background matching their accent. Unselected offers pass
  // Color.Unspecified, so they get no accent tint.
  val containerColor = if (isOfferSelected)
    when (offerAccentColor) {
      AccentColor.ORANGE -> colorResource(id = R.color.cs_orange_33)
      AccentColor.GREEN -> colorResource(id = R.color.cs_green_33)
      AccentColor.GREY -> colorResource(id = R.color.cs_grey_33)
      AccentColor.BLUE -> colorResource(id = R.color.cs_blue_33)
    } else Color.Unspecified

  Column(
    modifier = modifier
        .background(containerColor, shape = RectangleShape),
    horizontalAlignment = Alignment.Start
  ) {
    if (isOfferSelected) {
      Text(
        text = stringResource(PaywallR.string.paywall_special_offer),
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = dimensionResource(R.dimen.widget_gap))
            .padding(top = dimensionResource(R.dimen.widget_gap_small)),
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.body1
      )
    }
    // The headline price comes from the first pricing phase with no connector word. first() throws
    // if a Google offer has an empty phase list.
    val originalPriceText = when (offer) {
      is GoogleOfferUi -> {
        buildAnnotatedString {
          append(phasePriceText(offer.pricingPhases.first(), 0))
        }
      }

      is CsFreeOfferUi -> {
        buildAnnotatedString {
          append(stringResource(id = PaywallR.string.paywall_cs_free_offer_price))
        }
      }
    }

    Text(
      text = originalPriceText,
      modifier = Modifier
          .wrapContentWidth()
          .padding(horizontal = dimensionResource(R.dimen.widget_gap))
          .padding(top = dimensionResource(R.dimen.widget_gap_small)),
      textAlign = TextAlign.Start,
      style = MaterialTheme.typography.h6
    )
    // Phases 1 and 2 go on one detail line. With three phases the text reads "first price", then
    // "second price then" plus "third price followed by" on the next line; any phase after index 2
    // is not shown.
    if (offer is GoogleOfferUi) {
      val pricingPhases = offer.pricingPhases
      if (pricingPhases.size > 1) {
        val detailText = buildAnnotatedString {
          append(phasePriceText(pricingPhases[1], 1))
          if (pricingPhases.size > 2) {
            append(phasePriceText(pricingPhases[2], 2))
          }
        }

        Text(
          text = detailText,
          modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = dimensionResource(R.dimen.widget_gap))
              .padding(bottom = dimensionResource(R.dimen.widget_gap_small)),
          textAlign = TextAlign.Start,
          style = MaterialTheme.typography.body2
        )
      }
    }
    // The button label grows to 18sp only when large, which matches the larger minimum size that
    // emphasizeButton applies.
    emphasizeButton(
      modifier = Modifier
          .padding(horizontal = dimensionResource(R.dimen.widget_gap))
          .padding(bottom = dimensionResource(R.dimen.widget_gap_small)),
      emphasized = emphasized,
      large = large,
      onOfferClick = { onOfferClick(offer) },
      content = {
        val style = MaterialTheme.typography.button
        Text(text = stringResource(PaywallR.string.paywall_subscribe_button), style = if (large) style.copy(fontSize = 18.sp) else style)
      }
    )
  }
}

@Composable
fun themedByAccent(
  accentColor: AccentColor,
  content: @Composable () -> Unit
) {
  // ORANGE adds no theme of its own and renders in whatever theme encloses it. GREY and BLUE share
  // BlueTheme.
  when (accentColor) {
    AccentColor.ORANGE -> content()
    AccentColor.GREEN -> GreenTheme(content = content)
    AccentColor.GREY, AccentColor.BLUE -> BlueTheme(content = content)
  }
}

@Composable
fun emphasizeButton(
  modifier: Modifier = Modifier,
  emphasized: Boolean = false,
  enabled: Boolean = true,
  large: Boolean = false,
  onOfferClick: () -> Unit,
  content: @Composable RowScope.() -> Unit
) {
  // large only raises the minimum width and height, so longer content can still make the button
  // bigger.
  val typedModifier = when (large) {
    true -> {
      modifier.defaultMinSize(
        minWidth = dimensionResource(R.dimen.large_button_min_width),
        minHeight = dimensionResource(R.dimen.large_button_min_height)
      )
    }

    false -> {
      modifier
    }
  }

  // A filled Button is used for the emphasized action. The outlined variant draws its border in
  // the theme's primary color and leaves its background Unspecified.
  if (emphasized) {
    Button(
      onClick = onOfferClick,
      modifier = typedModifier,
      enabled = enabled,
      content = content
    )
  } else {
    OutlinedButton(
      border = BorderStroke(
        width = ButtonDefaults.OutlinedBorderSize,
        brush = SolidColor(MaterialTheme.colors.primary)
      ),
      colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Unspecified),
      onClick = onOfferClick,
      modifier = typedModifier,
      enabled = enabled,
      content = content
    )
  }
}


@Composable
fun errorContent(
  analytics: Analytics,
  modifier: Modifier = Modifier,
  errorMessage: ErrorMessage,
  onRetryClick: () -> Unit
) {
  // The message is resolved once, so the text shown and the text logged are the same string.
  val onRetryErrorMessage = stringResource(errorMessage.messageId)

  Column(
    modifier = modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .background(
            color = colorResource(R.color.cs_grey_trans), shape = RectangleShape
        ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Image(painter = painterResource(R.drawable.error), contentDescription = "")
    Text(
      onRetryErrorMessage,
      modifier = Modifier.padding(dimensionResource(R.dimen.widget_gap)),
      style = MaterialTheme.typography.body1
    )
    OutlinedButton(
      onClick = onRetryClick,
      modifier = Modifier.padding(dimensionResource(R.dimen.widget_gap)),
      content = {
        Text(text = stringResource(R.string.error_retry_message))
      }
    )
  }
  // Keyed only on analytics, so the error is logged when this content enters composition. It is
  // logged again only if the analytics instance changes, not on recomposition and not when
  // errorMessage alone changes.
  LaunchedEffect(analytics) {
    analytics.logMembershipPageError(errorMessage, onRetryErrorMessage)
  }
}

@Composable
fun playWithMultiCsAccountContent(
  modifier: Modifier,
  onRetryClick: () -> Unit,
  onLogoutClick: () -> Unit,
  onPlayStoreClick: () -> Unit,
  onDismissRequest: () -> Unit
) {
  // PlayWithMultiCsAccountRow returns a composable that is invoked at once inside the buttons
  // slot. A back press dismisses the dialog through onDismissRequest.
  AlertDialog(
    onDismissRequest = onDismissRequest,
    buttons = {
      PlayWithMultiCsAccountRow(
        onRetryClick,
        onLogoutClick,
        onPlayStoreClick
      )()
    },
    modifier = modifier,
    text = {
      Lambdas.multiAccountMessageLambda()
    },
    properties = DialogProperties(
      dismissOnBackPress = true
    )
  )
}


@Composable
fun subsNotSupportedContent(
  modifier: Modifier,
  onGotoWebsiteClick: () -> Unit,
  onRetryClick: () -> Unit,
  onDismissRequest: () -> Unit,
  analytics: Analytics
) {
  // The website action is the confirm button and retry is the dismiss button. Neither button
  // closes the dialog by itself; closing is left to the callbacks.
  AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = {
      TextButton(onClick = onGotoWebsiteClick, content = Lambdas.goToWebsiteButtonLambda)
    },
    modifier = modifier,
    dismissButton = {
      TextButton(onClick = onRetryClick, content = Lambdas.retryTextButtonLambda)
    },
    text = { Lambdas.featureNotSupportedLambda() },
    properties = DialogProperties(
      dismissOnBackPress = true
    )
  )
  LaunchedEffect(analytics) {
    // A fixed reason string is logged under the page error event, once per analytics instance.
    analytics.logEvent(bundleOf("reason" to "google_play_billing_unsupported"), "getmembership_page_error")
  }
}

@Composable
fun phasePriceText(
  pricingPhase: BillingManager.PricingPhase,
  offerPhase: Int
): AnnotatedString {
  // offerPhase 0 adds no prefix, 1 adds "then" and a space, and 2 adds "followed by" with spaces
  // on both sides. Any other index adds nothing.
  return buildAnnotatedString {
    when (offerPhase) {
      1 -> append(stringResource(PaywallR.string.paywall_billed_duration_then) + " ")
      2 -> append(
          " " + stringResource(PaywallR.string.paywall_billed_duration_followed_by) + " "
      )
    }

    // The price is uppercased, and any period suffix is uppercased as well.
    append(pricingPhase.formattedPrice.uppercase())
    when (pricingPhase.recurrenceMode) {
      BillingManager.RecurrenceMode.INFINITE_RECURRING -> {
        // A recurring phase whose amount is zero gets no per-period suffix, only its formatted
        // price. The suffix is appended with no separating space.
        if (pricingPhase.priceAmountMicros != 0L) {
          // Years are checked first, so a period with both years and months is labelled yearly. A
          // 14-day period gives "per week" and a 10-day period gives "per day". A period with no
          // years, months or days throws.
          val billingPeriodSuffix = when {
            pricingPhase.billingPeriod.years > 0 -> stringResource(PaywallR.string.paywall_pay_per_year)
            pricingPhase.billingPeriod.months > 0 -> stringResource(PaywallR.string.paywall_pay_per_month)
            pricingPhase.billingPeriod.days >= 7 && pricingPhase.billingPeriod.days % 7 == 0 -> stringResource(
              PaywallR.string.paywall_pay_per_week
            )

            pricingPhase.billingPeriod.days > 0 -> stringResource(PaywallR.string.paywall_pay_per_day)
            else -> throw IllegalStateException("Invalid Period: ${pricingPhase.billingPeriod}")
          }
          append(billingPeriodSuffix.uppercase())
        }
      }

      // A finite recurring phase is followed by its total duration, for example "2 months". A
      // non-recurring phase is followed by the prepaid label and then its duration. Any other
      // recurrence mode leaves the price alone.
      BillingManager.RecurrenceMode.FINITE_RECURRING -> append(
          " " + formatBillingPeriod(pricingPhase)
      )

      BillingManager.RecurrenceMode.NON_RECURRING -> {
        append(
            " ${stringResource(PaywallR.string.paywall_prepaid)} ${formatBillingPeriod(pricingPhase)}"
        )
      }

      else -> {

      }
    }
  }
}

@Composable
fun formatBillingPeriod(
  pricingPhase: BillingManager.PricingPhase,
): String {
  // Only the largest nonzero unit is shown, using plural resources with the count passed as both
  // quantity and format argument. For example, 21 days gives weeks = 3 and the week plural with 3.
  // A period of 1 year and 6 months shows only the year string with 1. A period that is all zero
  // throws.
  return when {
    pricingPhase.billingPeriod.years > 0 -> LocalContext.current.resources.getQuantityString(
      PaywallR.plurals.paywall_billed_duration_year,
      pricingPhase.billingPeriod.years, pricingPhase.billingPeriod.years
    )

    pricingPhase.billingPeriod.months > 0 -> {
      LocalContext.current.resources.getQuantityString(
        PaywallR.plurals.paywall_billed_duration_month,
        pricingPhase.billingPeriod.months, pricingPhase.billingPeriod.months
      )
    }

    pricingPhase.billingPeriod.days >= 7 && pricingPhase.billingPeriod.days % 7 == 0 -> {
      val weeks = pricingPhase.billingPeriod.days / 7
      LocalContext.current.resources.getQuantityString(
        PaywallR.plurals.paywall_billed_duration_week, weeks, weeks
      )
    }

    pricingPhase.billingPeriod.days > 0 -> LocalContext.current.resources.getQuantityString(
      PaywallR.plurals.paywall_billed_duration_day,
      pricingPhase.billingPeriod.days, pricingPhase.billingPeriod.days
    )

    else -> throw IllegalStateException("Invalid Period: $pricingPhase")
  }
}
