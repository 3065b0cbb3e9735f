/*
 * Injects the fields of an existing FlagView; the null provide key in the constructor means this
 * binding never constructs one. attach requests bindings for the flag presenter, the web-view
 * arguments, the FlowPath and the analytics interface, plus the BaseWebView members binding. All
 * five are reported as injected-members dependencies. injectMembers assigns the four fields
 * directly and then delegates to the BaseWebView binding for the inherited fields.
 */
package com.fentevia.mobile.ui.flag;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Set;

public final class FlagView$$InjectAdapter extends Binding<FlagView> {
    public Binding args;
    public Binding presenter;
    public Binding supertype;
    public Binding supertype2;
    public Binding webViewPresenter;

    public FlagView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.flag.FlagView", false, FlagView.class);
    }

    @Override
    public final void attach(Linker linker) {
        // The field names don't match what they hold: supertype2 carries FlowPath, supertype the
        // analytics interface, and webViewPresenter the BaseWebView members binding.
        this.presenter = linker.requestBinding("com.fentevia.mobile.ui.flag.FlagScreen$Presenter", FlagView.class, getClass().getClassLoader(), true, true);
        this.args = linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", FlagView.class, getClass().getClassLoader(), true, true);
        this.supertype2 = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", FlagView.class, getClass().getClassLoader(), true, true);
        this.supertype = linker.requestBinding("com.fentevia.mobile.ui.webview.AnalyticsWebInterface", FlagView.class, getClass().getClassLoader(), true, true);
        this.webViewPresenter = linker.requestBinding("members/com.fentevia.mobile.ui.webview.BaseWebView", FlagView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set set, Set set2) {
        set2.add(this.presenter);
        set2.add(this.args);
        set2.add(this.supertype2);
        set2.add(this.supertype);
        set2.add(this.webViewPresenter);
    }

    @Override
    public final void injectMembers(FlagView flagView) {
        // These fields must be set before onFinishInflate, which calls presenter.takeView and
        // registers mWebViewAnalytics with the WebView.
        flagView.presenter = (FlagScreen.Presenter) this.presenter.get();
        flagView.args = (WebViewPresenter.Args) this.args.get();
        flagView.flowPath = (FlowPath) this.supertype2.get();
        flagView.mWebViewAnalytics = (AnalyticsWebInterface) this.supertype.get();
        this.webViewPresenter.injectMembers(flagView);
    }
}
