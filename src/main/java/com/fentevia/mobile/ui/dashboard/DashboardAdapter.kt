/*
 * Binds a mixed list of dashboard rows to RecyclerView holders, one holder class and layout per
 * row view type. Each row's ViewType ordinal is its RecyclerView view type: onCreateViewHolder
 * maps the number back to the enum to inflate a layout, and onBindViewHolder casts the row and
 * holder for that type and fills the views. Rows are diffed by stableId, and stable ids are on, so
 * the same id has to name the same row across list updates. Click handling is wired once per
 * holder, at creation, and goes to the shared OnDashboardItemClickListener. Image loads use one
 * shared Picasso tag so they can be handled as a group.
 */
package com.fentevia.mobile.ui.dashboard

import android.content.Context
import android.graphics.Paint
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fentevia.api.cs.model.hangout.JoinedHangout
import com.fentevia.mobile.R
import com.fentevia.mobile.data.CsDateUtils
import com.fentevia.mobile.databinding.ItemDashboardAppFeedbackBinding
import com.fentevia.mobile.databinding.ItemDashboardBannerBinding
import com.fentevia.mobile.databinding.ItemDashboardEventCardBinding
import com.fentevia.mobile.databinding.ItemDashboardPostTripFeedbackBinding
import com.fentevia.mobile.databinding.ItemDashboardSectionHeaderBinding
import com.fentevia.mobile.databinding.ItemDashboardSubsectionHeaderBinding
import com.fentevia.mobile.databinding.ItemDashboardTextBinding
import com.fentevia.mobile.databinding.ItemDashboardUserVisitBinding
import com.fentevia.mobile.databinding.ItemDashboardVisitBinding
import com.fentevia.mobile.ui.hangout.JoinedHangoutItemView
import com.fentevia.mobile.ui.view.DateView
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.ui.theme.R as ThemeR
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import java.util.Formatter
import java.util.Locale

/**
 * The context supplies strings and drawables when binding; thumbor and picasso are passed to image
 * views and nested item views; the listener receives clicks from every holder that wires one.
 */
class DashboardAdapter(
    val context: Context,
    val thumbor: Thumbor,
    val picasso: Picasso,
    val onRowClickedListener: OnDashboardItemClickListener
) : ListAdapter<DashboardRow, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Built once from the adapter's context and reused by onCreateViewHolder for every inflated
     * row layout.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // With stable ids on, RecyclerView keys holders and animations by getItemId, so each row's
        // stableId must be unique within the submitted list.
        setHasStableIds(true)
    }

    /**
     * Returns the same stableId that DiffCallback uses for item identity, so the two notions of
     * identity agree.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).stableId
    }

    /**
     * The enum ordinal is the view type number; onCreateViewHolder reverses it with
     * values()[viewType], so a row whose type has ordinal 3 is created from values()[3].
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    /**
     * Dispatches on the row's view type and casts both the row and the holder to the pair that
     * onCreateViewHolder builds for that type. Holders are recycled within a type, so each branch
     * must reset every view property it can change, or state from an earlier row stays visible.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItem(position).viewType) {
            DashboardRow.ViewType.SECTION_HEADER -> {
                val item = getItem(position) as DashboardRow.SectionHeader
                holder as SectionHeaderViewHolder
                with(holder.binding) {
                    title.setText(item.titleRes)
                    // GONE rather than INVISIBLE, so a header that is not loading takes no space
                    // for the spinner.
                    progress.visibility = if (item.isLoading) View.VISIBLE else View.GONE
                }
            }
            DashboardRow.ViewType.SUBSECTION_HEADER -> {
                val item = getItem(position) as DashboardRow.SubSectionHeader
                holder as SubSectionHeaderViewHolder
                with(holder.binding) {
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        PlatformUtils.getDrawable(context, item.icon),
                        null, null, null
                    )
                    // A titleRes of 0 means there is no string resource, so the plain title string
                    // is shown instead.
                    if (item.titleRes == 0) {
                        title.setText(item.title)
                    } else {
                        title.setText(item.titleRes)
                    }
                }

            }
            DashboardRow.ViewType.USER_VISIT -> {
                val item = getItem(position) as DashboardRow.UserVisitRow
                holder as UserVisitViewHolder
                with(holder.binding) {
                    // All avatar loads share the same Picasso tag as the other image requests in
                    // this list.
                    avatar.setThumborSource(
                        picasso, thumbor, item.userVisit.withUser.avatarUrl,
                        "Dashboard_picasso_tag"
                    )
                    val isVerified = item.userVisit.withUser.isVerified!!
                    // The verified icon goes at the start of the name; passing null for unverified
                    // users clears any icon left from a previously bound row.
                    name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (isVerified) PlatformUtils.getTintedDrawable(
                            context, ThemeR.drawable.ic_verified_16dp,
                            ThemeR.color.cs_green
                        ) else null, null, null, null
                    )
                    name.text = item.userVisit.withUser.publicName
                    location.text = context.getString(
                        R.string.dashboard_location,
                        item.userVisit.withUser.publicAddress.description
                    )
                    // The stay's start and end date strings are turned into one displayed range.
                    val dateRange = CsDateUtils.formatDateRangeFromStrings(
                        context,
                        item.userVisit.couchVisit.startDate,
                        item.userVisit.couchVisit.endDate
                    )
                    dates.text = dateRange
                }
            }
            DashboardRow.ViewType.VISIT -> {
                // A plain visit row shows only its date range, formatted from the visit's raw date
                // strings.
                val item = (getItem(position) as DashboardRow.VisitRow).visit
                val dateRange =
                    CsDateUtils.formatDateRangeFromStrings(
                        context,
                        item.startDate,
                        item.endDate
                    )
                holder as VisitViewHolder
                with(holder.binding) {
                    // Applied on every bind so the icon keeps its touch feedback after recycling.
                    PlatformUtils.setSelectableBackground(context, icon)
                    text.text = dateRange
                }
            }
            DashboardRow.ViewType.EVENT -> {
                val event = getItem(position) as DashboardEvent
                // A type check rather than a cast: any other holder type is skipped here instead
                // of being bound.
                if (holder is EventViewHolder) {
                    with(holder.binding) {
                        photo.setDateSize(DateView.LARGE_SIZE)
                        // The photo view also receives the subtitle, which holds the event's date
                        // string.
                        photo.bind(thumbor, picasso, event.details, "Dashboard_picasso_tag", event.subtitle)
                        val plainText = event.title
                        title.text = plainText
                        // The event date string is parsed without its time zone suffix
                        val startMillis = CsDateUtils.parseTime(event.subtitle.substring(0, 19)).toMillis(false)
                        // The start time is passed as both ends of the range, so only one clock
                        // time is printed, formatted in the UTC zone rather than the device zone.
                        timeLocation.text = context.getString(
                            R.string.dashboard_share_event_time_location,
                            DateUtils.formatDateRange(
                                context, Formatter(), startMillis, startMillis,
                                DateUtils.FORMAT_SHOW_TIME, "UTC"
                            ).toString(),
                            event.address.description
                        )
                        // The same 19-character prefix is parsed again to fill the calendar badge;
                        // "%b" and "%d" are strftime-style patterns for month name and day, and
                        // the month is upper-cased in the default locale.
                        val time = CsDateUtils.parseTime(event.subtitle.substring(0, 19))
                        val monthText = time.format("%b")
                        val dayText = time.format("%d")
                        day.text = dayText
                        month.text = monthText.uppercase(Locale.getDefault())
                        participants.text = context.getString(R.string.dashboard_event_attending, event.status)
                        // Set on every bind so the lambda captures the event of the current row,
                        // not the one the holder showed before.
                        shareButton.setOnClickListener {
                            onRowClickedListener.onShareEventClicked(event)
                        }
                        shareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            PlatformUtils.getDrawable(context, ThemeR.drawable.ic_share_event_16),
                            null,
                            null,
                            null
                        )
                        // The strike-through bit is set or cleared explicitly because recycled
                        // holders keep their paint flags; with Paint.STRIKE_THRU_TEXT_FLAG being
                        // 16, flags of 17 become 1 after the and-inv() branch.
                        if (event.isCanceled) {
                            title.paintFlags = title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            title.setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorHint))
                        } else {
                            title.paintFlags = title.paintFlags and Paint
                                .STRIKE_THRU_TEXT_FLAG.inv()
                            title.setTextColor(
                                PlatformUtils.getThemeColor(
                                    context,
                                    android.R.attr.textColorPrimary
                                )
                            )
                        }
                    }
                }
            }
            // Banner rows carry no data of their own: image and texts come from fixed resources
            // picked by view type.
            DashboardRow.ViewType.GET_VERIFIED -> {
                holder as BannerViewHolder
                with(holder.binding) {
                    image.setResourceSource(picasso, ThemeR.drawable.dash_get_verified)
                    title.setText(R.string.dashboard_get_verified_title)
                    subtitle.setText(R.string.dashboard_get_verified_text)
                }
            }
            DashboardRow.ViewType.GET_PHONE_VERIFIED -> {
                holder as BannerViewHolder
                with(holder.binding) {
                    image.setResourceSource(picasso, ThemeR.drawable.dash_get_verified)
                    title.setText(R.string.dashboard_get_phone_verified_title)
                    subtitle.setText(R.string.dashboard_get_phone_verified_text)
                }
            }
            DashboardRow.ViewType.GET_ID_VERIFIED -> {
                holder as BannerViewHolder
                with(holder.binding) {
                    image.setResourceSource(picasso, ThemeR.drawable.dash_get_verified)
                    title.setText(R.string.dashboard_get_id_verified_title)
                    subtitle.setText(R.string.dashboard_get_id_verified_text)
                }
            }
            DashboardRow.ViewType.SAFETY -> {
                holder as BannerViewHolder
                with(holder.binding) {
                    image.setResourceSource(picasso, ThemeR.drawable.dash_safety_info)
                    title.setText(R.string.dashboard_safety_title)
                    subtitle.setText(R.string.dashboard_safety_text)
                }
            }
            DashboardRow.ViewType.UBER -> {
                holder as BannerViewHolder
                with(holder.binding) {
                    image.setResourceSource(picasso, ThemeR.drawable.dash_safety_info)
                    title.setText(R.string.dashboard_uber_title)
                    subtitle.setText(R.string.dashboard_uber_text)
                }
            }
            DashboardRow.ViewType.APP_FEEDBACK -> {
                holder as AppFeedbackViewHolder
                with(holder.binding) {
                    // The app icon is tinted with the theme's colorPrimary before it is shown.
                    val drawable = ContextCompat.getDrawable(context, ThemeR.drawable.ic_cs)
                    PlatformUtils.tintDrawable(
                        drawable,
                        PlatformUtils.getThemeColor(context, androidx.appcompat.R.attr.colorPrimary)
                    )
                    image.setImageDrawable(drawable)
                    PlatformUtils.setSelectableBackground(context, moreButton)
                    // The more button routes to the send-feedback callback; a tap elsewhere on the
                    // row still goes through the row-click listener.
                    moreButton.setOnClickListener {
                        onRowClickedListener.onSendFeedbackClicked()
                    }
                }
            }
            DashboardRow.ViewType.POST_TRIP_FEEDBACK -> {
                val item = (getItem(position) as DashboardRow.PostTripRow)
                holder as PostTripFeedbackViewHolder
                with(holder.binding) {
                    avatar.setThumborSource(
                        picasso, thumbor,
                        item.postTripFeedback.userVisit.withUser.avatarUrl, "Dashboard_picasso_tag"
                    )
                    val experience = item.postTripFeedback.experience
                    // Without an experience the text asks for stay feedback, worded for host or
                    // surfer by isHostMe; with one it uses the reference wording. Either way it
                    // names the other user.
                    if (experience == null) {
                        name.text = if (item.postTripFeedback.isHostMe) {
                            context.getString(
                                R.string.dashboard_post_trip_feedback_stay_host,
                                item.postTripFeedback.otherUserDisplayName
                            )
                        } else {
                            context.getString(
                                R.string.dashboard_post_trip_feedback_stay_surfer,
                                item.postTripFeedback.otherUserDisplayName
                            )
                        }
                    } else {
                        name.text = context.getString(
                            R.string.dashboard_post_trip_feedback_reference_text,
                            item.postTripFeedback.otherUserDisplayName
                        )
                    }
                    // Any count below 1 shows the less-than-a-day text; daysLeft of 3 picks the
                    // day_count plural for quantity 3 and fills it with 3.
                    val remainingDay = item.daysLeft
                    val dayWord = if (remainingDay < 1) {
                        context.resources
                            .getString(R.string.less_than_a_day)
                    } else {
                        context.resources
                            .getQuantityString(R.plurals.day_count, remainingDay, remainingDay)
                    }
                    date.text =
                        context.getString(R.string.dashboard_post_trip_feedback_remaining_day, dayWord)
                }
            }
            DashboardRow.ViewType.TEXT -> {
                val item = getItem(position) as DashboardRow.Text
                holder as TextViewHolder
                with(holder.binding) {
                    // Title and action text each show only when their resource id is non-zero, so
                    // a row can carry either one, both or neither.
                    title.isVisible = item.titleRes != 0
                    item.titleRes.takeIf { it != 0 }?.let {
                        title.setText(it)
                    }
                    text.isVisible = item.actionRes != 0
                    item.actionRes.takeIf { it != 0 }?.let {
                        text.setText(it)
                    }
                    // With a title the divider is INVISIBLE, keeping its space; without one it is
                    // shown, so titleRes 0 gives a visible divider.
                    divider.visibility = if (item.titleRes != 0) View.INVISIBLE else View.VISIBLE
                }
            }
            DashboardRow.ViewType.MY_HANGOUT -> {
                val item = (getItem(position) as DashboardRow.MyHangoutRow)
                holder as MyHangoutViewHolder
                // Stored before binding so the click listener created in the holder's init reads
                // the hangout of the row now shown.
                holder.joinedHangout = item.joinedHangout
                holder.joinedHangoutItemView.bindHangout(item.joinedHangout)
            }
            DashboardRow.ViewType.HANGOUT_AROUND -> {
                val item = (getItem(position) as DashboardRow.HangoutAroundRow)
                holder as HangoutAroundViewHolder
                val view = holder.hangoutAroundItemView
                val num = item.usersAround.count!!
                // A count of 0 hides the caption; 5 builds the dashboard_hangout_people plural for
                // 5 and wraps it in the around text.
                if (num > 0) {
                    val text = view.resources.getQuantityString(R.plurals.dashboard_hangout_people, num, num)
                    view.binding.hangoutAroundText.text = view.context.getString(R.string.dashboard_hangout_around, text)
                    view.binding.hangoutAroundText.visibility = View.VISIBLE
                } else {
                    view.binding.hangoutAroundText.visibility = View.GONE
                }
                // Avatar views and lastWidth from a previously bound row are cleared, so layout
                // for the new users starts from an empty container.
                view.binding.avatars.removeAllViews()
                view.lastWidth = 0
                // The listener is given the container width and is invoked with it; installing it
                // replaces the one from the earlier bind.
                val fn = AroundSizeListener(view, item.usersAround)
                view.binding.avatars.sizeChangedListener = fn
                // Lay out the avatars right away when the container is already measured
                view.binding.avatars.width.takeIf { it > 0 }?.let { fn(it) }
            }
            DashboardRow.ViewType.ACTIVE_HOST -> {
                holder as BannerViewHolder
                with(holder.binding) {
                    title.setText(R.string.dashboard_active_host_title)
                    subtitle.setText(R.string.dashboard_active_host_text)
                    image.setImageDrawable(PlatformUtils.getDrawable(context, ThemeR.drawable.ic_home_black_24dp))
                }
            }
            DashboardRow.ViewType.EARNED_VERIFICATION -> {
                holder as BannerViewHolder
                with(holder.binding) {
                    title.setText(R.string.dashboard_earned_membership_title)
                    // The promotion data comes from the row itself, while the title stays fixed
                    // for this type.
                    val promotion = (getItem(position) as DashboardRow.VerificationPromotionRow).promotion
                    val promotedUntil = promotion.promotedUntil
                    // With no end date the verified wording is used; otherwise the yyyy-MM-dd date
                    // is parsed and shown with an abbreviated month and the year.
                    if (promotedUntil == null) {
                        subtitle.text = context.getString(
                            R.string.dashboard_earned_membership_verified_text,
                            promotion.promotedByHostingUser
                        )
                    } else {
                        val date = DateUtils.formatDateTime(
                            context,
                            CsDateUtils.parseDate(promotedUntil, "yyyy-MM-dd").time,
                            DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR
                        )
                        subtitle.text = context.getString(
                            R.string.dashboard_earned_membership_text,
                            promotion.promotedByHostingUser, date
                        )
                    }
                    image.setImageDrawable(PlatformUtils.getDrawable(context, ThemeR.drawable.ic_home_black_24dp))
                }
            }
            DashboardRow.ViewType.NON_HOST -> {
                // Reuses the app-feedback layout; because NON_HOST is its own view type, hiding
                // moreButton here never reaches APP_FEEDBACK holders, which come from a separate
                // recycle pool.
                holder as AppFeedbackViewHolder
                with(holder.binding) {
                    image.setImageDrawable(PlatformUtils.getDrawable(context, ThemeR.drawable.ic_home_black_24dp))
                    moreButton.visibility = View.GONE
                    title.setText(R.string.dashboard_non_host_title)
                    text.setText(R.string.dashboard_non_host_text)
                    positiveButton.setText(R.string.dashboard_non_host_positive_button)
                }
            }
            DashboardRow.ViewType.EXPLORE -> {
                val item = (getItem(position) as DashboardRow.ExploreRow)
                holder as ExploreViewHolder
                val view = holder.exploreItemView
                // The nested adapter gets the listener, thumbor, tag and picasso before
                // submitList, so the inner rows have them when they bind.
                view.adapter.listener = onRowClickedListener
                val adapter = view.adapter
                adapter.thumbor = holder.thumbor
                adapter.tag = "Dashboard_picasso_tag"
                adapter.picasso = holder.picasso
                // Only entries that are ExploreItemView.ExploreItem are submitted; any other
                // element type in item.items is dropped.
                view.adapter.submitList(item.items.filterIsInstance<ExploreItemView.ExploreItem>())
            }
            // These layouts are static; their holders need nothing from the row.
            DashboardRow.ViewType.SEE_ALL,
            DashboardRow.ViewType.LOADING -> {
            }
        }
    }

    /**
     * Inflates the layout for the view type and wraps it in its holder; layouts are inflated with
     * attachToRoot false because RecyclerView attaches the views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType; the number is always an ordinal that getItemViewType returned.
        val type = DashboardRow.ViewType.values()[viewType]
        return when (type) {
            DashboardRow.ViewType.SECTION_HEADER -> {
                SectionHeaderViewHolder(
                    inflater.inflate(R.layout.item_dashboard_section_header, parent, false)
                )
            }
            DashboardRow.ViewType.SUBSECTION_HEADER -> {
                SubSectionHeaderViewHolder(
                    inflater.inflate(R.layout.item_dashboard_subsection_header, parent, false)
                )
            }
            DashboardRow.ViewType.USER_VISIT -> {
                UserVisitViewHolder(
                    inflater.inflate(R.layout.item_dashboard_user_visit, parent, false),
                    onRowClickedListener
                )
            }
            DashboardRow.ViewType.VISIT -> {
                VisitViewHolder(
                    inflater.inflate(R.layout.item_dashboard_visit, parent, false),
                    onRowClickedListener
                )
            }
            DashboardRow.ViewType.SEE_ALL -> {
                SeeAllViewHolder(
                    inflater.inflate(R.layout.item_dashboard_see_all, parent, false),
                    onRowClickedListener
                )
            }
            DashboardRow.ViewType.EVENT -> {
                EventViewHolder(
                    inflater.inflate(R.layout.item_dashboard_event_card, parent, false),
                    onRowClickedListener
                )
            }
            DashboardRow.ViewType.LOADING -> {
                LoadingViewHolder(
                    inflater.inflate(R.layout.item_dashboard_loading, parent, false)
                )
            }
            // GET_VERIFIED is the only banner built with swipeable false; the other banner types
            // pass true.
            DashboardRow.ViewType.GET_VERIFIED -> {
                BannerViewHolder(
                    inflater.inflate(R.layout.item_dashboard_banner, parent, false),
                    onRowClickedListener, false
                )
            }
            DashboardRow.ViewType.GET_PHONE_VERIFIED,
            DashboardRow.ViewType.GET_ID_VERIFIED,
            DashboardRow.ViewType.SAFETY,
            DashboardRow.ViewType.UBER -> {
                BannerViewHolder(
                    inflater.inflate(R.layout.item_dashboard_banner, parent, false),
                    onRowClickedListener, true
                )
            }
            DashboardRow.ViewType.APP_FEEDBACK -> {
                AppFeedbackViewHolder(
                    inflater.inflate(R.layout.item_dashboard_app_feedback, parent, false),
                    onRowClickedListener
                )
            }
            DashboardRow.ViewType.POST_TRIP_FEEDBACK -> {
                PostTripFeedbackViewHolder(
                    inflater.inflate(R.layout.item_dashboard_post_trip_feedback, parent, false),
                    onRowClickedListener
                )
            }
            DashboardRow.ViewType.TEXT -> {
                TextViewHolder(
                    inflater.inflate(R.layout.item_dashboard_text, parent, false),
                    onRowClickedListener
                )
            }
            DashboardRow.ViewType.MY_HANGOUT -> {
                // The layout's root view must be a JoinedHangoutItemView for this cast to hold.
                val v = inflater.inflate(R.layout.item_joined_hangout, parent, false)
                MyHangoutViewHolder(
                    v as JoinedHangoutItemView, onRowClickedListener,
                    thumbor, picasso
                )
            }
            DashboardRow.ViewType.HANGOUT_AROUND -> {
                // Likewise the hangout-around layout's root must be a HangoutAroundItemView.
                val v = inflater.inflate(R.layout.item_dashboard_hangout_around, parent, false)
                HangoutAroundViewHolder(
                    v as HangoutAroundItemView, onRowClickedListener,
                    thumbor, picasso
                )
            }
            DashboardRow.ViewType.ACTIVE_HOST -> {
                BannerViewHolder(
                    inflater.inflate(R.layout.item_dashboard_banner, parent, false),
                    onRowClickedListener, true
                )
            }
            DashboardRow.ViewType.EARNED_VERIFICATION -> {
                BannerViewHolder(
                    inflater.inflate(R.layout.item_dashboard_banner, parent, false),
                    onRowClickedListener, true
                )
            }
            DashboardRow.ViewType.NON_HOST -> {
                AppFeedbackViewHolder(
                    inflater.inflate(R.layout.item_dashboard_app_feedback, parent, false),
                    onRowClickedListener
                )
            }
            // No click listener here: onBindViewHolder hands it to the nested adapter instead.
            DashboardRow.ViewType.EXPLORE -> {
                ExploreViewHolder(
                    inflater.inflate(R.layout.item_dashboard_explore, parent, false) as ExploreItemView,
                    thumbor, picasso
                )
            }
        }
    }

    /**
     * Identity comes from stableId, matching getItemId; contents are compared with equals, so a
     * row redraws only when equals reports a change.
     */
    class DiffCallback : DiffUtil.ItemCallback<DashboardRow>() {
        override fun areItemsTheSame(
            oldItem: DashboardRow,
            newItem: DashboardRow
        ): Boolean {
            return oldItem.stableId == newItem.stableId
        }

        override fun areContentsTheSame(
            oldItem: DashboardRow,
            newItem: DashboardRow
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds the binding so onBindViewHolder skips view lookups on each bind.
     */
    class SectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDashboardSectionHeaderBinding.bind(view)
    }

    class SubSectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDashboardSubsectionHeaderBinding.bind(view)
    }

    class UserVisitViewHolder(
        view: View,
        listener: OnDashboardItemClickListener
    ) : ClickableViewHolder(view, listener) {
        val binding = ItemDashboardUserVisitBinding.bind(view)
    }

    class VisitViewHolder(
        view: View,
        listener: OnDashboardItemClickListener
    ) : ClickableViewHolder(view, listener) {
        val binding = ItemDashboardVisitBinding.bind(view)
    }

    class SeeAllViewHolder(
        view: View,
        listener: OnDashboardItemClickListener
    ) : ClickableViewHolder(view, listener)

    /**
     * The share icon is set once on creation; onBindViewHolder sets it again on each bind.
     */
    class EventViewHolder(
        view: View,
        listener: OnDashboardItemClickListener
    ) : ClickableViewHolder(view, listener) {
        val binding = ItemDashboardEventCardBinding.bind(view).also {
            it.shareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                PlatformUtils.getDrawable(view.context, ThemeR.drawable.ic_share_event_16),
                null, null, null
            )
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Lets a holder report whether its row may be swiped; BannerViewHolder answers per instance
     * and AppFeedbackViewHolder always answers true.
     */
    interface Swipeable {
        fun isSwipeable(): Boolean
    }

    class AppFeedbackViewHolder(
        view: View,
        listener: OnDashboardItemClickListener
    ) : ClickableViewHolder(view, listener), Swipeable {
        val binding = ItemDashboardAppFeedbackBinding.bind(view)
        override fun isSwipeable(): Boolean = true
    }

    /**
     * The swipeable flag is chosen per view type in onCreateViewHolder.
     */
    class BannerViewHolder(
        view: View,
        listener: OnDashboardItemClickListener,
        private val swipeable: Boolean
    ) : ClickableViewHolder(view, listener), Swipeable {
        val binding = ItemDashboardBannerBinding.bind(view)
        override fun isSwipeable(): Boolean = swipeable
    }

    /**
     * Base for holders whose whole row is clickable; the listener is attached once, when the
     * holder is created.
     */
    abstract class ClickableViewHolder(
        view: View,
        val rowClickListener: OnDashboardItemClickListener
    ) : RecyclerView.ViewHolder(view) {

        init {
            view.setOnClickListener {
                // The position is read at click time, not at bind time, so it stays correct after
                // rows move; RecyclerView gives NO_POSITION (-1) while the holder is being
                // removed.
                rowClickListener.onRowClicked(bindingAdapterPosition)
            }
        }
    }

    class PostTripFeedbackViewHolder(
        view: View,
        clickListener: OnDashboardItemClickListener
    ) : ClickableViewHolder(view, clickListener) {
        val binding = ItemDashboardPostTripFeedbackBinding.bind(view)
    }

    class TextViewHolder(
        view: View,
        listener: OnDashboardItemClickListener
    ) : ClickableViewHolder(view, listener) {
        val binding = ItemDashboardTextBinding.bind(view)
    }

    /**
     * Image loaders and the shared tag are handed to the item view once; only the card view gets a
     * click listener.
     */
    class MyHangoutViewHolder(
        itemView: JoinedHangoutItemView,
        onRowClickedListener: OnDashboardItemClickListener,
        thumbor: Thumbor,
        picasso: Picasso
    ) : RecyclerView.ViewHolder(itemView) {
        val joinedHangoutItemView: JoinedHangoutItemView = itemView
        /**
         * Null until the first bind; a tap before then does nothing.
         */
        var joinedHangout: JoinedHangout? = null

        init {
            joinedHangoutItemView.thumbor = thumbor
            joinedHangoutItemView.picasso = picasso
            joinedHangoutItemView.imageTag = "Dashboard_picasso_tag"
            // A single listener serves every row this holder shows, because it reads joinedHangout
            // when the tap happens.
            val clickListener: () -> Unit = {
                joinedHangout?.let { onRowClickedListener.onHangoutClicked(it.id!!) }
            }
            joinedHangoutItemView.binding.cardView.setOnClickListener { clickListener() }
        }
    }

    /**
     * Configures the item view's loaders and search tag once; the lets-hangout button is the only
     * thing wired to a callback.
     */
    class HangoutAroundViewHolder(
        itemView: HangoutAroundItemView,
        onRowClickedListener: OnDashboardItemClickListener,
        thumbor: Thumbor,
        picasso: Picasso
    ) : RecyclerView.ViewHolder(itemView) {
        val hangoutAroundItemView: HangoutAroundItemView = itemView

        init {
            hangoutAroundItemView.thumbor = thumbor
            hangoutAroundItemView.picasso = picasso
            hangoutAroundItemView.searchTag = "Dashboard_picasso_tag"
            val clickListener = View.OnClickListener {
                onRowClickedListener.onLetsHangoutClicked()
            }
            hangoutAroundItemView.binding.letsHangout.setOnClickListener(clickListener)
        }
    }

    /**
     * Keeps thumbor and picasso so onBindViewHolder can pass them to the nested explore adapter.
     */
    class ExploreViewHolder(
        val exploreItemView: ExploreItemView,
        val thumbor: Thumbor,
        val picasso: Picasso
    ) : RecyclerView.ViewHolder(exploreItemView)
}
