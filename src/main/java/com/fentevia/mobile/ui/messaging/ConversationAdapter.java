/*
 * Shows the messages of one conversation in a RecyclerView, with an optional load-more footer
 * after the last message. ConversationCursorLoader queries the conversation's non-deleted messages
 * newest first. It wraps that cursor, together with the Conversation row, in a ConversationCursor,
 * which the adapter constructor requires. getItemViewType gives type 0 to the user's own messages,
 * 1 to the other user's and 2 to the footer, and onCreateViewHolder inflates the matching holder.
 * bindView then fills the avatar, system text, body and time through the shared MessageViewHolder
 * getters. The footer exists only while loadMoreState is not GONE, and setLoadMoreState keeps
 * getItemCount and the RecyclerView notifications in step with that state.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.api.cs.model.SystemMessage;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.inbox.ConversationsDataContract;
import com.fentevia.mobile.data.inbox.schema.Conversation;
import com.fentevia.mobile.data.inbox.schema.Message;
import com.fentevia.mobile.databinding.ItemConversationLoadMoreBinding;
import com.fentevia.mobile.databinding.ItemConversationMeBinding;
import com.fentevia.mobile.databinding.ItemConversationOtherBinding;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.ui.messaging.ConversationScreen.Presenter.LoadMoreRowState;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.util.CursorRecyclerAdapter;
import com.fentevia.mobile.ui.util.HackyTextView;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.util.DefensiveURLSpan;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CursorCompartment;
import nl.qbusict.cupboard.ProviderCompartment;
import nl.qbusict.cupboard.QueryResultIterable;

/**
 * Positions 0 to n-1 are the n cursor rows; when the footer is shown it takes position n, one past
 * the last message.
 */
public class ConversationAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

  public final Cupboard cupboard;
  public final ConversationScreen.Presenter presenter;
  /**
   * Fixed label passed with every avatar load in bindView.
   */
  public final String tag;
  public final String myAvatarUrl;
  public final Picasso picasso;
  public final Thumbor thumbor;
  public final Context context;
  public final LayoutInflater inflater;
  /**
   * Current footer state; change it through setLoadMoreState rather than directly so the
   * RecyclerView is told when the footer row appears, leaves or changes.
   */
  public LoadMoreRowState loadMoreState;
  /**
   * Read from the ConversationCursor at construction; it supplies the other user's avatar, id and
   * public name for every row.
   */
  public Conversation conversation;

  /**
   * The cursor must be a ConversationCursor, as ConversationCursorLoader returns; any other cursor
   * type throws ClassCastException, and a null cursor throws NullPointerException at the
   * conversation lookup.
   */
  public ConversationAdapter(Context context, ConversationScreen.Presenter presenter,
                             Cursor cursor,
                             LoadMoreRowState loadMoreState,
                             Thumbor thumbor,
                             Picasso picasso,
                             Cupboard cupboard,
                             String myAvatarUrl) {
    super(cursor);
    this.context = context;
    this.thumbor = thumbor;
    this.picasso = picasso;
    this.tag = "ConversationScreen.List";
    this.inflater = LayoutInflater.from(context);
    this.cupboard = cupboard;
    this.presenter = presenter;
    this.myAvatarUrl = myAvatarUrl;
    this.loadMoreState = loadMoreState;
    this.conversation = ((ConversationCursor) cursor).conversation;
  }

  /**
   * Reads the current cursor row as a Message through Cupboard and fills the holder. The system
   * text and body views are set to either VISIBLE or GONE on every path, so a recycled holder does
   * not keep the visibility of an earlier row.
   */
  @Override
  public final void bindView(RecyclerView.ViewHolder holder, Cursor cursor) {
    MessageViewHolder viewHolder = (MessageViewHolder) holder;
    Cupboard cupboard = this.cupboard;
    CursorCompartment cursorCompartment = cupboard.withCursor(cursor);
    Message message = cursorCompartment.get(Message.class);
    PicassoImageView avatar = viewHolder.getAvatar();

    boolean ifMe = message.isAuthorMe;
    // Own messages use myAvatarUrl; every other message uses the avatar of the conversation's
    // withUser.
    String avatarUrl = ifMe ? myAvatarUrl : this.conversation.getWithUser().getAvatarUrl();

    avatar.setThumborSource(picasso, thumbor, avatarUrl, tag);

    // Only the other user's avatar opens a profile. getItemViewType gives isAuthorMe rows the
    // MyViewHolder type, so this listener is only ever set on OtherViewHolder avatars.
    if (!ifMe) {
      final PicassoImageView avatarImageView = viewHolder.getAvatar();
      avatarImageView.setOnClickListener(v -> presenter.activityPresenter.flowPath.goTo(
          new ProfileScreen(conversation.withUserId, conversation.withUserPublicName)));
    }

    if (message.isSystem
        && SystemMessage.Type.fromInt(message.systemType) == SystemMessage.Type.COUCH_VISIT) {
      // Handle System Non-User Updates
      CouchVisit.Status status = CouchVisit.Status.fromInt(message.systemStatus);
      boolean isOffer = message.systemOffer;
      boolean isMe = message.systemIsHostMe;
      // When true, it selects the _dates_changes string where one exists (ACCEPTED, CONFIRMED,
      // PENDING) and appends the new range below the text. DECLINED, CANCELED and MAYBE have no
      // such variant but still get the range appended.
      boolean isDatesChange = Message.hasNewNights(message);
      int message_id;
      // Offers allow only ACCEPTED, DECLINED, CANCELED and CONFIRMED. PENDING or MAYBE, or any
      // other status, throws IllegalStateException and aborts the bind.
      if (isOffer) {
        if (isMe) {
          switch (status) {
            case ACCEPTED:
              message_id = isDatesChange ? R.string.couchvisit_system_offer_host_accepted_dates_changes
                  : R.string.couchvisit_system_offer_host_accepted;
              break;
            case DECLINED:
              message_id = R.string.couchvisit_system_offer_host_declined;
              break;
            case CANCELED:
              message_id = R.string.couchvisit_system_offer_host_canceled;
              break;
            case CONFIRMED:
              message_id = isDatesChange ? R.string.couchvisit_system_offer_host_confirmed_dates_changes
                  : R.string.couchvisit_system_offer_host_confirmed;
              break;
            case MAYBE:
            case PENDING:
              throw new IllegalStateException("Couch Offer's cannot have Pending or Maybe status");
            default:
              throw new IllegalStateException("Could not find System Message");
          }
        } else {
          switch (status) {
            case ACCEPTED:
              message_id = isDatesChange ? R.string.couchvisit_system_offer_guest_accepted_dates_changes
                  : R.string.couchvisit_system_offer_guest_accepted;
              break;
            case DECLINED:
              message_id = R.string.couchvisit_system_offer_guest_declined;
              break;
            case CANCELED:
              message_id = R.string.couchvisit_system_offer_guest_canceled;
              break;
            case CONFIRMED:
              message_id = isDatesChange ? R.string.couchvisit_system_offer_guest_confirmed_dates_changes
                  : R.string.couchvisit_system_offer_guest_confirmed;
              break;
            case MAYBE:
            case PENDING:
              throw new IllegalStateException("Couch Offer's cannot have Pending or Maybe status");
            default:
              throw new IllegalStateException("Could not find System Message");
          }
        }
      } else {
        // Requests handle all six statuses, MAYBE and PENDING included, so only a status outside
        // these reaches the default throw.
        if (isMe) {
          switch (status) {
            case ACCEPTED:
              message_id = isDatesChange ? R.string.couchvisit_system_request_host_accepted_dates_changes
                  : R.string.couchvisit_system_request_host_accepted;
              break;
            case DECLINED:
              message_id = R.string.couchvisit_system_request_host_declined;
              break;
            case CANCELED:
              message_id = R.string.couchvisit_system_request_host_canceled;
              break;
            case MAYBE:
              message_id = R.string.couchvisit_system_request_host_maybe;
              break;
            case CONFIRMED:
              message_id = isDatesChange ? R.string.couchvisit_system_request_host_confirmed_dates_changes
                  : R.string.couchvisit_system_request_host_confirmed;
              break;
            case PENDING:
              message_id = isDatesChange ? R.string.couchvisit_system_request_host_pending_dates_changes
                  : R.string.couchvisit_system_request_host_pending;
              break;
            default:
              throw new IllegalStateException("Could not find System Message");
          }
        } else {
          switch (status) {
            case ACCEPTED:
              message_id = isDatesChange ? R.string.couchvisit_system_request_guest_accepted_dates_changes
                  : R.string.couchvisit_system_request_guest_accepted;
              break;
            case DECLINED:
              message_id = R.string.couchvisit_system_request_guest_declined;
              break;
            case CANCELED:
              message_id = R.string.couchvisit_system_request_guest_canceled;
              break;
            case MAYBE:
              message_id = R.string.couchvisit_system_request_guest_maybe;
              break;
            case CONFIRMED:
              message_id = isDatesChange ? R.string.couchvisit_system_request_guest_confirmed_dates_changes
                  : R.string.couchvisit_system_request_guest_confirmed;
              break;
            case PENDING:
              message_id = isDatesChange ? R.string.couchvisit_system_request_guest_pending_dates_changes
                  : R.string.couchvisit_system_request_guest_pending;
              break;
            default:
              throw new IllegalStateException("Could not find System Message");
          }
        }
      }

      // Set Main Text
      String messageText = context.getString(message_id);

      // Add Dates changes if applicable
      if (isDatesChange || Message.isFirstVisitSystemMessage(message)) {
        // Builds "<status text>:\n<range>" from systemStartNewDate and systemEndNewDate.
        // First-visit system messages get the range even when no new nights are set.
        StringBuilder mb = new StringBuilder();
        mb.append(messageText).append(":\n").append(
            CsDateUtils.formatDateRangeFromStrings(context,
                message.systemStartNewDate, message.systemEndNewDate));
        messageText = mb.toString();
      }

      viewHolder.getSystemMessage().setVisibility(View.VISIBLE);
      viewHolder.getSystemMessage().setText(messageText);
    } else {
      viewHolder.getSystemMessage().setVisibility(View.GONE);
    }
    // TextUtils.isEmpty is true for both null and "", so either hides the body view.
    if (!TextUtils.isEmpty(message.body)) {
      viewHolder.getBody().setVisibility(View.VISIBLE);
      String body = message.body;
      // A body containing this delimiter is shown as labelled sections instead of plain text.
      CharSequence delimiter = com.fentevia.api.cs.model.Message.FIELDS_DELIMITER;
      boolean contains = body.contains(delimiter);

      if (contains) {
        TextView bodyView = viewHolder.getBody();
        String text = message.body;
        String aboutSection = context.getString(R.string.conversation_about_me_header) + '\n';
        String whyHere = "\n\n" + context.getString(R.string.conversation_why_header) + '\n';
        // Example: body "X<d>Y" becomes "H1\nX\n\nH2\nY", where H1 and H2 are the two header
        // strings. replace swaps every occurrence of the delimiter, but indexOf below finds only
        // the first inserted why header.
        String messageWithOneDelimiter = (aboutSection + text).replace(delimiter, whyHere);
        SpannableStringBuilder builder = new SpannableStringBuilder(messageWithOneDelimiter);
        // Bolds the about header and its newline, covering characters 0 up to but not including
        // aboutSection.length().
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, aboutSection.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers the whole whyHere insert, including its two leading line breaks and the trailing
        // one.
        builder.setSpan(new StyleSpan(Typeface.BOLD),
            messageWithOneDelimiter.indexOf(whyHere),
            messageWithOneDelimiter.indexOf(whyHere) + whyHere.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bodyView.setText(builder);
      } else {
        viewHolder.getBody().setText(message.body);
      }

      // Called after both views have their text set; the system message view only goes through
      // this step when the body is non-empty.
      DefensiveURLSpan.wrapUrlSpans(context, viewHolder.getBody());
      DefensiveURLSpan.wrapUrlSpans(context, viewHolder.getSystemMessage());
    } else {
      viewHolder.getBody().setVisibility(View.GONE);
    }
    // Every message row shows a timestamp formatted from sentAtInMillis.
    viewHolder.getTimestamp().setVisibility(View.VISIBLE);
    viewHolder.getTimestamp().setText(
        CsDateUtils.formatMessageTime(context, message.sentAtInMillis));
  }

  /**
   * Stores the new state first, so the getItemCount calls below already reflect it. Setting the
   * same state again sends no notification.
   */
  public final void setLoadMoreState(LoadMoreRowState newState) {
    LoadMoreRowState oldState = this.loadMoreState;
    this.loadMoreState = newState;
    if (oldState != LoadMoreRowState.GONE && newState == LoadMoreRowState.GONE) {
      // With n messages the count is now n, which equals the position the footer had before it was
      // hidden.
      notifyItemRemoved(getItemCount());
    } else if (oldState == LoadMoreRowState.GONE && newState != LoadMoreRowState.GONE) {
      // The count is now n + 1, so the footer is inserted at position n.
      notifyItemInserted(getItemCount() - 1);
    } else if (newState != oldState) {
      // Both the old and the new state show the footer, so only that last row is rebound.
      notifyItemChanged(getItemCount() - 1);
    }
  }

  @Override
  public final int getItemCount() {
    // Adds one row for the footer whenever the state is anything other than GONE.
    return super.getItemCount() + (loadMoreState == LoadMoreRowState.GONE ? 0 : 1);
  }

  @Override
  public final int getItemViewType(int position) {
    // The last position is the footer when one is shown. Example: 5 messages with a visible footer
    // give a count of 6, and position 5 returns type 2.
    if (loadMoreState != LoadMoreRowState.GONE && getItemCount() == position + 1) {
      return 2;
    }

    // Otherwise the cursor is moved to this row to read isAuthorMe. Type 0 means the user's own
    // message and 1 anyone else's, matching the cases in onCreateViewHolder.
    Cursor cursor = this.cursor;
    cursor.moveToPosition(position);
    CursorCompartment cursorCompartment = cupboard.withCursor(cursor);
    Message message = cursorCompartment.get(Message.class);
    cursor.moveToPosition(position);
    return message.isAuthorMe ? 0 : 1;
  }

  /**
   * Binds footer rows here; message rows are passed on to the superclass.
   */
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Any holder that is not a MessageViewHolder is taken to be the footer; onCreateViewHolder
    // creates a FooterViewHolder only for type 2, so the cast holds.
    if (!(holder instanceof MessageViewHolder)) {
      FooterViewHolder footerHolder = (FooterViewHolder) holder;
      // The retry listener is set on every bind, whether or not the button ends up visible.
      footerHolder.binding.retryButton.setOnClickListener(v -> presenter.loadMessages());
      // Guards the switch below, so its GONE case can only throw. With GONE, getItemCount does not
      // count the footer row at all.
      if (loadMoreState == LoadMoreRowState.GONE) {
        footerHolder.itemView.setVisibility(View.GONE);
      } else {
        footerHolder.itemView.setVisibility(View.VISIBLE);
        switch (loadMoreState) {
          // NO_CONNECTION and ERROR share one look: message text and retry button, no spinner.
          // Only the message string differs.
          case NO_CONNECTION: {
            ItemConversationLoadMoreBinding bind = footerHolder.binding;
            bind.text.setVisibility(View.VISIBLE);
            bind.text.setText(com.fentevia.mobile.android.R.string.error_connection_no_internet);
            bind.progress.setVisibility(View.GONE);
            bind.retryButton.setVisibility(View.VISIBLE);
            break;
          }
          case ERROR: {
            ItemConversationLoadMoreBinding bind = footerHolder.binding;
            bind.text.setVisibility(View.VISIBLE);
            bind.text.setText(R.string.inbox_load_more_error);
            bind.progress.setVisibility(View.GONE);
            bind.retryButton.setVisibility(View.VISIBLE);
            break;
          }
          // LOADING shows only the spinner.
          case LOADING: {
            ItemConversationLoadMoreBinding bind = footerHolder.binding;
            bind.text.setVisibility(View.GONE);
            bind.progress.setVisibility(View.VISIBLE);
            bind.retryButton.setVisibility(View.GONE);
            break;
          }
          case GONE:
            throw new IllegalStateException("Impossible");
          // Any other state leaves the footer views as a previous bind set them.
          default:
            break;
        }
      }
    } else {
      super.onBindViewHolder(holder, position);
    }
  }

  /**
   * View types follow getItemViewType: 0 for the user's own message, 1 for the other user's
   * message, 2 for the footer; any other value throws.
   */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = this.inflater;
    switch (viewType) {
      case 1: {
        return new OtherViewHolder(
            inflater.inflate(R.layout.item_conversation_other, parent, false));
      }
      case 2: {
        return new FooterViewHolder(
            inflater.inflate(R.layout.item_conversation_load_more, parent, false));
      }
      case 0: {
        return new MyViewHolder(inflater.inflate(R.layout.item_conversation_me, parent, false));
      }
      default: {
        throw new IllegalStateException("Invalue ViewType");
      }
    }
  }

  /**
   * Cursor that carries the conversation row along with the message rows, so one loader result
   * gives the adapter both.
   */
  public static class ConversationCursor extends CursorWrapper {
    public final Conversation conversation;

    public ConversationCursor(Cursor cursor, Conversation conversation) {
      super(cursor);
      this.conversation = conversation;
    }
  }

  /**
   * Holder for the other user's messages; it exposes the item_conversation_other views through the
   * MessageViewHolder getters.
   */
  public static class OtherViewHolder extends MessageViewHolder {

    public final ItemConversationOtherBinding binding;

    public OtherViewHolder(View view) {
      super(view);
      // Resolve each required child view in turn; the id of the first missing one is reported.
      int missingId = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(view, R.id.avatar);
      if (avatar != null) {
        missingId = R.id.body;
        HackyTextView body = ViewBindings.findChildViewById(view, R.id.body);
        if (body != null) {
          missingId = R.id.system_message;
          TextView systemMessage = ViewBindings.findChildViewById(view, R.id.system_message);
          if (systemMessage != null) {
            missingId = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(view, R.id.timestamp);
            if (timestamp != null) {
              // The root view must be a LinearLayout; any other root type throws
              // ClassCastException.
              LinearLayout root = (LinearLayout) view;
              this.binding = new ItemConversationOtherBinding(avatar, body, systemMessage, timestamp);
              return;
            }
          }
        }
      }
      String error = "Missing required view with ID: "
          .concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(error);
    }

    @Override
    public final CircleImageView getAvatar() {
      return this.binding.avatar;

    }

    @Override
    public final HackyTextView getBody() {
      return this.binding.body;

    }

    @Override
    public final TextView getSystemMessage() {
      return this.binding.systemMessage;

    }

    @Override
    public final TextView getTimestamp() {
      return this.binding.timestamp;

    }
  }

  /**
   * Holder for the user's own messages; it does the same lookups as OtherViewHolder, over the
   * item_conversation_me layout.
   */
  public static class MyViewHolder extends MessageViewHolder {

    public final ItemConversationMeBinding binding;

    public MyViewHolder(View view) {
      super(view);
      // Resolve each required child view in turn; the id of the first missing one is reported.
      int missingId = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(view, R.id.avatar);
      if (avatar != null) {
        missingId = R.id.body;
        HackyTextView body = ViewBindings.findChildViewById(view, R.id.body);
        if (body != null) {
          missingId = R.id.system_message;
          TextView systemMessage = ViewBindings.findChildViewById(view, R.id.system_message);
          if (systemMessage != null) {
            missingId = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(view, R.id.timestamp);
            if (timestamp != null) {
              // As in OtherViewHolder, a root view that is not a LinearLayout throws
              // ClassCastException here.
              LinearLayout root = (LinearLayout) view;
              this.binding = new ItemConversationMeBinding(avatar, body, systemMessage, timestamp);
              return;
            }
          }
        }
      }
      String error = "Missing required view with ID: "
          .concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(error);
    }

    @Override
    public final CircleImageView getAvatar() {
      return this.binding.avatar;
    }

    @Override
    public final HackyTextView getBody() {
      return this.binding.body;
    }

    @Override
    public final TextView getSystemMessage() {
      return this.binding.systemMessage;
    }

    @Override
    public final TextView getTimestamp() {
      return this.binding.timestamp;
    }
  }

  /**
   * Common view of both message layouts, which lets bindView fill a row without knowing which
   * concrete holder it received.
   */
  public abstract static class MessageViewHolder extends RecyclerView.ViewHolder {

    public MessageViewHolder(View itemView) {
      super(itemView);
    }

    public abstract CircleImageView getAvatar();

    public abstract HackyTextView getBody();

    public abstract TextView getSystemMessage();

    public abstract TextView getTimestamp();
  }

  /**
   * Holds the load-more row; everything that depends on the state is set in onBindViewHolder.
   */
  public static class FooterViewHolder extends RecyclerView.ViewHolder {
    public final ItemConversationLoadMoreBinding binding;

    public FooterViewHolder(View itemView) {
      super(itemView);
      this.binding = ItemConversationLoadMoreBinding.bind(itemView);
    }
  }

  /**
   * Loads one conversation for the adapter. The result is a ConversationCursor, which the adapter
   * constructor requires.
   */
  public static class ConversationCursorLoader extends CursorLoader {
    public final Cupboard cupboard;
    public final String conversationId;

    public ConversationCursorLoader(BaseActivity context, Cupboard cupboard, String conversationId) {
      super(context);
      this.conversationId = conversationId;
      this.cupboard = cupboard;
    }

    @Override
    public final Cursor loadInBackground() {
      Cupboard cupboard = this.cupboard;
      ProviderCompartment providerCompartment = cupboard.withContext(getContext());
      // Newest message first; deleted messages are left out.
      QueryResultIterable<Message> queryResultIterable = providerCompartment
          .query(ConversationsDataContract.Messages.messagesUri, Message.class)
          .withSelection("conversationId = ? AND isDeleted = 0", conversationId)
          .orderBy("sentAtInMillis DESC")
          .query();
      // A second query fetches the conversation row by the same id. It is attached to the message
      // cursor rather than returned separately.
      Conversation conversation = cupboard.withContext(getContext())
          .query(ConversationsDataContract.Conversations.conversationsUri, Conversation.class)
          .withSelection("conversationId = ?", conversationId)
          .get();
      return new ConversationCursor(queryResultIterable.getCursor(), conversation);
    }
  }
}
