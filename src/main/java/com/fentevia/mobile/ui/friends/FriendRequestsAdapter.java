/*
 * Shows a paged list of pending friend requests in a RecyclerView, with a load-more row supplied
 * by PaginatingAdapter. Each row is inflated from item_friend_pending_request and bound to a
 * Friend's public name and avatar, which is loaded through Picasso and Thumbor. The view holder
 * also keeps that Friend. Taps on the row, the accept button or the decline button all go through
 * one click handler on the holder, which passes the stored Friend to the matching Listener method.
 * Load errors are logged and turned into a string resource by getErrorMessage.
 */
package com.fentevia.mobile.ui.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Friend;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemFriendPendingRequestBinding;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class FriendRequestsAdapter extends PaginatingAdapter<Friend, FriendRequestsAdapter.FriendViewHolder> {
    public final Listener listener;
    public final Picasso picasso;
    public final Thumbor thumbor;
    /**
     * Used both as the image request tag for avatars and as the log tag for load errors.
     */
    public final String viewTag = "PendingRequestsView";

    public interface Listener extends LoadMoreClickListener {
        void onAccept(Friend friend);

        void onDecline(Friend friend);

        void onItemClick(Friend friend);
    }

    public FriendRequestsAdapter(Context context, Listener listener, Picasso picasso, Thumbor thumbor) {
        // listener doubles as the load-more click listener for the paging footer row.
        super(context, R.layout.item_load_more_item, listener);
        this.picasso = picasso;
        this.thumbor = thumbor;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater layoutInflater, int viewType, ViewGroup viewGroup) {
        return new FriendViewHolder(layoutInflater.inflate(R.layout.item_friend_pending_request, viewGroup, false));
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FriendViewHolder friendViewHolder = (FriendViewHolder) viewHolder;
        Friend friend = getItem(position);
        // The holder keeps the Friend it is bound to, so a click always reports the item currently
        // shown, even after the holder is recycled for another position.
        friendViewHolder.friend = friend;
        ItemFriendPendingRequestBinding itemFriendPendingRequestBinding = friendViewHolder.binding;
        itemFriendPendingRequestBinding.name.setText(friend.getPublicName());
        String avatarUrl = friend.getAvatarUrl();
        itemFriendPendingRequestBinding.avatar.setThumborSource(this.picasso, this.thumbor, avatarUrl, this.viewTag);
    }

    @Override
    public final int getErrorMessage(Throwable error) {
        // Returns the resource id of the message for a failed page load, passing
        // my_friends_pending_requests_error_loading and the log message for this list.
        return ThrowableUiKt.logAndGetErrorMessageRes(error, this.viewTag, R.string.my_friends_pending_requests_error_loading, true, "Error while loading requests");
    }

    public final class FriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemFriendPendingRequestBinding binding;
        public Friend friend;

        public FriendViewHolder(View view) {
            super(view);
            // missingId tracks the view currently being looked up, so a failed lookup names the
            // first missing view. For example, if avatar and btn_accept are found but btn_decline
            // is absent, the exception message ends with the btn_decline resource name.
            int missingId = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(view, R.id.avatar);
            if (avatar != null) {
                missingId = R.id.btn_accept;
                Button btnAccept = ViewBindings.findChildViewById(view, R.id.btn_accept);
                if (btnAccept != null) {
                    missingId = R.id.btn_decline;
                    Button btnDecline = ViewBindings.findChildViewById(view, R.id.btn_decline);
                    if (btnDecline != null) {
                        missingId = R.id.name;
                        TextView name = ViewBindings.findChildViewById(view, R.id.name);
                        if (name != null) {
                            // the item's root view must be a RelativeLayout
                            RelativeLayout layout = (RelativeLayout) view;
                            this.binding = new ItemFriendPendingRequestBinding(avatar, btnAccept, btnDecline, name);
                            avatar.placeholderResId = com.fentevia.ui.theme.R.drawable.avatar_placeholder;
                            // One listener serves the row and both buttons; onClick tells them
                            // apart by view id.
                            view.setOnClickListener(this);
                            btnAccept.setOnClickListener(this);
                            btnDecline.setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onClick(View view) {
            // NO_POSITION means the holder no longer has a valid adapter position, for example
            // while its item is being removed, so the click is dropped instead of reporting a
            // stale friend.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                int id = view.getId();
                if (id == R.id.btn_accept) {
                    FriendRequestsAdapter.this.listener.onAccept(this.friend);
                } else if (id != R.id.btn_decline) {
                    FriendRequestsAdapter.this.listener.onItemClick(this.friend);
                } else {
                    FriendRequestsAdapter.this.listener.onDecline(this.friend);
                }
            }
        }
    }
}
