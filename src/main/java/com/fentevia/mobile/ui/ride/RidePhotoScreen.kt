/*
 * Defines a navigation screen that carries one optional photo Uri, saves and restores it through a
 * Parcel, and gives it to its view through a Dagger module. CREATOR builds instances with the
 * private Parcel constructor, which must read fields in the same order writeToParcel writes them:
 * superclass state first, then Data.
 */
package com.fentevia.mobile.ui.ride

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.fentevia.mobile.android.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.dagger.Provides
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.ui.Orientation
import com.fentevia.mobile.ui.view.CircleImageView
import com.fentevia.mobile.util.PersistentScreen
import kotlinx.android.parcel.Parcelize
import timber.log.Timber
import javax.inject.Singleton

@Layout(R.layout.screen_ride_photo)
@Orientation(1)
class RidePhotoScreen : PersistentScreen, Blueprint {

  private val data: Data

  constructor(data: Data) {
    this.data = data
  }

  private constructor(inState: Parcel) : super(inState) {
    // If the parcel holds no Data, an empty Data(null) is used instead, so data is never null
    // after a restore.
    data = inState.readParcelable(
        Data::class.java.classLoader
    ) ?: Data(null)
    Timber.d("Data restored: $data")
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    super.writeToParcel(out, flags)
    // Written after the superclass state, matching the read order in the Parcel constructor.
    out.writeParcelable(data, 0)
    Timber.d("Data saved: $data")
  }

  override fun getMortarScopeName(): String {
    // Every RidePhotoScreen returns the same scope name, because it comes from the class alone.
    return javaClass.name
  }

  override fun getDaggerModule(): Any {
    return DaggerModule(this)
  }

  override fun describeContents(): Int {
    return 0
  }

  @Parcelize data class Data(val photo: Uri?) : Parcelable

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RidePhotoScreen> = object : Parcelable.Creator<RidePhotoScreen> {
      override fun createFromParcel(inState: Parcel): RidePhotoScreen {
        return RidePhotoScreen(inState)
      }

      override fun newArray(size: Int): Array<RidePhotoScreen?> {
        return arrayOfNulls(size)
      }
    }

    @JvmStatic fun create(photo: Uri?): RidePhotoScreen {
      return RidePhotoScreen(
          Data(photo)
      )
    }
  }

  @Module(
      injects = [RidePhotoView::class, CircleImageView::class]
  )
  class DaggerModule(private val screen: RidePhotoScreen) {

    @Suppress("unused")
    @Provides
    @Singleton
    fun provideData(): Data {
      // Returns the Data this screen was built or restored with, for injection into RidePhotoView
      // and CircleImageView.
      return screen.data
    }

  }
}
