/*
 * Holds the chat screen's views, which arrive already found, so screen code reaches them as
 * fields. The request panel comes as its own nested binding. Nothing is looked up here, and
 * getRoot works out the root from the toolbar's parent on each call.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

/**
 * A view binding for the {@code R.layout.screen_hangout_chat} layout; HangoutChatView looks the
 * children up itself and passes them in, the included request view as its own binding.
 */
public final class ScreenHangoutChatBinding implements ViewBinding {
  public final ImageButton btnSend;
  public final ImageView btnShowRequest;
  public final RecyclerView chatList;
  public final AutoCompleteLocationTextView editLocationText;
  public final EditText editTitleText;
  public final EditText messageField;
  /**
   * Nested binding; the request panel's own views are reached through this object, not through
   * fields of this class.
   */
  public final ViewHangoutChatRequestBinding requestView;
  public final LinearLayout requestsHeader;
  public final TextView requestsHeaderText;
  public final DefaultBaseLoadingView swipeableContent;
  public final Toolbar toolbar;

  /**
   * Stores the arguments unchecked; a null toolbar would make getRoot throw NullPointerException.
   */
  public ScreenHangoutChatBinding(ImageButton btnSend, ImageView btnShowRequest,
      RecyclerView chatList, AutoCompleteLocationTextView editLocationText, EditText editTitleText,
      EditText messageField, ViewHangoutChatRequestBinding requestView, LinearLayout requestsHeader,
      TextView requestsHeaderText, DefaultBaseLoadingView swipeableContent, Toolbar toolbar) {
    this.btnSend = btnSend;
    this.btnShowRequest = btnShowRequest;
    this.chatList = chatList;
    this.editLocationText = editLocationText;
    this.editTitleText = editTitleText;
    this.messageField = messageField;
    this.requestView = requestView;
    this.requestsHeader = requestsHeader;
    this.requestsHeaderText = requestsHeaderText;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from the toolbar. */
  @Override
  public View getRoot() {
    // Worked out on each call from the toolbar's current parent rather than stored, so it reflects
    // wherever the toolbar sits at call time.
    return (View) toolbar.getParent();
  }
}
