/*
 * Wires the dependencies of EventDetailsView. attach asks the linker for one binding per
 * dependency by string key, getDependencies reports those bindings to the caller, and
 * injectMembers reads each binding's value into the view's public fields. The three methods share
 * the binding fields, so attach has to run before the other two, which otherwise see null
 * bindings. The last binding covers the CoordinatorLayout superclass; it is applied as a members
 * injection on the same target rather than read as a value.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * Holds one field per dependency, and each field is filled only in attach.
 */
public final class EventDetailsView$$InjectAdapter
    extends Binding<EventDetailsView> {
  public Binding accountBinding;
  public Binding thumborBinding;
  public Binding picassoBinding;
  public Binding presenterBinding;
  public Binding eventIdBinding;
  public Binding serviceApiBinding;
  public Binding retrofitBinding;
  public Binding consumableBinding;
  public Binding flowPathBinding;
  public Binding deepLinksBinding;
  public Binding coordinatorLayoutBinding;

  public EventDetailsView$$InjectAdapter() {
    // The key uses the same members/ prefix as the superclass key requested in attach, and the
    // first argument is null, so no provided-instance key is given.
    super(null, "members/com.fentevia.mobile.ui.events.detail.EventDetailsView",
        false, com.fentevia.mobile.ui.events.detail.EventDetailsView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names the view class as the requester and passes this class's class loader; a
    // plain key is the fully qualified type name.
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    presenterBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.events.detail.EventDetailsScreen$Presenter",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    // A qualified key puts the annotation before a slash, which keeps this String apart from any
    // unqualified String binding. The Consumable key below uses the same form and keeps its type
    // argument.
    eventIdBinding = linker.requestBinding("@com.fentevia.mobile.ui.events.detail.EventId()/java.lang.String",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    retrofitBinding = linker.requestBinding("retrofit2.Retrofit",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    consumableBinding = linker.requestBinding(
        "@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    deepLinksBinding = linker.requestBinding("com.fentevia.mobile.ui.DeepLinks",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike the other ten requests, this one passes false as the fourth argument and uses a
    // members/ key, so it stands for the superclass's field injection rather than for a value.
    coordinatorLayoutBinding = linker.requestBinding(
        "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
        com.fentevia.mobile.ui.events.detail.EventDetailsView.class,
        EventDetailsView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Every binding goes into the members-injection set and none into the first set, matching their
   * use from injectMembers.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(accountBinding);
    injectMembersBindings.add(thumborBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(eventIdBinding);
    injectMembersBindings.add(serviceApiBinding);
    injectMembersBindings.add(retrofitBinding);
    injectMembersBindings.add(consumableBinding);
    injectMembersBindings.add(flowPathBinding);
    injectMembersBindings.add(deepLinksBinding);
    injectMembersBindings.add(coordinatorLayoutBinding);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(EventDetailsView object) {
    com.fentevia.mobile.ui.events.detail.EventDetailsView target = (com.fentevia.mobile.ui.events.detail.EventDetailsView)object;
    // Each get() result is cast to the field's declared type, so a binding that yields another
    // type fails here with ClassCastException.
    target.account = (com.fentevia.mobile.manager.CsAccount)accountBinding.get();
    target.thumbor = (com.squareup.pollexor.Thumbor)thumborBinding.get();
    target.picasso = (com.squareup.picasso.Picasso)picassoBinding.get();
    target.presenter = (com.fentevia.mobile.ui.events.detail.EventDetailsScreen.Presenter)presenterBinding.get();
    target.eventId = (java.lang.String)eventIdBinding.get();
    target.serviceApi = (com.fentevia.api.cs.FenteviaServiceAPI)serviceApiBinding.get();
    target.retrofit = (retrofit2.Retrofit)retrofitBinding.get();
    target.shouldRefresh = (com.fentevia.mobile.util.Consumable)consumableBinding.get();
    target.flowPath = (com.fentevia.mobile.flow.FlowPath)flowPathBinding.get();
    com.fentevia.mobile.ui.DeepLinks deepLinks = (com.fentevia.mobile.ui.DeepLinks)deepLinksBinding.get();
    // Runs after this class's own fields are set and applies the superclass's members injection to
    // the same object.
    coordinatorLayoutBinding.injectMembers(target);
  }
}
