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

/**
 * Binding for NotificationController; the nine dependency fields stay null until a(linker) fills
 * them.
 */
class `NotificationController$$InjectAdapter` : Binding<NotificationController>("com.fentevia.mobile.manager.NotificationController", "members/com.fentevia.mobile.manager.NotificationController", NotificationController::class.java, true) {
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
   * Each dependency is looked up by the exact fully qualified name of its type, requested for
   * NotificationController through this adapter's class loader. Every key must name the type that
   * get() casts that binding to.
   */
  override fun a(linker: Linker) {
    app = linker.f("com.fentevia.mobile.CsApp", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true)
    notificationManager = linker.f("android.app.NotificationManager",
        NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true)
    thumbor = linker.f("com.squareup.pollexor.Thumbor", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true)
    picasso = linker.f("com.squareup.picasso.Picasso", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true)
    cupboard = linker.f("nl.qbusict.cupboard.Cupboard", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true)
    gson = linker.f("com.google.gson.Gson", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true)
    analytics = linker.f("com.fentevia.mobile.Analytics", NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true)
    notificationManagerCompat = linker.f("androidx.core.app.NotificationManagerCompat",
        NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true)
    thumborUtils = linker.f("com.fentevia.mobile.ui.util.ThumborUtils",
        NotificationController::class.java,
        `NotificationController$$InjectAdapter`::class.java.getClassLoader(), true)
  }

  /**
   * Adds all nine dependencies to getBindings and none to injectMembersBindings, since every value
   * goes in through the constructor.
   */
  override fun c(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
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
   * Throws NullPointerException if called before a(linker) has assigned the bindings. A binding
   * whose value is not the expected type throws ClassCastException here.
   */
  override fun get(): NotificationController {
    val result = NotificationController(app!!.get() as CsApp, notificationManager!!.get() as NotificationManager,
        thumbor!!.get() as Thumbor, picasso!!.get() as Picasso, cupboard!!.get() as Cupboard,
        gson!!.get() as Gson, analytics!!.get() as Analytics,
        notificationManagerCompat!!.get() as NotificationManagerCompat, thumborUtils!!.get() as ThumborUtils)
    return result
  }
}
