/*
 * Renders the paywall screen from a PaywallPresenter's state. Paywall collects the presenter's
 * UiModel flow and turns user actions into presenter events or analytics logs, then hands
 * everything to paywallContent. paywallContent wraps the screen in the Material theme and a
 * Scaffold with the bottom bar, and passes the Scaffold padding on to PaywallStateContent.
 * PaywallStateContent picks what to draw for each state. For the subscriptions state it uses
 * SubscriptionsContent, which converts an HTML title string into a styled AnnotatedString, lists
 * the subscription cards and logs the offered products.
 */
package com.fentevia.mobile.ui.paywall

import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.compose.runtime.collectAsState
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.paywall.R
import com.fentevia.mobile.ui.BlueTheme
import com.fentevia.mobile.ui.commonsubscriptions.ErrorMessage
import com.fentevia.mobile.ui.commonsubscriptions.OfferUi
import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi
import com.fentevia.mobile.ui.commonsubscriptions.themedByAccent
import com.google.accompanist.themeadapter.material.MdcTheme

@Composable
fun paywallContent(
    viewState: PaywallPresenter.UiModel,
    onManageAccount: () -> Unit,
    onLogout: () -> Unit,
    onOfferClick: (OfferUi) -> Unit,
    onRetryClick: () -> Unit,
    onErrorShown: (ErrorMessage?) -> Unit,
    onPlayStoreClick: () -> Unit,
    onGoToWebsiteClick: () -> Unit,
    onFeatureUnsupportedDismissRequest: () -> Unit,
    onPlayMultiAccountDismissRequest: () -> Unit,
    analytics: Analytics
) {
    // MdcTheme builds the Compose MaterialTheme from the hosting view-based Material theme, so
    // MaterialTheme.colors and typography below follow the app theme.
    MdcTheme {
        // The Scaffold reserves room for the bottom bar and reports it through paddingValues. The
        // content applies that padding itself, so cards are not hidden under the bar.
        Scaffold(
            bottomBar = {
                PaywallBottomBar(
                    onManageAccount = onManageAccount,
                    onLogout = onLogout
                )
            }
        ) { paddingValues ->
            PaywallStateContent(
                viewState = viewState,
                onOfferClick = onOfferClick,
                onRetryClick = onRetryClick,
                onPlayStoreClick = onPlayStoreClick,
                onGoToWebsiteClick = onGoToWebsiteClick,
                onPlayMultiAccountDismissRequest = onPlayMultiAccountDismissRequest,
                onFeatureUnsupportedDismissRequest = onFeatureUnsupportedDismissRequest,
                onLogout = onLogout,
                analytics = analytics,
                paddingValues = paddingValues
            )
        }
    }
}

@Composable
fun Paywall(
    presenter: PaywallPresenter,
    analytics: Analytics
) {
    // Each new UiModel emitted by the presenter triggers recomposition of the whole screen with
    // the new state.
    val viewState by presenter.uiState.collectAsState()

    // Most handlers only forward a UiEvent to the presenter or are built by the
    // PaywallComposeKtPaywall helpers. The manage-account handler logs its analytics event first
    // and then sends OnManageAccount.
    paywallContent(
        viewState = viewState,
        onOfferClick = PaywallComposeKtPaywall3(analytics, presenter),
        onRetryClick = PaywallComposeKtPaywall4(presenter),
        onErrorShown = { presenter.events(PaywallPresenter.UiEvent.OnErrorShown) },
        onPlayStoreClick = PaywallComposeKtPaywall6(presenter),
        onPlayMultiAccountDismissRequest = { presenter.events(PaywallPresenter.UiEvent.OnPlayMultiAccountDismissRequest) },
        onGoToWebsiteClick = PaywallComposeKtPaywall7(presenter),
        onFeatureUnsupportedDismissRequest = PaywallComposeKtPaywall8(presenter),
        onManageAccount = {
            analytics.logEvent(
                bundleOf("page" to "getmembership_cart_page"),
                "contribution_manage_account_select"
            )
            presenter.events(PaywallPresenter.UiEvent.OnManageAccount)
        },
        onLogout = PaywallComposeKtPaywall2(presenter),
        analytics = analytics
    )
}

@Composable
fun SubscriptionsContent(
    analytics: Analytics,
    onOfferClick: (OfferUi) -> Unit,
    modifier: Modifier = Modifier,
    subscriptions: List<SubscriptionUi>,
    freeSubscription: SubscriptionUi?
) {
    // The remembered scroll state keeps the scroll position across recompositions.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Legacy mode parses the title string's HTML tags into a Spanned with Android span
        // objects.
        val spanned = HtmlCompat.fromHtml(stringResource(id = R.string.paywall_title), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Converts the HTML title spans into annotated string styles
        val annotatedText = buildAnnotatedString {
            // The plain text of the Spanned is appended unchanged, so span offsets map straight
            // onto AnnotatedString indices. For example, "<b>Go</b> now" becomes "Go now", with a
            // bold span over 0..2 that is styled as 0..2 here.
            append(spanned.toString())
            // Asking for Any returns every span type. Types not matched below add no style,
            // because the when has no else branch.
            spanned.getSpans(0, spanned.length, Any::class.java).forEach {
                val start = spanned.getSpanStart(it)
                val end = spanned.getSpanEnd(it)
                when (it) {
                    is StyleSpan -> {
                        // Only these three Typeface constants add a style. Other values, such as
                        // NORMAL, leave the range plain.
                        when (it.style) {
                            android.graphics.Typeface.BOLD -> {
                                addStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight.Bold
                                    ), start, end
                                )
                            }
                            android.graphics.Typeface.ITALIC -> {
                                addStyle(
                                    SpanStyle(
                                        fontStyle = FontStyle.Italic
                                    ), start, end
                                )
                            }
                            android.graphics.Typeface.BOLD_ITALIC -> {
                                addStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight.Bold,
                                        fontStyle = FontStyle.Italic
                                    ), start, end
                                )
                            }
                        }
                    }
                    is UnderlineSpan -> {
                        addStyle(
                            SpanStyle(
                                textDecoration = TextDecoration.Underline
                            ), start, end
                        )
                    }
                    is ForegroundColorSpan -> {
                        // The span's ARGB int is converted directly into a Compose Color.
                        addStyle(
                            SpanStyle(
                                color = Color(it.foregroundColor)
                            ), start, end
                        )
                    }
                    is URLSpan -> {
                        // The link target is stored under the tag "URL" over the same range, so it
                        // can be looked up by character offset. The range is also drawn in the
                        // theme's primary color and underlined.
                        addStringAnnotation("URL", it.url, start, end)
                        addStyle(
                            SpanStyle(
                                color = MaterialTheme.colors.primary,
                                textDecoration = TextDecoration.Underline
                            ), start, end
                        )
                    }
                }
            }
        }

        // The title is centred, with widget_gap on the sides and bottom and widget_gap_large on
        // top.
        Text(
            text = annotatedText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(com.fentevia.ui.theme.R.dimen.widget_gap),
                    top = dimensionResource(com.fentevia.ui.theme.R.dimen.widget_gap_large),
                    end = dimensionResource(com.fentevia.ui.theme.R.dimen.widget_gap),
                    bottom = dimensionResource(com.fentevia.ui.theme.R.dimen.widget_gap),
                ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )

        // Cards appear in list order, and each one is drawn inside a theme tinted by that
        // subscription's accent color.
        subscriptions.forEach { subscription ->
            themedByAccent(subscription.accentColor) {
                SubscriptionsContentCard(subscription, onOfferClick)
            }
        }

        // The weighted spacer takes up the leftover height, which pushes the free-subscription
        // button below all the cards.
        Spacer(modifier = Modifier.weight(1f, true))

        // The free option is drawn in BlueTheme, and only when the state provides one.
        freeSubscription?.let {
            BlueTheme {
                SubscriptionButton({ sub -> sub.onOfferCLickOnFail(onOfferClick)() }, it, skipButtonLambda)
            }
        }

        // This effect is keyed only on analytics. It logs the offered products once when this
        // content enters composition, not again when the subscriptions list changes.
        LaunchedEffect(analytics) {
            logOfferedProducts(subscriptions, analytics)
        }
    }
}
