/*
 * Shows a user's couch profile as a scrolling list under a toolbar with a back button.
 * onFinishInflate checks for the app bar, list and toolbar, builds the binding, and turns the
 * injected data.user into an ordered list of Item rows for Adapter. Each Item carries a view type,
 * which Adapter.onCreateViewHolder maps to a row layout, and a fixed id that serves as its stable
 * id. Title and content rows carry their own text. The other rows are filled by
 * Adapter.onBindViewHolder from the User given to its constructor, so that user and the item list
 * must describe the same profile.
 */
package com.fentevia.mobile.ui.profile

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fentevia.api.cs.model.GenderPreference
import com.fentevia.api.cs.model.User
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ScreenProfileHomeBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.util.ListRecyclerAdapter
import com.fentevia.mobile.ui.util.getSleepingArrangementsLabel
import com.fentevia.ui.theme.R as ThemeR
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import java.util.Collections

class ProfileHomeView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs) {

  /**
   * flowPath, presenter and data are lateinit and are read in onFinishInflate, so they must be set
   * before it runs. The init block runs during construction, before inflation finishes, and
   * requests their injection.
   */
  lateinit var flowPath: FlowPath

  lateinit var presenter: ProfileHomeScreen.Presenter

  lateinit var data: ProfileHomeScreen.Presenter.Data

  /**
   * binding and adapter are assigned only in onFinishInflate, so reading them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: ScreenProfileHomeBinding
  lateinit var adapter: Adapter

  init {
    Mortar.inject(context, this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The app bar lookup only checks that the view exists and discards the result; the binding is
    // built from the list and toolbar alone. Any of the three views missing throws
    // NullPointerException naming its resource.
    ViewBindings.findChildViewById<AppBarLayout>(this, R.id.appbar)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.appbar))
    val list = ViewBindings.findChildViewById<RecyclerView>(this, R.id.list)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.list))
    val toolbar = ViewBindings.findChildViewById<Toolbar>(this, R.id.toolbar)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toolbar))
    binding = ScreenProfileHomeBinding(list, toolbar)

    toolbar.setTitle(R.string.profile_home_title)
    binding.toolbar.setNavigationIcon(ThemeR.drawable.ic_arrow_back_24dp)
    // The back arrow only asks flowPath to go back; this view does no other teardown.
    binding.toolbar.setNavigationOnClickListener { flowPath.goBack() }

    binding.list.layoutManager = LinearLayoutManager(context)
    // Adapter gets data.user, which it reads at bind time. A tap on the couch photo reaches
    // presenter.onCouchEditClicked through this listener.
    adapter = Adapter(context, object : Adapter.ClickListener {
      override fun onClick() {
        presenter.onCouchEditClicked()
      }
    }, data.user)
    binding.list.adapter = adapter

    // getString resolves through presenter.application, the receiver of run. A blocked user gets
    // an empty list, so no rows appear at all, not even section titles.
    adapter.items = presenter.application.run {
      if (data.user.isBlocked) {
        Collections.emptyList<Item>()
      } else {
        val items = ArrayList<Item>()
        // TextUtils.isEmpty is true for both null and "". The couch info row needs a cover photo
        // URL (the album at index 1; fewer than two albums give none) and sleeping arrangements.
        if (data.user.albumList.albums!!.size > 1 && !TextUtils.isEmpty(data.user.albumList.albums!![1].coverPhoto!!.imageUrl) && data.user.couch.sleepingArrangements != null) {
          // Every id used in this list is different (4, 5, 6, 13, 14 and 35 to 44), as stable ids
          // require. A new row needs an id that is not already taken.
          items.add(CouchInfoItem(ProfileHomeView.Adapter.TYPE_COUCH_INFO, 4L))
        }
        // The title is formatted with firstName and falls back to publicName only when firstName
        // is null. An empty firstName is still used.
        items.add(
          SectionTitleItem(5L,
            getString(R.string.profile_couch_preferences_title,
              if (data.user.firstName == null) data.user.publicName else data.user.firstName))
        )
        // The preferences and home rows hold no content of their own; Adapter fills them from
        // user.guestPreferences and user.couch.
        items.add(CouchPreferencesSectionItem(ProfileHomeView.Adapter.TYPE_PREFERENCES_DATA, 13L))
        items.add(
          SectionTitleItem(6L,
            getString(R.string.profile_couch_home_title,
              if (data.user.firstName == null) data.user.publicName else data.user.firstName))
        )
        items.add(CouchHomeSectionItem(ProfileHomeView.Adapter.TYPE_HOME_DATA, 14L))
        // Each of the five optional text fields adds a title row and a content row only when it is
        // non-empty. For example, with only publicTransit set, the list ends with rows 39 and 40
        // after the home section.
        if (!TextUtils.isEmpty(data.user.couch.sleepingDescription)) {
          items.add(
            SectionTitleItem(35L,
              getString(R.string.profile_couch_sleeping_description))
          )
          items.add(
            SectionContentItem(36L,
              data.user.couch.sleepingDescription)
          )
        }
        if (!TextUtils.isEmpty(data.user.couch.roommatesSituation)) {
          items.add(
            SectionTitleItem(37L,
              getString(R.string.profile_couch_roommate_situation))
          )
          items.add(
            SectionContentItem(38L,
              data.user.couch.roommatesSituation)
          )
        }
        if (!TextUtils.isEmpty(data.user.couch.publicTransit)) {
          items.add(
            SectionTitleItem(39L,
              getString(R.string.profile_couch_public_transit))
          )
          items.add(
            SectionContentItem(40L,
              data.user.couch.publicTransit)
          )
        }
        if (!TextUtils.isEmpty(data.user.couch.offerGuests)) {
          items.add(
            SectionTitleItem(41L,
              getString(R.string.profile_couch_offer_guests))
          )
          items.add(
            SectionContentItem(42L,
              data.user.couch.offerGuests)
          )
        }
        if (!TextUtils.isEmpty(data.user.couch.anythingElse)) {
          items.add(
            SectionTitleItem(43L,
              getString(R.string.profile_couch_anything_else))
          )
          items.add(
            SectionContentItem(44L,
              data.user.couch.anythingElse)
          )
        }
        // The order of the adds is the display order: optional couch info, preferences title and
        // section, home title and section, then the optional text pairs.
        items
      }
    }
  }

  /**
   * Turns the Item list into rows. The item picks the layout and, for titles and content, supplies
   * the text; every other value shown comes from user.
   */
  class Adapter(context: Context, val clickListener: ClickListener, val user: User) :
    ListRecyclerAdapter<Item, RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
      // With stable ids, RecyclerView matches rows by Item.id, so no two items in the list may
      // share an id.
      setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * The stored view type selects the layout in onCreateViewHolder. An Item built with any value
     * outside the five TYPE_ constants makes row creation throw.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Each branch casts the inflated root to its custom view class. A layout whose root is a
     * different class fails with ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      when (viewType) {
        TYPE_COUCH_INFO -> {
          val view:ProfileCouchInfoView = inflater.inflate(R.layout.item_profile_couch_info, parent, false) as ProfileCouchInfoView
          return CouchInfoViewHolder(view)
        }

        TYPE_SECTION_TITLE -> {
          val view :ProfileSectionTitleView = inflater.inflate(R.layout.item_profile_section_title, parent, false) as ProfileSectionTitleView
          return SectionTitleViewHolder(view)
        }

        TYPE_SECTION_CONTENT -> {
          val view :ProfileContentTextView = inflater.inflate(R.layout.item_profile_content_text, parent, false) as ProfileContentTextView
          return SectionContentViewHolder(view)
        }

        TYPE_PREFERENCES_DATA -> {
          val view: ProfileCouchPreferencesView = inflater.inflate(R.layout.item_profile_couch_preferences_section, parent, false) as ProfileCouchPreferencesView
          return CouchPreferencesSectionHolder(view)
        }

        TYPE_HOME_DATA -> {
          val view: ProfileCouchHomeView = inflater.inflate(R.layout.item_profile_home_section, parent, false) as ProfileCouchHomeView
          return CouchHomeSectionHolder(view)
        }
        else -> {
          throw IllegalStateException("Unsupported view type: $viewType")
        }
      }
    }

    /**
     * Dispatches on the holder's class. Only the title and content branches read the item; the
     * other three take everything from user.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val item = items[position]
      // Fallback label for a null sleepingArrangements.
      val unspecified: Int = R.string.profile_accomidation_unspecified
      if (holder is CouchInfoViewHolder) {
        val onClick = View.OnClickListener { clickListener.onClick() }
        val couchInfoView = holder.view
        val couch = user.couch
        // Index 1 relies on the list builder adding CouchInfoItem only when albums has more than
        // one entry and that entry's cover photo has a non-empty URL. Without those conditions
        // this line throws.
        val coverPhoto = user.albumList.albums!![1].coverPhoto!!
        // The photo and its click listener are set only for a non-empty URL; a tap goes to
        // clickListener.
        if (!TextUtils.isEmpty(coverPhoto.imageUrl)) {
          val photoView = couchInfoView.binding.image
          photoView.priority = Picasso.Priority.NORMAL
          photoView.setThumborSource(couchInfoView.picasso, couchInfoView.thumbor, coverPhoto.imageUrl, "ProfileScreen")
          couchInfoView.binding.image.setOnClickListener(onClick)
        }
        // With no sleeping arrangements the title is hidden instead of showing the unspecified
        // label.
        if (couch.sleepingArrangements == null) {
          couchInfoView.binding.title.visibility = View.GONE
        } else {
          couchInfoView.binding.title.text = couchInfoView.context.getString(
            if (couch.sleepingArrangements != null) couch.sleepingArrangements.getSleepingArrangementsLabel() else unspecified)
        }
        // The subtitle always shows the public address description, whatever the couch data.
        couchInfoView.binding.subtitle.text = user.publicAddress.description
      } else if (holder is SectionTitleViewHolder) {
        val title = (item as SectionTitleItem).title
        holder.view.text = title
      } else if (holder is SectionContentViewHolder) {
        val content = (item as SectionContentItem).content
        holder.view.text = content
      } else if (holder is CouchPreferencesSectionHolder) {
        val guestPreferences = user.guestPreferences
        val preferencesView = holder.view
        // Each optional preference either shows its value together with its label or hides both.
        // Each branch sets visibility, so a reused view never keeps a previous state. Example:
        // maxSurfers 3 shows "3" with its label; null hides both.
        if (guestPreferences.maxSurfers != null) {
          preferencesView.binding.maxSurfers.text = guestPreferences.maxSurfers.toString()
          preferencesView.binding.maxSurfers.visibility = View.VISIBLE
          preferencesView.binding.maxSurfersLabel.visibility = View.VISIBLE
        } else {
          preferencesView.binding.maxSurfers.visibility = View.GONE
          preferencesView.binding.maxSurfersLabel.visibility = View.GONE
        }
        // The last-minute row is always shown, with yes or no text.
        if (guestPreferences.allowLastMinuteRequests()) {
          preferencesView.binding.lastMinuteRequests.setText(R.string.profile_couch_preferences_last_minute_requests_yes)
        } else {
          preferencesView.binding.lastMinuteRequests.setText(R.string.profile_couch_preferences_last_minute_requests_no)
        }
        if (guestPreferences.genderPreference != null) {
          val genderPreference = guestPreferences.genderPreference
          // This when is used as an expression and has no else, so it must cover every
          // GenderPreference constant. Adding a constant breaks compilation here until it is
          // mapped.
          val genderRes = when (genderPreference) {
            GenderPreference.ANY -> R.string.edit_profile_gender_any
            GenderPreference.FEMALE -> R.string.edit_profile_gender_female
            GenderPreference.MALE -> R.string.edit_profile_gender_male
          }
          preferencesView.binding.genderPreference.text = preferencesView.context.getString(genderRes)
          preferencesView.binding.genderPreference.visibility = View.VISIBLE
          preferencesView.binding.genderPreferenceLabel.visibility = View.VISIBLE
        } else {
          preferencesView.binding.genderPreference.visibility = View.GONE
          preferencesView.binding.genderPreferenceLabel.visibility = View.GONE
        }
        // A null Boolean hides the value and label; true and false pick the yes and no text.
        if (guestPreferences.suitableForChildren != null) {
          preferencesView.binding.suitableForChildren.text = if (guestPreferences.suitableForChildren)
            preferencesView.context.getString(R.string.profile_couch_preferences_children_yes)
          else preferencesView.context.getString(R.string.profile_couch_preferences_children_no)
          preferencesView.binding.suitableForChildren.visibility = View.VISIBLE
          preferencesView.binding.suitableForChildrenLabel.visibility = View.VISIBLE
        } else {
          preferencesView.binding.suitableForChildren.visibility = View.GONE
          preferencesView.binding.suitableForChildrenLabel.visibility = View.GONE
        }
        // Pets and smoking share the allowed and not-allowed strings.
        if (guestPreferences.petsAllowed != null) {
          preferencesView.binding.petsAllowed.text = if (guestPreferences.petsAllowed)
            preferencesView.context.getString(R.string.profile_couch_preferences_allowed)
          else preferencesView.context.getString(R.string.profile_couch_preferences_not_allowed)
          preferencesView.binding.petsAllowed.visibility = View.VISIBLE
          preferencesView.binding.petsAllowedLabel.visibility = View.VISIBLE
        } else {
          preferencesView.binding.petsAllowed.visibility = View.GONE
          preferencesView.binding.petsAllowedLabel.visibility = View.GONE
        }
        if (guestPreferences.smokingAllowed != null) {
          preferencesView.binding.smokingAllowed.text = if (guestPreferences.smokingAllowed)
            preferencesView.context.getString(R.string.profile_couch_preferences_allowed)
          else preferencesView.context.getString(R.string.profile_couch_preferences_not_allowed)
          preferencesView.binding.smokingAllowed.visibility = View.VISIBLE
          preferencesView.binding.smokingAllowedLabel.visibility = View.VISIBLE
        } else {
          preferencesView.binding.smokingAllowed.visibility = View.GONE
          preferencesView.binding.smokingAllowedLabel.visibility = View.GONE
        }
      } else if (holder is CouchHomeSectionHolder) {
        val couch = user.couch
        val homeView = holder.view
        // Unlike the couch info title, this row shows the unspecified label when
        // sleepingArrangements is null instead of hiding.
        homeView.binding.sleepingArrangements.text = homeView.context.getString(
          if (couch.sleepingArrangements != null) couch.sleepingArrangements.getSleepingArrangementsLabel() else unspecified)
        // hasPets, hasChildren, isSmoker and wheelchairAccessible follow the same pattern. Null
        // hides the value and its label; otherwise they show yes or no.
        if (couch.hasPets != null) {
          homeView.binding.hasPets.text = if (couch.hasPets)
            homeView.context.getString(R.string.profile_option_yes)
          else homeView.context.getString(R.string.profile_option_no)
          homeView.binding.hasPetsLabel.visibility = View.VISIBLE
          homeView.binding.hasPets.visibility = View.VISIBLE
        } else {
          homeView.binding.hasPetsLabel.visibility = View.GONE
          homeView.binding.hasPets.visibility = View.GONE
        }
        if (couch.hasChildren != null) {
          homeView.binding.hasChildren.text = if (couch.hasChildren)
            homeView.context.getString(R.string.profile_option_yes)
          else homeView.context.getString(R.string.profile_option_no)
          homeView.binding.hasChildrenLabel.visibility = View.VISIBLE
          homeView.binding.hasChildren.visibility = View.VISIBLE
        } else {
          homeView.binding.hasChildrenLabel.visibility = View.GONE
          homeView.binding.hasChildren.visibility = View.GONE
        }
        if (couch.isSmoker != null) {
          homeView.binding.smoker.text = if (couch.isSmoker)
            homeView.context.getString(R.string.profile_option_yes)
          else homeView.context.getString(R.string.profile_option_no)
          homeView.binding.smoker.visibility = View.VISIBLE
          homeView.binding.smokerLabel.visibility = View.VISIBLE
        } else {
          homeView.binding.smoker.visibility = View.GONE
          homeView.binding.smokerLabel.visibility = View.GONE
        }
        if (couch.wheelchairAccessible != null) {
          homeView.binding.wheelchairAccessible.text = if (couch.wheelchairAccessible)
            homeView.context.getString(R.string.profile_option_yes)
          else homeView.context.getString(R.string.profile_option_no)
          homeView.binding.wheelchairAccessible.visibility = View.VISIBLE
          homeView.binding.wheelchairAccessibleLabel.visibility = View.VISIBLE
        } else {
          homeView.binding.wheelchairAccessible.visibility = View.GONE
          homeView.binding.wheelchairAccessibleLabel.visibility = View.GONE
        }
      }
    }

    /**
     * Called for a tap on the couch photo. It passes nothing, since the adapter shows a single
     * user.
     */
    interface ClickListener {
      fun onClick()
    }

    companion object {
      /**
       * View type codes. They must all differ, and every Item.viewType must be one of them.
       */
      const val TYPE_COUCH_INFO: Int = 6
      const val TYPE_SECTION_TITLE = 7
      const val TYPE_SECTION_CONTENT = 8
      const val TYPE_PREFERENCES_DATA = 13
      const val TYPE_HOME_DATA = 14
    }

    inner class CouchInfoViewHolder(val view: ProfileCouchInfoView) : RecyclerView.ViewHolder(view)

    class SectionTitleViewHolder(val view: ProfileSectionTitleView) : RecyclerView.ViewHolder(view)

    class SectionContentViewHolder(val view: ProfileContentTextView) : RecyclerView.ViewHolder(view)

    class CouchPreferencesSectionHolder(val view: ProfileCouchPreferencesView) :
      RecyclerView.ViewHolder(view)

    class CouchHomeSectionHolder(val view: ProfileCouchHomeView) : RecyclerView.ViewHolder(view)
  }

  /**
   * viewType selects the holder and layout; id is returned as the row's stable id.
   */
  abstract class Item(val viewType: Int, val id: Long)

  class CouchInfoItem(viewType: Int, id: Long) : Item(viewType, id)

  /**
   * Title and content items fix their own view type. The other three take it from the caller,
   * which passes the matching TYPE_ constant.
   */
  class SectionTitleItem(id: Long, val title: String) :
    Item(ProfileHomeView.Adapter.TYPE_SECTION_TITLE, id)

  class SectionContentItem(id: Long, val content: String) :
    Item(ProfileHomeView.Adapter.TYPE_SECTION_CONTENT, id)

  class CouchPreferencesSectionItem(viewType: Int, id: Long) : Item(viewType, id)

  class CouchHomeSectionItem(viewType: Int, id: Long) : Item(viewType, id)
}
