/*
 * Builds and posts the app's system notifications: the inbox summary or single conversation,
 * hangout, post-trip, server-pushed generic ones, sync, migration, sign-out and upload progress,
 * and error notices. It also reports to analytics which notifications were shown and how the user
 * has set each channel. On every activity resume it records whether notifications are enabled and,
 * on Android O and later, pushes the current channel list into a relay. That relay's pipeline
 * turns the channels into sorted settings, diffs them against those saved at the previous refresh
 * and logs one event per channel whose importance changed. Avatars are resized through Thumbor and
 * fetched synchronously with Picasso, so show methods that load images block their caller. Most
 * show methods post under a fixed id or tag, so a newer notification of the same kind replaces the
 * older one.
 */
package com.fentevia.mobile.manager

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan

import androidx.collection.ArraySet
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

import com.fentevia.api.cs.model.CouchVisit
import com.fentevia.api.cs.model.NotificationChannelSetting
import com.fentevia.api.cs.model.NotificationData
import com.fentevia.api.cs.model.posttrip.PostTripFeedback
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.android.R as AndroidR
import com.fentevia.mobile.data.AccountUtils
import com.fentevia.mobile.data.NotificationPrefs
import com.fentevia.mobile.data.PicassoException
import com.fentevia.mobile.data.RxUtils
import com.fentevia.mobile.data.inbox.schema.Conversation
import com.fentevia.mobile.data.inbox.schema.Message
import com.fentevia.mobile.service.HandleImageActionService
import com.fentevia.mobile.ui.MainActivity
import com.fentevia.mobile.ui.dashboard.DashboardScreen
import com.fentevia.mobile.ui.friends.MyFriendsScreen
import com.fentevia.mobile.ui.hangout.HangoutsScreen
import com.fentevia.mobile.ui.messaging.ConversationScreen
import com.fentevia.mobile.ui.messaging.CouchVisitStateHelper
import com.fentevia.mobile.ui.messaging.InboxFilter
import com.fentevia.mobile.ui.messaging.InboxScreen
import com.fentevia.mobile.ui.posttrip.RecommendScreen
import com.fentevia.mobile.ui.posttrip.ReferenceScreen
import com.fentevia.mobile.ui.profile.ProfileScreen
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen
import com.fentevia.mobile.ui.setup.SetupActivity
import com.fentevia.mobile.ui.util.ThumborUtils
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.ui.theme.R as ThemeR
import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Random

import javax.inject.Inject
import javax.inject.Singleton

import nl.qbusict.cupboard.Cupboard

import timber.log.Timber

/**
 * One instance matters here because init registers lifecycle callbacks with the application and
 * subscribes to the relay; each extra instance would register and subscribe again and double every
 * analytics event.
 */
@Singleton
class NotificationController @Inject
constructor(@JvmField val app: CsApp, @JvmField val notificationManager: NotificationManager,
            val thumbor: Thumbor, val picasso: Picasso, val cupboard: Cupboard,
            val gson: Gson, val analytics: Analytics,
            val notificationManagerCompat: NotificationManagerCompat, val thumborUtils: ThumborUtils) {

    // Assigned once in init and registered with the application; of its callbacks only
    // onActivityResumed does any work.
    lateinit var activityCallbacks: Application.ActivityLifecycleCallbacks
    // Holds the channel-settings pipeline built in init; it stays null below API 26, where no
    // pipeline is subscribed.
    var subscription: Disposable? = null
    // Prepended to the content title of every notification this class builds.
    @JvmField val notificationPrefix: String = app.resources.getString(R.string.notification_prefix)
    // Thumbor quality passed with each avatar resize in loadAvatarBitmap, read once from resources
    // in init.
    val imageQuality: Int
    // A PublishRelay keeps no value, so only channel lists accepted after the subscription in init
    // reach the pipeline; refreshNotificationChannels is its only producer.
    val channelRelay: PublishRelay<List<NotificationChannel>> = PublishRelay.create()
    // Supplies request codes for content PendingIntents. Different request codes give distinct
    // PendingIntents, so FLAG_UPDATE_CURRENT on a new notification does not overwrite the extras
    // of an earlier notification's intent.
    @JvmField val random = Random()

    init {
        // Must be assigned here because the property is a val declared without an initializer.
        imageQuality = app.resources
                .getInteger(AndroidR.integer.image_quality_medium)
        // Channel objects exist only from API 26, so the pipeline is built only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // observeOn moves the JSON and SharedPreferences work in diffChannelSettings off the
            // thread that accepted the list. The stages must run in this order: settings are
            // sorted before the diff, the diff reads the previous settings before storing the new
            // ones, and only changed settings reach the tracker.
            subscription = channelRelay.observeOn(Schedulers.computation())
                    .map(::toChannelSettings)
                    .map(::diffChannelSettings)
                    .flatMap(::changedChannelSettings)
                    .subscribe(::trackChannelSetting, RxUtils.createEmptyAction())
        }
        // Refreshing on resume picks up changes the user made in the system notification settings
        // while away from the app.
        activityCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Runs on the thread delivering the lifecycle callback; the heavy parts of the
                // refresh are moved to other schedulers inside.
                refreshNotificationChannels()
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        // Registered for the life of the application; the shown code never unregisters it.
        app.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    // Tracks the enabled flag on an IO thread without waiting for it. It then reads the channel
    // list on the calling thread and hands it to the relay, whose pipeline does the rest.
    fun refreshNotificationChannels() {
        // Fire and forget: the result is ignored and errors go to the empty error action.
        Completable.fromAction(::trackNotificationsEnabled).subscribeOn(Schedulers.io())
                .subscribe({}, RxUtils.createEmptyAction())

        // Without channels there is nothing to diff, so only the enabled flag is tracked.
        if (!PlatformUtils.shouldUseNotificationChannels()) {
            return
        }
        // Each call emits the full channel list; unchanged channels produce no events because the
        // diff compares against the stored copy.
        channelRelay.accept(notificationManager.notificationChannels)
    }

    // Keeps the analytics user property in step with whether the user allows the app's
    // notifications at all.
    fun trackNotificationsEnabled() {
        // The property value is the string "true" or "false".
        analytics.setUserProperty("notifications_enabled", notificationManagerCompat.areNotificationsEnabled().toString())
    }

    // The channels as settings (id and importance), ordered by id so that two refreshes compare
    // item by item.
    @TargetApi(Build.VERSION_CODES.O)
    fun toChannelSettings(channels: List<NotificationChannel>): List<NotificationChannelSetting> =
            channels.map { NotificationChannelSetting(it.id, it.importance) }.sortedBy { it.id }

    // Compares the settings with the ones stored at the previous refresh, then stores these.
    fun diffChannelSettings(settings: List<NotificationChannelSetting>): NotificationListCallback {
        // A private preferences file used only for the stored channel settings.
        val prefs = app.getSharedPreferences(CHANNEL_SETTINGS_PREFS, Context.MODE_PRIVATE)
        // Null on the very first refresh. The stored list is then empty, every channel arrives as
        // an insertion, and NotificationListCallback ignores insertions, so the first refresh logs
        // no events.
        val storedJson = prefs.getString(CHANNEL_SETTINGS_KEY, null)
        // The TypeToken subclass carries the generic list type that Gson needs to rebuild
        // NotificationChannelSetting items.
        val stored: List<NotificationChannelSetting> = if (storedJson == null) emptyList()
                else gson.fromJson(storedJson, NotificationChannelSettingListToken().type)
        // Both lists are sorted by id, so DiffUtil matches items by id and compares importance as
        // their content.
        val diffCallback = NotificationDiffCallback()
        diffCallback.oldList = stored
        diffCallback.newList = settings
        // Gets the new settings so onChanged can look up the changed entries by the positions
        // DiffUtil reports.
        val listCallback = NotificationListCallback(settings)
        // calculateDiff and dispatchUpdatesTo both run synchronously, so listCallback is fully
        // filled before the next line. Example: stored [a:3, b:4] and new [a:3, b:2] give
        // onChanged(1, 1), so collected holds b:2 and dirty is true.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(listCallback)
        // Saved after the diff so the next refresh compares against this one; apply writes to disk
        // asynchronously.
        prefs.edit().putString(CHANNEL_SETTINGS_KEY, gson.toJson(settings)).apply()
        return listCallback
    }

    // The settings whose importance changed since the previous refresh.
    fun changedChannelSettings(callback: NotificationListCallback): Observable<NotificationChannelSetting> =
            if (callback.dirty) Observable.fromIterable(callback.collected) else Observable.empty()

    // One analytics event per channel whose importance the user changed in the system settings.
    fun trackChannelSetting(setting: NotificationChannelSetting) {
        // The capacity of 2 matches the two strings put below.
        val bundle = Bundle(2)
        bundle.putString("channel", setting.id)
        // Importance is sent as its integer constant in text, for example "2".
        bundle.putString("importance", setting.importance.toString())
        analytics.logEvent(bundle, "notification_channel_changed")
    }

    // Returns an ongoing hangout builder that is not yet posted; callers may override the channel,
    // text and ticker before building. notificationAction becomes the NOTIFICATION extra of the
    // tap intent.
    fun createHangoutsBuilder(notificationAction: String): NotificationCompat.Builder {
        val intent = MainActivity.createHangoutsIntent(app, null)
        intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", notificationAction)
        // Uses a fixed request code of 1001 and only FLAG_IMMUTABLE.
        val contentIntent = PendingIntent.getActivity(app, 1001, intent,
                PendingIntent.FLAG_IMMUTABLE)

        // Drawn synchronously on the calling thread.
        val largeIcon = createCircleIcon()

        // The default channel for this builder; showHangoutRemainingNotification replaces it with
        // "40_hangout_status".
        val builder = NotificationCompat.Builder(app, "30_hangouts_requests_messages")
                .setContentTitle(notificationPrefix + app.getString(R.string.hangout_notification_title))
                .setContentText(app.getString(R.string.hangout_notification_subtitle))
                .setTicker(app.getString(R.string.hangout_notification_ticker))
                .setSmallIcon(ThemeR.drawable.ic_notification)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOnlyAlertOnce(true)
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setOngoing(true)
        // On Android O and later the channel's importance, not setPriority, decides how the
        // notification is shown; the priority applies only to older versions.
        return builder
    }

    // Returns an indeterminate, ongoing sync notification without posting it, so the caller
    // chooses the id.
    fun buildSyncStatusNotification(): Notification {
        // setProgress(0, 0, true) draws an indeterminate bar, and setOngoing keeps the user from
        // swiping the notification away while the work runs.
        val builder = NotificationCompat.Builder(app, "80_sync_status")
                .setContentTitle(notificationPrefix + app.getString(R.string.notification_setting_hangout_status))
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setContentText("")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(0, 0, true)

        // An empty content text leaves only the title and the bar visible.
        return builder.build()
    }

    // Loads the image synchronously, so should be called outside the main thread.
    fun loadAvatarBitmap(width: Int, height: Int, imageUrl: String?): Bitmap? {
        // Null or empty input returns null without any network or Thumbor work.
        if (TextUtils.isEmpty(imageUrl)) {
            return null
        }
        var url: String? = imageUrl
        try {
            // Only http or https URLs are rewritten through Thumbor; any other string, such as the
            // hangout icon name checked below, is used as given.
            if (url!!.startsWith("http")) {
                val imageSpec = thumbor.buildImage(url)
                // Asks Thumbor for an image at the requested pixel size and imageQuality, and
                // smart() lets it choose the crop.
                thumborUtils.applyResizeAndQuality(imageSpec, width, height, imageQuality)
                imageSpec.smart()
                url = imageSpec.toUrl()
            }
        } catch (e: Exception) {
            // A failure while building the Thumbor URL yields no avatar rather than an exception
            // to the caller.
            Timber.e(PicassoException(null, e), "Error while loading sender image for notification")
            return null
        }

        try {
            // Any URL ending in the hangout icon name gets the locally drawn orange circle instead
            // of a network load.
            return if (url!!.endsWith("ic_hangouts_24dp")) {
                createCircleIcon()
            } else {
                val requestCreator = picasso.load(url)
                // RGB_565 uses two bytes per pixel instead of four and has no alpha, which is
                // enough for a cropped avatar.
                requestCreator.config(Bitmap.Config.RGB_565)
                // get() loads synchronously and Picasso throws if it is called on the main thread;
                // that exception lands in the catch below. NO_CACHE skips the memory cache on both
                // read and write.
                requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE).get()
            }
        } catch (e: Exception) {
            // Any load failure is logged with the final URL, and the method falls through to
            // return null.
            Timber.e(PicassoException(url, e), "Error while loading sender image for notification")
        }
        return null
    }

    // Loads an avatar at the system's large-icon size in whole pixels; it blocks like
    // loadAvatarBitmap.
    fun loadNotificationIcon(imageUrl: String?): Bitmap? {
        return loadAvatarBitmap(
                app.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
                app.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height),
                imageUrl)
    }

    // The same indeterminate, ongoing, low-priority notification as buildSyncStatusNotification,
    // differing only in its title.
    fun buildMigrationNotification(): Notification {
        val builder = NotificationCompat.Builder(app, "80_sync_status")
                .setContentTitle(notificationPrefix + app.getString(R.string.notification_migration_in_progress))
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setContentText("")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(0, 0, true)

        return builder.build()
    }

    // Also matches buildSyncStatusNotification except for the title; it is returned, not posted.
    fun buildSigningOutNotification(): Notification {
        val builder = NotificationCompat.Builder(app, "80_sync_status")
                .setContentTitle(notificationPrefix + app.getString(R.string.notification_signing_out))
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setContentText("")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(0, 0, true)

        return builder.build()
    }

    // number drives the pluralised text, while max and current drive the bar;
    // waitingForConnectivity replaces the count text with a waiting message.
    fun buildUploadProgressNotification(number: Int, max: Int, current: Int, waitingForConnectivity: Boolean): Notification {
        val builder = NotificationCompat.Builder(app, "60_upload_photo")
                .setContentTitle(notificationPrefix + app.getString(R.string.notification_upload_title))
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setTicker(app.getString(R.string.notification_upload_ticker))
                .setOnlyAlertOnce(true)

        if (waitingForConnectivity) {
            builder.setContentText(app.getString(R.string.notification_upload_waiting_for_connectivity))
        } else {
            // The first number chooses the plural form and the second fills the format, so number
            // = 1 picks the singular string.
            builder.setContentText(app.resources.getQuantityString(R.plurals.notification_upload_progress_text, number, number))
        }
        val cancelIntent = HandleImageActionService.createCancelUploadIntent(app)
        // The cancel PendingIntent starts HandleImageActionService with the intent built there.
        val cancelPendingIntent = PendingIntent.getService(app, 0, cancelIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setOngoing(true)
        // The bar becomes indeterminate when current equals max. For example, max = 10 and current
        // = 10 shows a spinner rather than a full bar, and so does max = 0 with current = 0.
        builder.setProgress(max, current, current == max)
        // Icon 0 adds a text-only action.
        builder.addAction(0, app.getString(R.string.notification_upload_action_cancel), cancelPendingIntent)

        return builder.build()
    }

    // Draws the white-tinted hangout icon centred on an orange circle sized to the system large
    // icon, for use as a notification avatar.
    fun createCircleIcon(): Bitmap {
        // The drawable is rasterised and tinted white so it stands out on the orange circle.
        val largeIcon = PlatformUtils.getTintedBitmap(app, ThemeR.drawable.ic_hangouts_24dp, AndroidR.color.cs_white)

        val circleColor = app.resources.getColor(AndroidR.color.cs_orange)
        // getDimension returns a float that toInt() truncates, whereas loadNotificationIcon uses
        // getDimensionPixelSize, which rounds; the two sizes can differ by a pixel.
        val largeIconWidth = app.resources.getDimension(android.R.dimen.notification_large_icon_width).toInt()
        val largeIconHeight = app.resources.getDimension(android.R.dimen.notification_large_icon_height).toInt()

        val output = Bitmap.createBitmap(largeIconWidth,
                largeIconHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0,
                largeIconWidth, largeIconHeight)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        // A fully transparent background leaves the corners outside the oval see-through.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = circleColor
        // The oval fills the whole bitmap, so a square large icon becomes a circle.
        canvas.drawOval(rectF, paint)

        // Centres the icon. For example, a 64 px canvas with a 24 px icon gives left = (64 - 24) /
        // 2 = 20.
        val left = (largeIconWidth - largeIcon.width) / 2
        val top = (largeIconHeight - largeIcon.height) / 2
        canvas.drawBitmap(largeIcon, left.toFloat(), top.toFloat(), null)
        // The icon's pixels are already drawn into output, so the source bitmap is released here
        // and must not be used again.
        largeIcon.recycle()
        return output
    }

    // Posts or replaces the single inbox notification. With more than one unseen conversation it
    // lists up to five conversations read from cursor. Otherwise it shows newConversation's latest
    // incoming message with a reply action and a wearable extension. The cursor rows must be
    // Conversation rows readable by cupboard, and newConversation must be non-null whenever
    // unseenConversationCount is 0 or 1.
    fun showNewConversationNotification(
            notificationPrefs: NotificationPrefs, cursor: Cursor,
            unseenConversationCount: Int, unreadConversationCount: Int,
            newNotifiedConversationMessageSentAt: Long, newNotifiedConversationId: String?,
            newConversation: Conversation?) {
        Timber.d("createNewConversationNotification, unseenConversationCount: %d, unreadConversationCount: %d, newNotifiedConversationMessageSentAt: %d",
                unseenConversationCount, unreadConversationCount, newNotifiedConversationMessageSentAt)

        trackNotificationShown("inbox", "20_inbox")

        // A count of 0 or 1 takes the single-conversation branch, which dereferences
        // newConversation with !!.
        val hasMultipleNotifications = unseenConversationCount > 1
        val resources = app.resources
        val titleSpannable: SpannableString
        val description: String
        val subtext: String?
        var intent: Intent
        val largeIcon: Bitmap?
        var messageBody: String? = null
        var couchVisitPartialStatus: String? = null
        if (hasMultipleNotifications) {
            // If every row is the conversation that was already notified, nothing new remains to
            // summarise, and the method returns without posting.
            if (newNotifiedConversationId != null) {
                var onlySentConversation = true
                // Rewinds the cursor so iteration starts at the first row wherever the caller left
                // it.
                cursor.moveToPosition(-1)
                for (_conversation in cupboard.withCursor(cursor).iterate(Conversation::class.java)) {
                    if (newNotifiedConversationId != _conversation.conversationId) {
                        onlySentConversation = false
                    }
                }
                if (onlySentConversation) {
                    return
                }
            }
            largeIcon = null
            // The summary title is the unseen count put into a format string, and the ticker
            // reuses the same text.
            titleSpannable = SpannableString(String.format(resources.getString(R.string.notification_multiple_new_messages_fmt), unseenConversationCount))
            description = titleSpannable.toString()
            subtext = null

            intent = Intent(app, MainActivity::class.java)
            // Tapping the summary opens the inbox with all conversations shown.
            intent.putExtra("com.fentevia.mobile.android.extras.SCREEN", InboxScreen(InboxFilter.ALL))
        } else {
            // A conversation that was already notified is not announced again.
            if (newConversation!!.conversationId == newNotifiedConversationId) {
                return
            }
            // The avatar is fetched synchronously.
            largeIcon = loadNotificationIcon(newConversation.withUserAvatar)

            titleSpannable = SpannableString(newConversation.withUserPublicName)

            val latestMessageToMe = Message.getLatestMessageToMe(app, cupboard, newConversation.conversationId)

            // Without a message addressed to the user there is nothing to show, so no notification
            // is posted.
            if (latestMessageToMe == null) {
                return
            }
            if (latestMessageToMe.isSystem) {
                // System messages are described by CouchVisitStateHelper. Ordinary message bodies
                // have their field delimiter replaced with spaces so that it does not show up in
                // the text.
                subtext = CouchVisitStateHelper.getVisitNotificationText(app, latestMessageToMe)
            } else {
                subtext = latestMessageToMe.body.replace(com.fentevia.api.cs.model.Message.FIELDS_DELIMITER.toString(), " ")
            }
            // messageBody survives only for system messages, where it is shown after the status
            // text in the expanded view; for ordinary messages it is cleared below, and subtext
            // alone is shown.
            messageBody = latestMessageToMe.body
            if (latestMessageToMe.isSystem) {
                // For offers, ACCEPTED counts as new and any other status as an update. For
                // requests, PENDING counts as new and any other status as an update. The chosen
                // string becomes the notification's sub text.
                if (latestMessageToMe.systemOffer) {
                    if (CouchVisit.Status.fromInt(latestMessageToMe.systemStatus) == CouchVisit.Status.ACCEPTED) {
                        couchVisitPartialStatus = app.getString(R.string.notification_single_offer_new)
                    } else {
                        couchVisitPartialStatus = app.getString(R.string.notification_single_offer_update)
                    }
                } else {
                    if (CouchVisit.Status.fromInt(latestMessageToMe.systemStatus) == CouchVisit.Status.PENDING) {
                        couchVisitPartialStatus = app.getString(R.string.notification_single_request_new)
                    } else {
                        couchVisitPartialStatus = app.getString(R.string.notification_single_request_update)
                    }
                }
            } else {
                messageBody = null
            }
            // The ticker reads "Name: text" and uses the already formatted subtext.
            description = titleSpannable.toString() + ": " + subtext
            intent = Intent(app, MainActivity::class.java)
            // Tapping opens the conversation itself.
            intent.putExtra("com.fentevia.mobile.android.extras.SCREEN",
                    ConversationScreen(newConversation.conversationId, newConversation.withUser))
        }

        // Tags the launch so the activity can tell that it came from the inbox notification.
        intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "inbox")
        val notificationContentIntent = PendingIntent.getActivity(app, random.nextInt(), intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // setNumber shows the unread conversation count, which can differ from the unseen count
        // used for the title.
        val builder = NotificationCompat.Builder(app, "20_inbox")
                .setContentTitle(notificationPrefix + titleSpannable)
                .setContentText(subtext) // Sets the content line under title.
                .setContentIntent(notificationContentIntent)
                .setLargeIcon(largeIcon)
                .setNumber(unreadConversationCount)
                .setSmallIcon(ThemeR.drawable.ic_notification)
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setWhen(System.currentTimeMillis())
                .setTicker(description) /*
                 * Text that scrolls across the screen when the notification is
                 * first displayed.
                 */
                .setAutoCancel(true)
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_EMAIL)
                .setOnlyAlertOnce(true)
                .setLights(app.resources.getColor(AndroidR.color.cs_orange), 2000,
                        1000)

        // A null preference is treated as enabled. The pattern is no delay, 500 ms on, 300 ms off
        // and 500 ms on. On Android O and later, vibration and lights come from the channel
        // instead.
        val vibrate = notificationPrefs.messagesEnabled
        if (vibrate == null || vibrate) {
            builder.setVibrate(longArrayOf(0, 500, 300, 500))
        }

        // At most MAX_NOTIFICATION_MESSAGE_DISPLAY lines are added, one per conversation other
        // than the newly notified one.
        if (hasMultipleNotifications) {
            val style = NotificationCompat.InboxStyle()
            builder.setStyle(style)
            style.setBigContentTitle(titleSpannable)
            var totalLength = 0
            // The earlier scan left the cursor past its last row, so it is rewound before reading
            // rows again.
            cursor.moveToPosition(-1)
            // A set so each category (messages, offers, requests) appears at most once; it
            // therefore ends with 0 to 3 entries, which pick the summary format below.
            val messageItems = ArraySet<String>(0)
            do {
                val conversation = cupboard.withCursor(cursor).get(Conversation::class.java)
                // The conversation whose notification was already posted is left out of the list.
                if (conversation.conversationId != newNotifiedConversationId) {
                    val latestMessage = Message.getLatestMessageToMe(app, cupboard, conversation.conversationId)
                    if (latestMessage != null) {
                        val username = conversation.withUserPublicName

                        // The category comes from the conversation: no couch visit means a plain
                        // message, otherwise offer or request depending on couchVisitIsCouchOffer.
                        if (conversation.couchVisitId == null) {
                            messageItems.add(resources.getString(R.string.notification_subtext_messages))
                        } else if (conversation.couchVisitIsCouchOffer) {
                            messageItems.add(resources.getString(R.string.notification_subtext_offers))
                        } else {
                            messageItems.add(resources.getString(R.string.notification_subtext_requests))
                        }
                        val newMessagesText = if (latestMessage.isSystem) {
                            CouchVisitStateHelper.getVisitNotificationText(app, latestMessage)
                        } else {
                            latestMessage.body.replace(com.fentevia.api.cs.model.Message.FIELDS_DELIMITER.toString(),
                                    " ")
                        }
                        // The helper's result is turned into a String so it can be searched with
                        // indexOf below.
                        val messageText = newMessagesText.toString()

                        val usernameSpan = TextAppearanceSpan(app, ThemeR.style.NotificationPrimaryText)
                        // The item format holds %1$s for the user name and %2$s for the message
                        // text.
                        val itemFormat = app.resources.getString(R.string.multiple_new_private_message_notification_item)
                        val messageSpan = TextAppearanceSpan(app, ThemeR.style.NotificationSecondaryText)
                        val formattedItem = String.format(itemFormat, username, messageText)

                        // style name and message text
                        var spannedItem: CharSequence? = formattedItem
                        if (!TextUtils.isEmpty(messageText)) {
                            val itemSpannable = SpannableString(spannedItem)
                            // True when the %2$s placeholder comes before %1$s in the item format.
                            val isNameBeforeMessageItem = itemFormat.indexOf("%2\$s") < itemFormat.indexOf("%1\$s")
                            val firstCharIndex: Int
                            val secondCharIndex: Int

                            // Spans are placed by searching the formatted item. For example, with
                            // format "%1$s: %2$s", name "Ann" and message "Hi", the item "Ann: Hi"
                            // gets the name span at 0..3 and the message span at 5..7.
                            if (isNameBeforeMessageItem) {
                                // Name is placed second - last index
                                firstCharIndex = formattedItem.lastIndexOf(username)
                                secondCharIndex = formattedItem.lastIndexOf(messageText)
                            } else {
                                // Name is placed first - 1st index
                                firstCharIndex = formattedItem.indexOf(username)
                                secondCharIndex = formattedItem.indexOf(messageText)
                            }
                            // End index, exclusive, of the message span.
                            val secondMessageStart = secondCharIndex + messageText.length

                            // Flag 0 is a plain span with no special inclusive or exclusive
                            // behaviour.
                            itemSpannable.setSpan(usernameSpan,
                                    firstCharIndex, firstCharIndex + username.length,
                                    0)

                            itemSpannable.setSpan(messageSpan,
                                    secondCharIndex, secondMessageStart,
                                    0)
                            spannedItem = itemSpannable
                        }

                        if (spannedItem != null) {
                            style.addLine(spannedItem)
                        }
                        // Counts only lines actually added, so rows without a message to the user
                        // do not use up the limit.
                        totalLength++
                    }
                }
                cursor.moveToNext()
                // The loop stops once MAX_NOTIFICATION_MESSAGE_DISPLAY lines have been
                // added or the cursor runs out. With the limit at 5, it exits after the fifth
                // added line. Rows skipped at 409 or 411 do not count toward the limit.
                if (totalLength >= MAX_NOTIFICATION_MESSAGE_DISPLAY || cursor.isAfterLast) {
                    break
                }
            } while (true)

            // An ArraySet does not promise insertion order, so the categories may appear in the
            // summary in any order.
            val iterator = messageItems.iterator()

            var subtextString: String? = null
            // Three categories use the three-part format and two use the two-part format; a single
            // category is shown as it is, and none leaves the summary null.
            if (messageItems.size == 3) {
                subtextString = resources.getString(R.string.notification_subtext_format_for_three, iterator.next(),
                        iterator.next(), iterator.next())
            } else if (messageItems.size == 2) {
                subtextString = resources.getString(R.string.notification_subtext_format_for_two, iterator.next(),
                        iterator.next())
            } else if (messageItems.size == 1) {
                subtextString = iterator.next()
            }

            // The same summary fills the collapsed content text, replacing the null subtext set on
            // the builder.
            style.setSummaryText(subtextString)
            builder.setContentText(subtextString)
        } else { // One new conversation
            // Holds the offer or request status for system messages and null for ordinary ones.
            builder.setSubText(couchVisitPartialStatus)
            val style = NotificationCompat.BigTextStyle()

            val textToDisplay = subtext
            var bigText: SpannableString? = null
            // The expanded text is built only when there is something to show; otherwise bigText
            // stays null.
            if (textToDisplay != null || messageBody != null) {
                val safeText = textToDisplay ?: ""
                val fullText = if (messageBody != null)
                    // When messageBody exists, the status text and the body are joined by a format
                    // string, and the primary span covers the leading status text.
                    app.getString(R.string.notification_single_text_format, safeText, messageBody)
                else
                    safeText

                val primarySpan = TextAppearanceSpan(app,
                        ThemeR.style.NotificationPrimaryText)
                bigText = SpannableString(fullText)
                bigText.setSpan(primarySpan, 0, safeText.length, 0)

                if (messageBody != null) {
                    // The body span is placed only if the body is found in the formatted text; -1
                    // leaves just the primary span.
                    val messageBodyIndex = fullText.indexOf(messageBody)
                    if (messageBodyIndex != -1) {
                        val secondaryText = TextAppearanceSpan(
                                app, ThemeR.style.NotificationSecondaryText)
                        bigText.setSpan(secondaryText, messageBodyIndex,
                                messageBodyIndex + messageBody.length,
                                0)
                    }
                }
            }
            // bigText may be null here, which leaves the style with empty expanded text.
            style.bigText(bigText)
            builder.setStyle(style)
        }

        // Reached only on the single path, where newConversation was already dereferenced, so the
        // !! below cannot fail.
        if (!hasMultipleNotifications) {
            if (newConversation!!.hasNonExpiredCouchVisit()) {
                val status = CouchVisit.Status.fromInt(newConversation.couchVisitStatus)
                // && binds tighter than ||, so HIGH priority applies to MAYBE and CONFIRMED
                // visits, and to ACCEPTED only when the conversation is not a couch offer. The
                // visit must also not have expired.
                if (status == CouchVisit.Status.MAYBE || status == CouchVisit.Status.CONFIRMED
                        || status == CouchVisit.Status.ACCEPTED && !newConversation.isCouchOffer) {
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                }
            }

            // Lead directly to ConversationScreen, for fast reply.
            intent = Intent(app, MainActivity::class.java)
            intent.putExtra("com.fentevia.mobile.android.extras.SCREEN",
                    ConversationScreen(newConversation.conversationId, newConversation.withUser))
            // This PendingIntent's intent carries no NOTIFICATION extra, unlike the content
            // intent.
            val replyContentIntent = PendingIntent.getActivity(app, random.nextInt(), intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val action = NotificationCompat.Action.Builder(
                    ThemeR.drawable.ic_action_reply,
                    app.getString(R.string.notification_action_reply), replyContentIntent)

            val replyLabel = app.getString(R.string.notification_reply_label)
            // Any code reading the typed reply must use the key "reply".
            val remoteInput = RemoteInput.Builder("reply")
                    .setLabel(replyLabel).build()

            action.addRemoteInput(remoteInput)

            // A second synchronous avatar fetch at the wearable background size.
            val conversationContentWearableBackgroundWidth = app.resources.getDimensionPixelSize(
                    R.dimen.wearable_background_width)
            val conversationContentWearableBackgroundHeight = app.resources.getDimensionPixelSize(
                    R.dimen.wearable_background_height)
            val conversationContentWearableBackground = loadAvatarBitmap(
                    conversationContentWearableBackgroundWidth, conversationContentWearableBackgroundHeight,
                    newConversation.withUserAvatar)

            val wearableExtender = NotificationCompat.WearableExtender()
            // Keeps the app icon visible on the wearable card.
            wearableExtender.setHintHideIcon(false)
            wearableExtender.setBackground(conversationContentWearableBackground)

            // The reply action with remote input is attached to the wearable extension only, not
            // to the phone notification.
            wearableExtender.addAction(action.build())

            if (conversationContentWearableBackground != null) {
                wearableExtender.setBackground(conversationContentWearableBackground)
            }

            // Copies the wearable options into the builder; this must happen before build() so
            // they are included.
            wearableExtender.extend(builder)
        }

        // NotificationReceiver gets the sent-at time of the newly notified message when the user
        // dismisses the notification.
        val deleteIntent = Intent(app, NotificationReceiver::class.java)
        deleteIntent.putExtra("com.fentevia.mobile.android.extras.NEW_NOTIFIED_CONVERSATION_MESSAGE_SENT_AT",
                newNotifiedConversationMessageSentAt)
        // FLAG_CANCEL_CURRENT replaces the previous delete PendingIntent for request code 0, so
        // only the latest sent-at value is delivered, and FLAG_ONE_SHOT lets it fire once.
        val deleteReceiverIntent = PendingIntent.getBroadcast(app, 0, deleteIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setDeleteIntent(deleteReceiverIntent)

        // A fixed id, so each post replaces the earlier inbox notification instead of adding
        // another.
        notificationManager.notify(INBOX_NOTIFIER_ID, builder.build())
    }

    // Posts a generic notification described by NotificationData. The action chooses the screen
    // the tap opens, the reason string used for tracking and the category. The channel comes from
    // the data, or "90_other" when it is absent. Actions not listed in the when blocks post
    // nothing.
    fun showNotification(notificationData: NotificationData) {
        Timber.d("Show notification")

        val intent: Intent
        var largeIcon: Bitmap? = null

        // The channel passed here is only a default; it is replaced after the intent is chosen.
        val builder = NotificationCompat.Builder(app, "90_other")

        when (notificationData.action) {
            NotificationData.Action.BROWSE -> {
                // Opens actionParam as a URI in whatever app handles ACTION_VIEW for it.
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(notificationData.actionParam))
            }

            NotificationData.Action.VIEW_PROFILE -> {
                val csAccount = app.csAccount
                // When actionParam is the signed-in user's id, the user's own profile opens;
                // otherwise the profile of that id opens.
                if (csAccount != null && csAccount.userId == notificationData.actionParam) {
                    intent = MainActivity.createMyProfileIntent(app)
                } else {
                    intent = Intent(app, MainActivity::class.java)
                    intent.putExtra("com.fentevia.mobile.android.extras.SCREEN",
                            ProfileScreen(notificationData.actionParam, null, null, false))
                }
            }

            NotificationData.Action.VIEW_EVENT -> {
                intent = MainActivity.createEventIntent(app, notificationData.actionParam)
            }

            NotificationData.Action.VIEW_REFERENCE -> {
                // actionParam3 picks the tab: "host" opens FROM_SURFERS, "surf" opens FROM_HOSTS,
                // "friend" or "other" opens OTHER, and any other value passes a null tab. The
                // screen always shows the signed-in user's references.
                val tab = if ("host" == notificationData.actionParam3) {
                    ProfileReferencesScreen.Tab.FROM_SURFERS
                } else if ("surf" == notificationData.actionParam3) {
                    ProfileReferencesScreen.Tab.FROM_HOSTS
                } else if ("friend" == notificationData.actionParam3 || "other" == notificationData.actionParam3) {
                    ProfileReferencesScreen.Tab.OTHER
                } else {
                    null
                }
                intent = Intent(app, MainActivity::class.java)
                intent.putExtra("com.fentevia.mobile.android.extras.SCREEN", ProfileReferencesScreen(
                        AccountUtils.getUserId(app), null, tab))
            }

            NotificationData.Action.VIEW_FRIEND_REQUESTS -> {
                intent = Intent(app, MainActivity::class.java)
                intent.putExtra("com.fentevia.mobile.android.extras.SCREEN",
                        MyFriendsScreen(MyFriendsScreen.Tab.PENDING_REQUESTS))
            }

            NotificationData.Action.VIEW_HANGOUTS -> {
                intent = MainActivity.createHangoutsIntent(app, HangoutsScreen.Mode.AVAILABLE)
            }

            NotificationData.Action.VIEW_DASHBOARD -> {
                intent = Intent(app, MainActivity::class.java)
                intent.putExtra("com.fentevia.mobile.android.extras.SCREEN", DashboardScreen())
            }

            else -> return
        }

        // A channel sent with the data overrides the default.
        if (notificationData.channel == null) {
            builder.setChannelId("90_other")
        } else {
            builder.setChannelId(notificationData.channel)
        }

        val notificationReason: String
        // Only the actions listed here post a notification. Any other action returns without
        // posting.
        when (notificationData.action) {
            NotificationData.Action.BROWSE -> notificationReason = "generic_browser"
            NotificationData.Action.VIEW_PROFILE -> notificationReason = "generic_profile"
            NotificationData.Action.VIEW_EVENT -> {
                builder.setCategory(NotificationCompat.CATEGORY_EVENT)
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                notificationReason = "generic_event"
            }
            NotificationData.Action.VIEW_REFERENCE -> {
                builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
                notificationReason = "generic_reference"
            }
            NotificationData.Action.VIEW_FRIEND_REQUESTS -> {
                builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
                notificationReason = "friend_request"
            }
            NotificationData.Action.VIEW_HANGOUTS -> {
                builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
                notificationReason = "generic_hangouts"
            }
            NotificationData.Action.VIEW_DASHBOARD -> notificationReason = "generic_dashboard"
            else -> return
        }
        // The reason tags the launch intent and is also the analytics id.
        intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", notificationReason)
        // The data's channel is passed even when null, in which case the channel lookup in
        // trackNotificationShown finds no channel.
        trackNotificationShown(notificationReason, notificationData.channel)
        val contentIntent = PendingIntent.getActivity(app, random.nextInt(), intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // Only loaded when an image is given, and fetched synchronously.
        if (notificationData.image != null) {
            largeIcon = loadNotificationIcon(notificationData.image)
        }

        // priority is dereferenced with !!, so every NotificationData that reaches this line must
        // carry a priority.
        builder.setContentTitle(notificationPrefix + notificationData.title).setContentText(notificationData.content)
                .setSmallIcon(ThemeR.drawable.ic_notification)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(contentIntent)
                .setPriority(notificationData.priority!!.getNotificationPriority())
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setLights(app.resources.getColor(AndroidR.color.cs_orange), 2000,
                        1000)
                .setVibrate(longArrayOf(0, 500, 300, 500))

        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
        }

        val allowGrouping = notificationData.allowGrouping

        // The tag and NOTIFIER_ID together identify the notification. With grouping, VIEW_HANGOUTS
        // always uses the tag "VIEW_HANGOUTS", while a profile push for user 42 would use
        // "VIEW_PROFILE42", so a repeat for the same parameter replaces the older notification.
        if (allowGrouping) {
            notificationManager.notify(if (notificationData.action == NotificationData.Action.VIEW_HANGOUTS)
            // by default only 1 hangout tap notification is displayed
            notificationData.action.name
            else
            // for other notification types, one notification per action parameter
                notificationData.action.name + notificationData.actionParam, NOTIFIER_ID, builder.build())
        } else {
            // A nanoTime tag is different on every call, so each ungrouped notification stays
            // separate.
            notificationManager.notify(System.nanoTime().toString(), NOTIFIER_ID, builder.build())
        }
    }

    // Reuses the ongoing hangout builder on the hangout status channel with "few minutes
    // remaining" text, and posts it under HANGOUT_NOTIFIER_ID, replacing any hangout notification
    // with that id.
    fun showHangoutRemainingNotification() {
        val builder = createHangoutsBuilder("hangout_few_min_remaining")
                .setChannelId("40_hangout_status")
                .setContentText(app.getString(R.string.hangout_notification_subtitle_few_minutes_remaining))
                .setTicker(app.getString(R.string.hangout_notification_ticker_few_minutes_remaining))
                .setVibrate(longArrayOf(0, 500, 300, 500))

        trackNotificationShown("hangout_few_min_remaining", "40_hangout_status")
        // Despite its name, mBuilder holds the built Notification.
        val mBuilder = builder.build()
        notificationManager.notify(HANGOUT_NOTIFIER_ID, mBuilder)
    }

    // Asks the user for feedback after a visit. The title depends on whether the user was the
    // host, and the text on timeliness, an existing reference from the other user and the user's
    // role. The tap opens ReferenceScreen when the feedback has an experience, and RecommendScreen
    // otherwise.
    fun showPostTripNotification(postTrip: PostTripFeedback, timely: Boolean) {
        Timber.d("Show Post Trip notification ")
        val builder = NotificationCompat.Builder(app, "20_posttrip")
        builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
        // VISIBILITY_PRIVATE hides the content on a secure lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        trackNotificationShown("post_trip", "20_posttrip")

        val intent: Intent
        if (postTrip.hasExperience()) {
            intent = Intent(app, MainActivity::class.java)
            intent.putExtra("com.fentevia.mobile.android.extras.SCREEN", ReferenceScreen(postTrip.id))
        } else {
            intent = Intent(app, MainActivity::class.java)
            intent.putExtra("com.fentevia.mobile.android.extras.SCREEN", RecommendScreen(postTrip.id))
        }
        intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "post_trip")
        val contentIntent = PendingIntent.getActivity(app, random.nextInt(), intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val title: String
        val text: String
        if (postTrip.isHostMe) {
            title = app.getString(R.string.notification_post_trip_feedback_feedback_title_host,
                    postTrip.otherUserDisplayName)
        } else {
            title = app.getString(R.string.notification_post_trip_feedback_feedback_title_surfer,
                    postTrip.otherUserDisplayName)
        }

        // A late notification always uses the late text. A timely one uses the other-reference
        // text if the other user already left one, and otherwise the host or surfer question.
        if (timely) {
            if (postTrip.hasOtherReference()) {
                text = app.getString(R.string.notification_post_trip_submit_feedback_has_other_reference_subtitle)
            } else if (postTrip.isHostMe) {
                text = app.getString(R.string.notification_post_trip_how_was_stay_host_subtitle)
            } else {
                text = app.getString(R.string.notification_post_trip_how_was_stay_surfer_subtitle)
            }
        } else {
            text = app.getString(R.string.notification_post_trip_submit_feedback_late_subtitle)
        }
        // Synchronous avatar load for the other user.
        val largeIcon = loadNotificationIcon(postTrip.userVisit.withUser.avatarUrl)

        builder.setContentTitle(notificationPrefix + title).setContentText(text)
                .setSmallIcon(ThemeR.drawable.ic_notification)
                .setLargeIcon(largeIcon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setTicker(text) /*
                 * Text that scrolls across the screen when the notification is
                 * first displayed.
                 */
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setLights(app.resources.getColor(AndroidR.color.cs_orange), 2000,
                        1000)
                .setStyle(NotificationCompat.BigTextStyle() //BigTextStyle wraps long content
                        .bigText(text))
                .setVibrate(longArrayOf(0, 500, 300, 500))

        // The tag "post_trip" with the id's hash gives one notification per feedback id, and
        // posting again for the same id replaces it.
        val notificationHash = postTrip.id.hashCode()
        val mBuilder = builder.build()
        notificationManager.notify("post_trip", notificationHash, mBuilder)
    }

    // Nothing is posted unless AccountUtils reports a valid session.
    fun showSessionExpiredNotification() {
        if (!AccountUtils.hasValidSession(app)) {
            return
        }
        // Tapping opens SetupActivity rather than MainActivity.
        val intent = Intent(app, SetupActivity::class.java)
        intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "session_expired")
        val contentIntent = PendingIntent.getActivity(app, random.nextInt(), intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // DEFAULT_LIGHTS uses the default light only; no sound or vibration is requested here.
        val builder = NotificationCompat.Builder(app, "90_other")
                .setContentTitle(notificationPrefix + app.getString(R.string.notification_sync_failed_session_expired_title))
                .setContentText(app.getString(R.string.notification_sync_failed_session_expired_text))
                .setContentIntent(contentIntent)
                .setSmallIcon(ThemeR.drawable.stat_sys_warning)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_ERROR)
                .setWhen(System.currentTimeMillis())
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setDefaults(Notification.DEFAULT_LIGHTS)

        trackNotificationShown("session_expired", "90_other")
        val notification = builder.build()
        notificationManager.notify(SESSION_EXPIRED_NOTIFIER_ID, notification)
    }

    // Posts the inbox sync error under a fixed id. It opens the inbox and is skipped unless
    // AccountUtils reports a valid session.
    fun showInboxSyncFailedNotification(isInitialSync: Boolean) {
        if (!AccountUtils.hasValidSession(app)) {
            return
        }

        // Cancelling first makes the next notify a new notification, so setOnlyAlertOnce does not
        // suppress its alert. Without this, an error already showing would be updated silently.
        if (isInitialSync) {
            notificationManager.cancel(INBOX_ERROR_NOTIFIER_ID)
        }

        val intent = Intent(app, MainActivity::class.java)
        intent.putExtra("com.fentevia.mobile.android.extras.SCREEN", InboxScreen(InboxFilter.ALL))
        intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "inbox_sync_failed")
        val contentIntent = PendingIntent.getActivity(app, random.nextInt(), intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(app, "80_sync_status")
                .setContentTitle(notificationPrefix + app.getString(R.string.notification_sync_inbox_failed_title))
                .setContentText(app.getString(R.string.notification_sync_inbox_serious_failed_text))
                .setContentIntent(contentIntent).setSmallIcon(ThemeR.drawable.stat_sys_warning)
                .setTicker(app.getString(R.string.notification_sync_inbox_failed_tickle))
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true)
                .setCategory(NotificationCompat.CATEGORY_ERROR)
                .setAutoCancel(true)
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setDefaults(Notification.DEFAULT_LIGHTS)

        trackNotificationShown("inbox_sync_failed",
                "80_sync_status")
        // The fixed id means repeated failures update one notification.
        notificationManager.notify(INBOX_ERROR_NOTIFIER_ID, builder.build())
    }

    // Posts the upload error, which opens the user's own profile. Cancel and retry actions are
    // added only when the source file still exists.
    fun showUploadFailedNotification(hasSourceFile: Boolean) {
        val contentIntent = MainActivity.createMyProfileIntent(app)
        contentIntent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "upload_photo_failed")

        val contentPendingIntent = PendingIntent.getActivity(app, random.nextInt(),
                contentIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // Retry starts HandleImageActionService with this action string.
        val retryIntent = Intent(app, HandleImageActionService::class.java)
        retryIntent.action = "com.fentevia.mobile.android.action.CANCEL_RETRY"
        val retryPendingIntent = PendingIntent.getService(app, 0, retryIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val cancelIntent = HandleImageActionService.createCancelUploadIntent(app)
        val cancelPendingIntent = PendingIntent.getService(app, 0, cancelIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val contentText = app.getString(R.string.notification_upload_complete_failed_text)
        // setCategory is called twice on this builder; the later ERROR replaces PROGRESS.
        val notification = NotificationCompat.Builder(app, "60_upload_photo")
                .setContentTitle(notificationPrefix + app.getString(R.string.notification_upload_title))
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setColor(app.resources.getColor(AndroidR.color.cs_orange))
                .setTicker(app.getString(R.string.notification_upload_ticker))
                .setOnlyAlertOnce(true)
                .setContentText(contentText)
                .setContentIntent(contentPendingIntent)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_ERROR)

        // Without a source file there is nothing to retry or cancel, so the notification has no
        // actions.
        if (hasSourceFile) {
            notification.addAction(0, app.getString(R.string.notification_upload_action_cancel), cancelPendingIntent)
            notification.addAction(0, app.getString(R.string.notification_upload_action_retry),
                    retryPendingIntent)
        }

        trackNotificationShown("upload_photo_failed",
                "60_upload_photo")
        notificationManager.notify(UPLOAD_FAILED_NOTIFIER_ID, notification.build())
    }

    // Logs "notification_show" with the reason as id. When channels are used, the event is logged
    // only if the channel exists and is not blocked (importance NONE); otherwise it is always
    // logged.
    fun trackNotificationShown(reason: String, channel: String?) {
        val bundle = Bundle(2).apply { putString("id", reason) }
        val source = if (TextUtils.isEmpty(null)) "fentevia" else null
        bundle.putString("source", source)
        if (!TextUtils.isEmpty(null)) {
            bundle.putString("campaign", null)
        }

        if (PlatformUtils.shouldUseNotificationChannels()) {
            // An unknown channel id returns null, so no event is logged for it.
            val notificationChannel = notificationManager.getNotificationChannel(channel)
            if (notificationChannel != null && notificationChannel.importance != NotificationManager.IMPORTANCE_NONE) {
                analytics.logEvent(bundle, "notification_show")
            }
        } else {
            analytics.logEvent(bundle, "notification_show")
        }
    }

    // Receives DiffUtil updates for the channel settings. Insertions are ignored, so new channels
    // never count as changes. Removals and moves only set dirty, and changes also collect the new
    // setting.
    @TargetApi(Build.VERSION_CODES.O)
    class NotificationListCallback(val settings: List<*>) : ListUpdateCallback {
        var dirty: Boolean = false
        val collected: MutableList<NotificationChannelSetting> = ArrayList<NotificationChannelSetting>(0)

        /**
         * New channels, including every channel on the first refresh, produce no event.
         */
        override fun onInserted(position: Int, count: Int) {
        }

        override fun onRemoved(position: Int, count: Int) {
            dirty = true
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            dirty = true
        }

        /**
         * Collects count consecutive entries from settings starting at position; for example,
         * onChanged(2, 1) collects settings[2].
         */
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            dirty = true
            for (i in 0 until count) {
                collected.add(settings[position + i] as NotificationChannelSetting)
            }
        }
    }

    // Two settings are the same item when their ids match and have the same contents when their
    // importances match. Both lists must be assigned before calculateDiff, or the lateinit access
    // throws.
    @TargetApi(Build.VERSION_CODES.O)
    class NotificationDiffCallback : DiffUtil.Callback() {
        lateinit var oldList: List<*>
        lateinit var newList: List<*>

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The casts require both lists to hold only NotificationChannelSetting objects.
            return (oldList[oldItemPosition] as NotificationChannelSetting).id == (newList[newItemPosition] as NotificationChannelSetting).id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldList[oldItemPosition] as NotificationChannelSetting).importance == (newList[newItemPosition] as NotificationChannelSetting).importance
        }
    }

    companion object {

        /**
         * Shared by every showNotification post; the tag tells those notifications apart.
         */
        private const val NOTIFIER_ID = 1006
        /**
         * Also used by showHangoutRemainingNotification, so that post replaces any notification
         * already under this id.
         */
        private const val HANGOUT_NOTIFIER_ID = 10001
        /**
         * The single inbox notification that showNewConversationNotification keeps replacing.
         */
        private const val INBOX_NOTIFIER_ID = 1004
        /**
         * Cancelled and reposted by showInboxSyncFailedNotification on an initial sync.
         */
        private const val INBOX_ERROR_NOTIFIER_ID = 1002
        private const val SESSION_EXPIRED_NOTIFIER_ID = 1003
        private const val UPLOAD_FAILED_NOTIFIER_ID = 1009

        // Where the channel settings of the previous refresh are kept.
        private const val CHANNEL_SETTINGS_PREFS = "notification_channels"
        /**
         * The stored value is the Gson JSON of the sorted settings list.
         */
        private const val CHANNEL_SETTINGS_KEY = "channel_settings"

        /**
         * Caps the lines in the inbox-style summary.
         */
        private const val MAX_NOTIFICATION_MESSAGE_DISPLAY = 5
    }
}
