/*
 * Shows the open-source licences page in a WebView on top of the BaseWebView setup. The view
 * registers with its presenter after inflation and unregisters on detach. On attach it sets up the
 * toolbar found in its parent with a back arrow, a click that steps back in the flow path, and the
 * title from the injected Args.
 */
package com.fentevia.mobile.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.fentevia.mobile.android.R
import com.fentevia.mobile.ui.webview.BaseWebView
import com.fentevia.mobile.ui.webview.WebViewPresenter.Args
import com.fentevia.mobile.util.PlatformUtils
import javax.inject.Inject

class OpenSourceLicencesView(
    context: Context,
    attrs: AttributeSet
) : BaseWebView(context, attrs) {

  @Inject
  internal lateinit var presenter: OpenSourceLicencesScreen.Presenter

  @Inject
  internal lateinit var args: Args

  @BindView(R.id.content_container)
  internal lateinit var webView: WebView

  override fun onFinishInflate() {
    ButterKnife.bind(this) // the web view, which BaseWebView sets up in onFinishInflate
    super.onFinishInflate()
    // Runs after the base setup, so the presenter receives a prepared view. The dropView call in
    // onDetachedFromWindow undoes this.
    presenter.takeView(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Assumes the parent is a View that holds a Toolbar with this id. Otherwise the cast or the
    // calls below throw.
    val toolbar = (parent as View).findViewById<Toolbar>(R.id.toolbar)
    toolbar.setNavigationIcon(PlatformUtils.getDrawable(toolbar.context, R.drawable.ic_arrow_back_24dp))
    toolbar.setNavigationOnClickListener(object : android.view.View.OnClickListener {
      override fun onClick(
          view: android.view.View
      ) {
        presenter.activityPresenter.flowPath.goBack()
      }
    })
    toolbar.setTitle(args.title)
  }

  override fun getWebView(): WebView {
    return webView
  }

  override fun getDefaultErrorLoadingMessage(): String {
    return context.getString(R.string.open_source_licence_loading_failed)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter.dropView(this)
  }
}
