/*
 * Dependency-injection binding that builds ThumborUtils. attach asks the Linker for the
 * Application binding and for the String binding qualified by ThumborCode. getDependencies reports
 * both as dependencies, and get passes their current values to the constructor. attach must run
 * before get, because both binding fields start as null.
 */
package com.fentevia.mobile.ui.util;

import android.app.Application;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class ThumborUtils$$InjectAdapter extends Binding<ThumborUtils> {
  public Binding applicationBinding;
  public Binding thumborKeyBinding;

  public ThumborUtils$$InjectAdapter() {
    super("com.fentevia.mobile.ui.util.ThumborUtils", "members/com.fentevia.mobile.ui.util.ThumborUtils", true, ThumborUtils.class);
  }

  @Override
  public final void attach(Linker linker) {
    applicationBinding = linker.requestBinding("android.app.Application", ThumborUtils.class, getClass().getClassLoader(),true, true);
    thumborKeyBinding = linker.requestBinding("@com.fentevia.mobile.data.api.ThumborCode()/java.lang.String", ThumborUtils.class, getClass().getClassLoader(),true, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(applicationBinding);
    getBindings.add(thumborKeyBinding);
  }

  @Override
  public final ThumborUtils get() {
    ThumborUtils result = new ThumborUtils((Application)applicationBinding.get(), (String)thumborKeyBinding.get());
    return result;
  }
}
