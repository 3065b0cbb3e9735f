/*
 * Fills a CreateOfferView's args and analytics fields, then the inherited ComposerView fields.
 * attach looks up the Args binding, the Analytics binding and the ComposerView members binding.
 * getDependencies declares all three as members-injection dependencies. injectMembers assigns
 * them, and it depends on attach having run first.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class CreateOfferView$$InjectAdapter extends Binding<CreateOfferView> {
  public Binding args;

  public Binding analytics;

  public Binding supertype;

  public CreateOfferView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.composer.CreateOfferView", false, CreateOfferView.class);
  }

  @Override
  public final void attach(Linker linker) {
    // Resolved by key, so it is supplied by whichever module in the graph binds
    // ComposerScreen$Args, such as the offer screen's module.
    args = linker.requestBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", CreateOfferView.class, getClass().getClassLoader(), true, true);
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", CreateOfferView.class, getClass().getClassLoader(), true, true);
    supertype = linker.requestBinding("members/com.fentevia.mobile.ui.profile.composer.ComposerView", CreateOfferView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(args);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final void injectMembers(CreateOfferView object) {
    CreateOfferView view = (CreateOfferView) object;
    view.args = (ComposerScreen.Args) args.get();
    view.analytics = (Analytics) analytics.get();
    // The parent class's fields are filled last, after args and analytics are set.
    supertype.injectMembers(view);
  }
}
