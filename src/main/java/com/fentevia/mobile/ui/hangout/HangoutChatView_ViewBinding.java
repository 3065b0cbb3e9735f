/*
 * Wires up the hangout chat screen. It stores references to the toolbar, the loading container,
 * the chat list, the send controls, the request header and request view, and the location and
 * title fields. Only the location field gets behaviour. Its click handler reads the target's
 * hangout and isUpdating state when the tap happens, then either opens the saved location in a
 * maps app or switches the field into edit mode. The title field is bound last and only stored.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.hangout.Hangout;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.fentevia.mobile.util.Intents;

import common.base.app.text.TextBuilder;

public class HangoutChatView_ViewBinding implements Unbinder {
  @UiThread
  public HangoutChatView_ViewBinding(final HangoutChatView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeableContentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'swipeableContentView'"), R.id.swipeable_content, "field 'swipeableContentView'", DefaultBaseLoadingView.class);
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.chat_list, "field 'listView'"), R.id.chat_list, "field 'listView'", RecyclerView.class);
    target.sendButton = Utils.castView(Utils.findRequiredView(source, R.id.btn_send, "field 'sendButton'"), R.id.btn_send, "field 'sendButton'", ImageButton.class);
    target.messageField = Utils.castView(Utils.findRequiredView(source, R.id.message_field, "field 'messageField'"), R.id.message_field, "field 'messageField'", EditText.class);
    target.btnShowRequest = Utils.castView(Utils.findRequiredView(source, R.id.btn_show_request, "field 'btnShowRequest'"), R.id.btn_show_request, "field 'btnShowRequest'", ImageView.class);
    target.requestHeader = Utils.findRequiredView(source, R.id.requests_header, "field 'requestHeader'");
    target.requestsHeaderText = Utils.castView(Utils.findRequiredView(source, R.id.requests_header_text, "field 'requestsHeaderText'"), R.id.requests_header_text, "field 'requestsHeaderText'", TextView.class);
    // The request view is the ChatRequestView bound by its own binding class, so it must be
    // present in this layout with that type.
    target.requestView = Utils.castView(Utils.findRequiredView(source, R.id.request_view, "field 'requestView'"), R.id.request_view, "field 'requestView'", ChatRequestView.class);
    View view;
    // A single lookup both fills the field and receives the click listener, so the field and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.edit_location_text, "field 'editLocationText' and method 'startLocationIntent'");
    target.editLocationText = Utils.castView(view, R.id.edit_location_text, "field 'editLocationText'", AutoCompleteLocationTextView.class);
    // ButterKnife's debouncing listener ignores a repeated tap that arrives before the first one
    // has been handled, so one tap cannot open two maps screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The hangout is read when the tap happens, not at bind time, so the handler sees whatever
        // hangout the view holds at that moment.
        Hangout hangout = target.hangout;
        // Taps are ignored while no hangout is set or while an update is in progress.
        if (hangout != null && !target.isUpdating) {
          // With a saved location, the tap builds a geo URI from the coordinates and the
          // description. For example, lat 52.1, lng 4.3 and the description "Park" give
          // geo:52.1,4.3?q=Park.
          if (hangout.getHasLocation()) {
            // Open the hangout's location in a maps app
            Uri uri = Uri.parse(TextBuilder.startWith("geo:").append(target.hangout.getAddress().getLat().toString()).append(",")
                .append(target.hangout.getAddress().getLng().toString()).append("?q=")
                .append(target.hangout.getAddress().getDescription()).toString());
            // This action string is Intent.ACTION_VIEW. Starting the intent is left to
            // Intents.startActivity with the view's context.
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            Intents.startActivity(target.getContext(), intent);
            // The event is recorded right after the maps intent is started, and only on this
            // branch.
            target.tracker.track("hangout_location_view");
          } else if (target.hangout.isOver() == null || !target.hangout.isOver()) {
            // This branch is reached when there is no location and isOver is null or false, so a
            // null value counts as not over. A finished hangout without a location ignores the
            // tap.
            target.setLocationEditMode(true);
          }
        }
      }
    });
    // The title field is only stored; no listener is attached to it here.
    target.editTitleText = Utils.castView(Utils.findRequiredView(source, R.id.edit_title_text, "field 'editTitleText'"), R.id.edit_title_text, "field 'editTitleText'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
