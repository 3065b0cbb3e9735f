/*
 * Binds GetVerifiedGooglePayView's price text and toolbar by id and wires the Google Pay button to
 * start payment. A tap logs an analytics event, builds a payment request from the presenter's
 * Args, asks the PaymentsClient to load payment data, and lets AutoResolveHelper show the Google
 * Pay sheet over the owning activity.
 */
package com.fentevia.mobile.ui.profile.verification

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.appcompat.widget.Toolbar

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.ui.ActivityOwner
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

class GetVerifiedGooglePayView_ViewBinding : Unbinder {
    @UiThread
    constructor(target: GetVerifiedGooglePayView, view: View) {
        // findRequiredView throws if the id is missing from the layout, so both views must exist.
        target.priceText = Utils.castView(Utils.findRequiredView(view, R.id.price_text, "field 'priceText'"), R.id.price_text, "field 'priceText'", TextView::class.java)
        target.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar::class.java)
        val view2: View = Utils.findRequiredView(view, R.id.google_pay_button, "method 'onPaymentButtonSelected'")
        view2.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(p0: View) {
                var analytics: Analytics = target.analytics
                analytics.logSimpleEvent("getverified_google_pay_select")
                var presenter: GetVerifiedGooglePayPresenter = target.presenter
                var args: GetVerifiedGooglePayPresenter.Args = target.args
                // The total is marked FINAL, and the amount, country code and currency all come
                // from the presenter's Args.
                var request: PaymentDataRequest = presenter.googlePayManager.createPaymentDataRequest(args.amount, "FINAL", args.countryCode, args.currency, "DEFAULT")
                var client: PaymentsClient = target.paymentsClient
                var task: Task<PaymentData> = client.loadPaymentData(request)
                var owner: ActivityOwner = target.activityOwner
                // The result returns to the activity's onActivityResult under request code 2000,
                // which the handler there must match.
                AutoResolveHelper.resolveTask(task, owner.activity, 2000)
            }
        })
    }

  override fun unbind() {
  }
}
