/*
 * Paginating RecyclerView adapter for friends. Each row shows the friend's public name and an
 * avatar loaded through Picasso with a Thumbor source. The base class gets the load-more row
 * layout and the listener. A row click sends the friend bound to that holder to
 * Listener.onFriendClick. Load errors become a string resource through ThrowableUiKt, logged under
 * logTag.
 */
package com.fentevia.mobile.ui.profile.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Friend;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileFriendsBinding;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class FriendsAdapter extends PaginatingAdapter<Friend, FriendsAdapter.FriendViewHolder> {

  public final Picasso picasso;
  public final Thumbor thumbor;
  public final String logTag;
  public final Listener listener;

  public FriendsAdapter(Context context, Listener listener, Picasso picasso, Thumbor thumbor) {
    // Listener extends LoadMoreClickListener, so the same object handles load-more clicks in the
    // base class and friend clicks here.
    super(context, R.layout.item_load_more_item, listener);
    this.picasso = picasso;
    this.thumbor = thumbor;
    // The log tag is ProfileFriendsView's simple name, not this adapter's.
    this.logTag = ProfileFriendsView.class.getSimpleName();
    this.listener = listener;
  }

  @Override public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    FriendViewHolder holder = (FriendViewHolder) viewHolder;
    Friend item = getItem(position);
    // The friend is stored on the holder so a click reports the item now shown, even after the
    // holder is recycled for another position.
    holder.friend = item;
    ItemProfileFriendsBinding binding = holder.binding;
    binding.name.setText(item.getPublicName());
    binding.avatar.setThumborSource(picasso, thumbor, item.getAvatarUrl(), logTag);
  }

  @Override public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int pos, ViewGroup parent) {
    return new FriendViewHolder(inflater.inflate(R.layout.item_profile_friends, parent, false));
  }

  @Override public final int getErrorMessage(Throwable e) {
    // Passes the fallback resource my_friends_error_loading and a log message along with the error
    // and tag; the helper's return value is the resource id shown.
    return ThrowableUiKt.logAndGetErrorMessageRes(e, logTag, R.string.my_friends_error_loading,
        true, "Error while loading friends.");
  }

  public interface Listener extends LoadMoreClickListener {
    void onFriendClick(Friend friend);
  }

  /**
   * An inner, non-static class, so onClick can reach the adapter's listener field.
   */
  public final class FriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Friend friend;
    public final ItemProfileFriendsBinding binding;

    public FriendViewHolder(View view) {
      super(view);
      // Remembers which view was looked up last, for the error message
      int id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, R.id.avatar);
      if (avatar != null) {
        // id is updated before each lookup, so the exception names the view that was missing. For
        // example, if the avatar is found but the name is not, the message names R.id.name.
        id = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
        if (name != null) {
          LinearLayout root = (LinearLayout) view;
          binding = new ItemProfileFriendsBinding(avatar, name);
          // Each avatar gets the placeholder once, when its holder is created, not on every bind.
          avatar.placeholderResId = com.fentevia.ui.theme.R.drawable.avatar_placeholder;

          // The holder listens on the whole row view, not on a single child.
          view.setOnClickListener(this);
          return;
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override public void onClick(View v) {
      // Reports whatever friend the last bindItemViewHolder call stored on this holder.
      listener.onFriendClick(friend);
    }
  }
}
