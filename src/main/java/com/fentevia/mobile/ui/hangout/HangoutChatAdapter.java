/*
 * Shows one hangout's comments in a paged RecyclerView and gives each row one of three layouts:
 * outgoing when the author id equals currentUserId, a system row when the comment has a system
 * message type, and incoming otherwise. Binding a row checks the author ids of the rows on either
 * side through getAuthorIdAt, so a run of messages by one author shows its date line only above
 * the first message and its avatar and bubble triangle only on the last. Item ids come from the
 * comment id's hash, so RecyclerView can keep stable ids. Tapping an incoming avatar passes that
 * comment to the Listener.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.api.cs.model.hangout.HangoutComment;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemHangoutIncomingChatBinding;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.util.DefensiveURLSpan;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.pollexor.Thumbor;

import java.util.List;

public class HangoutChatAdapter extends PaginatingAdapter<HangoutComment, RecyclerView.ViewHolder> {
    /**
     * Compared with each comment's author id to choose between the outgoing and incoming layouts.
     * Because String.equals(null) is false, a null value puts every non-system comment in the
     * incoming layout.
     */
    public final String currentUserId;
    /**
     * The three view types are set to 3, 2 and 4 in the constructor, which keeps them apart from 0
     * and 1, the values getItemViewType gives rows that have no comment.
     */
    private final int incomingItemViewType;
    private final int outGoingItemViewType;
    public final Listener listener;
    private final int systemMessageViewType;

    public HangoutChatAdapter(Context context, Listener listener, String currentUserId) {
        super(context, R.layout.item_load_more_item, listener);
        this.currentUserId = currentUserId;
        this.listener = listener;
        // Stable ids rely on getItemId, which returns the comment id's hash for comment rows and
        // the base class's id for the others.
        this.setHasStableIds(true);
        this.incomingItemViewType = 3;
        this.outGoingItemViewType = 2;
        this.systemMessageViewType = 4;
    }

    /**
     * Returns null for a position outside the list and for a row with no comment, so
     * bindItemViewHolder can pass position - 1 or position + 1 at either end of the list. A null
     * never equals an author id, so a missing neighbour counts as a different author. For example,
     * at position 0 the lookup of -1 gives null and the date line is shown.
     */
    public final String getAuthorIdAt(int position) {
        if (position >= 0 && position < this.getItemCount()) {
            int viewType = this.getItemViewType(position);
            if (viewType != this.outGoingItemViewType && viewType != this.incomingItemViewType && viewType != this.systemMessageViewType) {
                return null;
            }
            return this.getItem(position).getAuthor().getId();
        }

        return null;
    }

    @Override
    public final long getItemId(int position) {
        int viewType = this.getItemViewType(position);
        // The type check keeps getItem from being read on the footer and load-more rows, which
        // have no comment and so no id.
        return viewType != this.incomingItemViewType && viewType != this.outGoingItemViewType && viewType != this.systemMessageViewType ? super.getItemId(position) : (long) this.getItem(position).getId().hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        HangoutComment comment = this.getItem(position);
        if (comment == null) {
            // rows without a comment are the footer (1) or the load-more row (0)
            return this.isFooterPosition(position) ? 1 : 0;
        } else if (comment.getSystemMessageType() != null) {
            return this.systemMessageViewType;
        } else {
            // Only runs when the comment is not null and has no system message type, so every
            // comment from another author, or with no matching id, gets the incoming type.
            return this.getItem(position).getAuthor().getId().equals(this.currentUserId) ? this.outGoingItemViewType : this.incomingItemViewType;
        }
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HangoutComment comment = this.getItem(position);
        // the avatar is shown when the next comment has another author, the date when the previous one has
        boolean nextAuthorDiffers = !comment.getAuthor().getId().equals(this.getAuthorIdAt(position + 1));
        boolean previousAuthorDiffers = !comment.getAuthor().getId().equals(this.getAuthorIdAt(position - 1));
        // Example: if positions 4, 5 and 6 hold messages by one author and positions 3 and 7 do
        // not, position 4 shows the date and hides the avatar, position 5 hides both, and position
        // 6 hides the date and shows the avatar.
        if (holder instanceof HangoutChatAdapter.IncomingMessageViewHolder) {
            HangoutChatIncomingItemView view = ((IncomingMessageViewHolder) holder).view;
            view.binding.message.setText(comment.getText());
            DefensiveURLSpan.wrapUrlSpans(view.getContext(), view.binding.message);
            // GONE drops the date line's space, so the messages in a run sit close together.
            view.binding.date.setVisibility(previousAuthorDiffers ? View.VISIBLE : View.GONE);
            if (previousAuthorDiffers) {
                // dateFormat is filled with the author's display name and a relative time. The
                // time is given to the minute, and times more than a week old show as a date.
                view.binding.date.setText(String.format(view.dateFormat, comment.getAuthor().getDisplayName(),
                        DateUtils.getRelativeDateTimeString(view.getContext(), comment.getCreatedAt().getTime(), DateUtils.MINUTE_IN_MILLIS,
                                DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE)));
            }
            // The avatar image is only loaded when it will be visible.
            if (nextAuthorDiffers) {
                PicassoImageView avatar = view.binding.avatar;
                Thumbor thumbor = view.thumbor;
                avatar.setThumborSource(view.picasso, thumbor, comment.getAuthor().getAvatarUrl(), "HangoutChatIncomingView");
            }
            // INVISIBLE keeps the avatar's layout space, unlike GONE, so messages in a run keep
            // the same indent as the last one.
            view.binding.avatar.setVisibility(!nextAuthorDiffers ? View.INVISIBLE : View.VISIBLE);
            ItemHangoutIncomingChatBinding binding = view.binding;
            // Must run after the avatar's visibility is set, because the triangle copies it.
            binding.bubbleTriangle.setVisibility(binding.avatar.getVisibility());
        } else if (holder instanceof HangoutChatAdapter.OutGoingMessageViewHolder) {
            HangoutChatOutgoingItemView view = ((OutGoingMessageViewHolder) holder).view;
            view.binding.message.setText(comment.getText());
            DefensiveURLSpan.wrapUrlSpans(view.getContext(), view.binding.message);
            view.binding.date.setVisibility(previousAuthorDiffers ? View.VISIBLE : View.GONE);
            if (previousAuthorDiffers) {
                view.binding.date.setText(DateUtils.getRelativeDateTimeString(view.getContext(), comment.getCreatedAt().getTime(), DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
            }
            // Outgoing rows have no avatar, so only the bubble triangle marks the last message of
            // a run.
            view.binding.bubbleTriangle.setVisibility(!nextAuthorDiffers ? View.INVISIBLE : View.VISIBLE);
        } else if (holder instanceof HangoutChatAdapter.SystemMessageViewHolder) {
            HangoutChatSystemMessageItemView view = ((SystemMessageViewHolder) holder).view;
            view.binding.message.setText(comment.getText());
            // Each type listed here puts an icon at the start of the text. Any other type sets no
            // drawable.
            switch (comment.getSystemMessageType()) {
                case LOCATION:
                    view.binding.message.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(view.getContext(),
                            com.fentevia.ui.theme.R.drawable.ic_location_on_black_24dp), null, null, null);
                    break;
                case ACCEPT:
                    view.binding.message.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(view.getContext(),
                            com.fentevia.ui.theme.R.drawable.ic_person_add_black_24dp), null, null, null);
                    break;
                case LEAVE:
                    view.binding.message.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(view.getContext(),
                            com.fentevia.ui.theme.R.drawable.ic_input_black_24dp), null, null, null);
                    break;
                case TITLE_CHANGE:
                    view.binding.message.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(view.getContext(),
                            com.fentevia.ui.theme.R.drawable.ic_mode_edit_24dp), null, null, null);
                    break;
                case DECLINE:
                    view.binding.message.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(view.getContext(),
                            com.fentevia.ui.theme.R.drawable.ic_clear_24dp), null, null, null);
                    break;
                default:
                    break;
            }
            // Called after setText, as in the other two branches, so it acts on the current
            // comment's text.
            DefensiveURLSpan.wrapUrlSpans(view.getContext(), view.binding.message);
        }

    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int viewType, ViewGroup parent) {
        if (viewType != this.outGoingItemViewType) {
            if (viewType != this.incomingItemViewType) {
                // Any view type other than the three comment types gives null here.
                return viewType != this.systemMessageViewType ? null : new HangoutChatAdapter.SystemMessageViewHolder((HangoutChatSystemMessageItemView) inflater.inflate(R.layout.item_hangout_system_message, parent, false));
            } else {
                return new HangoutChatAdapter.IncomingMessageViewHolder((HangoutChatIncomingItemView) inflater.inflate(R.layout.item_hangout_incoming_chat, parent, false));
            }
        } else {
            return new HangoutChatAdapter.OutGoingMessageViewHolder((HangoutChatOutgoingItemView) inflater.inflate(R.layout.item_hangout_outgoing_chat, parent, false));
        }
    }

    @Override
    public final void addItems(int position, List items) {
        // How the base class inserts the items decides which rows move.
        super.addItems(position, items);
        int addedCount = items.size();
        if (addedCount < this.items.size() && addedCount > 0) {
            // Rebinds the row at index addedCount, because whether a row shows its date or avatar
            // depends on its neighbours. For example, adding 10 items to 20 gives 30 rows, so row
            // 10 is rebound. Nothing is rebound when the batch is empty or when the batch is now
            // the whole list.
            this.notifyItemChanged(addedCount);
        }

    }

    @Override
    public final int getErrorMessage(Throwable throwable) {
        // Logs the failure under the hangout chat tag and returns the resource id of the loading
        // error text.
        return ThrowableUiKt.logAndGetErrorMessageRes(throwable, "HangoutChatView", R.string.explore_hangout_error_loading, true, "Error while loading messages");
    }

    /**
     * The same object is given to the base class as its load-more listener.
     */
    public interface Listener extends PaginatingAdapter.LoadMoreClickListener {
        void onMessageClicked(HangoutComment message);
    }

    /**
     * An inner, non-static class, so the click handler can reach the adapter's getItem and
     * listener. Only the avatar gets the click listener.
     */
    public class IncomingMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final HangoutChatIncomingItemView view;

        public IncomingMessageViewHolder(HangoutChatIncomingItemView view) {
            super(view);
            this.view = view;
            view.binding.avatar.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            int position = this.getAdapterPosition();
            // NO_POSITION means the holder has no current adapter position, for example while its
            // row is being removed. Returning here keeps getItem from being called with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            HangoutComment message = HangoutChatAdapter.this.getItem(position);
            HangoutChatAdapter.this.listener.onMessageClicked(message);
        }
    }

    public final class OutGoingMessageViewHolder extends RecyclerView.ViewHolder {
        public final HangoutChatOutgoingItemView view;

        public OutGoingMessageViewHolder(HangoutChatOutgoingItemView view) {
            super(view);
            this.view = view;
        }
    }

    public final class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        public final HangoutChatSystemMessageItemView view;

        public SystemMessageViewHolder(HangoutChatSystemMessageItemView view) {
            super(view);
            this.view = view;
        }
    }
}
