/*
 * Supplies the @Inject fields of PhoneVerificationEntryView from a linker-driven dependency graph.
 * attach asks the linker for one binding per dependency by its key string, and getDependencies
 * reports those same bindings so the graph can link them. injectMembers then reads each binding
 * into the view's matching field and finally runs the CoordinatorLayout members binding. attach
 * must run before injectMembers, because every binding field is null until then.
 */
package com.fentevia.mobile.ui.profile.verification;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.KeyboardOwner;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * Injection adapter for {@link PhoneVerificationEntryView}
 */
public final class PhoneVerificationEntryView$$InjectAdapter extends Binding<PhoneVerificationEntryView> {
  /**
   * Each binding field stays null until attach assigns it, and injectMembers calls into it without
   * a null check.
   */
  private Binding<PhoneVerificationEntryScreen$Presenter> presenterBinding;

  private Binding<CsAccount> accountBinding;

  private Binding<FenteviaServiceAPI> serviceApiBinding;

  private Binding<KeyboardOwner> keyboardOwnerBinding;

  private Binding<Retrofit> retrofitBinding;

  private Binding<FlowPath> flowPathBinding;

  private Binding<CoordinatorLayout> coordinatorLayoutBinding;

  public PhoneVerificationEntryView$$InjectAdapter() {
    // The key is the view's fully qualified name with the members/ prefix; a different string
    // would register this adapter under a key nothing requests.
    super(null, "members/com.fentevia.mobile.ui.profile.verification.PhoneVerificationEntryView", false,
        PhoneVerificationEntryView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override@SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    // Keys are plain fully qualified type names, so a moved or renamed class has to be changed
    // here too; this adapter's own class loader is handed to the linker for loading.
    presenterBinding =
        (Binding<PhoneVerificationEntryScreen$Presenter>) linker.requestBinding(
            "com.fentevia.mobile.ui.profile.verification.PhoneVerificationEntryScreen$Presenter",
            PhoneVerificationEntryView.class, getClass().getClassLoader());

    accountBinding =
        (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
            PhoneVerificationEntryView.class, getClass().getClassLoader());

    serviceApiBinding =
        (Binding<FenteviaServiceAPI>) linker.requestBinding(
            "com.fentevia.api.cs.FenteviaServiceAPI", PhoneVerificationEntryView.class,
            getClass().getClassLoader());

    keyboardOwnerBinding =
        (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner",
            PhoneVerificationEntryView.class, getClass().getClassLoader());

    retrofitBinding =
        (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit",
            PhoneVerificationEntryView.class, getClass().getClassLoader());

    flowPathBinding =
        (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
            PhoneVerificationEntryView.class, getClass().getClassLoader());

    // Unlike the others, this request uses a members/ key and two extra flags, so it yields the
    // injector for the superclass's own fields rather than an instance to assign.
    coordinatorLayoutBinding =
        (Binding<CoordinatorLayout>) linker.requestBinding(
            "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
            PhoneVerificationEntryView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
    // All seven bindings from attach are reported as dependencies, while the injectable set is
    // left untouched; a binding added in attach belongs here as well.
    dependencies.add(presenterBinding);
    dependencies.add(accountBinding);
    dependencies.add(serviceApiBinding);
    dependencies.add(keyboardOwnerBinding);
    dependencies.add(retrofitBinding);
    dependencies.add(flowPathBinding);
    dependencies.add(coordinatorLayoutBinding);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given
   * instance.
   */
  @Override
  public final void injectMembers(PhoneVerificationEntryView object) {
    // Each get() result is written straight into a package-private field of the view, which is why
    // the adapter sits in the same package.
    object.presenter = presenterBinding.get();
    object.account = accountBinding.get();
    object.serviceApi = serviceApiBinding.get();
    object.keyboardOwner = keyboardOwnerBinding.get();
    object.retrofit = retrofitBinding.get();
    object.flowPath = flowPathBinding.get();
    // The superclass's members are injected last, after the view's own fields are set.
    coordinatorLayoutBinding.injectMembers(object);
  }
}
