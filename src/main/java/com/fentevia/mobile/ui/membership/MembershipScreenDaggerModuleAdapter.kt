/*
 * Registers MembershipScreen.DaggerModule with the injection graph. getBindings adds one
 * provides-binding keyed by the Args class name, and each lookup of that key calls get(), which
 * asks the captured module for its screen's Args. The adapter marks the module complete,
 * non-overriding and not a library, with no includes or static injections.
 */
package com.fentevia.mobile.ui.membership

import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding

class `MembershipScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<MembershipScreen.DaggerModule>(MembershipScreen.DaggerModule::class.java, injectableTypes, staticInjections, false /*overrides*/, includes, true /*complete*/, false /*library*/) {
    override fun getBindings(paramBindingsGroup: BindingsGroup, sourceModule: MembershipScreen.DaggerModule) {
        val module: MembershipScreen.DaggerModule = sourceModule
        paramBindingsGroup.contributeProvidesBinding("com.fentevia.mobile.ui.membership.MembershipScreen\$Args", ProvideMembershipArgsProvidesAdapter(module))
    }

    class ProvideMembershipArgsProvidesAdapter(val module: MembershipScreen.DaggerModule) : ProvidesBinding<MembershipScreen.Args>("com.fentevia.mobile.ui.membership.MembershipScreen\$Args", false, "com.fentevia.mobile.ui.membership.MembershipScreen.DaggerModule", "provideMembershipArgs") {
        init {
            setLibrary(false)
        }

        /**
         * Returns the same Args object the screen holds; no copy is made.
         */
        override fun get(): MembershipScreen.Args {
            return module.provideMembershipArgs()
        }

    }

    companion object {
        /**
         * Member-injection keys this module may serve: the membership view and the web view.
         */
        @JvmField
        val injectableTypes = arrayOf<String>("members/com.fentevia.mobile.ui.membership.MembershipView", "members/com.fentevia.mobile.ui.CsWebView")
        @JvmField
        val staticInjections = arrayOf<Class<*>>()
        @JvmField
        val includes = arrayOf<Class<*>>()
    }
}
