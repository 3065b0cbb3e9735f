/*
 * A CoordinatorLayout that shows one conversation thread: the messages, a couch visit header with
 * response buttons, a send panel and a toolbar menu. The constructor injects collaborators through
 * Mortar and creates the popups. onFinishInflate then builds the view binding, wires the toolbar,
 * menu, input and buttons, and sets up a reverse-ordered message list with paging, calling
 * presenter.takeView only at the end. The public update methods refresh parts of the screen from
 * presenter state, and user actions are forwarded to the presenter. onDetachedFromWindow drops the
 * view and removes both scroll listeners.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.mobile.DelayableHandler;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.databinding.ScreenConversationBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.ProgressLogo;
import com.fentevia.mobile.ui.flag.FlagScreen;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerPopup;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import nl.qbusict.cupboard.Cupboard;

import timber.log.Timber;

public class ConversationView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener {
  /**
   * Used as the group, item id and order of the profile menu item added in setupMenu.
   */
  public static final int DEFAULT_VALUE = 0;
  public CsAccount account;
  public Cupboard cupboard;
  public ConversationScreen.Presenter presenter;
  public Thumbor thumbor;
  public Picasso picasso;
  public ConversationScreen.Presenter.Args presenterArgs;
  public FlowPath flowPath;
  public DelayableHandler delayableHandler;

  /**
   * The four popups are created once in the constructor and returned by the getters at the end of
   * the class.
   */
  public final AttachPopup attachPopup;
  public final StatusConfirmerPopup statusConfirmerPopup;
  public final MessageTemplatePickerPopup messageTemplatePopup;
  public final ConfirmerPopup confirmerPopup;
  /**
   * Stays null until the first usable cursor reaches swapCursor.
   */
  public ConversationAdapter adapter;
  public PaginatingScrollManager scrollManager;

  /**
   * The menu items are null until setupMenu runs, which is why the update methods check for null
   * first.
   */
  public MenuItem viewProfileItem;
  public MenuItem archiveItem;
  public MenuItem blockUserItem;
  public ProgressLogo progressLogo;
  /**
   * Null until onFinishInflate; any method that uses it before then throws a NullPointerException.
   */
  public ScreenConversationBinding binding;

  public ConversationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Must come first: onFinishInflate reads presenterArgs, account, picasso and thumbor, which
    // are only set by this injection.
    Mortar.inject(context, this);
    attachPopup = new AttachPopup(context);
    statusConfirmerPopup = new StatusConfirmerPopup(context);
    messageTemplatePopup = new MessageTemplatePickerPopup(context);
    confirmerPopup = new ConfirmerPopup(context);
  }

  /**
   * Does nothing until both the conversation and the menu exist; until then the item stays
   * disabled, as setupMenu leaves it. The title reads "unblock" only when the conversation reports
   * it was blocked by this user.
   */
  public final void updateBlockUserItem() {
    if (presenter.conversation != null && blockUserItem != null) {
      blockUserItem.setEnabled(true);
      blockUserItem.setTitle(
              presenter.conversation.getBlockedBy() != BaseUser.BlockedBy.ME
                      ? R.string.profile_block_user
                      : R.string.profile_unblock_user);
    }
  }

  /**
   * Passes each scroll state change to PicassoScrollUtil with the list's tag, so image loads for
   * the message rows follow scrolling.
   */
  public final RecyclerView.OnScrollListener scrollListener =
      new RecyclerView.OnScrollListener() {

        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "ConversationScreen.List");
        }
      };

  /**
   * The button panel is hidden whenever showAccept is set, or when none of edit, message and
   * cancel apply. For example, showEdit alone shows yes and no and hides the middle button.
   * showCancel alone shows only the middle button, labelled confirm. showMessage labels it maybe,
   * even when cancel is also set.
   */
  public final void updateCouchVisitHeader(CouchVisitStateHelper.CouchVisitHeaderState state) {
    if (state.showAccept || (!state.showEdit && !state.showMessage && !state.showCancel)) {
      binding.buttonPanel.setVisibility(GONE);
      return;
    }

    binding.buttonPanel.setVisibility(VISIBLE);

    binding.noButton.setVisibility(state.showEdit ? VISIBLE : GONE);
    binding.yesButton.setVisibility(state.showEdit ? VISIBLE : GONE);

    if (!state.showMessage && !state.showCancel) {
      binding.middleButton.setVisibility(GONE);
      return;
    }

    binding.middleButton.setVisibility(VISIBLE);
    binding.middleButton.setSelected(state.showDetails);

    binding.middleButton.setText(state.showMessage
            ? R.string.conversation_couchvisit_button_maybe
            : R.string.conversation_couchrequest_confirm_button);
  }

  /**
   * Opens or closes the soft keyboard on the message input.
   */
  public final void showKeyboard(boolean show) {
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (show) {
      imm.showSoftInput(binding.inputText, InputMethodManager.SHOW_IMPLICIT);
    } else {
      // Hiding needs the input's window token rather than the view itself; flags 0 applies no
      // extra conditions.
      imm.hideSoftInputFromWindow(binding.inputText.getWindowToken(), 0);
    }
  }

  /**
   * Shows the messages of a loaded cursor. The first cursor creates the adapter, later ones
   * replace its cursor. A count of -1 means the cursor was null or closed, and nothing changes.
   */
  public final void swapCursor(Cursor cursor, int messageCount) {
    if (cursor == null || messageCount < 0) {
      return;
    }
    if (adapter == null) {
      // The adapter receives the load-more state and the account avatar as they are at this
      // moment.
      adapter = new ConversationAdapter(getContext(), presenter, cursor, presenter.loadMoreState,
          thumbor, picasso, cupboard, account.avatarUrl);
      binding.messagesList.setAdapter(adapter);
    } else {
      // Only a ConversationCursor carries a conversation; any other cursor keeps the adapter's
      // previous one.
      if (cursor instanceof ConversationAdapter.ConversationCursor) {
        adapter.conversation = ((ConversationAdapter.ConversationCursor) cursor).conversation;
      }
      adapter.swapCursor(cursor);
    }
    // Replaces the loading state that onFinishInflate shows.
    binding.swipeableContent.showContent();
    // Scrolling up to the footer loads the older page while the load-more state is LOADING.
    scrollManager.setLoadMoreEnabled(presenter.loadMoreState == ConversationScreen.Presenter.LoadMoreRowState.LOADING);
  }

  /**
   * Attach, input and send are always switched together; updateViewState uses this to block
   * replies.
   */
  public final void setSendEnabled(boolean enabled) {
    binding.attachButton.setEnabled(enabled);
    binding.inputText.setEnabled(enabled);
    binding.sendFlipButton.setEnabled(enabled);
  }

  public final void showInputHint(int resId) {
    // Reuses the send panel as a read-only hint bar.
    binding.sendPanel.setVisibility(VISIBLE);

    // The third argument is the end padding, so it is set to the start padding: for example, start
    // 16 and end 4 becomes 16 on both sides.
    binding.sendPanel.setPaddingRelative(binding.sendPanel.getPaddingStart(),
            binding.sendPanel.getPaddingTop(),
            binding.sendPanel.getPaddingStart(),
            binding.sendPanel.getPaddingBottom());

    binding.inputText.setEnabled(false);
    binding.inputText.setHint(resId);
    // Attach is INVISIBLE, so it keeps its space, while send is GONE and takes none.
    binding.attachButton.setVisibility(INVISIBLE);
    binding.sendFlipButton.setVisibility(GONE);
  }

  public final void updateArchiveItem() {
    if (archiveItem == null) return;
    // Unknown until the conversation has loaded.
    final Boolean archived = presenter.conversation == null ? null : presenter.conversation.isArchived;
    // The item is disabled until the conversation is loaded, which also ensures onMenuItemClick
    // can read isArchived.
    archiveItem.setEnabled(archived != null);

    // Change the archive text based on archived state
    if (archived != null) {
      if (archived) {
        archiveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        archiveItem.setTitle(R.string.conversation_menu_unarchive);
      } else {
        archiveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        archiveItem.setTitle(R.string.conversation_menu_archive);
      }
      archiveItem.setVisible(true);
      // The profile item was hidden in setupMenu and appears only once the conversation is known.
      // It is always assigned before archiveItem, so it is non-null here.
      viewProfileItem.setVisible(true);
    }
  }

  public final void setupMenu() {
    // Clearing first keeps a repeated call from adding a second copy of the profile item.
    binding.toolbar.getMenu().clear();
    View actionView = LayoutInflater.from(getContext())
            .inflate(R.layout.view_menu_profile, binding.toolbar, false);
    PicassoImageView profileImageView = (CircleImageView) actionView.findViewById(R.id.profile_image);

    if (presenterArgs.user != null) {
      profileImageView.setThumborSource(picasso, thumbor, presenterArgs.user.getAvatarUrl(),
              "ConversationScreen.Presenter");
    }

    actionView.setOnClickListener(v -> {
      // Opens the other member's profile; nothing is known about them before the thread loads.
      if (presenterArgs.user != null) {
        flowPath.goTo(new ProfileScreen(presenterArgs.user.getId(), presenterArgs.user.getPublicName()));
      }
    });

    binding.toolbar.inflateMenu(R.menu.conversation);
    Menu menu = binding.toolbar.getMenu();
    // The profile item is assigned before updateArchiveItem runs, because that method makes it
    // visible.
    viewProfileItem = menu.add(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE,
            R.string.conversation_menu_view_profile);
    viewProfileItem.setVisible(false);
    viewProfileItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    viewProfileItem.setActionView(actionView);
    archiveItem = menu.findItem(R.id.action_archive);
    PlatformUtils.tintMenuItem(getContext(), archiveItem);
    updateArchiveItem();
    blockUserItem = menu.findItem(R.id.action_block_user);
    blockUserItem.setEnabled(false);
    updateBlockUserItem();
  }

  // Looks up a child view, failing the same way generated view binding code does.
  private <T extends View> T findRequiredView(int id) {
    T view = ViewBindings.findChildViewById(this, id);
    if (view == null) {
      throw new NullPointerException(
              "Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }
    return view;
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // The app bar and the button separator are only checked for presence; neither is kept in the
    // binding.
    findRequiredView(R.id.appbar);
    ImageButton attachButton = findRequiredView(R.id.attach_button);
    LinearLayout buttonPanel = findRequiredView(R.id.button_panel);
    LinearLayout contentContainer = findRequiredView(R.id.content_container);
    LinearLayout couchVisitDetailsPanel = findRequiredView(R.id.couch_visit_details_panel);
    View couchVisitSeparator = findRequiredView(R.id.couch_visit_separator);
    TextView couchVisitTitle = findRequiredView(R.id.couch_visit_title);
    LinearLayout couchVisitTitlePanel = findRequiredView(R.id.couch_visit_title_panel);
    findRequiredView(R.id.couchvisit_button_separator);
    EditText inputText = findRequiredView(R.id.input_text);
    RecyclerView messagesList = findRequiredView(R.id.messages_list);
    Button middleButton = findRequiredView(R.id.middle_button);
    ImageButton moreButton = findRequiredView(R.id.more_button);
    TextView nightsLabel = findRequiredView(R.id.nights_label);
    TextView nightsText = findRequiredView(R.id.nights_text);
    Button noButton = findRequiredView(R.id.no_button);
    AvatarSendButton sendFlipButton = findRequiredView(R.id.send_flip_button);
    LinearLayout sendPanel = findRequiredView(R.id.send_panel);
    DefaultBaseLoadingView swipeableContent = findRequiredView(R.id.swipeable_content);
    Toolbar toolbar = findRequiredView(R.id.toolbar);
    Button yesButton = findRequiredView(R.id.yes_button);
    // The arguments must follow the binding constructor's parameter order.
    binding = new ScreenConversationBinding(attachButton, buttonPanel, contentContainer,
        couchVisitDetailsPanel, couchVisitSeparator, couchVisitTitle, couchVisitTitlePanel,
        inputText, messagesList, middleButton, moreButton, nightsLabel, nightsText, noButton,
        sendFlipButton, sendPanel, swipeableContent, toolbar, yesButton);

    // Without a user in the args, the title falls back to a fixed string and the subtitle is
    // cleared.
    binding.toolbar.setTitle(
        presenterArgs.user == null ? getContext().getString(R.string.conversation_screen_title)
            : presenterArgs.user.getPublicName());
    binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
    binding.toolbar.setNavigationOnClickListener(v -> {
      // In status mode the presenter leaves status mode instead of the screen.
      if (!presenter.handlesBackPress()) flowPath.goBack();
    });
    binding.toolbar.setSubtitle(
        presenterArgs.user == null ? null : presenterArgs.user.getPublicAddress().getDescription());
    binding.toolbar.setOnMenuItemClickListener(this);

    // Runs after binding is built, because it inflates into binding.toolbar.
    setupMenu();

    PlatformUtils.tintImageButton(getContext(), binding.moreButton);
    PlatformUtils.tintImageButton(getContext(), binding.attachButton);

    // Loading stays visible until swapCursor receives a cursor.
    binding.swipeableContent.showLoading();

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    // A reversed layout puts adapter position 0 at the bottom of the list.
    layoutManager.setReverseLayout(true);
    binding.messagesList.setLayoutManager(layoutManager);
    binding.inputText.addTextChangedListener(new ConversationView$2(this));
    binding.attachButton.setOnClickListener(v -> presenter.attachPresenter.show(new AttachPopup.EmptyParcelable()));
    binding.yesButton.setOnClickListener(v -> presenter.setVisitStatus(CouchVisit.Status.ACCEPTED));
    binding.noButton.setOnClickListener(v -> presenter.setVisitStatus(CouchVisit.Status.DECLINED));
    // The middle button reads "maybe" when the header offers a message, else "confirm"; see
    // updateCouchVisitHeader.
    binding.middleButton.setOnClickListener(v -> presenter.setVisitStatus(
        presenter.getCouchVisitHeaderState(getContext()).showMessage
            ? CouchVisit.Status.MAYBE : CouchVisit.Status.CONFIRMED));

    // Paging goes through ConversationView$3, which asks the presenter for the next page.
    scrollManager = new PaginatingScrollManager(binding.messagesList,
            new ConversationView$3(this));

    binding.messagesList.addOnScrollListener(scrollListener);
    binding.messagesList.addOnScrollListener(scrollManager);

    binding.sendFlipButton.setOnClickListener(v -> presenter.sendMessage());
    // The send button shows the signed-in account's own avatar.
    binding.sendFlipButton.binding.avatar.setThumborSource(picasso, thumbor,
            account.avatarUrl, "ConversationScreen.Presenter");

    // Comes after binding and scrollManager are set, because swapCursor and updateViewState
    // dereference both.
    presenter.takeView(this);

    // updateViewState makes this panel non-clickable while the visit is unavailable.
    binding.couchVisitDetailsPanel.setOnClickListener(v -> { if (presenterArgs.user != null) flowPath.goTo(new ProfileScreen(presenterArgs.user.getId(), presenterArgs.user.getPublicName())); });
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Removes both listeners that onFinishInflate added, so the list no longer calls into this
    // view.
    presenter.dropView(this);
    binding.messagesList.removeOnScrollListener(scrollManager);
    binding.messagesList.removeOnScrollListener(scrollListener);
  }

  @Override public final boolean onMenuItemClick(MenuItem item) {
    // Closes any open overflow menu before acting. Handled ids return true; any other id,
    // including the profile item's 0, returns false.
    binding.toolbar.dismissPopupMenus();
    switch (item.getItemId()) {
      case R.id.action_block_user:
        presenter.confirmToggleBlock();
        return true;
      case R.id.action_archive:
        // For example, when archived is false, the flag update sets true and the snackbar says
        // archived; its undo action schedules false, the value read here.
        final boolean archived = presenter.conversation.isArchived;
        Timber.d("Archiving conversation: %s, archiving: %b", presenter.args.conversationId, !archived);
        Bundle bundle = new Bundle(3);
        bundle.putString("type", archived ? "unarchive" : "archive");
        bundle.putString("action", "do");
        bundle.putString("page", "conversation");
        presenter.analytics.logEvent(bundle, "inbox_thread_archive");

        presenter.conversationManager.scheduleFlagUpdate(presenter.args.conversationId, !archived);

        AlertNotifier.showSnackbarWithAction((ViewGroup) presenter.view,
                archived ? R.string.inbox_snackbar_unarchived_text
                        : R.string.inbox_snackbar_archived_text,
                R.string.inbox_snackbar_archived_action_undo,
                v -> presenter.conversationManager.scheduleFlagUpdate(presenter.args.conversationId, archived), true);

        // Leaves the screen through the presenter after the archive change has been scheduled.
        presenter.finishIfRootScreen();
        return true;
      case R.id.action_report:
        // Reports the whole thread, identified by the conversation id from the screen args.
        flowPath.goTo(new FlagScreen(FlagScreen.FlagType.MESSAGE_THREAD.getValue(), presenterArgs.conversationId));
        return true;
      default:
        return false;
    }
  }

  /**
   * Sets the couch visit header, the visibility of each panel and whether the user may reply, all
   * from the presenter's current visit.
   */
  public final void updateViewState() {
    // Without a couch visit only the message list shows.
    if (presenter.couchVisit != null) {
      // The header: the visit's status in its colour, then its dates and nights.
      CouchVisitStateHelper.CouchVisitHeaderState state = presenter.getCouchVisitHeaderState(getContext());
      binding.couchVisitTitle.setText(state.statusTextRes);
      binding.couchVisitTitle.setTextColor(state.subtitleTextRes);
      binding.nightsText.setText(CouchVisitStateHelper.getVisitDatesText(getContext(),
          presenter.couchVisit.getStartDate(), presenter.couchVisit.getEndDate()));
      // An unavailable visit hides the messages and buttons, leaving a non-clickable details
      // panel.
      if (presenter.isUnavailable()) {
        binding.messagesList.setVisibility(GONE);
        binding.couchVisitTitlePanel.setVisibility(GONE);
        binding.couchVisitDetailsPanel.setVisibility(VISIBLE);
        binding.buttonPanel.setVisibility(GONE);
        binding.couchVisitSeparator.setVisibility(GONE);
        binding.couchVisitDetailsPanel.setClickable(false);
      } else {
        binding.messagesList.setVisibility(VISIBLE);
        binding.couchVisitTitlePanel.setVisibility(VISIBLE);
        binding.couchVisitDetailsPanel.setVisibility(VISIBLE);
        updateCouchVisitHeader(state);
        binding.couchVisitSeparator.setVisibility(VISIBLE);
        binding.couchVisitDetailsPanel.setClickable(true);
      }
      // The host of a pending, unexpired request with no status chosen yet must respond before
      // messaging, so the send controls are disabled.
      if (presenter.couchVisit.isHostMe()
          && presenter.couchVisit.getStatus() == CouchVisit.Status.PENDING
          && !presenter.couchVisit.isExpired() && !presenter.hasVisitStatus()) {
        setSendEnabled(false);
        binding.inputText.setHint(R.string.conversation_send_message_response_needed_hint);
        // The toast appears only if a draft already exists, explaining why it can no longer be
        // sent.
        if (!TextUtils.isEmpty(binding.inputText.getText())) {
          Toast.makeText(getContext(), R.string.conversation_send_message_response_needed_hint,
                  Toast.LENGTH_SHORT).show();
        }
      } else {
        setSendEnabled(true);
        binding.inputText.setHint(R.string.conversation_send_message_hint);
      }
    } else {
      binding.messagesList.setVisibility(VISIBLE);
      binding.couchVisitTitlePanel.setVisibility(GONE);
      binding.couchVisitDetailsPanel.setVisibility(GONE);
      binding.buttonPanel.setVisibility(GONE);
      binding.couchVisitSeparator.setVisibility(GONE);
    }
  }

  public final void showAlert(int resId) {
    AlertNotifier.AlertType type = AlertNotifier.AlertType.INFO;
    // Shows the text in a snackbar anchored to this view.
    AlertNotifier.showSnackbar(this, resId);
  }

  public AttachPopup getAttachPopup() {
    // Returns the same popup for the whole life of the view, because the field is final.
    return attachPopup;
  }

  public Popup<MessageTemplatePickerPopup.EmptyParcelable, MessageTemplatePickerPopup.MessageTemplatePickerResult> getMessageTemplatePopup() {
    return messageTemplatePopup;
  }

  public Popup<ConfirmerPopup.Confirmation, Boolean> getConfirmerPopup() {
    return confirmerPopup;
  }

  public StatusConfirmerPopup getStatusConfirmerPopup() {
    return statusConfirmerPopup;
  }
}
