/*
 * Injects RidePhotoView's @Inject fields through a Binding keyed by "members/" plus the class
 * name. attach asks the Linker for one binding per field, plus one for ConstraintLayout's members.
 * injectMembers copies each resolved value into the view and then passes the view to the parent
 * binding. Because the fields are lateinit, attach must run before injectMembers or
 * getDependencies.
 */
package com.fentevia.mobile.ui.ride

import androidx.constraintlayout.widget.ConstraintLayout

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.util.ThumborUtils
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

class `RidePhotoView$$InjectAdapter` : Binding<RidePhotoView>(null, "members/com.fentevia.mobile.ui.ride.RidePhotoView", false, RidePhotoView::class.java){
  private lateinit var picassoBinding : Binding<Picasso>
  private lateinit var thumborBinding : Binding<Thumbor>
  private lateinit var thumborUtilsBinding : Binding<ThumborUtils>
  private lateinit var presenterBinding : Binding<RidePhotoPresenter>
  private lateinit var mainPresenterBinding : Binding<RideActivityBlueprint.Presenter>
  private lateinit var parentBinding : Binding<ConstraintLayout>

  override fun injectMembers(binder: RidePhotoView) {
    val target = binder as RidePhotoView
    target.picasso = picassoBinding.get();
    target.thumbor = thumborBinding.get();
    target.thumborUtils = thumborUtilsBinding.get();
    target.presenter = presenterBinding.get();
    target.mainPresenter = mainPresenterBinding.get();
    // The parent binding runs after the view's own fields are set, so ConstraintLayout's member
    // injection comes last.
    parentBinding.injectMembers(target);
  }

  override fun attach(linker: Linker) {
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", RidePhotoView::class.java, javaClass.classLoader) as Binding<Picasso>
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", RidePhotoView::class.java, javaClass.classLoader) as Binding<Thumbor>
    thumborUtilsBinding = linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils", RidePhotoView::class.java, javaClass.classLoader) as Binding<ThumborUtils>
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.ride.RidePhotoPresenter", RidePhotoView::class.java, javaClass.classLoader) as Binding<RidePhotoPresenter>
    // The nested Presenter class is keyed by its JVM binary name, with "$" separating outer and
    // inner class.
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.ride.RideActivityBlueprint\$Presenter", RidePhotoView::class.java, javaClass.classLoader) as Binding<RideActivityBlueprint.Presenter>
    // The "members/" prefix requests ConstraintLayout's member-injection binding rather than a
    // binding that provides ConstraintLayout instances.
    parentBinding = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", RidePhotoView::class.java, javaClass.classLoader, false, true) as Binding<ConstraintLayout>
  }

  /**
   * All six bindings are reported as member-injection dependencies, and getBindings stays empty,
   * because this binding never constructs a RidePhotoView.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(picassoBinding)
    injectMembersBindings.add(thumborBinding)
    injectMembersBindings.add(thumborUtilsBinding)
    injectMembersBindings.add(presenterBinding)
    injectMembersBindings.add(mainPresenterBinding)
    injectMembersBindings.add(parentBinding)
  }
}
