/*
 * Binds the conversation screen's toolbar, message list, send panel and input, visit panels and
 * three answer buttons into the conversation view. A click on the attach button logs an analytics
 * event and a debug line, then shows the presenter's attach popup. The no, middle and yes buttons
 * all call the view's onButtonClicked, passing the clicked view so the handler can tell them
 * apart. Views that are only shown or hidden are stored as plain View without a cast.
 */
package com.fentevia.mobile.ui.messaging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

import timber.log.Timber;

public class ConversationView_ViewBinding implements Unbinder {

    @UiThread
    public ConversationView_ViewBinding(final ConversationView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"),
                R.id.swipeable_content, "field 'contentView'", DefaultBaseLoadingView.class);
        target.messagesList = Utils.castView(Utils.findRequiredView(source, R.id.messages_list, "field 'messagesList'"),
                R.id.messages_list, "field 'messagesList'", RecyclerView.class);
        target.sendPanel = Utils.castView(Utils.findRequiredView(source, R.id.send_panel, "field 'sendPanel'"),
                R.id.send_panel, "field 'sendPanel'", ViewGroup.class);
        target.inputText = Utils.castView(Utils.findRequiredView(source, R.id.input_text, "field 'inputText'"),
                R.id.input_text, "field 'inputText'", EditText.class);
        // The separator is stored uncast, so any view with this id passes, and only the missing-id
        // check applies.
        target.couchVisitSeparator = Utils.findRequiredView(source, R.id.couchvisit_separator, "field 'couchVisitSeparator'");
        target.listParent = Utils.castView(Utils.findRequiredView(source, R.id.content_container, "field 'listParent'"),
                R.id.content_container, "field 'listParent'", LinearLayout.class);
        target.titleText = Utils.castView(Utils.findRequiredView(source, R.id.couchvisit_title, "field 'titleText'"), R.id.couchvisit_title,
                "field 'titleText'", TextView.class);
        target.nightsText = Utils.castView(Utils.findRequiredView(source, R.id.nights_text, "field 'nightsText'"),
                R.id.nights_text, "field 'nightsText'", TextView.class);
        target.nightsLabel = Utils.castView(Utils.findRequiredView(source, R.id.nights_label, "field 'nightsLabel'"),
                R.id.nights_label, "field 'nightsLabel'", TextView.class);
        // The attach button is kept in a local so one lookup serves both the field and the click
        // listener.
        View attachButtonView = Utils.findRequiredView(source, R.id.attach_button, "field 'attachButton' and method 'onAttachClicked'");
        target.attachButton = Utils.castView(attachButtonView, R.id.attach_button, "field 'attachButton'", ImageButton.class);

        // Repeat taps that arrive before the first has been handled are dropped by the debouncing
        // listener.
        attachButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ConversationScreen.Presenter presenter = target.presenter;
                presenter.analytics.trackEvent("select_conversation_attach");
                // An empty argument array is passed because the log message has no format
                // arguments.
                Object[] args = new Object[0];
                Timber.d("Show Attach Popup", args);
                presenter.attachPopupPresenter.show(new AttachPopup.EmptyParcelable());
            }
        });

        // The more button is bound without a listener here.
        target.moreButton = Utils.castView(Utils.findRequiredView(source, R.id.more_button, "field 'moreButton'"),
                R.id.more_button, "field 'moreButton'", ImageButton.class);
        target.couchVisitButtonPanel = Utils.findRequiredView(source, R.id.button_panel, "field 'couchVisitButtonPanel'");
        View noButtonView = Utils.findRequiredView(source, R.id.no_button, "field 'noButton' and method 'onButtonClicked'");
        target.noButton = Utils.castView(noButtonView, R.id.no_button, "field 'noButton'", TextView.class);

        // All three answer buttons share this one handler. onButtonClicked must tell no, middle
        // and yes apart by the view it receives, so adding another button also means extending
        // that method.
        noButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        View middleButtonView = Utils.findRequiredView(source, R.id.middle_button, "field 'middleButton' and method 'onButtonClicked'");
        target.middleButton = Utils.castView(middleButtonView, R.id.middle_button, "field 'middleButton'", TextView.class);

        middleButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        View yesButtonView = Utils.findRequiredView(source, R.id.yes_button, "field 'yesButton' and method 'onButtonClicked'");
        target.yesButton = Utils.castView(yesButtonView, R.id.yes_button, "field 'yesButton'", TextView.class);

        yesButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        // The title and details panels are stored uncast, like the separator and the button panel.
        target.couchVisitTitlePanel = Utils.findRequiredView(source, R.id.couch_visit_title_panel, "field 'couchVisitTitlePanel'");
        target.couchVisitDetailsPanel = Utils.findRequiredView(source, R.id.couchvisit_details_panel, "field 'couchVisitDetailsPanel'");
        // castView throws if the view with id send_flip_button is not an AvatarSendButton.
        target.avatarSendButton = Utils.castView(Utils.findRequiredView(source, R.id.send_flip_button, "field 'avatarSendButton'"),
                R.id.send_flip_button, "field 'avatarSendButton'", AvatarSendButton.class);
    }

  /**
   * Does nothing, so all four click listeners stay set on their views.
   */
  @Override
  public void unbind() {
  }
}
