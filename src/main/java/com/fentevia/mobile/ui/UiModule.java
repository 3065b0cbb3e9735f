/*
 * Empty module; its AppContainer binding is supplied through UiModule$$ModuleAdapter.
 */
package com.fentevia.mobile.ui;

import com.fentevia.mobile.dagger.Module;

@Module
public class UiModule {
}
