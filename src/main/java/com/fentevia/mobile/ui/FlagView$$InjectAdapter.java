/*
 * Injects FlagView's fields through the dagger binding API: attach asks the Linker for one binding
 * per dependency plus one for BaseWebView's own members, getDependencies reports them, and
 * injectMembers copies each resolved value into a FlagView. The binding fields stay null until
 * attach has run, so attach must come before the other two methods.
 */
package com.fentevia.mobile.ui;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface;
import com.fentevia.mobile.ui.webview.BaseWebView;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Set;

public final class FlagView$$InjectAdapter extends Binding {
  public Binding<FlagScreen.Presenter> presenter;
  public Binding<WebViewPresenter.Args> args;
  public Binding<FlowPath> flowPath;
  public Binding<AnalyticsWebInterface> analyticsWebInterface;
  public Binding<BaseWebView> supertype;

  public FlagView$$InjectAdapter() {
    // Only a members key is given, with a null first argument, a false flag and FlagView as the
    // requesting class.
    super(null, "members/com.fentevia.mobile.ui.FlagView", false, FlagView.class);
  }

  @Override public void attach(Linker linker) {
    presenter = (Binding<FlagScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.FlagScreen$Presenter", FlagView.class, getClass().getClassLoader());
    args = (Binding<WebViewPresenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", FlagView.class, getClass().getClassLoader());
    flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", FlagView.class, getClass().getClassLoader());
    analyticsWebInterface = (Binding<AnalyticsWebInterface>) linker.requestBinding("com.fentevia.mobile.ui.webview.AnalyticsWebInterface", FlagView.class, getClass().getClassLoader());
    // The "members/" key asks for BaseWebView's field injection rather than an instance, matching
    // the form of this adapter's own key.
    supertype = (Binding<BaseWebView>) linker.requestBinding("members/com.fentevia.mobile.ui.webview.BaseWebView", FlagView.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set injectables, Set injectMembers) {
    // All five bindings go into injectMembers; injectables is left untouched.
    injectMembers.add(presenter);
    injectMembers.add(args);
    injectMembers.add(flowPath);
    injectMembers.add(analyticsWebInterface);
    injectMembers.add(supertype);
  }

  @Override public void injectMembers(Object o) {
    FlagView object = (FlagView) o;
    object.presenter = presenter.get();
    object.args = args.get();
    object.flowPath = flowPath.get();
    object.analyticsWebInterface = analyticsWebInterface.get();
    // Superclass fields are filled after the FlagView ones, through BaseWebView's members binding;
    // an argument that is not a FlagView fails the cast above.
    supertype.injectMembers(object);
  }
}
