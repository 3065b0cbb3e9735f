/*
 * Shows the verification price screen, starts a Google Pay request from its button, and turns the
 * Google Pay result into a payment event for the presenter. Mortar injects the fields at
 * construction. onFinishInflate then hands the view to the presenter and fills in the price and
 * toolbar, and onAttachedToWindow subscribes to activity results and to presenter state. The
 * activity-result path logs analytics and sends a PayEvent carrying the token. The state path
 * drives the progress dialog and alerts, and on success it updates the account and navigates. Both
 * subscriptions live in one CompositeDisposable, which detaching clears.
 */
package com.fentevia.mobile.ui.profile.verification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.GpayButtonShortBinding
import com.fentevia.mobile.databinding.ScreenGetverifiedGooglePayBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GooglePayManager
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.UiEvent
import com.fentevia.mobile.ui.trackErrorSnackbar
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.throwOnThrowable
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class GetVerifiedGooglePayView(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout(context, attrs) {
    /**
     * Receives the view in onFinishInflate and releases it in onDetachedFromWindow. This field and
     * the ones below it, through analytics, are set by injection in init, so none of them may be
     * read in edit mode.
     */
    lateinit var presenter: GetVerifiedGooglePayPresenter

    lateinit var mainPresenter: MainActivityBlueprint.Presenter

    lateinit var csAccount: CsAccount

    lateinit var flow: FlowPath

    lateinit var args: GetVerifiedGooglePayPresenter.Args

    lateinit var paymentsClient: PaymentsClient

    lateinit var activityOwner: ActivityOwner

    lateinit var analytics: Analytics

    /** Set by the Butter Knife binder, which binds the price and the toolbar by id. */
    lateinit var priceText: TextView

    lateinit var toolbar: Toolbar

    // Bound lazily, the child views only exist once the layout is inflated
    private val binding: ScreenGetverifiedGooglePayBinding by lazy {
        val rootView: View = this
        // id always holds the view currently being checked, so a failed lookup reports the first
        // missing view in the order appbar, constraint_layout, google_pay_button,
        // payment_method_text, payment_method_title, price_text, price_title, toolbar.
        var id = R.id.appbar
        if (ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appbar) != null) {
            id = R.id.constraint_layout
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.constraint_layout) != null) {
                id = R.id.google_pay_button
                val googlePayButton = ViewBindings.findChildViewById<View>(rootView, R.id.google_pay_button)
                if (googlePayButton != null) {
                    // The cast assumes google_pay_button is a RelativeLayout; any other type
                    // throws ClassCastException here instead of the missing-view error.
                    val googlePayButtonBinding = GpayButtonShortBinding(googlePayButton as RelativeLayout)
                    id = R.id.payment_method_text
                    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.payment_method_text) != null) {
                        id = R.id.payment_method_title
                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.payment_method_title) != null) {
                            id = R.id.price_text
                            val priceText = ViewBindings.findChildViewById<TextView>(rootView, R.id.price_text)
                            if (priceText != null) {
                                id = R.id.price_title
                                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.price_title) != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                                    if (toolbar != null) {
                                        // Only the button binding, the price text and the toolbar
                                        // are kept; the other lookups only check that their views
                                        // exist.
                                        return@lazy ScreenGetverifiedGooglePayBinding(
                                            googlePayButtonBinding,
                                            priceText,
                                            toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if price_text is absent, id is R.id.price_text, and the message carries that
        // view's full resource name.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val disposables = CompositeDisposable()

    /**
     * Injection runs in the constructor, before inflation finishes, so presenter and args are
     * ready when onFinishInflate uses them. The layout editor skips injection, which is why
     * onFinishInflate and onAttachedToWindow return early in edit mode.
     */
    init {
        if (!isInEditMode) {
            Mortar.inject(context, this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // Results arrive through the main presenter's shared subject, so every activity result
        // passes through here and is filtered by request code.
        val d1 = mainPresenter.activityResultSubject
            // Only the results of the Google Pay request
            .filter { onActivityResultEvent ->
                onActivityResultEvent.requestCode == 2000
            }
            .subscribe(
                { onActivityResultEvent ->
                    val data = onActivityResultEvent.data
                    // Result codes other than the three handled below are ignored.
                    when (onActivityResultEvent.resultCode) {
                        Activity.RESULT_OK -> {
                            // Both the intent data and the parsed PaymentData are asserted
                            // non-null, so a missing one throws inside the subscriber.
                            val paymentData = PaymentData.getFromIntent(data!!)!!
                            // The capacity of 3 matches the three keys put below.
                            val bundle = Bundle(3)
                            bundle.run {
                                putString("payment_provider", "google")
                                putString("currency", args.currency)
                                putString("usd_price", args.amount)
                            }
                            analytics.logEvent(bundle, "getverified")
                            // Get Google Pay payment token
                            val token = paymentData.paymentMethodToken!!.token
                            // The view only forwards the token and currency; it learns the outcome
                            // through stateObservable below.
                            presenter.handleUiEvent(
                                GetVerifiedGooglePayPresenter.PayEvent(
                                    token,
                                    args.currency
                                )
                            )
                        }
                        AutoResolveHelper.RESULT_ERROR -> {
                            val status = AutoResolveHelper.getStatusFromIntent(data)!!
                            Timber.d(GooglePayManager.GooglePayException(status))
                            analytics.trackErrorSnackbar(R.string.getverified_google_pay_error)
                        }
                        android.app.Activity.RESULT_CANCELED -> {
                            // The user canceled the operation
                            Timber.d("Google Pay canceled")
                        }
                    }
                }, throwOnThrowable()
            )
        disposables.add(d1)

        // Progress, success and alert are each checked independently on every emitted model, so a
        // single model can hide progress, navigate and show an alert.
        disposables.add(presenter.stateObservable!!.subscribe({ uiModel ->
            if (uiModel.paymentInProgress) {
                mainPresenter.showProgress("Finishing processing...", false)
            } else {
                mainPresenter.hideProgress()
            }
            if (uiModel.paymentSuccess) {
                // This block runs for every model with paymentSuccess set, so a repeated success
                // model would log the purchase, update the account and navigate again.
                analytics.logPurchase(args.currency, args.amount.toDouble())
                csAccount.setConversationLeftQuota(null)
                csAccount.setConversationLeftQuotaResetDate(null)
                csAccount.markPaid()
                flow.goTo(VerificationSuccessScreen(
                    VerificationSuccessPopup.Info(
                        csAccount.publicName,
                        csAccount.avatarUrl
                    ))
                )
            }
            uiModel.alertMessage?.let {
                AlertNotifier.showInfoSnackbar(this, it.message)
                analytics.trackErrorSnackbar(it.messageRes)
                // Tells the presenter that the alert has been shown.
                presenter.handleUiEvent(UiEvent.OnAlertDisplayedEvent())
            }
        }, throwOnThrowable()))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, rather than dispose, keeps the container usable, so a later attach can add new
        // subscriptions to it.
        disposables.clear()
        // Pairs with takeView in onFinishInflate.
        presenter.dropView(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        presenter.takeView(this)
        binding.run {
            // Currency.getInstance needs an ISO 4217 code and throws IllegalArgumentException
            // otherwise. Example: currency USD with amount 9.99 under a US default locale formats
            // as $9.99; the symbol and separators follow the device locale.
            val currency = Currency.getInstance(args.currency)
            val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
            formatter.currency = currency
            title.text = formatter.format(args.amount.toDouble())

            toolbar.setTitle(context.getString(R.string.getverified_google_pay_title))
            toolbar.setNavigationIcon(
                PlatformUtils.getDrawable(toolbar.context, com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp)
            )
            // If the context is not an Activity, the click does nothing.
            toolbar.setNavigationOnClickListener {
                (context as? Activity)?.onBackPressed()
            }

            gpayButton.buttonLayout.setOnClickListener {
                // Passes the current activity from activityOwner to the presenter.
                presenter.requestLoadPayment(activityOwner.activity)
            }
        }
    }
}
