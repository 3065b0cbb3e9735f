/*
 * Builds NotificationController instances for the dependency graph from nine bindings. attach
 * looks up each dependency by its type-name key through the Linker and stores the result in a
 * field. getDependencies reports those same nine bindings to the graph. get then resolves each
 * binding and passes the values, cast to their types, to the controller's constructor in a fixed
 * order. attach must run before get, because get dereferences every field with !! and throws if
 * one is still null.
 */
package com.fentevia.mobile.manager

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.util.ThumborUtils
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import nl.qbusict.cupboard.Cupboard

class `NotificationController$$InjectAdapter` : Binding<NotificationController>("com.fentevia.mobile.manager.NotificationController", "members/com.fentevia.mobile.manager.NotificationController", true, NotificationController::class.java) {
  /**
   * Each field holds the binding for one constructor argument, and all stay null until attach
   * assigns them.
   */
  @JvmField var app: Binding<*>? = null
  @JvmField var notificationManager: Binding<*>? = null
  @JvmField var thumbor: Binding<*>? = null
  @JvmField var picasso: Binding<*>? = null
  @JvmField var cupboard: Binding<*>? = null
  @JvmField var gson: Binding<*>? = null
  @JvmField var analytics: Binding<*>? = null
  @JvmField var notificationManagerCompat: Binding<*>? = null
  @JvmField var thumborUtils: Binding<*>? = null

  /**
   * Every request names NotificationController as the requester and uses this adapter's class
   * loader. The key string is the only link to the dependency, so it must be kept in step with the
   * fully qualified name of the class it names.
   */
  override fun attach(linker: Linker) {
    app = linker.requestBinding("com.fentevia.mobile.CsApp", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true, true)
    notificationManager = linker.requestBinding("android.app.NotificationManager",
        NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true, true)
    thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true, true)
    picasso = linker.requestBinding("com.squareup.picasso.Picasso", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true, true)
    cupboard = linker.requestBinding("nl.qbusict.cupboard.Cupboard", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true, true)
    gson = linker.requestBinding("com.google.gson.Gson", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true, true)
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true, true)
    notificationManagerCompat = linker.requestBinding("androidx.core.app.NotificationManagerCompat",
        NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true, true)
    thumborUtils = linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils",
        NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true, true)
  }

  /**
   * All nine bindings go into getBindings and none into injectMembersBindings, because get passes
   * every dependency through the constructor.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    getBindings.add(app)
    getBindings.add(notificationManager)
    getBindings.add(thumbor)
    getBindings.add(picasso)
    getBindings.add(cupboard)
    getBindings.add(gson)
    getBindings.add(analytics)
    getBindings.add(notificationManagerCompat)
    getBindings.add(thumborUtils)
  }

  /**
   * Each call constructs a new NotificationController from the current values of the nine
   * bindings. Argument order must follow the constructor's parameter list, so reordering
   * parameters there means reordering here. A binding that yields the wrong type fails with a
   * ClassCastException at the cast.
   */
  override fun get(): NotificationController {
    val result = NotificationController(app!!.get() as CsApp, notificationManager!!.get() as NotificationManager,
        thumbor!!.get() as Thumbor, picasso!!.get() as Picasso, cupboard!!.get() as Cupboard,
        gson!!.get() as Gson, analytics!!.get() as Analytics,
        notificationManagerCompat!!.get() as NotificationManagerCompat, thumborUtils!!.get() as ThumborUtils)
    return result
  }
}
