/*
 * Bridges ApiModule's provider methods into the binding graph. newModule supplies the module
 * instance, and getBindings registers one binding per provided String under a key made of its
 * qualifier annotation and type. Six of the seven bindings share SettingProvidesAdapter, each with
 * a lambda that calls the matching provider method, while the internal access token has its own
 * adapter. attach must run on each SettingProvidesAdapter before getDependencies or get, because
 * it fills the Application binding that both of them read.
 */
package com.fentevia.mobile.data.api

import android.app.Application
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding

/**
 * Registers the ApiModule provider bindings (the API settings, codes and user agent). A library
 * module, included by DataModule, with no injects, static injections or includes.
 */
class `ApiModule$$ModuleAdapter` : ModuleAdapter<ApiModule>(ApiModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    /**
     * ApiModule has no fields, so a new instance does not change what its providers return.
     */
    override fun newModule(): ApiModule {
        return ApiModule()
    }

    /**
     * Each binding is stored under its qualifier-and-type key, and each adapter is given the same
     * key string. A String requested with any other qualifier matches none of these entries.
     */
    override fun getBindings(map: BindingsGroup, module: ApiModule) {
        map.contributeProvidesBinding("@com.fentevia.mobile.data.api.CsApiEndpoint()/java.lang.String",
                SettingProvidesAdapter(module, "@com.fentevia.mobile.data.api.CsApiEndpoint()/java.lang.String", "provideCsApiEndpoint") { m, app -> m.provideCsApiEndpoint(app) })
        map.contributeProvidesBinding("@com.fentevia.mobile.data.api.CsCode()/java.lang.String",
                SettingProvidesAdapter(module, "@com.fentevia.mobile.data.api.CsCode()/java.lang.String", "provideCsCode") { m, app -> m.provideCsCode(app) })
        map.contributeProvidesBinding("@com.fentevia.mobile.data.api.ThumborCode()/java.lang.String",
                SettingProvidesAdapter(module, "@com.fentevia.mobile.data.api.ThumborCode()/java.lang.String", "provideThumborCode") { m, app -> m.provideThumborCode(app) })
        map.contributeProvidesBinding("@com.fentevia.mobile.data.api.DynamicLinkDomain()/java.lang.String",
                SettingProvidesAdapter(module, "@com.fentevia.mobile.data.api.DynamicLinkDomain()/java.lang.String", "provideDynamicLinkDomain") { m, app -> m.provideDynamicLinkDomain(app) })
        // StripeKey and InternalAccessToken are annotations from com.fentevia.mobile.data, so
        // their keys name that package rather than data.api.
        map.contributeProvidesBinding("@com.fentevia.mobile.data.StripeKey()/java.lang.String",
                SettingProvidesAdapter(module, "@com.fentevia.mobile.data.StripeKey()/java.lang.String", "provideStripeKey") { m, app -> m.provideStripeKey(app) })
        map.contributeProvidesBinding("@com.fentevia.mobile.data.api.UserAgent()/java.lang.String",
                SettingProvidesAdapter(module, "@com.fentevia.mobile.data.api.UserAgent()/java.lang.String", "provideUserAgent") { m, app -> m.provideUserAgent(app) })
        // The token adapter needs no Application, so it has no attach or dependency step.
        map.contributeProvidesBinding("@com.fentevia.mobile.data.InternalAccessToken()/java.lang.String",
                ProvideInternalAccessTokenProvidesAdapter(module))
    }

    /**
     * A singleton String computed by [provide] from the Application binding.
     */
    class SettingProvidesAdapter(val module: ApiModule, key: String, methodName: String,
            val provide: (ApiModule, Application) -> String)
        : ProvidesBinding<String>(key, true, "com.fentevia.mobile.data.api.ApiModule", methodName) {
        /**
         * Stays null until attach runs, so calling getDependencies or get before attach throws on
         * the !!.
         */
        var application: Binding<*>? = null

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // Requests the Application binding by its plain class name, with no qualifier, on
            // behalf of ApiModule.
            application = linker.requestBinding("android.app.Application", ApiModule::class.java, javaClass.classLoader)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            // Application is the only dependency that any of the six settings needs.
            getBindings.add(application!!)
        }

        override fun get(): String {
            return provide(module, application!!.get() as Application)
        }
    }

    /**
     * Not a singleton, so every injection gets the token of the current UTC day.
     */
    class ProvideInternalAccessTokenProvidesAdapter(val module: ApiModule)
        : ProvidesBinding<String>("@com.fentevia.mobile.data.InternalAccessToken()/java.lang.String", false, "com.fentevia.mobile.data.api.ApiModule", "provideInternalAccessToken") {
        init {
            setLibrary(true)
        }

        override fun get(): String {
            // Calls through to the module on every get; nothing here caches the returned value.
            return module.provideInternalAccessToken()
        }
    }

    companion object {
        @JvmField
        val INJECTS = emptyArray<String>()
        @JvmField
        val STATIC_INJECTIONS = emptyArray<Class<*>>()
        @JvmField
        val INCLUDES = emptyArray<Class<*>>()
    }
}
