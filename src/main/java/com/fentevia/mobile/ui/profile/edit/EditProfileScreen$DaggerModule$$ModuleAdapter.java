/*
 * Registers the screen's module with the injection framework. getBindings contributes two provides
 * bindings, keyed by the full names of EditProfileScreen$Data and EditProfileScreen$Focus. Each
 * binding calls back into the same module instance whenever its value is requested. The INJECTS
 * keys name the three view classes whose members this module can inject.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class EditProfileScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<EditProfileScreen.DaggerModule> {
    public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.edit.EditProfileView", "members/com.fentevia.mobile.ui.profile.edit.EditProfileHomeSection", "members/com.fentevia.mobile.ui.profile.edit.EditProfileCouchStatusSection", };
    public static final Class<?>[] STATIC_INJECTIONS = {  };
    public static final Class<?>[] INCLUDES = {  };

    public EditProfileScreen$DaggerModule$$ModuleAdapter() {
        // Passes the key arrays above to ModuleAdapter; the empty STATIC_INJECTIONS and INCLUDES
        // arrays mean this module injects no static fields and pulls in no other modules.
        super(EditProfileScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override public final void getBindings(BindingsGroup map, EditProfileScreen.DaggerModule module) {
        map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Data", new ProvideDataProvidesAdapter(module));
        map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Focus", new ProvideFocusProvidesAdapter(module));
    }

    public static final class ProvideDataProvidesAdapter extends ProvidesBinding<EditProfileScreen.Data> {
        public final EditProfileScreen.DaggerModule module;

        public ProvideDataProvidesAdapter(EditProfileScreen.DaggerModule module) {
            super("com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Data", false, "com.fentevia.mobile.ui.profile.edit.EditProfileScreen.DaggerModule", "provideData");
            this.module = module;
            setLibrary(false);
        }

        /**
         * No value is cached here: each get() calls provideData, which returns the screen's final
         * data field, so every consumer receives that one Data object.
         */
        @Override public final EditProfileScreen.Data get() {
            return module.provideData();
        }
    }

    public static final class ProvideFocusProvidesAdapter extends ProvidesBinding<EditProfileScreen.Focus> {
        public final EditProfileScreen.DaggerModule module;

        public ProvideFocusProvidesAdapter(EditProfileScreen.DaggerModule module) {
            super("com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Focus", false, "com.fentevia.mobile.ui.profile.edit.EditProfileScreen.DaggerModule", "provideFocus");
            this.module = module;
            setLibrary(false);
        }

        /**
         * Returns whatever focus the screen holds at call time, which is null for a screen built
         * by the int constructor or restored from a Parcel.
         */
        @Override public final EditProfileScreen.Focus get() {
            return module.provideFocus();
        }
    }
}
