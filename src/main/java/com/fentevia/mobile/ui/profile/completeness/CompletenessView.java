/*
 * Web view shown in the completeness dialog. Once inflated, it binds its required children, hands
 * itself to the presenter and exposes an analytics bridge to page scripts; it drops itself from
 * the presenter when detached. handleUri routes links the page opens by their first path segment.
 * Most segments go through presenter.performAction, two show a snackbar, and requirementCompleted
 * updates the account's blocked actions and calls requirementListener. Every change of display
 * state reports through loadingListener whether loading is shown, and the popup uses that to
 * retitle the dialog.
 */
package com.fentevia.mobile.ui.profile.completeness;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewCompletenessDialogBinding;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface;
import com.fentevia.mobile.ui.webview.BaseWebView;

public class CompletenessView extends BaseWebView {

    /**
     * Built in onFinishInflate and null until then, so getWebView cannot be used earlier.
     */
    public ViewCompletenessDialogBinding binding;

    public CompletenessPresenter presenter;

    /**
     * Called by every show method without a null check, so it must be set before any display state
     * changes.
     */
    public OnLoadingListener loadingListener;

    public OnRequirementChangeListener requirementListener;

    public AnalyticsWebInterface analyticsInterface;

    public CompletenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        // missingId is advanced before each lookup, so on failure it names the first absent child;
        // for example, a layout without upload_photo reports that id.
        int missingId = R.id.content_container;
        LinearLayout contentContainer = ViewBindings.findChildViewById(this, R.id.content_container);
        if (contentContainer != null) {
            missingId = R.id.upload_photo;
            TextView uploadPhoto = ViewBindings.findChildViewById(this, R.id.upload_photo);
            if (uploadPhoto != null) {
                missingId = R.id.webView;
                WebView webView = ViewBindings.findChildViewById(this, R.id.webView);
                if (webView != null) {
                    binding = new ViewCompletenessDialogBinding(uploadPhoto, webView);
                    // getWebView reads binding, so binding is built before the superclass setup,
                    // which may ask for the web view.
                    super.onFinishInflate();
                    // presenter must already be injected here, or this call throws.
                    presenter.takeView(this);
                    // Page scripts reach the bridge under the name AnalyticsWebInterface, which
                    // works because configureSettings turns JavaScript on.
                    binding.contentWebView.addJavascriptInterface(analyticsInterface,
                        "AnalyticsWebInterface");
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the presenter's hold on this view and ends its activity-result subscription.
        presenter.dropView(this);
    }

    @Override
    public void configureSettings(WebSettings webSettings) {
        super.configureSettings(webSettings);
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public boolean handleUri(Uri uri) {
        // The first path segment selects the action. A URI with no path segments returns false
        // so the base web view handles it.
        if (uri.getPathSegments().isEmpty()) {
            return false;
        }
        // Only the first segment matters, so a path of addInterests/extra still selects
        // addInterests.
        String host = uri.getPathSegments().get(0);

        switch (host) {
            // Actions passed false can repeat at once; those passed true lock further actions
            // until the presenter's next onLoad.
            case "addPhoneNumber": {
                presenter.performAction("add phone number",
                    false, done -> presenter.addPhoneNumber());
                return true;
            }
            case "addProfilePhoto": {
                presenter.performAction("add profile photo", false,
                    done -> presenter.addProfilePhoto());
                return true;
            }
            case "addMorePhotos": {
                presenter.performAction("add more photos", false,
                    done -> presenter.addMorePhotos());
                return true;
            }
            case "writeProfileEssay": {
                presenter.performAction("write essay", true,
                    done -> presenter.writeProfileEssay());
                return true;
            }
            case "addInterests": {
                presenter.performAction("add interests", true,
                    done -> presenter.addInterests());
                return true;
            }
            case "addFriends": {
                presenter.performAction("add friend", true,
                    done -> presenter.addFriends());
                return true;
            }
            case "linkToFacebook": {
                presenter.performAction("link to facebook", false,
                    done -> presenter.linkToFacebook());
                return true;
            }
            case "getAReference": {
                presenter.performAction("get reference", true,
                    done -> presenter.getReferences());
                return true;
            }
            // Both reference links open the same references screen.
            case "getMoreReferences": {
                presenter.performAction("get reference", true,
                    done -> presenter.getReferences());
                return true;
            }
            case "getVerified": {
                // The analytics event is logged before performAction, so it is recorded even when
                // a locked action drops the call.
                Bundle bundle = new Bundle(1);
                bundle.putString("placement", "completeness");
                presenter.analytics.logEvent(bundle, "getverified_ad");
                presenter.performAction("get verified", true,
                    done -> presenter.getVerified());
                return true;
            }
            case "confirmEmailSent": {
                // Uses the presenter's current view, which is null once this view has been
                // dropped.
                CompletenessView view = presenter.view;
                if (view != null) {
                    AlertNotifier.showSnackbar(view, R.string.completeness_confirm_email_sent);
                }
                return true;
            }
            case "confirmEmailFailed": {
                CompletenessView view = presenter.view;
                if (view != null) {
                    AlertNotifier.showSnackbar(view, R.string.completeness_confirm_email_failed);
                }
                return true;
            }
            case "requirementCompleted": {
                // The blocked action is removed only when the presenter has an action; with a null
                // action the account is left alone, but the listener below still fires.
                String action = presenter.activity;
                if (action != null) {
                    CsAccount account = presenter.account;
                    account.getCompleteness().getBlockedActions().remove(action);
                    // Saving and notifying happen only for the current account; the completeness
                    // is stored as JSON and both change notifications fire after the write is
                    // queued.
                    if (account.isCurrentAccount()) {
                        // Persist the updated completeness and notify observers
                        SharedPreferences.Editor editor = account.getApp()
                            .getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
                        editor.putString("user_completeness", account.getGson().toJson(account.getCompleteness()));
                        editor.apply();
                        account.userChanges.onNext(account);
                        account.notifyChanged();
                    }
                }

                // Set only when Info asks for it; otherwise the page's completion leaves the
                // dialog open.
                CompletenessView.OnRequirementChangeListener listener = requirementListener;
                if (listener != null) {
                    listener.onRequirementChanged();
                }
                return true;
            }
        }
        // Unknown action names return false, so the base web view handles the URI.
        return false;
    }

    @Override
    public WebView getWebView() {
        // Throws if called before onFinishInflate has built binding.
        return binding.contentWebView;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The popup sets this listener right after inflation, before the dialog shows, and uses it
        // to switch the title to the loading text.
        loadingListener.onLoading(true);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        loadingListener.onLoading(false);
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        loadingListener.onLoading(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        loadingListener.onLoading(false);
    }

    @Override
    public String getDefaultErrorLoadingMessage() {
        return getContext().getString(R.string.completeness_dialog_loading_failed);
    }

    public interface OnLoadingListener {
        void onLoading(boolean show);
    }

    public interface OnRequirementChangeListener {
        void onRequirementChanged();
    }
}
