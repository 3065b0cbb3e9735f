/*
 * Shows notification settings as a toggle list, built from the service API and from locally stored
 * prefs. The constructor injects dependencies and loads prefs. onFinishInflate wires the views and
 * adapter and hands the view to both presenters. onAttachedToWindow fetches the data, and
 * onDetachedFromWindow releases the presenters and the fetch. settingsMapper turns API settings
 * into adapter rows and puts three local rows first. The adapter's checkedStates run in parallel
 * with its items by index: changedItems and the restore count both compare the two lists, and
 * saved state parcels both lists.
 */
package com.fentevia.mobile.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.NotificationSettings;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.NotificationPrefs;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenNotificationSettingBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NotificationSettingView extends CoordinatorLayout {

  public NotificationSettingScreen.Presenter presenter;
  public CsAccount account;
  public FenteviaServiceAPI serviceApi;
  public Gson gson;
  public FlowPath flowPath;
  public ActivityOwner activityOwner;

  public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> popupPresenter;
  public final NotificationPrefs prefs;
  public final ConfirmerPopup confirmerPopup;

  public NotificationsAdapter adapter;
  public Disposable subscription;
  public ScreenNotificationSettingBinding binding;

  public NotificationSettingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to come first, because the next line reads the injected gson field to load the
    // prefs.
    Mortar.inject(context, this);

    this.prefs = AccountUtils.loadNotificationPrefs(context, gson);

    this.confirmerPopup = new ConfirmerPopup(context);
    this.popupPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
      @Override protected final void onPopupResult(Boolean discard) {
        // Only a non-null true result leaves the screen; false or null keeps the user on it.
        if (discard != null && discard) {
          flowPath.goBack();
        }
      }
    };
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Runs on every attach, but loadSettings only fetches while the adapter is empty, so restored
    // items are not reloaded.
    loadSettings();
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Releases what onFinishInflate took, so a reinflated view can register again.
    presenter.dropView(this);
    popupPresenter.dropView(confirmerPopup);

    // Disposes any fetch still running and clears the reference, so nothing from it reaches the
    // detached view.
    RxUtils.disposeIfActive(subscription);
    subscription = null;
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // id follows the child being looked up, so the exception at the end names the first missing
    // one. For example, if the appbar is absent, id is still R.id.appbar when the code throws.
    int id = R.id.action_done;
    Button saveButton = ViewBindings.findChildViewById(this, R.id.action_done);
    if (saveButton != null) {
      id = R.id.appbar;
      // The app bar is only checked for presence; it is not kept in the binding.
      if (ViewBindings.<AppBarLayout>findChildViewById(this, R.id.appbar) != null) {
        id = R.id.content_container;
        RecyclerView list = ViewBindings.findChildViewById(this, R.id.content_container);
        if (list != null) {
          id = R.id.swipeable_content;
          DefaultBaseLoadingView loadingView = ViewBindings.findChildViewById(this, R.id.swipeable_content);
          if (loadingView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
            if (toolbar != null) {
              binding = new ScreenNotificationSettingBinding(saveButton, list, loadingView, toolbar);

              toolbar.setTitle(R.string.notification_settings_title);
              binding.toolbar.setNavigationIcon(
                  com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
              binding.toolbar.setNavigationOnClickListener(v -> {
                // confirmDiscard returns true once it has shown the popup, and the popup result
                // then decides whether to go back.
                if (!confirmDiscard()) flowPath.goBack();
              });

              binding.saveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                  PlatformUtils.getDrawable(binding.toolbar.getContext(), com.fentevia.ui.theme.R.drawable.ic_check_24dp), null, null, null);
              // Saves only the rows whose state changed, as computed by changedItems.
              binding.saveButton.setOnClickListener(v -> presenter.saveSettings(changedItems()));

              // Opens the system notification settings page for this app's package.
              final NotificationsAdapter.Listener changeListener = () -> getContext().startActivity(
                  new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                      .putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName()));
              adapter = new NotificationsAdapter(getContext(), changeListener);
              // Shows the empty state while the adapter holds no items
              adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public final void onChanged() {
                  if (adapter.items.size() == 0) {
                    binding.loadingView.showEmpty();
                  } else {
                    binding.loadingView.showContent();
                  }
                }
              });

              binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
              binding.list.setHasFixedSize(true);
              binding.list.setAdapter(adapter);

              // The presenter receives the view only once the binding and adapter exist, because
              // loadSettings and the save path use both.
              presenter.takeView(this);
              popupPresenter.takeView(confirmerPopup);

              // Retrying from the loading view calls loadSettings, which only fetches again while
              // the adapter is still empty.
              binding.loadingView.listener = this::loadSettings;
              return;
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
  }

  @Override public final Parcelable onSaveInstanceState() {
    ViewState viewState = new ViewState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
    // Stores references to both lists so that restore can pair each item with its flag by index.
    viewState.items = adapter.items;
    viewState.flags = adapter.checkedStates;
    return viewState;
  }

  @Override public final void onRestoreInstanceState(Parcelable state) {
    if (state instanceof ViewState) {
      ViewState ss = (ViewState) state;
      super.onRestoreInstanceState(ss.superState);
      // Restored items go in with false as the second argument, whereas a fresh fetch passes true.
      adapter.updateItems(ss.items, false);
      adapter.checkedStates.clear();
      adapter.checkedStates.addAll(ss.flags);
      // This adds 1 to changeCount for each index where an item's checked differs from its
      // restored flag. For example, checked [true,false] against flags [true,true] adds 1. flags
      // must have at least as many entries as items.
      for (int i = 0; i < adapter.items.size(); i++) {
        final boolean originalValue =
            adapter.items.get(i).checked;
        final boolean checked = adapter.checkedStates.get(i);
        if (checked != originalValue) {
          adapter.changeCount++;
        }
      }
    } else {
      // Any other state type is passed straight to the superclass.
      super.onRestoreInstanceState(state);
    }
  }

  // Fetches the notification settings from the API when none are loaded yet
  public final void loadSettings() {
    Timber.v("NotificationSettings loadSettings()");
    // Fetches only while no items are loaded, so attaching again after a restore does not
    // overwrite the restored rows.
    if (adapter.items.isEmpty()) {
      binding.loadingView.showLoading();
      // The mapper runs before observeOn, on the thread where the API emits. The adapter update
      // and the error display run on the main thread. The subscription is kept so that
      // onDetachedFromWindow can dispose it.
      subscription = serviceApi.getNotificationSettings(account.userId)
          .map(settingsMapper)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(items -> adapter.updateItems(items, true), error -> binding.loadingView.showError(
              getContext().getString(R.string.error_connection_fentevia_failed)));
    }
  }

  /**
   * Each API setting adds an email row at the end and may add a push row. Email counts as on when
   * its setting is non-null and not "no_email" in any case.
   */
  public final Function<List<NotificationSettings>, List<NotificationsAdapter.NotificationItem>> settingsMapper =
      new Function<List<NotificationSettings>, List<NotificationsAdapter.NotificationItem>>() {
        @Override public final List<NotificationsAdapter.NotificationItem> apply(List<NotificationSettings> notificationSettings) {
          final List<NotificationsAdapter.NotificationItem> items = new ArrayList<>();
          int displayedSettings = 0;
          for (NotificationSettings ns : notificationSettings) {
            final boolean emailEnabled = ns.getEmail().getSetting() != null
                && !ns.getEmail().getSetting().equalsIgnoreCase("no_email");
            final NotificationsAdapter.NotificationItem item = new NotificationsAdapter.NotificationItem();
            item.extra = ns.getCategory();
            item.label = ns.getName();
            item.groupName = ns.getSection();
            item.checked = emailEnabled;
            item.initialChecked = emailEnabled;
            item.type = NotificationsAdapter.NotificationItem.TYPE.EMAIL;
            items.add(item);
            // A push row is added only when push is available and the category is none of the four
            // excluded ones.
            if (ns.getPush() != null
                && ns.getPush().getAvailable()
                && !ns.getCategory().equalsIgnoreCase("event_attendee")
                && !ns.getCategory().equalsIgnoreCase("visit_request")
                && !ns.getCategory().equalsIgnoreCase("message")
                && !ns.getCategory().equalsIgnoreCase("visit_response")) {
              final NotificationsAdapter.NotificationItem pushItem = new NotificationsAdapter.NotificationItem();
              pushItem.extra = ns.getCategory();
              pushItem.label = ns.getName();
              pushItem.groupName = ns.getSection();
              pushItem.checked = ns.getPush().getSetting();
              pushItem.initialChecked = ns.getPush().getSetting();
              pushItem.type = NotificationsAdapter.NotificationItem.TYPE.PUSH;
              // Inserting at displayedSettings keeps push rows in API order and ahead of every
              // email row. For settings A, whose push is allowed, and B with category "message",
              // the list after the loop is [pushA, emailA, emailB].
              items.add(displayedSettings, pushItem);
              displayedSettings++;
            }
          }

          final NotificationsAdapter.NotificationItem stayItem = new NotificationsAdapter.NotificationItem();
          stayItem.extra = "stay";
          // A pref that is null counts as on.
          stayItem.checked = prefs.eventsEnabled == null || prefs.eventsEnabled;
          stayItem.initialChecked = prefs.eventsEnabled == null || prefs.eventsEnabled;
          stayItem.label = getResources().getString(R.string.notification_settings_label_stays);
          stayItem.type = NotificationsAdapter.NotificationItem.TYPE.PUSH;
          // Each local row is inserted at index 0, so the final order is reversed. The example
          // above ends as [vibrate, inbox, stay, pushA, emailA, emailB].
          items.add(0, stayItem);

          final NotificationsAdapter.NotificationItem inboxItem = new NotificationsAdapter.NotificationItem();
          inboxItem.extra = "inbox";
          inboxItem.checked = prefs.hangoutsEnabled == null || prefs.hangoutsEnabled;
          inboxItem.initialChecked = prefs.hangoutsEnabled == null || prefs.hangoutsEnabled;
          inboxItem.label = getResources().getString(R.string.notification_settings_label_inbox);
          inboxItem.type = NotificationsAdapter.NotificationItem.TYPE.PUSH;
          items.add(0, inboxItem);

          final NotificationsAdapter.NotificationItem vibrateItem = new NotificationsAdapter.NotificationItem();
          // Vibrate is the only LOCAL row. It reads messagesEnabled, while inbox and stay read
          // hangoutsEnabled and eventsEnabled.
          vibrateItem.type = NotificationsAdapter.NotificationItem.TYPE.LOCAL;
          vibrateItem.label = getResources().getString(R.string.notification_settings_label_vibrate);
          vibrateItem.initialChecked = prefs.messagesEnabled == null || prefs.messagesEnabled;
          vibrateItem.extra = "vibrate";
          vibrateItem.checked = prefs.messagesEnabled == null || prefs.messagesEnabled;
          items.add(0, vibrateItem);
          return items;
        }
      };

  public final boolean confirmDiscard() {
    // With no changes nothing is shown, and false tells the caller to navigate back itself.
    if (adapter.changeCount == 0) {
      return false;
    }
    popupPresenter.show(new ConfirmerPopup.Confirmation(null,
        getContext().getString(R.string.notification_settings_discard_message),
        getContext().getString(R.string.notification_action_discard)));
    return true;
  }

  public static final int NO_CHANGES = 0;

  /** The items whose checked state differs from the one loaded first, as the presenter saves them. */
  public final java.util.Set<NotificationsAdapter.NotificationItem> changedItems() {
    // The items are collected into a set; the order of the list is not kept.
    java.util.Set<NotificationsAdapter.NotificationItem> changed = new java.util.HashSet<>();
    for (int i = 0; i < adapter.items.size(); i++) {
      // Compares by index, which relies on checkedStates staying aligned with items.
      if (adapter.items.get(i).checked != adapter.checkedStates.get(i)) {
        changed.add(adapter.items.get(i));
      }
    }
    return changed;
  }

  /**
   * Parcelable saved state that carries the superclass state plus the adapter's items and flags.
   */
  public static class ViewState extends View.BaseSavedState {

    public static final Creator<ViewState> CREATOR = new Creator<ViewState>() {
      @Override public ViewState createFromParcel(Parcel source) {
        return new ViewState(source);
      }

      @Override public ViewState[] newArray(int size) {
        return new ViewState[size];
      }
    };
    public final Parcelable superState;
    public List<NotificationsAdapter.NotificationItem> items;
    public ArrayList<Boolean> flags;

    public ViewState(CoordinatorLayout.SavedState superState) {
      // Passes EMPTY_STATE to the base class and keeps the real superclass state in its own field;
      // onRestoreInstanceState hands that field back to super.
      super(EMPTY_STATE);
      this.superState = superState;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // The write order (superState, items, flags) must match the read order in the Parcel
      // constructor.
      out.writeParcelable(superState, flags);
      out.writeList(items);
      out.writeList(this.flags);
    }

    @SuppressWarnings("unchecked")
    public ViewState(Parcel in) {
      super(in);
      superState = in.readParcelable(CoordinatorLayout.SavedState.class.getClassLoader());
      items = new ArrayList<>();
      // Items are read back with NotificationItem's class loader, so each item must be something
      // writeList can write.
      in.readList(items, NotificationsAdapter.NotificationItem.class.getClassLoader());
      flags = new ArrayList<>();
      in.readList(flags, Boolean.class.getClassLoader());
    }

    @Override public final int describeContents() {
      return 0;
    }
  }
}
