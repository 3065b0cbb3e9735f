package com.fentevia.mobile.ui.hangout;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;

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

  @Override public void a(Linker linker) {
    // Each key must match the type and qualifier on its field. The hangoutId key carries the
    // HangoutId qualifier before the String type.
    hangoutId = (Binding<String>)
        linker.a("@com.fentevia.mobile.ui.hangout.HangoutId()/java.lang.String", EditHangoutView.class,
            getClass().getClassLoader());
    serviceApi = (Binding<FenteviaServiceAPI>)
        linker.a("com.fentevia.api.cs.FenteviaServiceAPI", EditHangoutView.class,
            getClass().getClassLoader());
    flowPath = (Binding<FlowPath>)
        linker.a("com.fentevia.mobile.flow.FlowPath", EditHangoutView.class,
            getClass().getClassLoader());
    gson = (Binding<Gson>)
        linker.a("com.google.gson.Gson", EditHangoutView.class, getClass().getClassLoader());
    hangoutManager = (Binding<HangoutManager>)
        linker.a("com.fentevia.mobile.manager.HangoutManager", EditHangoutView.class,
            getClass().getClassLoader());
    activityOwner = (Binding<ActivityOwner>)
        linker.a("com.fentevia.mobile.ui.ActivityOwner", EditHangoutView.class,
            getClass().getClassLoader());
    keyboardOwner = (Binding<KeyboardOwner>)
        linker.a("com.fentevia.mobile.ui.KeyboardOwner", EditHangoutView.class,
            getClass().getClassLoader());
    analytics = (Binding<Analytics>)
        linker.a("com.fentevia.mobile.Analytics", EditHangoutView.class,
            getClass().getClassLoader());
  }

  /**
   * All eight bindings go into the members set and none into the get set, since only field
   * injection is done.
   */
  @Override public void a(Set<Binding<?>> getBindings,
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

  @Override public void a(EditHangoutView object) {
    object.hangoutId = hangoutId.b();
    object.serviceApi = serviceApi.b();
    object.flowPath = flowPath.b();
    object.gson = gson.b();
    object.hangoutManager = hangoutManager.b();
    object.activityOwner = activityOwner.b();
    object.keyboardOwner = keyboardOwner.b();
    object.analytics = analytics.b();
  }
}
