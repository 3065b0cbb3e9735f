/*
 * Registers MoreScreen.DaggerModule with the injection framework, listing MoreView and
 * CsBottomNavigationView as the classes it may member-inject, with no static injections or
 * included modules; newModule supplies a fresh, empty module instance.
 */
package com.fentevia.mobile.ui.more;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class MoreScreen$DaggerModule$$ModuleAdapter
    extends ModuleAdapter<MoreScreen.DaggerModule> {
  public static final String[] INJECTS = {
      "members/com.fentevia.mobile.ui.more.MoreView",
      "members/com.fentevia.mobile.ui.CsBottomNavigationView",
  };

  public static final Class<?>[] STATIC_INJECTIONS = {
  };

  public static final Class<?>[] INCLUDES = {
  };

  public MoreScreen$DaggerModule$$ModuleAdapter() {
    super(MoreScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public MoreScreen.DaggerModule newModule() {
    return new MoreScreen.DaggerModule();
  }
}
