/*
 * Supplies the bindings of MainActivityBlueprint.DaggerModule to a string-keyed injection graph.
 * getBindings registers one ProvidesBinding per type-name key. In each binding, attach asks the
 * Linker for the keys it needs, getDependencies reports them, and get builds the value from them.
 * FlowPath, BaseActivityPresenter and LoaderManager are all read from the MainActivityBlueprint
 * Presenter. VerificationFeatureManager is assembled from five other bindings, two of which also
 * come from that presenter. LoaderManager can only be produced while the presenter has an activity
 * attached.
 */
package com.fentevia.mobile.ui

import androidx.loader.app.LoaderManager
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.ui.MainActivityBlueprint.DaggerModule
import com.fentevia.mobile.ui.base.BaseActivityPresenter
import com.fentevia.mobile.util.VerificationFeatureManager
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.fentevia.stubs.play.BuiltInModules

/**
 * memberClassNames and the two empty arrays come from the companion object. The Boolean flags are
 * passed as they stand.
 */
class `MainActivityBlueprint$DaggerModule$$ModuleAdapter` :
        ModuleAdapter<MainActivityBlueprint.DaggerModule>(MainActivityBlueprint.DaggerModule::class.java, memberClassNames, staticInjectionClasses, false, moduleIncludes, true, false) {
  override fun getBindings(group: BindingsGroup, module: MainActivityBlueprint.DaggerModule) {
    module as DaggerModule
    // Keys are fully qualified type names. They must match the strings consumers request, e.g. the
    // Presenter adapter asks for "com.fentevia.mobile.ui.ActivityOwner".
    group.contributeProvidesBinding("com.fentevia.mobile.ui.ActivityOwner", ProvideActivityOwnerProvidesAdapter(module))
    group.contributeProvidesBinding("com.fentevia.mobile.ui.KeyboardOwner", ProvideKeyboardOwnerProvidesAdapter(module))
    group.contributeProvidesBinding("com.fentevia.mobile.flow.FlowPath", ProvideAppFlowProvidesAdapter(module))
    group.contributeProvidesBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", ProvideActivityPresenterProvidesAdapter(module))
    group.contributeProvidesBinding("androidx.loader.app.LoaderManager", ProvideLoaderManagerProvidesAdapter(module))
    group.contributeProvidesBinding("com.google.android.play.core.splitinstall.SplitInstallManager", ProvideSplitInstallManagerProvidesAdapter(module))
    group.contributeProvidesBinding("com.fentevia.mobile.util.VerificationFeatureManager", ProvideVerificationFeatureManagerProvidesAdapter(module))
  }

  override fun newModule(): DaggerModule {
    return DaggerModule()
  }

  /**
   * get builds a new ActivityOwner each time it runs. This binding has no dependencies to attach.
   */
  class ProvideActivityOwnerProvidesAdapter(val module: DaggerModule) : ProvidesBinding<ActivityOwner>("com.fentevia.mobile.ui.ActivityOwner", true, "com.fentevia.mobile.ui.MainActivityBlueprint.DaggerModule", "provideActivityOwner") {
    init {
      setLibrary(true)
    }

    override fun get(): ActivityOwner {
      return ActivityOwner()
    }
  }

  /**
   * Like ActivityOwner, get constructs a fresh KeyboardOwner on each call and requests nothing
   * from the linker.
   */
  class ProvideKeyboardOwnerProvidesAdapter(val module: DaggerModule) : ProvidesBinding<KeyboardOwner>("com.fentevia.mobile.ui.KeyboardOwner", true, "com.fentevia.mobile.ui.MainActivityBlueprint.DaggerModule", "provideKeyboardOwner") {
    init {
      setLibrary(true)
    }

    override fun get(): KeyboardOwner {
      return KeyboardOwner()
    }
  }

  /**
   * FlowPath is not built here. It is read from the Presenter, so every class injected with it
   * shares the presenter's flowPath.
   */
  class ProvideAppFlowProvidesAdapter(val module: DaggerModule) : ProvidesBinding<FlowPath>("com.fentevia.mobile.flow.FlowPath", false, "com.fentevia.mobile.ui.MainActivityBlueprint.DaggerModule", "provideAppFlow") {
    var presenterBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      // The escaped dollar sign keeps the nested class's binary name. It must equal the key the
      // Presenter's inject adapter registers, or the link fails.
      presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", DaggerModule::class.java, ProvideAppFlowProvidesAdapter::class.java.classLoader, true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings!!.add(presenterBinding!!)
    }

    override fun get(): FlowPath {
      val presenter: BaseActivityPresenter<*> = presenterBinding!!.get() as MainActivityBlueprint.Presenter
      return presenter.flowPath
    }
  }

  /**
   * Code that asks for BaseActivityPresenter receives the same MainActivityBlueprint Presenter
   * instance this graph builds.
   */
  class ProvideActivityPresenterProvidesAdapter(val module: DaggerModule) : ProvidesBinding<BaseActivityPresenter<*>>("com.fentevia.mobile.ui.base.BaseActivityPresenter", false, "com.fentevia.mobile.ui.MainActivityBlueprint.DaggerModule", "provideActivityPresenter") {
    var presenterBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", DaggerModule::class.java, ProvideActivityPresenterProvidesAdapter::class.java.classLoader, true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings!!.add(presenterBinding!!)
    }

    override fun get(): BaseActivityPresenter<*> {
      return presenterBinding!!.get() as MainActivityBlueprint.Presenter
    }
  }

  class ProvideLoaderManagerProvidesAdapter(val module: DaggerModule) : ProvidesBinding<LoaderManager>("androidx.loader.app.LoaderManager", false, "com.fentevia.mobile.ui.MainActivityBlueprint.DaggerModule", "provideLoaderManager") {
    var presenterBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", DaggerModule::class.java, ProvideLoaderManagerProvidesAdapter::class.java.classLoader, true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings!!.add(presenterBinding!!)
    }

    /**
     * LoaderManager.getInstance needs the presenter's activity. The !! throws if this binding is
     * resolved while no activity is attached.
     */
    override fun get(): LoaderManager {
      val presenter: BaseActivityPresenter<*> = presenterBinding!!.get() as MainActivityBlueprint.Presenter
      return LoaderManager.getInstance(presenter.getActivity()!!)
    }
  }

  class ProvideSplitInstallManagerProvidesAdapter(val module: DaggerModule) : ProvidesBinding<SplitInstallManager>("com.google.android.play.core.splitinstall.SplitInstallManager", false, "com.fentevia.mobile.ui.MainActivityBlueprint.DaggerModule", "provideSplitInstallManager") {
    var appBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", DaggerModule::class.java, ProvideSplitInstallManagerProvidesAdapter::class.java.classLoader, true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings!!.add(appBinding!!)
    }

    /**
     * Play's feature delivery can't be had here; the stand-in reports the modules this build
     * carries as installed.
     */
    override fun get(): SplitInstallManager {
      // No dependency is read here; the CsApp binding from attach is held but not passed on.
      return BuiltInModules()
    }
  }

  /**
   * Gathers five dependencies and passes them to the constructor in order. flowPathBinding
   * resolves through ProvideAppFlowProvidesAdapter, so both it and presenterBinding lead back to
   * the same Presenter.
   */
  class ProvideVerificationFeatureManagerProvidesAdapter(val module: DaggerModule) : ProvidesBinding<VerificationFeatureManager>("com.fentevia.mobile.util.VerificationFeatureManager", true, "com.fentevia.mobile.ui.MainActivityBlueprint.DaggerModule", "provideVerificationFeatureManager") {
    var appBinding: Binding<*>? = null
    var flowPathBinding: Binding<*>? = null
    var activityOwnerBinding: Binding<*>? = null
    var presenterBinding: Binding<*>? = null
    var splitInstallManagerBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", DaggerModule::class.java, ProvideVerificationFeatureManagerProvidesAdapter::class.java.classLoader, true, true)
      flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", DaggerModule::class.java, ProvideVerificationFeatureManagerProvidesAdapter::class.java.classLoader, true, true)
      activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", DaggerModule::class.java, ProvideVerificationFeatureManagerProvidesAdapter::class.java.classLoader, true, true)
      presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", DaggerModule::class.java, ProvideVerificationFeatureManagerProvidesAdapter::class.java.classLoader, true, true)
      splitInstallManagerBinding = linker.requestBinding("com.google.android.play.core.splitinstall.SplitInstallManager", DaggerModule::class.java, ProvideVerificationFeatureManagerProvidesAdapter::class.java.classLoader, true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings!!.add(appBinding!!)
      getBindings.add(flowPathBinding!!)
      getBindings.add(activityOwnerBinding!!)
      getBindings.add(presenterBinding!!)
      getBindings.add(splitInstallManagerBinding!!)
    }

    override fun get(): VerificationFeatureManager {
      // Each cast targets the constructor parameter's type. A binding that yields another type
      // fails here at runtime, not at link time.
      val app = appBinding!!.get() as CsApp
      val flowPath = flowPathBinding!!.get() as FlowPath
      val activityOwner = activityOwnerBinding!!.get() as ActivityOwner
      val presenter = presenterBinding!!.get() as MainActivityBlueprint.Presenter
      val splitInstallManager = splitInstallManagerBinding!!.get() as SplitInstallManager
      return VerificationFeatureManager(app, flowPath, activityOwner, presenter, splitInstallManager)
    }
  }

  companion object {
    /**
     * Each entry carries the members/ prefix that marks a members-injection key. This is the same
     * form the Presenter adapter uses for its own members key.
     */
    val memberClassNames = arrayOf("members/com.fentevia.mobile.ui.MainActivity", "members/com.fentevia.mobile.ui.view.MainView", "members/com.fentevia.mobile.ui.profile.verification.VerificationSuccessPopup", "members/com.fentevia.mobile.ui.view.CircleImageView", "members/com.fentevia.mobile.ui.view.PicassoImageView", "members/com.fentevia.mobile.ui.profile.photo.GalleryGridCell")

    /**
     * Empty, so this module requests no static injection and includes no other modules.
     */
    val staticInjectionClasses = arrayOf<Class<*>>()

    val moduleIncludes = arrayOf<Class<*>>()
  }
}
