/*
 * Fills the public dependency fields of an existing BaseActivity from bindings looked up by string
 * key. attach asks the linker for each binding and must run first, since every field here is null
 * until then and both other methods read them. getDependencies reports all seven bindings as
 * member-injection dependencies. injectMembers then assigns six values into the activity's fields
 * and hands the same object to the superclass's members binding.
 */
package com.fentevia.mobile.ui.base;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.DelayableHandler;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;

import java.util.Set;

public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> {
  /**
   * Each field holds the binding for one injected field of BaseActivity, filled only by attach.
   */
  public Binding applicationBinding;
  public Binding keyboardOwnerBinding;
  public Binding inputMethodManagerBinding;
  public Binding activityOwnerBinding;
  public Binding analyticsBinding;
  public Binding delayableHandlerBinding;
  public Binding appCompatActivityBinding;

  public BaseActivity$$InjectAdapter() {
    // The key is the "members/"-prefixed class name, the same form attach uses below to request
    // the superclass binding.
    super(null, "members/com.fentevia.mobile.ui.base.BaseActivity", false, BaseActivity.class);
  }

  @Override
  public final void attach(Linker linker) {
    applicationBinding = linker.requestBinding("android.app.Application", BaseActivity.class, BaseActivity$$InjectAdapter.class.getClassLoader(), true, true);
    keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", BaseActivity.class, BaseActivity$$InjectAdapter.class.getClassLoader(), true, true);
    inputMethodManagerBinding = linker.requestBinding("android.view.inputmethod.InputMethodManager", BaseActivity.class, BaseActivity$$InjectAdapter.class.getClassLoader(), true, true);
    activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", BaseActivity.class, BaseActivity$$InjectAdapter.class.getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", BaseActivity.class, BaseActivity$$InjectAdapter.class.getClassLoader(), true, true);
    delayableHandlerBinding = linker.requestBinding("com.fentevia.mobile.DelayableHandler", BaseActivity.class, BaseActivity$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike the six field bindings, this key has the "members/" prefix and passes false as the
    // fourth argument; it supplies no value but injects the AppCompatActivity part of the same
    // object.
    appCompatActivityBinding = linker.requestBinding("members/androidx.appcompat.app.AppCompatActivity", BaseActivity.class, BaseActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because the adapter fills
    // fields of an instance it is handed rather than building one.
    injectMembersBindings.add(applicationBinding);
    injectMembersBindings.add(keyboardOwnerBinding);
    injectMembersBindings.add(inputMethodManagerBinding);
    injectMembersBindings.add(activityOwnerBinding);
    injectMembersBindings.add(analyticsBinding);
    injectMembersBindings.add(delayableHandlerBinding);
    injectMembersBindings.add(appCompatActivityBinding);
  }

  @Override
  public final void injectMembers(BaseActivity object) {
    BaseActivity activity = (BaseActivity) object;
    // Each get() result is cast to the field's declared type, so a binding yielding another type
    // fails here with ClassCastException.
    activity.application = (Application) applicationBinding.get();
    activity.keyboardOwner = (KeyboardOwner) keyboardOwnerBinding.get();
    activity.inputMethodManager = (InputMethodManager) inputMethodManagerBinding.get();
    activity.activityOwner = (ActivityOwner) activityOwnerBinding.get();
    activity.analytics = (Analytics) analyticsBinding.get();
    activity.delayableHandler = (DelayableHandler) delayableHandlerBinding.get();
    // The superclass members are injected after this class's own six fields.
    appCompatActivityBinding.injectMembers(activity);
  }
}
