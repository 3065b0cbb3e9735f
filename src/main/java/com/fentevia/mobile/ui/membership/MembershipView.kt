/*
 * Shows the membership web page in a CsWebView and drives Google Pay checkout from it. On the
 * first attach it builds the page URL from Google Pay readiness and the device's currency. It
 * loads that URL with the account's access token. The page signals its actions through URIs that
 * handleUri intercepts, and a Google Pay selection starts a payment task under request code 3000.
 * The activity result for that code comes back through mainPresenter.activityResultSubject. The
 * view then loads either the "pay" URL carrying the token or the plain membership URL again.
 * Dependencies are injected in the constructor and the web view is bound in onFinishInflate, so
 * both are ready before onAttachedToWindow uses them.
 */
package com.fentevia.mobile.ui.membership

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.WorkManager
import butterknife.BindView
import butterknife.ButterKnife
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.data.LinkMembership
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GooglePayManager
import com.fentevia.mobile.manager.SignOutManager
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.CsWebView
import com.fentevia.mobile.ui.MainActivity
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.profile.verification.CurrencyException
import com.fentevia.mobile.ui.settings.SettingsScreen
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface
import com.fentevia.mobile.ui.trackErrorSnackbar
import com.fentevia.mobile.util.throwOnThrowable
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import org.json.JSONObject
import timber.log.Timber
import java.net.URLDecoder
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class MembershipView(
  context: Context,
  attrs: AttributeSet
) : CoordinatorLayout(context, attrs) {
  /**
   * Injection runs in the constructor, using the object graph from the Mortar scope of the given
   * context. The lateinit fields are therefore set before onFinishInflate and onAttachedToWindow
   * read them.
   */
  init {
    Mortar.getScope(context).getObjectGraph()
      .inject(this)
  }

  @Inject internal lateinit var csApp: CsApp
  @Inject internal lateinit var csAccount: CsAccount
  @Inject internal lateinit var analytics: Analytics
  @Inject internal lateinit var flow: FlowPath
  @Inject internal lateinit var analyticsWebInterface: AnalyticsWebInterface
  @Inject internal lateinit var activityOwner: ActivityOwner
  @Inject internal lateinit var mainPresenter: MainActivityBlueprint.Presenter
  @Inject @field:LinkMembership internal lateinit var membershipLink: String
  @Inject internal lateinit var googlePayManager: GooglePayManager
  @Inject internal lateinit var paymentsClient: PaymentsClient
  @Inject internal lateinit var args: MembershipScreen.Args

  /**
   * Bound by ButterKnife in onFinishInflate. Reading it earlier throws an
   * UninitializedPropertyAccessException.
   */
  @BindView(R.id.membership_web_view) internal lateinit var csWebView: CsWebView

  /**
   * Registered with ActivityOwner only on a first visit and removed on detach. The back press
   * returns whatever csWebView.goBack() reports.
   */
  private val backPressListener = object : ActivityOwner.OnBackPressed {
    override fun onBackPressed(): Boolean {
      return csWebView.goBack()
    }
  }

  /**
   * Holds the URL-building subscription and the activity-result subscription. Both are cleared on
   * detach, so a later attach subscribes again.
   */
  val disposables = CompositeDisposable()

  // Currency code of the last Google Pay selection, reused to reload the
  // membership page when the payment is canceled or fails.
  private var currencyCode = ""
  /**
   * Comes from the page's plan_id query parameter and may be null. It is added to the pay URL only
   * when it is non-empty.
   */
  private var planId: kotlin.String? = null

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (isInEditMode) return

    // On a repeat visit the view loads nothing. With a signed-in user it finishes membership;
    // without a user (user is null) it schedules sign-out.
    if (csAccount.hasVisitedMembership()) {
      // This is at least the second time this member has accessed the membership screen.
      csAccount.user?.let { completeMembership() } ?: signOut()
      return
    }

    // Marked before anything loads, so every later attach takes the early branch above.
    csAccount.setVisitedMembership()
    activityOwner.onBackPressedListeners.add(backPressListener)
    // Each source falls back instead of failing: readiness becomes false and currency becomes "".
    // For example, if isReadyToPay errors and the currency is "EUR", the loaded URL is
    // membershipLink?clientCurrency=EUR&googlePayClientSupport=false.
    disposables.add(Single
        .zip(
            googlePayManager.isReadyToPay()
                .onErrorReturn {
                  Timber.d(it)
                  false
                },
            getLocalCurrencyCode()
                .onErrorReturn {
                  Timber.d(it)
                  ""
                },
            BiFunction<Boolean, String, String> { googlePayClientSupport, currencyCode ->
              buildMembershipUrl(googlePayClientSupport, currencyCode)
            })
        .subscribe(
            {
              loadUrl(it)
            },
            {
              throwOnThrowable()(it)
            }
        ))
    // 3000 is the request code used when resolving the Google Pay task
    disposables.add(mainPresenter.activityResultSubject
        .filter { it.requestCode == 3000 }
        .subscribe({ event -> val data = event.data
          when (event.resultCode) {
            Activity.RESULT_OK -> {
              // Assumes a successful result always carries an intent with PaymentData. Otherwise
              // the !! throws, and the error goes to throwOnThrowable().
              val paymentData = PaymentData.getFromIntent(data!!)!!
              var link = Uri.parse(membershipLink)
                  .buildUpon()
                  .appendPath("pay")
              // Reads paymentMethodData.tokenizationData.token, URL-decodes it and parses it again
              // as JSON, then sends its "id" field. The result looks like
              // membershipLink/pay?token=<id>&plan_id=<planId>.
              requireNotNull(paymentData.toJson()).let {
                val jsonObject = JSONObject(it)
                val tokenizationData = jsonObject.get("paymentMethodData")
                    .let { it as JSONObject }
                    .get("tokenizationData")
                val token = tokenizationData.let { it as JSONObject }
                    .get("token")
                val googlePayToken = JSONObject(URLDecoder.decode(token.toString(), "utf-8"))
                link = link.appendQueryParameter("token", googlePayToken.get("id").toString())
              }
              if (!planId.isNullOrEmpty()) {
                link = link.appendQueryParameter("plan_id", "${planId}")
              }
              loadUrl(link.toString())
            }
            // Reloads the page with googlePayClientSupport=true and the currency from the last
            // selection, so the user can try again.
            Activity.RESULT_CANCELED -> {
              Timber.d("Google Pay canceled")
              loadUrl(buildMembershipUrl(true, currencyCode.toString()))
            }
            // Turns the error status into a GooglePayException, logs it, tracks the error snackbar
            // and reloads like the canceled case. No snackbar is shown here.
            AutoResolveHelper.RESULT_ERROR -> {
              val status = AutoResolveHelper.getStatusFromIntent(data)
              val googlePayException = GooglePayManager.GooglePayException(status)
              Timber.d(googlePayException)
              analytics.trackErrorSnackbar(R.string.membership_google_pay_error)
              loadUrl(buildMembershipUrl(true, currencyCode.toString()))
            }
          }
        }, throwOnThrowable()))
  }

  /**
   * Uses the default locale's currency. When Currency.getInstance throws IllegalArgumentException
   * for a locale it does not support, that becomes a CurrencyException. onAttachedToWindow then
   * maps that failure to "".
   */
  private fun getLocalCurrencyCode(): Single<String> {
    return Single.fromCallable {
      val defaultLocale = Locale.getDefault()
      try {
        defaultLocale?.let {
          Currency.getInstance(it)?.let {
            it.currencyCode
          }
        }
            ?: throw CurrencyException(
                "Error getting default currency for locale ($defaultLocale). Its country code may be null.",
                IllegalArgumentException()
            )
      } catch (e: IllegalArgumentException) {
        throw CurrencyException("Error while getting default currency for locale $defaultLocale", e.cause)
      }
    }
  }

  /**
   * An empty currency leaves out clientCurrency. With "USD" and true the result is
   * membershipLink?clientCurrency=USD&googlePayClientSupport=true.
   */
  private fun buildMembershipUrl(googlePayClientSupport: Boolean, currencyCode: String): String {
    val builder = Uri.parse(membershipLink).buildUpon()
    if (currencyCode.isNotEmpty()) {
      builder.appendQueryParameter("clientCurrency", currencyCode)
    }
    return builder.appendQueryParameter("googlePayClientSupport", googlePayClientSupport.toString())
        .toString()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    activityOwner.onBackPressedListeners.remove(backPressListener)
    // clear() disposes the subscriptions but keeps the container usable, so a re-attach can add
    // new ones.
    disposables.clear()
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this, this)

    // The JavaScript interface and settings are applied before any URL is loaded, because
    // onAttachedToWindow comes after inflation.
    val webView = csWebView.webView

    webView.addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")

    val settings = webView.settings
    settings.setSupportZoom(false)
    settings.setGeolocationEnabled(false)
    settings.setJavaScriptEnabled(true)

    csWebView.listener = object : CsWebView.Listener {

      override fun getErrorMessage(): String {
        return context.getString(R.string.membership_loading_failed)
      }

      override fun onSessionExpired() {
        signOut()
      }

      // Returns true only for the four known first path segments. A URI with no path segments, or
      // an unknown one, returns false.
      override fun handleUri(uri: Uri): Boolean {
        when (uri.pathSegments.firstOrNull() ?: return false) {
          "membershipNewCompleted" -> completeMembership()
          "sessionExpired" -> signOut()
          "settings" -> flow.goTo(SettingsScreen())
          "membershipNewGooglepaySelected" -> {
            try {
              val totalPrice = URLDecoder.decode(uri.getQueryParameter("totalPrice"), "UTF-8")
                  .replace(",", ".").replace("\u066b", ".")
              val totalPriceStatus = uri.getQueryParameter("totalPriceStatus")!!
              val checkoutOption = uri.getQueryParameter("checkoutOption")!!
              val countryCode = uri.getQueryParameter("countryCode")!!
              // Kept in the field as well as used here, so a canceled or failed payment can
              // rebuild the URL with the same currency.
              currencyCode = uri.getQueryParameter("currencyCode")!!
              planId = uri.getQueryParameter("plan_id")

              val paymentDataRequest = googlePayManager.createPaymentDataRequest(
                  totalPrice,
                  totalPriceStatus,
                  countryCode,
                  currencyCode.toString(),
                  checkoutOption
              )
              val task = paymentsClient.loadPaymentData(paymentDataRequest)
              // The activity receives the result under request code 3000. The
              // activityResultSubject subscription set up in onAttachedToWindow handles it.
              AutoResolveHelper.resolveTask(task, activityOwner.activity, 3000)
            } catch (e: Throwable) {
              Timber.e(e, "Google Pay error for Uri: $uri")
              AlertNotifier.createPositionedSnackbar(this@MembershipView, R.string.membership_google_pay_error, false, -1.0f)
                  .show()
              analytics.trackErrorSnackbar(R.string.membership_google_pay_error)
            }
          }
          else -> return false
        }

        return true
      }
    }
  }

  /**
   * Every load sets clearHistoryPending first and sends the current access token with the URL.
   */
  private fun loadUrl(url: String) {
    csWebView.clearHistoryPending = true
    csWebView.loadUrl(url, csAccount.accessToken)
  }

  private fun signOut() {
    // Sign-out is handed to WorkManager as scheduled work with the reason "user_requested", so it
    // does not run on this call.
    SignOutManager.scheduleSignOutWorker(WorkManager.getInstance(csApp), "user_requested")
  }

  /**
   * The membership is marked complete even when there is no activity. MainActivity is restarted
   * with the screen's intent only when activityOwner has an activity.
   */
  private fun completeMembership() {
    csAccount.setMembershipCompleted(true)
    activityOwner.activity?.let { MainActivity.startWithIntent(it, args.intent) }
  }
}
