/*
 * Injects HangoutService for the dependency graph: attach requests bindings for the app and the
 * hangout manager, getDependencies lists both as member-injection dependencies, and injectMembers
 * or get set the service's hangoutManager field. attach must run first, because both binding
 * fields stay null until it does.
 */
package com.fentevia.mobile.service;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.HangoutManager;

import java.util.Set;

public final class HangoutService$$InjectAdapter extends Binding<HangoutService>
{
  public Binding csAppBinding;
  public Binding hangoutManagerBinding;
  
  public HangoutService$$InjectAdapter()
  {
    super("com.fentevia.mobile.service.HangoutService", "members/com.fentevia.mobile.service.HangoutService", false, HangoutService.class);
  }
  
  @Override
  public void attach(Linker linker)
  {
    // Uses the three-argument requestBinding, while HangoutJobService's adapter passes two more
    // flags.
    this.csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", HangoutService.class, getClass().getClassLoader());
    this.hangoutManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.HangoutManager", HangoutService.class, getClass().getClassLoader());
  }
  
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    injectMembersBindings.add(this.csAppBinding);
    injectMembersBindings.add(this.hangoutManagerBinding);
  }
  
  @Override
  public void injectMembers(HangoutService object)
  {
    HangoutService hangoutService = (HangoutService) object;
    // The service keeps no field for the app; the binding is still resolved.
    CsApp csApp = (CsApp) this.csAppBinding.get();
    hangoutService.hangoutManager = (HangoutManager) this.hangoutManagerBinding.get();
  }
  
  @Override
  public HangoutService get()
  {
    // No parent-class binding is requested, so a new instance gets only hangoutManager set.
    HangoutService hangoutService = new HangoutService();
    CsApp csApp = (CsApp) this.csAppBinding.get();
    hangoutService.hangoutManager = (HangoutManager) this.hangoutManagerBinding.get();
    return hangoutService;
  }
}
