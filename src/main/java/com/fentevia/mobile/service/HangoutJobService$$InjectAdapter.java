/*
 * Injects HangoutJobService for the dependency graph: attach asks the linker for bindings of the
 * app, the hangout manager and the JobIntentService members, and getDependencies reports all three
 * as member-injection dependencies. injectMembers and get set the service's two fields from those
 * bindings and then hand the instance to the parent-class binding. attach must run before
 * injectMembers or get, because the three binding fields stay null until it does.
 */
package com.fentevia.mobile.service;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.HangoutManager;

import java.util.Set;

public final class HangoutJobService$$InjectAdapter extends Binding<HangoutJobService>
{
  public Binding csAppBinding;
  public Binding hangoutManagerBinding;
  public Binding jobIntentServiceBinding;
  
  public HangoutJobService$$InjectAdapter()
  {
    super("com.fentevia.mobile.service.HangoutJobService", "members/com.fentevia.mobile.service.HangoutJobService", false, HangoutJobService.class);
  }
  
  @Override
  public void attach(Linker linker)
  {
    this.csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", HangoutJobService.class, getClass().getClassLoader(), true, true);
    this.hangoutManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.HangoutManager", HangoutJobService.class, getClass().getClassLoader(), true, true);
    // The members/ key matches the second key passed to the constructor above, so this binding
    // injects JobIntentService's own members into the instance instead of supplying a new one.
    this.jobIntentServiceBinding = linker.requestBinding("members/androidx.core.app.JobIntentService", HangoutJobService.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    injectMembersBindings.add(this.csAppBinding);
    injectMembersBindings.add(this.hangoutManagerBinding);
    injectMembersBindings.add(this.jobIntentServiceBinding);
  }
  
  @Override
  public void injectMembers(HangoutJobService object)
  {
    HangoutJobService hangoutJobService = (HangoutJobService) object;
    hangoutJobService.csApp = (CsApp) this.csAppBinding.get();
    hangoutJobService.hangoutManager = (HangoutManager) this.hangoutManagerBinding.get();
    // The service's own fields are already set when the parent-class members are injected.
    this.jobIntentServiceBinding.injectMembers(hangoutJobService);
  }
  
  @Override
  public HangoutJobService get()
  {
    // Builds the service with its no-argument constructor, then injects it in the same order as
    // injectMembers.
    HangoutJobService hangoutJobService = new HangoutJobService();
    hangoutJobService.csApp = (CsApp) this.csAppBinding.get();
    hangoutJobService.hangoutManager = (HangoutManager) this.hangoutManagerBinding.get();
    this.jobIntentServiceBinding.injectMembers(hangoutJobService);
    return hangoutJobService;
  }
}
