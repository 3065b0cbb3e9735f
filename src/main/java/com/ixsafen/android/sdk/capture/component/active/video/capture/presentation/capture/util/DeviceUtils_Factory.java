/*
 * Supplies DeviceUtils objects, which need no dependencies, so one shared stateless factory is
 * reached through create() while get() builds a new DeviceUtils on each call.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util;

import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceUtils_Factory implements Factory<DeviceUtils> {
  @Override
  public DeviceUtils get() {
    return newInstance();
  }

  public static DeviceUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link DeviceUtils#DeviceUtils()}. */
  public static DeviceUtils newInstance() {
    return new DeviceUtils();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when create() first touches this class, which
   * makes the setup lazy and thread-safe.
   */
  public static final class InstanceHolder {
    private static final DeviceUtils_Factory INSTANCE = new DeviceUtils_Factory();

    private InstanceHolder() {}
  }
}
