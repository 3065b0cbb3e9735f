/*
 * Provides the search screen where the user types or picks a location. The view is injected in its
 * constructor, skipped in the layout editor. onFinishInflate then binds the layout, hands the view
 * to the presenter and wires the input, the clear icon, back navigation and the result list. Each
 * text change goes to presenter.updateQuery, while a row tap or the keyboard action passes a
 * location to presenter.onLocationItemSelected. The nested adapter draws results in two row
 * layouts and reports history removals back to the view, which rewrites the saved history and
 * reloads the results.
 */
package com.fentevia.mobile.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ScreenLocationEntryBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.KeyboardOwner
import com.fentevia.mobile.ui.view.adapter.ListAdapter
import com.fentevia.mobile.ui.view.places.AutoCompleteAndroidLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteDrawable
import com.fentevia.mobile.ui.view.places.AutoCompleteHomeLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteTextLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteTypedPredictionLocation
import com.fentevia.mobile.ui.view.places.Type
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.TextChangeWatcher
import com.fentevia.ui.theme.R as ThemeR

import javax.inject.Inject

class LocationEntryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : CoordinatorLayout(context, attrs, 0) {

  @Inject lateinit var presenter: LocationEntryPresenter
  @Inject lateinit var flow: FlowPath

  @Inject lateinit var keyboardOwner: KeyboardOwner
  /**
   * Assigned only in onFinishInflate, so query and every listener below depend on inflation having
   * finished outside edit mode.
   */
  internal lateinit var binding: ScreenLocationEntryBinding

  internal val adapter = LocationEntryAdapter(context)

  /**
   * Reads the live input text, so after the clear icon is tapped this is the empty string.
   */
  val query: String get() = binding.searchInput.text.toString()

  init {
    if (!isInEditMode) {
      Mortar.inject(context, this)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) return

    binding = ScreenLocationEntryBinding.bind(this)

    // The presenter receives the view before any listener is attached, so it is already set when
    // the first text change or click arrives.
    presenter.takeView(this)
    PlatformUtils.tintImageView(context, binding.clearIcon, ThemeR.color.cs_navy_68)
    binding.toolbar.setNavigationIcon(ThemeR.drawable.ic_arrow_back_24dp)
    binding.toolbar.setNavigationOnClickListener { flow.goBack() }
    adapter.onItemRemovedListener = object : LocationEntryAdapter.OnItemRemovedListener {
      // Drops the location from the saved search history and refreshes the results.
      override fun onItemRemoved(item: AutoCompleteLocation) {
        val presenter = presenter
        val searchHistory = presenter.searchHistory
        val locations = searchHistory.recentLocations
        // Only the removal is locked on the locations object; the copy, serialization and write
        // below run after the lock is released.
        synchronized(locations) {
          locations.items.remove(item)
        }
        // The whole remaining list is re-serialized with the presenter's Gson and replaces the
        // stored history string; apply() writes it without blocking this click.
        val list = locations.toArrayList(false)
        val serialized = searchHistory.gson.toJson(list)
        val editor = searchHistory.context.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE).edit()
        editor.putString("search_history", serialized)
        editor.apply()
        // Reloads using the presenter's current query and includeHome argument, so the removed
        // entry disappears from the visible results.
        presenter.loadAutoCompleteLocations(presenter.data.query, presenter.args.includeHome)
      }
    }
    binding.searchInput.addTextChangedListener(object : TextChangeWatcher() {
      override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
        // Fires on every edit, including deletions and the clear icon, so the presenter always
        // holds the full current text.
        presenter.updateQuery(charSequence.toString())
      }
    })
    binding.searchInput.requestFocus()
    // The keyboard is shown only when the owner currently has a view; otherwise the focus request
    // above still stands.
    keyboardOwner.view?.showKeyboard(binding.searchInput)
    binding.list.adapter = adapter
    binding.list.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
      val location = adapter.getItem(position)
      // Current-location entries are resolved by the presenter before they open.
      presenter.onLocationItemSelected(location)
    }
    // The keyboard action submits the raw typed text as a location and consumes the event only
    // when the query is non-empty; returning false on empty text leaves the action to default
    // handling.
    binding.searchInput.setOnEditorActionListener { _, _, _ ->
      if (query.isNotEmpty()) {
        presenter.onLocationItemSelected(AutoCompleteTextLocation(query))
        true
      } else {
        false
      }
    }
    // Clearing the text triggers onTextChanged, so the presenter receives an empty query.
    binding.clearIcon.setOnClickListener { binding.searchInput.text.clear() }
  }

  /**
   * Lists autocomplete results using two row layouts, chosen by whether the item is an
   * AutoCompleteDrawable.
   */
  class LocationEntryAdapter(context: Context) : Filterable, ListAdapter<AutoCompleteLocation>(context) {
    /**
     * Switches row text between the theme's primary colour and its primary-disable-only colour.
     */
    var showPrimaryText = false
    var onItemRemovedListener: OnItemRemovedListener? = null
    override fun getViewTypeCount(): Int {
      return 2
    }

    /**
     * Drawable items map to type 1 and every other item to 0, which stays within the two types
     * declared above.
     */
    override fun getItemViewType(position: Int): Int {
      val item = getItem(position)
      return if (item is AutoCompleteDrawable) ITEM_TYPE_DRAWABLE else ITEM_TYPE_TEXT
    }

    override fun newView(
      inflater: LayoutInflater,
      position: Int,
      container: ViewGroup
    ): View {
      val viewType = getItemViewType(position)
      return when (viewType) {
        // bindView casts this row's root to ImageView, so item_drawable must have an ImageView as
        // its root.
        ITEM_TYPE_DRAWABLE -> inflater.inflate(R.layout.item_drawable, container, false)
        ITEM_TYPE_TEXT -> inflater.inflate(R.layout.item_search_autocomplete, container, false)
        else -> throw IllegalStateException("Unsupported view type")
      }
    }

    override fun bindView(
      item: AutoCompleteLocation,
      position: Int,
      view: View
    ) {
      // The item is looked up again by position instead of using the item parameter.
      val data = getItem(position)
      when (getItemViewType(position)) {
        ITEM_TYPE_TEXT -> {
          val context = context
          data!!
          val text1 = view.findViewById<View>(android.R.id.text1) as TextView
          text1.text = data.getDisplayName(context)
          val removeButton = view.findViewById<View>(R.id.history_remove_button) as ImageView
          if (showPrimaryText) {
            text1.setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary))
          } else {
            text1.setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimaryDisableOnly))
          }
          // The remove button is visible only for historical prediction or typed prediction
          // entries. For example, a historical prediction gets a clock icon and a visible button,
          // while a non-historical HOSTS entry gets a tinted couch icon and a hidden button.
          var visibility: Int
          if (data is AutoCompleteAndroidLocation) {
            visibility = View.GONE
            text1.setCompoundDrawablesRelativeWithIntrinsicBounds(
              PlatformUtils.getDrawable(context, ThemeR.drawable.ic_my_location_black_24dp),
              null, null, null)
          } else if (data is AutoCompletePredictionLocation || data is AutoCompleteTypedPredictionLocation) {
            visibility = View.VISIBLE
            if (data.isHistorical) {
              text1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                PlatformUtils.getDrawable(context, ThemeR.drawable.ic_access_time_black_24dp),
                null, null, null)
              // The listener is set again on every bind so a recycled row reports the item it
              // currently shows.
              removeButton.setOnClickListener {
                if (onItemRemovedListener != null) {
                  onItemRemovedListener!!.onItemRemoved(data)
                }
              }
              // Keeps the button from taking focus away from the list row, which would otherwise
              // block row clicks.
              removeButton.isFocusable = false
            } else {
              text1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (data is AutoCompleteTypedPredictionLocation &&
                  data.type === Type.HOSTS) PlatformUtils.getTintedDrawable(context, ThemeR.drawable.ic_couch, ThemeR.color.cs_navy)
                else if (data is AutoCompleteTypedPredictionLocation &&
                         data.type === Type.TRAVELERS) PlatformUtils.getTintedDrawable(
                  context, ThemeR.drawable.ic_flight_black_24dp, com.fentevia.mobile.android.R.color.cs_orange)
                else if (data is AutoCompleteTypedPredictionLocation &&
                         data.type === Type.EVENTS) PlatformUtils.getTintedDrawable(
                  context, ThemeR.drawable.ic_calendar_24dp, com.fentevia.mobile.android.R.color.cs_blue)
                else PlatformUtils.getDrawable(context, ThemeR.drawable.ic_location_on_black_24dp),
                null, null, null)
              visibility = View.GONE
            }
          } else {
            visibility = View.GONE
            // Home entries clear any start icon a recycled row may still carry.
            if (data is AutoCompleteHomeLocation) {
              text1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
          }
          text1.text = data.getDisplayName(context)
          removeButton.visibility = visibility
          removeButton.setImageDrawable(
            PlatformUtils.getDrawable(
              context,
              ThemeR.drawable.ic_clear_24dp))
        }
        ITEM_TYPE_DRAWABLE -> {
          val imageView = view as ImageView
          imageView.setImageResource((data as AutoCompleteDrawable).drawableRes)
        }
        else -> throw IllegalStateException("Unsupported view type")
      }
    }

    /**
     * Returning false makes the ListView ask isEnabled for each position.
     */
    override fun areAllItemsEnabled(): Boolean {
      return false
    }

    override fun isEnabled(position: Int): Boolean {
      // A row whose item is not clickable is disabled and fires no item click.
      return getItem(position).isClickable
    }

    /**
     * No filter is offered; the list shows only the items set on the adapter.
     */
    override fun getFilter(): Filter? {
      return null
    }

    /**
     * Ids are just positions, so they change whenever the list contents shift.
     */
    override fun getItemId(position: Int): Long {
      return position.toLong()
    }

    interface OnItemRemovedListener {
      fun onItemRemoved(item: AutoCompleteLocation)
    }

    companion object {
      private const val ITEM_TYPE_TEXT = 0
      private const val ITEM_TYPE_DRAWABLE = 1
    }
  }
}
