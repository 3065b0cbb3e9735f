/*
 * Describes SendFeedbackScreen.MainDaggerModule to the injection runtime: the members key it
 * injects, no static injections and no includes. getBindings registers the module's single
 * provider under the WebViewPresenter$Args key, so later requests for that key reach the provides
 * adapter.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @dagger.Module}s, {@code @Inject}able types, and static injection points
 * linked transitively from {@link SendFeedbackScreen.MainDaggerModule}.
 */
public final class SendFeedbackScreen$MainDaggerModule$$ModuleAdapter extends ModuleAdapter<SendFeedbackScreen.MainDaggerModule> {
  /**
   * The "members/" key matches the module's injects = SendFeedbackView.class, so SendFeedbackView
   * can be field-injected from this module's graph.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.SendFeedbackView" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public SendFeedbackScreen$MainDaggerModule$$ModuleAdapter() {
    super(SendFeedbackScreen.MainDaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SendFeedbackScreen.MainDaggerModule module) {
    // Binds under the same key string that the two inject adapters request for
    // WebViewPresenter.Args.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", new SendFeedbackScreen$MainDaggerModule$$ModuleAdapter$ProvideWebViewPresenterArgProvidesAdapter(module));
  }
}
