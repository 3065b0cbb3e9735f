/*
 * Shows the terms of use in a web view that registers with an injected presenter for its lifetime.
 * Inflation locates the web view and hands this view to the presenter. Attaching configures the
 * parent's toolbar with a back arrow, which goes back through the presenter's flow, and with the
 * title from the injected args. Detaching drops the view. Both injected fields must be set before
 * inflation finishes and before attach.
 */
package com.fentevia.mobile.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.fentevia.mobile.R
import com.fentevia.mobile.ui.webview.BaseWebView
import com.fentevia.mobile.ui.webview.WebViewPresenter
import com.fentevia.mobile.util.PlatformUtils
import javax.inject.Inject

class TermsOfUseView(context: Context, attrs: AttributeSet) : BaseWebView(context, attrs) {
    @Inject
    internal lateinit var presenter: TermsOfUseScreen.Presenter

    @Inject
    internal lateinit var args: WebViewPresenter.Args

    private lateinit var webView: WebView

    override fun getWebView(): WebView = webView

    override fun onFinishInflate() {
        // Set before super.onFinishInflate and takeView, because getWebView reads this lateinit
        // field and throws if it is unset.
        webView = findViewById(R.id.content_container)
        super.onFinishInflate()
        presenter.takeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The toolbar is looked up in the parent, which must be a View holding a Toolbar with
        // R.id.toolbar.
        val view = parent as View
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp))
        toolbar.setNavigationOnClickListener {
            presenter.activityPresenter.flowPath.goBack()
        }
        toolbar.setTitle(args.title)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dropView(this)
    }

    /**
     * Message shown by the base class when the page fails to load and no other message is given.
     */
    override fun getDefaultErrorLoadingMessage(): String = context.getString(R.string.terms_of_use_loading_failed)
}
