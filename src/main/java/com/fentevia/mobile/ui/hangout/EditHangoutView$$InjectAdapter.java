/*
 * Supplies field injection for EditHangoutView. attach asks the linker for one binding per
 * injected field, each looked up by a type key. getDependencies reports all eight bindings as
 * members-injection dependencies. injectMembers then copies each binding's value into the matching
 * field of an existing view. attach must run before injectMembers, because every binding field
 * stays null until then.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.google.gson.Gson;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class EditHangoutView$$InjectAdapter extends Binding<EditHangoutView> {
  private Binding<String> hangoutId;
  private Binding<FenteviaServiceAPI> serviceApi;
  private Binding<FlowPath> flowPath;
  private Binding<Gson> gson;
  private Binding<HangoutManager> hangoutManager;
  private Binding<ActivityOwner> activityOwner;
  private Binding<KeyboardOwner> keyboardOwner;
  private Binding<Analytics> analytics;

  public EditHangoutView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.hangout.EditHangoutView", false,
        EditHangoutView.class);
  }

  @Override public void attach(Linker linker) {
    // The key puts the qualifier annotation in front of the type, so only a String bound under
    // @HangoutId matches here. Every request passes EditHangoutView.class as the requesting class
    // and uses this adapter's class loader.
    hangoutId = (Binding<String>)
        linker.requestBinding("@com.fentevia.mobile.ui.hangout.HangoutId()/java.lang.String", EditHangoutView.class,
            getClass().getClassLoader());
    serviceApi = (Binding<FenteviaServiceAPI>)
        linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", EditHangoutView.class,
            getClass().getClassLoader());
    flowPath = (Binding<FlowPath>)
        linker.requestBinding("com.fentevia.mobile.flow.FlowPath", EditHangoutView.class,
            getClass().getClassLoader());
    gson = (Binding<Gson>)
        linker.requestBinding("com.google.gson.Gson", EditHangoutView.class, getClass().getClassLoader());
    hangoutManager = (Binding<HangoutManager>)
        linker.requestBinding("com.fentevia.mobile.manager.HangoutManager", EditHangoutView.class,
            getClass().getClassLoader());
    activityOwner = (Binding<ActivityOwner>)
        linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", EditHangoutView.class,
            getClass().getClassLoader());
    keyboardOwner = (Binding<KeyboardOwner>)
        linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", EditHangoutView.class,
            getClass().getClassLoader());
    analytics = (Binding<Analytics>)
        linker.requestBinding("com.fentevia.mobile.Analytics", EditHangoutView.class,
            getClass().getClassLoader());
  }

  /**
   * Only injectMembersBindings is filled and getBindings is left untouched, because this adapter
   * never builds a view; it only fills fields of one that already exists.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(hangoutId);
    injectMembersBindings.add(serviceApi);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(hangoutManager);
    injectMembersBindings.add(activityOwner);
    injectMembersBindings.add(keyboardOwner);
    injectMembersBindings.add(analytics);
  }

  /**
   * The fields are assigned directly, so they must stay non-private in EditHangoutView. Each
   * binding is read once per call, in declaration order.
   */
  @Override public void injectMembers(EditHangoutView object) {
    object.hangoutId = hangoutId.get();
    object.serviceApi = serviceApi.get();
    object.flowPath = flowPath.get();
    object.gson = gson.get();
    object.hangoutManager = hangoutManager.get();
    object.activityOwner = activityOwner.get();
    object.keyboardOwner = keyboardOwner.get();
    object.analytics = analytics.get();
  }
}
