/*
 * A settings screen whose switch shows a "dataSavingEnabled" flag stored in the "sessionPrefsV5"
 * shared preferences. The init block has Mortar fill presenter and analytics outside edit mode.
 * onFinishInflate then resolves the child views lazily, sets up the toolbar, and seeds the switch
 * before attaching its listener. In layout preview both injection and setup are skipped.
 */
package com.fentevia.mobile.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ScreenDataSavingBinding
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.util.PlatformUtils
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class DataSavingView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs) {

  @Inject internal lateinit var presenter: DataSavingPresenter
  @Inject internal lateinit var analytics: Analytics

  // Looks up the required child views; fails with the resource name of the first missing one.
  private val bindingLazy: Lazy<ScreenDataSavingBinding> = lazy {
    // id is moved to each view's ID before that view is looked up, so at the throw it names the
    // first view not found; appBarLayout and title are only checked and are not passed into the
    // binding.
    val view = this@DataSavingView
    var id = R.id.appBarLayout
    if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
      id = R.id.data_saving_switch
      val dataSavingSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.data_saving_switch)
      if (dataSavingSwitch != null) {
        id = R.id.title
        if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
          id = R.id.toolbar
          val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
          if (toolbar != null) {
            return@lazy ScreenDataSavingBinding(dataSavingSwitch, toolbar)
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /**
   * The lookups run on first access, which comes from onFinishInflate after the children exist.
   */
  private val binding: ScreenDataSavingBinding
    get() = bindingLazy.value

  init {
    if (!isInEditMode) {
      Mortar.inject(context, this)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) return
    binding.toolbar.apply {
      setTitle(R.string.settings_data_saving_title)
      setNavigationIcon(PlatformUtils.getDrawable(context, com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp))
      setNavigationOnClickListener(ToolbarNavigationListener(this@DataSavingView, 0))
    }

    val sessionPrefs = context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)

    binding.dataSavingSwitch.apply {
      // The stored value is applied before the listener is attached, so the initial state does not
      // trigger DataSavingSwitchListener; an absent key reads as false.
      setChecked(sessionPrefs.getBoolean("dataSavingEnabled", false))
      setOnCheckedChangeListener(DataSavingSwitchListener(this@DataSavingView))
    }
  }

}
