/*
 * Binds a paged list of friends to rows that show a name, an avatar loaded through Thumbor and
 * Picasso, and a more button. Row taps and more-button taps go to the Listener, which also handles
 * load-more clicks through its parent interface. PaginatingAdapter supplies the paging, the
 * load-more row and the items. This class adds the friend rows, stable ids and the error message
 * used when loading fails.
 */
package com.fentevia.mobile.ui.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Friend;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemFriendWithMenuBinding;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class FriendsAdapter extends PaginatingAdapter<Friend, FriendsAdapter.FriendViewHolder> {

  /**
   * Callbacks for the actions a friend row offers, on top of the load-more click.
   */
  public interface Listener extends LoadMoreClickListener {
    void onProfileClicked(Friend friend);

    void onRemoveClicked(Friend friend);

    void onMoreClicked(Friend friend);
  }

  public final Listener listener;
  public final Picasso picasso;
  public final Thumbor thumbor;
  /**
   * Tag passed to each avatar load.
   */
  public final String logTag;

  public FriendsAdapter(Context context, Listener listener, Picasso picasso, Thumbor thumbor) {
    super(context, R.layout.item_load_more_item, listener);
    this.picasso = picasso;
    this.thumbor = thumbor;
    this.logTag = "FriendsList";
    this.listener = listener;
    // Stable ids let the list keep track of rows when pages are reloaded. They rely on getItemId
    // below.
    setHasStableIds(true);
  }

  @Override public long getItemId(int position) {
    // Rows of view type 0 take their id from the friend id's hash, so the same friend keeps the
    // same id. Other rows use the base id.
    if (getItemViewType(position) == 0) {
      return getItem(position).getId().hashCode();
    }
    return super.getItemId(position);
  }

  @Override
  public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    FriendViewHolder friendViewHolder = ((FriendViewHolder) holder);
    Friend friend = getItem(position);
    // A position without a friend is left unbound.
    if (friend == null) {
      return;
    }
    friendViewHolder.binding.name.setText(friend.getPublicName());
    friendViewHolder.binding.avatar.setThumborSource(picasso, thumbor, friend.getAvatarUrl(), logTag);
    // The listener is set on every bind, so a recycled holder reports the friend it now shows.
    friendViewHolder.binding.moreButton.setOnClickListener(v -> listener.onMoreClicked(friend));
  }

  @Override public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater,
      int position, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_friend_with_menu, parent, false);
    return new FriendViewHolder(view);
  }

  @Override
  public int getErrorMessage(Throwable throwable) {
    // Logs the failure and picks the string resource to show, using
    // R.string.my_friends_error_loading as the fallback.
    return ThrowableUiKt.logAndGetErrorMessageRes(throwable, "FriendsListView",
            R.string.my_friends_error_loading, true, "Error while loading friends");
  }

  public final class FriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ItemFriendWithMenuBinding binding;

    public FriendViewHolder(View itemView) {
      super(itemView);
      // Id of the view checked last, reported if it is missing
      int missingId = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(itemView, R.id.avatar);
      if (avatar != null) {
        missingId = R.id.more_button;
        ImageButton moreButton = ViewBindings.findChildViewById(itemView, R.id.more_button);
        if (moreButton != null) {
          missingId = R.id.name;
          TextView name = ViewBindings.findChildViewById(itemView, R.id.name);
          if (name != null) {
            RelativeLayout rootView = (RelativeLayout) itemView;
            binding = new ItemFriendWithMenuBinding(avatar, moreButton, name);
            // The placeholder is set once per holder, before any avatar is loaded.
            binding.avatar.placeholderResId = com.fentevia.ui.theme.R.drawable.avatar_placeholder;
            itemView.setOnClickListener(this);
            // Tints the more button once, when the holder is created.
            PlatformUtils.tintImageButton(layoutInflater.getContext(), binding.moreButton);
            return;
          }
        }
      }
      String resourceName = itemView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public void onClick(View v) {
      int position = getAdapterPosition();
      // A holder being removed has no adapter position, so its tap is ignored.
      if (position == RecyclerView.NO_POSITION) return;
      listener.onProfileClicked(getItem(position));
    }
  }
}
