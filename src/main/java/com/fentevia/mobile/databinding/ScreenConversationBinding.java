/*
 * Gathers the nineteen views of the conversation screen so screen code can address them as fields.
 * These are the message list, the text input with attach and send controls, a row of yes, no and
 * middle buttons, and a visit title and details area with a nights value. The constructor only
 * stores references in parameter order. The root is derived from the loading view's parent rather
 * than kept in a field.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.messaging.AvatarSendButton;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

/**
 * A view binding for the {@code R.layout.screen_conversation} layout.
 */
public final class ScreenConversationBinding implements ViewBinding {
  public final ImageButton attachButton;

  public final LinearLayout buttonPanel;

  public final LinearLayout contentContainer;

  public final LinearLayout couchVisitDetailsPanel;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  public final View couchVisitSeparator;

  public final TextView couchVisitTitle;

  public final LinearLayout couchVisitTitlePanel;

  public final EditText inputText;

  public final RecyclerView messagesList;

  public final Button middleButton;

  public final ImageButton moreButton;

  public final TextView nightsLabel;

  public final TextView nightsText;

  public final Button noButton;

  public final AvatarSendButton sendFlipButton;

  public final LinearLayout sendPanel;

  /**
   * Declared as a DefaultBaseLoadingView; getRoot climbs from this view, so it must have a parent
   * for a root to be found.
   */
  public final DefaultBaseLoadingView swipeableContent;

  public final Toolbar toolbar;

  public final Button yesButton;

  /**
   * Takes 19 arguments in alphabetical order of name. There are five LinearLayouts, three Buttons
   * and three TextViews among them, so an out-of-order call still compiles and wires the wrong
   * view into a field.
   */
  public ScreenConversationBinding(
      ImageButton attachButton,
      LinearLayout buttonPanel,
      LinearLayout contentContainer,
      LinearLayout couchVisitDetailsPanel,
      View couchVisitSeparator,
      TextView couchVisitTitle,
      LinearLayout couchVisitTitlePanel,
      EditText inputText,
      RecyclerView messagesList,
      Button middleButton,
      ImageButton moreButton,
      TextView nightsLabel,
      TextView nightsText,
      Button noButton,
      AvatarSendButton sendFlipButton,
      LinearLayout sendPanel,
      DefaultBaseLoadingView swipeableContent,
      Toolbar toolbar,
      Button yesButton) {
    this.attachButton = attachButton;
    this.buttonPanel = buttonPanel;
    this.contentContainer = contentContainer;
    this.couchVisitDetailsPanel = couchVisitDetailsPanel;
    this.couchVisitSeparator = couchVisitSeparator;
    this.couchVisitTitle = couchVisitTitle;
    this.couchVisitTitlePanel = couchVisitTitlePanel;
    this.inputText = inputText;
    this.messagesList = messagesList;
    this.middleButton = middleButton;
    this.moreButton = moreButton;
    this.nightsLabel = nightsLabel;
    this.nightsText = nightsText;
    this.noButton = noButton;
    this.sendFlipButton = sendFlipButton;
    this.sendPanel = sendPanel;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
    this.yesButton = yesButton;
  }

  /** The outermost view of the layout, reached from swipeableContent. */
  @Override
  public View getRoot() {
    // Computed per call from swipeableContent's parent, so it is null if that view has no parent.
    return (View) swipeableContent.getParent();
  }
}
