/*
 * Lets the dependency-injection linker build MyEventsScreen.Presenter. attach resolves the seven
 * constructor dependencies and the BaseViewPresenter member binding by key, and getDependencies
 * reports them. get constructs the presenter and then injects its superclass members. The binding
 * fields stay null until attach runs, so attach must come before getDependencies, injectMembers
 * and get.
 */
package com.fentevia.mobile.ui.events;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.service.alarm.EventAlarmManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.squareup.picasso.Picasso;

import java.util.Set;

import retrofit2.Retrofit;

public final class MyEventsScreen$Presenter$$InjectAdapter extends Binding<MyEventsScreen.Presenter> {
  /**
   * There is one binding per Presenter constructor parameter, in parameter order; supertypeBinding
   * instead injects the fields BaseViewPresenter declares.
   */
  public Binding<CsApp> appBinding;
  public Binding<MainActivityBlueprint.Presenter> mainPresenterBinding;
  public Binding<FenteviaServiceAPI> serviceApiBinding;
  public Binding<CsAccount> csAccountBinding;
  public Binding<Picasso> picassoBinding;
  public Binding<EventAlarmManager> alarmManagerBinding;
  public Binding<Retrofit> retrofitBinding;
  public Binding<BaseViewPresenter<MyEventsView>> supertypeBinding;

  public MyEventsScreen$Presenter$$InjectAdapter() {
    // Registered under both the plain class key and the members/ key, with $ marking the nested
    // class in each.
    super("com.fentevia.mobile.ui.events.MyEventsScreen$Presenter", "members/com.fentevia.mobile.ui.events.MyEventsScreen$Presenter", true, MyEventsScreen.Presenter.class);
  }

  /**
   * Used internally by the Dagger framework to acquire constructor and field
   * dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names a binding key, the requesting class and the class loader used to resolve
    // it. The seven constructor dependencies pass the same two flags, while the supertype request
    // below passes false for the first one.
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", MyEventsScreen.Presenter.class, MyEventsScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenterBinding = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", MyEventsScreen.Presenter.class, MyEventsScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", MyEventsScreen.Presenter.class, MyEventsScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    csAccountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", MyEventsScreen.Presenter.class, MyEventsScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", MyEventsScreen.Presenter.class, MyEventsScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    alarmManagerBinding = (Binding<EventAlarmManager>) linker.requestBinding("com.fentevia.mobile.service.alarm.EventAlarmManager", MyEventsScreen.Presenter.class, MyEventsScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", MyEventsScreen.Presenter.class, MyEventsScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // The members/ key asks for member injection of BaseViewPresenter rather than for an instance
    // of it.
    supertypeBinding = (Binding<BaseViewPresenter<MyEventsView>>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", MyEventsScreen.Presenter.class, MyEventsScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Used internally by the Dagger framework to acquire the complete
   * set of this binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindingsSet) {
    // Constructor dependencies go in the first set, and the supertype member binding goes in the
    // second.
    injectMembersBindings.add(appBinding);
    injectMembersBindings.add(mainPresenterBinding);
    injectMembersBindings.add(serviceApiBinding);
    injectMembersBindings.add(csAccountBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(alarmManagerBinding);
    injectMembersBindings.add(retrofitBinding);
    injectMembersBindingsSet.add(supertypeBinding);
  }

  /**
   * Used internally by the Dagger framework to inject members in order from
   * subtypes to supertypes.
   */
  @Override
  public void injectMembers(MyEventsScreen.Presenter object) {
    // Presenter has no injected fields of its own here, so member injection covers only the
    // BaseViewPresenter part.
    supertypeBinding.injectMembers(object);
  }

  /**
   * Used internally by the Dagger framework to instantiate your object, and inject its
   * dependencies.
   */
  @Override
  public MyEventsScreen.Presenter get() {
    // Arguments must follow the Presenter constructor's order: app, main presenter, service API,
    // account, Picasso, alarm manager, Retrofit.
    MyEventsScreen.Presenter result = new MyEventsScreen.Presenter(appBinding.get(), mainPresenterBinding.get(), serviceApiBinding.get(), csAccountBinding.get(), picassoBinding.get(), alarmManagerBinding.get(), retrofitBinding.get());
    // Superclass fields are filled only after construction, so the Presenter constructor cannot
    // rely on them.
    supertypeBinding.injectMembers(result);
    return result;
  }

}
