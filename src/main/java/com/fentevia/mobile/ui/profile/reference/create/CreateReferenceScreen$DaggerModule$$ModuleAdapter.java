/*
 * Registers this screen module's three provided values, the User, the Data and the
 * @CompletenessAction String, into the injection graph. getBindings wraps each module method in
 * its own ProvidesBinding. Every adapter receives the same module instance, so all three values
 * come from one CreateReferenceScreen.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

/**
 * Registers the bindings provided by {@link CreateReferenceScreen$DaggerModule}.
 */
public final class CreateReferenceScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<CreateReferenceScreen$DaggerModule> {
  /**
   * Members keys of the two view classes this module can inject into; the "members/" prefix marks
   * member injection rather than construction.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.reference.create.CreateReferenceView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CreateReferenceScreen$DaggerModule$$ModuleAdapter() {
    super(CreateReferenceScreen$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Each map key passed here must equal the key given to the matching binding's super call and the
   * key the presenter adapter requests; a typo would leave the request unmatched.
   */
  @Override
  public void getBindings(BindingsGroup map, CreateReferenceScreen$DaggerModule module) {
    map.contributeProvidesBinding("com.fentevia.api.cs.model.User", new CreateReferenceScreen$DaggerModule$$ModuleAdapter$ProvideUserProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen$Presenter$Data", new CreateReferenceScreen$DaggerModule$$ModuleAdapter$ProvideDataProvidesAdapter(module));
    map.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new CreateReferenceScreen$DaggerModule$$ModuleAdapter$ProvideCompletenessActionProvidesAdapter(module));
  }
}
