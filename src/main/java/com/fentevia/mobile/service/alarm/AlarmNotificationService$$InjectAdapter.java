/*
 * Injects the single EventAlarmManager field of AlarmNotificationService, which it requests from
 * the linker by its class name. attach must run before get or injectMembers, since the binding is
 * null until then.
 */
package com.fentevia.mobile.service.alarm;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the members of {@link AlarmNotificationService}.
 */
public final class AlarmNotificationService$$InjectAdapter extends Binding<AlarmNotificationService> {
  public Binding eventAlarmManager;

  public AlarmNotificationService$$InjectAdapter() {
    super("com.fentevia.mobile.service.alarm.AlarmNotificationService", "members/com.fentevia.mobile.service.alarm.AlarmNotificationService", false, AlarmNotificationService.class);
  }

  @Override
  public final void attach(Linker linker) {
    eventAlarmManager = linker.requestBinding("com.fentevia.mobile.service.alarm.EventAlarmManager", AlarmNotificationService.class, AlarmNotificationService$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    // The dependency goes only to the members-injection set; getBindings gets nothing, as get uses
    // the no-argument constructor.
    injectMembersBindings.add(eventAlarmManager);
  }

  @Override
  public final AlarmNotificationService get() {
    AlarmNotificationService result = new AlarmNotificationService();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(AlarmNotificationService object) {
    // Throws ClassCastException if the binding yields anything but an EventAlarmManager.
    object.eventAlarmManager = (EventAlarmManager) eventAlarmManager.get();
  }
}
