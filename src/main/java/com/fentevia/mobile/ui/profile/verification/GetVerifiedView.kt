/*
 * Shows a verification web page inside a CoordinatorLayout and acts on special URIs that the page
 * opens. Dependencies are injected in init, and onFinishInflate sets up the toolbar, the web view
 * settings, the JavaScript interface and the URI listener. onAttachedToWindow registers back
 * handling and builds the page URL from the injected link, the locale's currency and Google Pay
 * readiness, then loads it with the account's access token. onDetachedFromWindow undoes the
 * registration and drops the pending URL work. Back navigation walks the web history first and
 * only then leaves the screen through flow.
 */
package com.fentevia.mobile.ui.profile.verification

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.data.LinkVerification
import com.fentevia.mobile.databinding.ScreenGetVerifiedBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GooglePayManager
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.CsWebView
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.VerificationFeatureManager
import com.fentevia.mobile.util.throwOnThrowable
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.material.appbar.AppBarLayout
import com.elladex.rxtask.SingleTask
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.Currency
import java.util.Locale
import java.util.concurrent.Callable
import javax.inject.Inject

class GetVerifiedView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs) {

  @Inject
  internal lateinit var csApp: CsApp

  @Inject
  internal lateinit var csAccount: CsAccount

  @Inject
  internal lateinit var analytics: Analytics

  @Inject
  internal lateinit var flow: FlowPath

  @Inject
  internal lateinit var verificationFeature: VerificationFeatureManager

  @Inject
  internal lateinit var analyticsWebInterface: AnalyticsWebInterface

  @Inject
  internal lateinit var activityOwner: ActivityOwner

  /**
   * Base URL of the verification page; onAttachedToWindow appends query parameters to it.
   */
  @Inject
  @LinkVerification
  internal lateinit var verificationLink: String

  @Inject
  internal lateinit var googlePayManager: GooglePayManager

  // Set by GetVerifiedView_ViewBinding; the screen reads its views through binding.
  @JvmField var toolbar: Toolbar? = null
  @JvmField var csWebView: CsWebView? = null

  /**
   * Set from the most recent verificationGooglePay URI, even when a value is missing.
   */
  private var googlePayCurrency: String? = null
  private var googlePayAmount: String? = null
  /**
   * Looks up appbar, then cs_web_view, then toolbar. id always holds the last ID looked up, so the
   * exception names the first view that is missing. For example, if appbar is found but
   * cs_web_view is not, the message names cs_web_view. The app bar is only checked and is not
   * kept.
   */
  private val bindingLazy = lazy {
    var id = R.id.appbar
    if (ViewBindings.findChildViewById<AppBarLayout>(this, id) != null) {
      id = R.id.cs_web_view
      val csWebView = ViewBindings.findChildViewById<CsWebView>(this, id)
      if (csWebView != null) {
        id = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(this, id)
        if (toolbar != null) {
          return@lazy ScreenGetVerifiedBinding(csWebView, toolbar)
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }
  /**
   * Resolved on first access, which is in onFinishInflate, so the child views must already be
   * inflated by then.
   */
  private val binding: ScreenGetVerifiedBinding by bindingLazy

  // Back presses go through the web view history first
  private val activityListener = ActivityOwner.OnBackPressed { binding.webView.goBack() }
  /**
   * Holds the URL-building subscription; clear() disposes it but keeps the container usable, so
   * attaching again can add a new one.
   */
  val disposables = CompositeDisposable()

  init {
    // Layout editor previews skip injection, so the lateinit fields stay unset there.
    if (!isInEditMode) {
      Mortar.inject(context, this)
    }
  }

  /**
   * Deferred until subscription. Currency.getInstance(Locale) returns null when the country has no
   * currency and throws IllegalArgumentException when the country is not supported; either case
   * leads to a CurrencyException.
   */
  private fun getLocalCurrencyCode(): Single<String> {
    return Single.fromCallable {
      val country = Locale.getDefault()
      try {
        val currency = if (country != null) Currency.getInstance(country) else null
        (currency
          ?: throw CurrencyException(
            "Error getting default currency for locale (" + country + "). "
              + "Its country code may be null.", IllegalArgumentException())).currencyCode
      } catch (iae: IllegalArgumentException) {
        throw CurrencyException("Error while getting default currency for locale " + country, iae.cause)
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    activityOwner.addOnBackPressedListener(activityListener)

    // Google Pay API v2 readiness check for card payments with two auth methods and five card
    // networks.
    val request = IsReadyToPayRequest.fromJson("{\n  \"apiVersion\": 2, \"apiVersionMinor\": 0,\n  \"allowedPaymentMethods\": [{\n    \"type\": \"CARD\",\n    \"parameters\": {\n      \"allowedAuthMethods\": [\"PAN_ONLY\", \"CRYPTOGRAM_3DS\"],\n      \"allowedCardNetworks\": [\"AMEX\", \"DISCOVER\", \"JCB\", \"MASTERCARD\", \"VISA\"]\n    }\n  }]\n}")
    // A failed readiness check becomes false, so the zip below still emits.
    val isGoogleReadyToPay = SingleTask.create(Callable { googlePayManager.paymentsClient.isReadyToPay(request) })
      .onErrorReturn { false }
    // A failed lookup becomes an empty code, which leads to the clientCurrency parameter being
    // left out.
    val localCurrencyCode = getLocalCurrencyCode()
      .onErrorReturn { "" }

    // Waits for both values. For example, true and "EUR" produce the link with
    // clientCurrency=EUR&googlePay=true appended to any query it already has.
    disposables.add(Single.zip(isGoogleReadyToPay, localCurrencyCode,
      BiFunction<Boolean, String, String> { isGooglePayAvailable, currencyCode ->
        val builder = Uri.parse(verificationLink).buildUpon()
        if (currencyCode.isNotEmpty()) builder.appendQueryParameter("clientCurrency", currencyCode)
        if (isGooglePayAvailable) builder.appendQueryParameter("googlePay", "true")
        return@BiFunction builder.toString()
      }
    ).subscribe({ url ->
      binding.webView.loadUrl(url, csAccount.accessToken)
    }, throwOnThrowable()))
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Matches the registration in onAttachedToWindow, so a detached view no longer receives back
    // presses.
    activityOwner.removeOnBackPressedListener(activityListener)
    disposables.clear()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // First access to binding, which triggers the lookup in bindingLazy.
    val webView = binding.webView.webView
    // Exposes the object to page JavaScript under this name; it takes effect on the next page
    // load, which happens in onAttachedToWindow.
    webView.addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")

    binding.toolbar.setTitle(R.string.get_verified_title)
    binding.toolbar.setNavigationIcon(PlatformUtils.getDrawable(binding.toolbar.context, com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp))
    binding.toolbar.setNavigationOnClickListener { handleBackNavigation(this) }

    webView.settings.apply {
      // Disable zoom
      setSupportZoom(false)

      // Disable geolocation
      setGeolocationEnabled(false)

      // Needed for the page scripts and for the JavaScript interface to be reachable.
      javaScriptEnabled = true
    }

    binding.webView.listener = object : CsWebView.Listener {
      override fun getErrorMessage(): String {
        return context.getString(R.string.get_verified_loading_failed)
      }

      override fun onSessionExpired() {
        csApp.onSessionExpired()
      }

      fun shouldOverrideUrlLoading(url: String): Boolean {
        return false
      }

      // Dispatches on the first path segment; true means this screen handled the URI.
      override fun handleUri(uri: Uri): Boolean {
        when (uri.getPathSegments()[0]) {
          "alreadyVerified" -> {
            // Clears the conversation quota and its reset date, then marks the account paid; the
            // success branch below does the same.
            csAccount.setConversationLeftQuota(null)
            csAccount.setConversationLeftQuotaResetDate(null)
            csAccount.markPaid()
            Toast.makeText(csApp, R.string.get_verified_already_verified, Toast.LENGTH_LONG).show()
            // Emits an action to VerificationFeatureManager instead of navigating here directly.
            verificationFeature.actions.onNext(
              VerificationFeatureManager.VerificationAction.ReplaceLastScreenWithPhoneVerification
            )

            return true
          }
          "verificationSucceeded" -> {
            val currency = uri.getQueryParameter("currency")
            // For example, value=9.99 with currency=USD logs a purchase of 9.99 USD. A missing or
            // non-numeric value is only logged as an error, and the account is still marked paid.
            uri.getQueryParameter("value")?.toDoubleOrNull()?.also { price ->
              analytics.logPurchase(currency, price)
            } ?: run {
              Timber.e(IllegalStateException("Invalid null amount"), "Error while parsing amount")
            }

            csAccount.setConversationLeftQuota(null)
            csAccount.setConversationLeftQuotaResetDate(null)
            csAccount.markPaid()
            // Replaces this screen on top of the stack with the success screen, carrying the
            // account's public name and avatar.
            flow.replaceTop(VerificationSuccessScreen(
              VerificationSuccessPopup.Info(csAccount.publicName, csAccount.avatarUrl)
            ))

            return true
          }
          "verificationGooglePay" -> {
            googlePayCurrency = uri.getQueryParameter("currency")
            googlePayAmount = uri.getQueryParameter("amount")

            // Both values must be non-empty. For example, currency=EUR and amount=4.99 open
            // GetVerifiedGooglePayScreen("EUR", "4.99"), with the amount passed on as unparsed
            // text.
            if (!TextUtils.isEmpty(googlePayCurrency) && !TextUtils.isEmpty(googlePayAmount)) {
              flow.goTo(
                GetVerifiedGooglePayScreen(
                  googlePayCurrency!!,
                  googlePayAmount!!
                )
              )
            } else {
              Timber.e(Exception("Could not parse currency or amount from url: " + uri), "Error while parsing url")

              AlertNotifier.createPositionedSnackbar(this@GetVerifiedView, R.string.get_verified_google_pay_error, false, -1f).show()
            }

            // Reports the URI as handled whether or not the Google Pay screen opened.
            return true
          }
        }

        // Any other first segment is left to CsWebView's default handling.
        return false
      }
    }
  }

  companion object {
    /**
     * Used by the toolbar's navigation icon; leaves the screen through flow only when the web view
     * reports it could not go back.
     */
    private fun handleBackNavigation(view: GetVerifiedView) {
      val canGoBack = view.binding.webView.goBack()
      if (!canGoBack) {
        view.flow.goBack()
      }
    }
  }
}
