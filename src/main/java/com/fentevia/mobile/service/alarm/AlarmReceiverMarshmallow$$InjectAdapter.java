/*
 * Injects the single EventAlarmManager field of AlarmReceiverMarshmallow, which it requests from
 * the linker by its class name. attach must run before get or injectMembers, since the binding is
 * null until then.
 */
package com.fentevia.mobile.service.alarm;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the members of {@link AlarmReceiverMarshmallow}.
 */
public final class AlarmReceiverMarshmallow$$InjectAdapter extends Binding<AlarmReceiverMarshmallow> {
  public Binding eventAlarmManager;

  public AlarmReceiverMarshmallow$$InjectAdapter() {
    super("com.fentevia.mobile.service.alarm.AlarmReceiverMarshmallow", "members/com.fentevia.mobile.service.alarm.AlarmReceiverMarshmallow", false, AlarmReceiverMarshmallow.class);
  }

  @Override
  public final void attach(Linker linker) {
    eventAlarmManager = linker.requestBinding("com.fentevia.mobile.service.alarm.EventAlarmManager", AlarmReceiverMarshmallow.class, AlarmReceiverMarshmallow$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    // The dependency goes only to the members-injection set; getBindings gets nothing, as get uses
    // the no-argument constructor.
    injectMembersBindings.add(eventAlarmManager);
  }

  @Override
  public final AlarmReceiverMarshmallow get() {
    AlarmReceiverMarshmallow result = new AlarmReceiverMarshmallow();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(AlarmReceiverMarshmallow object) {
    // Throws ClassCastException if the binding yields anything but an EventAlarmManager.
    object.eventAlarmManager = (EventAlarmManager) eventAlarmManager.get();
  }
}
