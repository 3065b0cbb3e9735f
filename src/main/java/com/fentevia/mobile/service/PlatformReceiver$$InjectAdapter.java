/*
 * Fills the four public fields of PlatformReceiver (app, work manager, account manager, analytics)
 * from bindings the linker supplies, as PlatformReceiver.onReceive triggers through CsApp.inject.
 * attach must run before get or injectMembers, since until then every binding field is null.
 */
package com.fentevia.mobile.service;

import android.accounts.AccountManager;

import androidx.work.WorkManager;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the members of {@link PlatformReceiver}.
 */
public final class PlatformReceiver$$InjectAdapter extends Binding<PlatformReceiver> {
  /**
   * Each field holds the binding for the PlatformReceiver field of the same name; they are raw
   * Binding types, so injectMembers casts each result.
   */
  public Binding app;
  public Binding workManager;
  public Binding accountManager;
  public Binding analytics;

  public PlatformReceiver$$InjectAdapter() {
    super("com.fentevia.mobile.service.PlatformReceiver", "members/com.fentevia.mobile.service.PlatformReceiver", false, PlatformReceiver.class);
  }

  @Override
  public final void attach(Linker linker) {
    // Each key is the fully qualified class name of the wanted type, with PlatformReceiver given
    // as the requesting class.
    app = linker.requestBinding("com.fentevia.mobile.CsApp", PlatformReceiver.class, PlatformReceiver$$InjectAdapter.class.getClassLoader(), true, true);
    workManager = linker.requestBinding("androidx.work.WorkManager", PlatformReceiver.class, PlatformReceiver$$InjectAdapter.class.getClassLoader(), true, true);
    accountManager = linker.requestBinding("android.accounts.AccountManager", PlatformReceiver.class, PlatformReceiver$$InjectAdapter.class.getClassLoader(), true, true);
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", PlatformReceiver.class, PlatformReceiver$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    // All four go into the members-injection set, and getBindings is left untouched because get
    // builds the receiver with its no-argument constructor.
    injectMembersBindings.add(app);
    injectMembersBindings.add(workManager);
    injectMembersBindings.add(accountManager);
    injectMembersBindings.add(analytics);
  }

  @Override
  public final PlatformReceiver get() {
    PlatformReceiver result = new PlatformReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(PlatformReceiver object) {
    // Each cast throws ClassCastException if its binding yields an object of another type.
    object.app = (CsApp) app.get();
    object.workManager = (WorkManager) workManager.get();
    object.accountManager = (AccountManager) accountManager.get();
    object.analytics = (Analytics) analytics.get();
  }
}
