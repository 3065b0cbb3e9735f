/*
 * Members injector for PrivacySettingView. attach asks the linker for the presenter binding and
 * for the members binding of BaseLoadingContentView. getDependencies reports both bindings, and
 * injectMembers sets the presenter field and then hands the object to the supertype binding.
 * attach must run before injectMembers, because both binding fields start out null.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class PrivacySettingView$$InjectAdapter extends Binding<PrivacySettingView>
    implements MembersInjector<PrivacySettingView> {
  private Binding<com.fentevia.mobile.ui.settings.PrivacySettingScreen$Presenter> presenter;
  private Binding<com.fentevia.mobile.ui.view.BaseLoadingContentView> supertype;

  public PrivacySettingView$$InjectAdapter() {
    // The only key passed is the members/ key; the first argument is null.
    super(null, "members/com.fentevia.mobile.ui.settings.PrivacySettingView", NOT_SINGLETON,
        PrivacySettingView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<com.fentevia.mobile.ui.settings.PrivacySettingScreen$Presenter>) linker
        .requestBinding("com.fentevia.mobile.ui.settings.PrivacySettingScreen$Presenter",
            PrivacySettingView.class, getClass().getClassLoader());
    supertype = (Binding<com.fentevia.mobile.ui.view.BaseLoadingContentView>) linker
        .requestBinding("members/com.fentevia.mobile.ui.view.BaseLoadingContentView",
            PrivacySettingView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
    dependencies.add(presenter);
    dependencies.add(supertype);
  }

  @Override
  public void injectMembers(PrivacySettingView object) {
    object.presenter = presenter.get();
    // This runs after the presenter is assigned and fills the fields declared on
    // BaseLoadingContentView.
    supertype.injectMembers(object);
  }
}
