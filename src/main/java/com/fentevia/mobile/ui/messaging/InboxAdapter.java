/*
 * Binds Conversation rows read through Cupboard into inbox rows. Each row shows a visit status
 * line, the avatar, a relative timestamp, the name with verified and ambassador marks, bold type
 * when unread and a one-line snippet. The public loadMoreState and filter fields are set from
 * outside and read by getItemCount, getItemViewType and both bind paths, so the adapter must be
 * rebound after they change. A swipe reads the conversation, swaps in a
 * SwipeToDeleteCursorWrapper, logs an analytics event, schedules the opposite archive flag and
 * offers an undo snackbar. The nested InboxCursorLoader builds a selection for each filter over
 * the conversations URI, newest first, and wraps the result in an InboxCursor that carries the
 * filter and the latest timestamp.
 */
package com.fentevia.mobile.ui.messaging;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.api.cs.model.Message;
import com.fentevia.mobile.data.inbox.ConversationsDataContract;
import com.fentevia.mobile.data.inbox.schema.Conversation;
import com.fentevia.mobile.databinding.ItemConversationLoadMoreBinding;
import com.fentevia.mobile.databinding.ItemInboxBinding;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.CursorRecyclerAdapter;
import com.fentevia.mobile.ui.util.ItemTouchHelperAdapter;
import com.fentevia.mobile.ui.util.SwipeToDeleteCursorWrapper;
import com.fentevia.mobile.util.PlatformUtils;
import androidx.appcompat.R;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CursorCompartment;
import nl.qbusict.cupboard.EntityCompartment;
import nl.qbusict.cupboard.ProviderCompartment;
import nl.qbusict.cupboard.QueryResultIterable;

import timber.log.Timber;

/**
 * Inbox list backed by a Conversation cursor, plus one trailing footer row while loadMoreState is
 * set and not GONE. View type 0 is a conversation row and 1 is the footer. Swiping a row toggles
 * that conversation's archive state.
 */
public class InboxAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

  public final LayoutInflater inflater;
  public final Thumbor thumbor;
  public final Picasso picasso;
  public final Cupboard cupboard;
  public final Context context;
  /**
   * Fixed tag passed with every avatar request made by this adapter.
   */
  public final String screenName;
  public final InboxScreen.Presenter presenter;
  /**
   * Null or GONE means there is no footer row; any other state adds one and decides what it shows.
   */
  public InboxScreen.Presenter.LoadMoreRowState loadMoreState;
  /**
   * The constructor does not set this, so it stays null until assigned. A null filter counts as
   * not ALL when the snippet is cleaned, and it is passed as is to the presenter on retry.
   */
  public InboxFilter filter;

  public InboxAdapter(Context context,
                      InboxScreen.Presenter presenter,
                      Cursor cursor,
                      InboxScreen.Presenter.LoadMoreRowState loadMoreState,
                      Thumbor thumbor,
                      Picasso picasso,
                      Cupboard cupboard) {
    super(cursor);
    this.thumbor = thumbor;
    this.screenName = "InboxScreen.List";
    this.inflater = LayoutInflater.from(context);
    this.context = context;
    this.picasso = picasso;
    this.cupboard = cupboard;
    this.presenter = presenter;
    this.loadMoreState = loadMoreState;
    // getItemId is not overridden here, so the ids come from the base class.
    this.setHasStableIds(true);
  }

  @Override
  public void bindView(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
    final ViewHolder holder = (ViewHolder) viewHolder;
    // Maps the cursor's current row to a Conversation. The cursor is expected to be positioned on
    // the row being bound.
    final CursorCompartment entityCompartment = cupboard.withCursor(cursor);
    final Conversation conversation = entityCompartment.get(Conversation.class);

    Context c = context;

    CouchVisit couchVisit = conversation.getCouchVisit();
    if (couchVisit == null) {
      holder.binding.subject.setVisibility(View.GONE);
    } else {
      holder.binding.subject.setVisibility(View.VISIBLE);

      CouchVisit.Status status = CouchVisit.Status.fromInt(conversation.couchVisitStatus);

      String userFriendlyMessage = "";
      int stringId = 0;
      // The accent colour stays for the PENDING, ACCEPTED and MAYBE texts. The expired, declined
      // and cancelled branch and CONFIRMED replace it.
      int color =
              PlatformUtils.getThemeColor(c, R.attr.colorAccent);
      boolean displayDateStrikethrough = false;

      // When this is true, the visit dates are shown struck through in the secondary text colour,
      // whatever the status.
      boolean isPending = conversation.isCouchVisitExpired();

      if ((isPending || status == CouchVisit.Status.DECLINED || status == CouchVisit.Status.CANCELED)) {
        userFriendlyMessage = CouchVisitStateHelper.getVisitDatesText(c, conversation.couchVisitStartDate, conversation.couchVisitEndDate);
        displayDateStrikethrough = true;
        color = PlatformUtils.getThemeColor(c, android.R.attr.textColorSecondary);
      } else {
        // Only visits that are not expired and not declined or cancelled reach this switch. Most
        // cases pick a string id chosen by couchVisitIsHostMe, and CONFIRMED builds its text from
        // the dates instead.
        switch (status) {
          case PENDING:
            stringId = conversation.couchVisitIsHostMe ?
                       com.fentevia.mobile.R.string.couchvisit_inbox_request_host_pending :
                       com.fentevia.mobile.R.string.couchvisit_inbox_request_guest_pending;
            break;
          case ACCEPTED:
            // A couch offer uses the offer texts; a plain request uses the accepted texts. The
            // host or guest variant is picked the same way in both.
            if (!conversation.couchVisitIsCouchOffer) {
              stringId = conversation.couchVisitIsHostMe ?
                         com.fentevia.mobile.R.string.couchvisit_inbox_request_host_accepted :
                         com.fentevia.mobile.R.string.couchvisit_inbox_request_guest_accepted;
            } else {
              stringId = conversation.couchVisitIsHostMe ?
                         com.fentevia.mobile.R.string.couchvisit_inbox_offer_host_offered :
                         com.fentevia.mobile.R.string.couchvisit_inbox_offer_guest_offered;
            }
            break;
          case MAYBE:
            stringId = conversation.couchVisitIsHostMe ?
                       com.fentevia.mobile.R.string.couchvisit_inbox_request_host_maybe :
                       com.fentevia.mobile.R.string.couchvisit_inbox_request_guest_maybe;
            break;
          case CONFIRMED:
            userFriendlyMessage = c.getString(com.fentevia.mobile.R.string.couchvisit_inbox_confirmed,
                                              CouchVisitStateHelper.getVisitDatesText(c, conversation.couchVisitStartDate, conversation.couchVisitEndDate));
            color = c.getResources().getColor(com.fentevia.ui.theme.R.color.text_green_selector);
            break;
          case DECLINED:
          // DECLINED and CANCELED were already taken by the branch above. Here they, and any other
          // status, leave the subject empty in the accent colour.
          case CANCELED:
          default:
            break;
        }
      }

      // A status specific text replaces the message set above
      if (stringId != 0) {
        userFriendlyMessage = c.getString(stringId);
      }

      // If the status is not confirmed, create the layered strikethrough
      if (displayDateStrikethrough && status != CouchVisit.Status.CONFIRMED) {
        // Only the strike bit is set or cleared, so any other paint flags on the recycled view are
        // kept.
        holder.binding.subject.setPaintFlags(holder.binding.subject.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      } else {
        holder.binding.subject.setPaintFlags(holder.binding.subject.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
      }

      holder.binding.subject.setText(userFriendlyMessage);
      holder.binding.subject.setTextColor(color);

    }

    // The avatar view gets the avatar value together with picasso, thumbor and the screen tag.
    holder.binding.avatar.setThumborSource(picasso, thumbor, conversation.withUserAvatar, screenName);

    // The text is relative to the current time, so it is only brought up to date when the row is
    // bound again.
    holder.binding.timestamp.setText(
            DateUtils.getRelativeTimeSpanString(c, conversation.lastMessageSentAtInMillis));
    holder.binding.userName.setText(conversation.withUserPublicName);
    // The badge goes at the end position. Passing null in the else branch removes a badge left
    // over from a recycled verified row.
    if (conversation.withUserIsVerified) {
      holder.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                                                              holder.verifiedDrawable, null);
    } else {
      holder.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                                                              null, null);
    }

    // The ambassador flag icon is attached once in ViewHolder; here only its visibility changes.
    holder.binding.ambassador.setVisibility(conversation.withUserIsAmbassador ? View.VISIBLE : View.GONE);

    if (conversation.unread) {
      holder.binding.userName.setTypeface(null, Typeface.BOLD);
      holder.binding.timestamp.setTypeface(null, Typeface.BOLD);
      holder.binding.snippet.setTypeface(null, Typeface.BOLD);
    } else {
      holder.binding.userName.setTypeface(null, Typeface.NORMAL);
      holder.binding.timestamp.setTypeface(null, Typeface.NORMAL);
      holder.binding.snippet.setTypeface(null, Typeface.NORMAL);
    }

    String snippet = conversation.snippet;
    // Under ALL the server delimiters stay in the snippet. Under the other filters, or a null
    // filter, they become spaces.
    if (filter != InboxFilter.ALL && snippet != null) {
      // Remove the field delimiters added on the server side
      snippet = snippet.replace(Message.FIELDS_DELIMITER, " ");
    }
    if (snippet != null) {
      // Replace line breaks with spaces to make the snippet an actual snippet and not a block of text
      snippet = snippet.replace('\n', ' ');
    }
    holder.binding.snippet.setText(snippet);

    // read and selected are set on the row view, then refreshDrawableState makes the view
    // recompute its drawable state from the new values.
    holder.binding.row.read = !conversation.unread;
    holder.binding.row.selected = false;
    holder.binding.row.refreshDrawableState();
  }

  @Override
  public int getItemCount() {
    // Adds one row for the footer unless the state is GONE or not set yet (a filter switch clears
    // it). Example: 20 conversations while LOADING gives 21 items, with the footer at position 20.
    return super.getItemCount() + (loadMoreState == null || InboxScreen.Presenter.LoadMoreRowState.GONE == loadMoreState ? 0 : 1);
  }

  @Override
  public int getItemViewType(int position) {
    // Only the last position can be the footer, and only while the footer is counted. Example:
    // with 20 conversations and LOADING, getItemCount is 21, so position 20 gives 1 and positions
    // 0 to 19 give 0.
    int viewType = 0;
    if (loadMoreState != null && InboxScreen.Presenter.LoadMoreRowState.GONE != loadMoreState) {
      if (getItemCount() == position + 1) {
        viewType = 1;
      }
    }
    return viewType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Conversation rows go through the base class's cursor binding. Only footer holders are
    // handled below.
    if (viewHolder instanceof ViewHolder) {
      super.onBindViewHolder(viewHolder, position);
    } else {
      FooterViewHolder holder = (FooterViewHolder) viewHolder;
      // Find the state of the footer and update the UI accordingly
      switch (loadMoreState) {
        // Both error states show the same text. The retry button is then left visible only for
        // ERROR and hidden for HARD_ERROR.
        case ERROR:
        case HARD_ERROR:
          holder.binding.text.setVisibility(View.VISIBLE);
          holder.binding.text.setText(com.fentevia.mobile.R.string.inbox_load_more_error);
          holder.binding.progress.setVisibility(View.GONE);
          holder.binding.retryButton.setVisibility(View.VISIBLE);
          holder.binding.retryButton.setVisibility(
                  loadMoreState == InboxScreen.Presenter.LoadMoreRowState.ERROR ? View.VISIBLE : View.GONE);
          break;
        // A missing connection shows its own text and always offers retry.
        case NO_CONNECTION:
          holder.binding.text.setVisibility(View.VISIBLE);
          holder.binding.text.setText(com.fentevia.mobile.android.R.string.error_connection_no_internet);
          holder.binding.progress.setVisibility(View.GONE);
          holder.binding.retryButton.setVisibility(View.VISIBLE);
          break;
        case LOADING:
        case WAIT_FOR_SYNC:
          holder.binding.text.setVisibility(View.GONE);
          holder.binding.progress.setVisibility(View.VISIBLE);
          holder.binding.retryButton.setVisibility(View.GONE);
          break;
        case GONE:
          throw new IllegalStateException("Impossible");
      }
      // The listener is set again on every bind, whatever the state. Retry shows the row loading
      // again, then fetches the page; its answer sets the state anew.
      holder.binding.retryButton.setOnClickListener(v -> {
        // This writes the presenter's field, not this adapter's loadMoreState. The footer keeps
        // its current look until the adapter's field is updated and the row is rebound.
        presenter.loadMoreState = InboxScreen.Presenter.LoadMoreRowState.LOADING;
        presenter.restartLoader(filter);
        presenter.loadMoreConversations(filter);
      });

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 1 comes only from getItemViewType's footer rule. Both layouts are inflated without
    // attaching, since the RecyclerView adds the view itself.
    if (viewType == 1) {
      return new FooterViewHolder(
              inflater.inflate(com.fentevia.mobile.R.layout.item_conversation_load_more, parent, false));
    }
    return new ViewHolder(inflater.inflate(com.fentevia.mobile.R.layout.item_inbox, parent, false));
  }

  @Override
  public void onItemDismiss(int position) {
    // The swipe callback can report a position whose holder no longer has an adapter position. In
    // that case nothing is read, changed or logged.
    if (position == RecyclerView.NO_POSITION) {
      Timber.w("InboxAdapter onItemDismiss called on NO_POSITION");
      return;
    }

    final Cursor cursor = this.cursor;
    // The entity is read from the unwrapped cursor before the swap, so removedItem holds the
    // swiped conversation's values for the flag update, the snackbar text and the undo.
    cursor.moveToPosition(position);
    CursorCompartment entityCompartment = cupboard.withCursor(cursor);
    Conversation removedItem = entityCompartment.get(Conversation.class);
    // The wrapper is given the current cursor and the swiped position. The flag change itself only
    // happens through scheduleFlagUpdate below.
    swapCursor(new SwipeToDeleteCursorWrapper(this.cursor, position));

    Timber.d("Archiving conversation: %s, archiving: %b", removedItem.conversationId, !removedItem.isArchived);
    Bundle bundle = new Bundle(3);
    // Example: for a conversation with isArchived false, the event type is "archive", the
    // scheduled flag is true, the snackbar says archived, and undo schedules false again.
    bundle.putString("type", !removedItem.isArchived ? "archive" : "unarchive");
    bundle.putString("action", "do");
    bundle.putString("page", "inbox");
    presenter.analytics.logEvent(bundle, "inbox_thread_archive");
    presenter.conversationManager.scheduleFlagUpdate(removedItem.conversationId, !removedItem.isArchived);
    InboxView inboxView = presenter.view;
    int snackbarText = removedItem.isArchived ? com.fentevia.mobile.R.string.inbox_snackbar_unarchived_text
            : com.fentevia.mobile.R.string.inbox_snackbar_archived_text;
    // Undo restores the previous archive state
    AlertNotifier.showSnackbarWithAction(inboxView.binding.coordinatorLayout, snackbarText,
            com.fentevia.mobile.R.string.inbox_snackbar_archived_action_undo,
            view -> presenter.conversationManager.scheduleFlagUpdate(removedItem.conversationId, removedItem.isArchived),
            true);
  }

  /**
   * Keeps the load's filter and timestamp together with the rows. The constructor's
   * rerefreshSyncFilter argument is stored as latestTimestamp.
   */
  public static class InboxCursor extends CursorWrapper {
    public final InboxFilter filter;
    public final Long latestTimestamp;

    public InboxCursor(Cursor cursor, InboxFilter filter, Long rerefreshSyncFilter) {
      super(cursor);
      this.filter = filter;
      this.latestTimestamp = rerefreshSyncFilter;
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    public final ItemInboxBinding binding;
    public final Drawable verifiedDrawable;

    /**
     * Each holder builds its tinted verified drawable once for bindView to reuse, and sets the
     * orange flag as the ambassador label's start icon.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      this.binding = ItemInboxBinding.bind(itemView);
      verifiedDrawable = PlatformUtils.getTintedDrawable(
              itemView.getContext(),
              com.fentevia.ui.theme.R.drawable.ic_verified_16dp,
              com.fentevia.ui.theme.R.color.cs_green);
      binding.ambassador.setCompoundDrawablesRelativeWithIntrinsicBounds(
              PlatformUtils.getTintedDrawable(itemView.getContext(),
                              com.fentevia.ui.theme.R.drawable.ic_flag,
                              com.fentevia.mobile.android.R.color.cs_orange),
              null, null, null);
    }

  }

  public static class FooterViewHolder extends RecyclerView.ViewHolder {

    public final ItemConversationLoadMoreBinding binding;

    public FooterViewHolder(View itemView) {
      super(itemView);
      this.binding = ItemConversationLoadMoreBinding.bind(itemView);
    }
  }

  public static class InboxCursorLoader extends CursorLoader {
    public final InboxFilter filter;
    public final Cupboard cupboard;
    /**
     * Survives between loads of the same loader. It is null until an ALL load returns at least one
     * row, and later loads that are empty or use another filter keep the old value.
     */
    public Long latestTimestamp;

    public InboxCursorLoader(Application application, Cupboard cupboard, InboxFilter filter) {
      super(application);
      this.filter = filter;
      this.cupboard = cupboard;
    }

    @Override
    public InboxCursor onLoadInBackground() {
      QueryResultIterable<Conversation> conversations;
      ProviderCompartment providerCompartment = cupboard.withContext(getContext());
      ProviderCompartment.QueryBuilder queryBuilder = providerCompartment.query(
              ConversationsDataContract.Conversations.conversationsUri, Conversation.class);
      switch (filter) {
        // Each filter uses a subquery for the smallest lastMessageSentAtInMillis among rows that
        // have that filter's syncFilter bit set (2, 4, 8 or 16), and drops older rows. Example:
        // bit-2 rows at 500 and 900 give 500, so ALL returns unarchived rows at 500 or later. With
        // no bit-2 rows, COALESCE gives 0 and no row is cut by time.
        case ALL:
          // This where statement will make sure that if filter=all return all the message types.
          EntityCompartment<Conversation> entityCompartment = cupboard.withEntity(Conversation.class);
          String minSyncingTimeStamp =
                  "( SELECT COALESCE(MIN(lastMessageSentAtInMillis), 0) FROM "
                      + entityCompartment.getTable() + " WHERE syncFilter & 2 = 2)";
          String allFilter = "isArchived = 0 AND lastMessageSentAtInMillis >= " + minSyncingTimeStamp;
          // The selection is fully built as text with no placeholders, so the argument array is
          // empty.
          queryBuilder = queryBuilder.withSelection(allFilter, new String[] {});
          break;
        case MESSAGES:
          // This where statement will make sure that if filter=messages only return the messages types same checks of the sync filter.
          EntityCompartment<Conversation> entityCompartmentMessages = cupboard.withEntity(Conversation.class);
          String minSyncingTimeStampMessages =
                  "( SELECT COALESCE(MIN(lastMessageSentAtInMillis), 0) FROM "
                      + entityCompartmentMessages.getTable() + " WHERE syncFilter & 4 = 4)";
          // Only conversations with no couch visit count as messages.
          String messagesFilter = "couchVisitId is NULL AND isArchived = 0 AND lastMessageSentAtInMillis >= "
                  + minSyncingTimeStampMessages;
          queryBuilder = queryBuilder.withSelection(messagesFilter, new String[] {});
          break;
        case VISITS:
          // This where statement will make sure that if filter=visits only return the visit types same checks of the sync filter.
          EntityCompartment<Conversation> entityCompartmentVisits = cupboard.withEntity(Conversation.class);
          String minSyncingTimeStampVisits =
                  "( SELECT COALESCE(MIN(lastMessageSentAtInMillis), 0) FROM "
                      + entityCompartmentVisits.getTable() + " WHERE syncFilter & 8 = 8)";
          // Only conversations tied to a couch visit count as visits.
          String visitsFilter = "couchVisitId is not NULL AND isArchived = 0 AND lastMessageSentAtInMillis >= "
                  + minSyncingTimeStampVisits;
          queryBuilder = queryBuilder.withSelection(visitsFilter, new String[] {});
          break;
        case ARCHIVED:
          // This where statement will make sure that if filter=archived return the messages or visits types same checks of the sync filter.
          EntityCompartment<Conversation> entityCompartmentArchived = cupboard.withEntity(Conversation.class);
          String minSyncingTimeStampArchived =
                  "( SELECT COALESCE(MIN(lastMessageSentAtInMillis), 0) FROM "
                      + entityCompartmentArchived.getTable() + " WHERE syncFilter & 16 = 16)";
          // Archived rows of both kinds are returned, with no couchVisitId condition.
          String archivedFilter =
                  "isArchived = 1 AND lastMessageSentAtInMillis >= " + minSyncingTimeStampArchived;
          queryBuilder = queryBuilder.withSelection(archivedFilter, new String[] {});
          break;
        default:
          throw new IllegalStateException("Unknown filter state: " + filter);
      }
      // Newest first, which makes the first row the latest message.
      conversations =
              queryBuilder.orderBy("lastMessageSentAtInMillis DESC").query();

      Cursor cursor = conversations.getCursor();

      if (cursor != null && cursor.getCount() > 0) {
        // The timestamp is only taken for ALL. Thanks to the DESC order, the first row's value is
        // the largest lastMessageSentAtInMillis in the result.
        if (filter == InboxFilter.ALL) {
          cursor.moveToFirst();
          int columnIndex = cursor.getColumnIndex("lastMessageSentAtInMillis");
          this.latestTimestamp = cursor.getLong(columnIndex);
        }
      }
      return new InboxCursor(cursor, filter, this.latestTimestamp);

    }
  }
}
