/*
 * Dagger binding that builds AnalyticsWebInterface by constructor injection. attach asks the
 * linker for the Analytics binding, getDependencies reports it as a dependency needed by get, and
 * get calls the constructor with the resolved instance. attach has to run before get, because
 * analytics stays null until then.
 */
package com.fentevia.mobile.ui.webview;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class AnalyticsWebInterface$$InjectAdapter extends Binding<AnalyticsWebInterface>  {
  public Binding<Analytics> analytics;

  public AnalyticsWebInterface$$InjectAdapter() {
    super("com.fentevia.mobile.ui.webview.AnalyticsWebInterface", "members/com.fentevia.mobile.ui.webview.AnalyticsWebInterface", false, AnalyticsWebInterface.class);
  }

  @Override public void attach(Linker linker) {
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", AnalyticsWebInterface.class, AnalyticsWebInterface$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(analytics);
  }

  @Override public AnalyticsWebInterface get() {
    AnalyticsWebInterface result = new AnalyticsWebInterface(analytics.get());
    return result;
  }
}
