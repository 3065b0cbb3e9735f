/*
 * Binds the notification settings view's toolbar, list, loading container and done button from an
 * inflated layout, and makes the done button send only the changed notification items to the
 * presenter. Each lookup throws at once if its id is missing or the view has another type. The
 * adapter and presenter are read when the click happens, so they may be set after binding.
 */
package com.fentevia.mobile.ui.settings;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

import java.util.HashSet;
import java.util.Objects;

public class NotificationSettingView_ViewBinding implements Unbinder {
  @UiThread
  public NotificationSettingView_ViewBinding(NotificationSettingView notificationSettingView,
      View view) {
    notificationSettingView.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    notificationSettingView.listView = Utils.castView(
        Utils.findRequiredView(view, R.id.content_container, "field 'listView'"), R.id.content_container,
        "field 'listView'", RecyclerView.class);
    notificationSettingView.contentView = Utils.castView(
        Utils.findRequiredView(view, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content,
        "field 'contentView'", DefaultBaseLoadingView.class);
    // One lookup serves both the field and the click listener, so the listener sits on the same
    // button the field holds.
    View doneView = Utils.findRequiredView(view, R.id.action_done, "field 'doneButton' and method 'onMenuItemClick'");
    notificationSettingView.doneButton = Utils.castView(doneView, R.id.action_done, "field 'doneButton'",
        Button.class);
    // The debouncing listener ignores rapid repeat clicks, so one double tap does not save twice.
    doneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        NotificationSettingView settingView = notificationSettingView;
        NotificationSettingScreen.Presenter presenter = settingView.presenter;
        NotificationsAdapter notificationsAdapter = settingView.adapter;
        // A missing adapter throws here, before the presenter is called.
        Objects.requireNonNull(notificationsAdapter);
        // Collect the items whose state differs from the adapter's stored state
        HashSet<NotificationsAdapter.NotificationItem> changedSettings = new HashSet<>();
        // Index i must line up with initialStates. For example, with initial states
        // true,false,true and current true,true,true, only item 1 goes into the set, and an
        // unchanged list sends an empty set.
        for (int i = 0; i < notificationsAdapter.getItemCount(); i++) {
          NotificationsAdapter.NotificationItem item = notificationsAdapter.getItem(i);
          if (item.enabled != notificationsAdapter.initialStates.get(i)
              .booleanValue()) {
            changedSettings.add(item);
          }
        }
        presenter.saveNotificationSettings(changedSettings);
      }
    });
  }

  public void unbind() {
  }
}
