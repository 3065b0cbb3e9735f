/*
 * Supplies a paginated RecyclerView of suggested friends. setPage wraps each page in a fixed
 * layout: an invite-friends header and one invite row, followed by a suggested-friends header and
 * the items when the page is not empty. getItemViewType maps each entry's kind to a type code,
 * createItemViewHolder builds the matching holder and bindItemViewHolder fills it. Clicks in the
 * holders go to the Listener. inviteEnabled is shared between the invite button's click handler
 * and later binds, so the button stays disabled once pressed.
 */
package com.fentevia.mobile.ui.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Friend;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemSuggestedFriendBinding;
import com.fentevia.mobile.databinding.ItemSuggestedFriendsInviteBinding;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.ArrayList;
import java.util.List;

public class SuggestedFriendsAdapter
    extends PaginatingAdapter<Object, ViewHolder> {

  public final Listener listener;
  public final Picasso picasso;
  public final Thumbor thumbor;

  /**
   * Tags Picasso avatar loads and error logging.
   */
  public final String tag;

  public boolean inviteEnabled = true;

  public SuggestedFriendsAdapter(Context context,
      Listener listener, Picasso picasso, Thumbor thumbor) {
    super(context, R.layout.item_load_more_item, listener);
    this.picasso = picasso;
    this.thumbor = thumbor;
    this.tag = "SuggestedFriendsView";
    this.listener = listener;
  }

  /**
   * Type codes are: a null entry gives 1 at the footer position and 0 elsewhere, a HeaderItem
   * gives 2, an InviteItem gives 3, and anything else gives 4.
   */
  @Override public int getItemViewType(int position) {
    if (getItem(position) == null) {
      return isFooterPosition(position) ? 1 : 0;
    }
    if (getItem(position) instanceof HeaderItem) {
      return 2;
    } else if (getItem(position) instanceof InviteItem) {
      return 3;
    }
    return 4;
  }

  @Override public void bindItemViewHolder(ViewHolder viewHolder, int position) {
    // Null entries have no content to bind.
    if (getItem(position) == null) {
      return;
    }

    // Binding dispatches on the holder's class rather than on the view type.
    if (viewHolder instanceof HeaderViewHolder) {
      HeaderItem headerItem = (HeaderItem) getItem(position);
      ((HeaderViewHolder) viewHolder).titleView.setText(headerItem.text);
      return;
    }
    if (viewHolder instanceof InviteHolder) {
      InviteHolder inviteHolder = (InviteHolder) viewHolder;
      inviteHolder.binding.inviteButton.setEnabled(inviteEnabled);
      return;
    }

    Object item = getItem(position);
    Friend friend = null;
    if (item instanceof Friend) {
      friend = (Friend) item;
    }

    // Entries of type 4 that are not Friend objects are left unbound.
    if (friend != null) {
      FriendViewHolder friendViewHolder = (FriendViewHolder) viewHolder;
      friendViewHolder.binding.name.setText(friend.getPublicName());
      friendViewHolder.binding.avatar.setThumborSource(picasso, thumbor, friend.getAvatarUrl(), tag);
    }
  }

  @Override public ViewHolder createItemViewHolder(LayoutInflater inflater, int type,
      ViewGroup parent) {
    // Any type other than 2 or 3 falls through to a FriendViewHolder.
    switch (type) {
      case 2:
        return new HeaderViewHolder(
            inflater.inflate(R.layout.item_suggested_friends_header, parent, false));
      case 3:
        return new InviteHolder(
            inflater.inflate(R.layout.item_suggested_friends_invite, parent, false));
    }
    return new FriendViewHolder(
        inflater.inflate(R.layout.item_suggested_friend, parent, false));
  }

  @Override public int getErrorMessage(Throwable throwable) {
    // Logs the throwable under tag with the given message and returns the string resource that the
    // paginating base class shows.
    return ThrowableUiKt.logAndGetErrorMessageRes(throwable, tag, R.string.my_friends_error_loading,
        true, "Error while loading friends");
  }

  /**
   * For example, an empty page becomes [header, invite], while three friends become [header,
   * invite, header, f1, f2, f3], six entries, before being passed to super.setPage.
   */
  @Override public void setPage(List<Object> items, boolean hasNext) {
    List<Object> sections = new ArrayList<>();
    sections.add(new HeaderItem(
        layoutInflater.getContext().getString(R.string.my_friends_label_invite_friends)));
    sections.add(new InviteItem());
    if (!items.isEmpty()) {
      sections.add(new HeaderItem(
          layoutInflater.getContext().getString(R.string.my_friends_label_suggested_friends)));
      sections.addAll(items);
    }
    super.setPage(sections, hasNext);
  }

  public static final class HeaderItem {
    public final String text;

    public HeaderItem(String text) {
      this.text = text;
    }
  }

  public static final class InviteItem {
  }

  public final class HeaderViewHolder extends ViewHolder {
    public final TextView titleView;

    public HeaderViewHolder(View view) {
      super(view);
      // The inflated layout's root must itself be a TextView, or this cast throws
      // ClassCastException.
      titleView = (TextView) view;
    }
  }

  public final class InviteHolder extends ViewHolder implements OnClickListener {

    public final ItemSuggestedFriendsInviteBinding binding;

    public InviteHolder(View view) {
      super(view);
      Button inviteButton = ViewBindings.findChildViewById(view, R.id.invite_button);
      if (inviteButton == null) {
        String message = "Missing required view with ID: "
            .concat(view.getResources().getResourceName(R.id.invite_button));
        throw new NullPointerException(message);
      }
      FrameLayout root = (FrameLayout) view;
      binding = new ItemSuggestedFriendsInviteBinding(inviteButton);
      inviteButton.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // Setting the shared flag first means a later rebind of this row keeps the button disabled;
      // v.setEnabled(false) updates the row that is visible now.
      inviteEnabled = false;
      v.setEnabled(false);
      listener.onInviteAllClicked();
    }
  }

  public final class FriendViewHolder extends ViewHolder implements OnClickListener {

    public final ItemSuggestedFriendBinding binding;

    public FriendViewHolder(View view) {
      super(view);
      // Uses the same first-missing-view scheme as the invite holder, checking avatar, then
      // invite_button, then name.
      int missingId = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(view, R.id.avatar);
      if (avatar != null) {
        missingId = R.id.invite_button;
        ImageButton inviteButton = ViewBindings.findChildViewById(view, R.id.invite_button);
        if (inviteButton != null) {
          missingId = R.id.name;
          TextView name = ViewBindings.findChildViewById(view, R.id.name);
          if (name != null) {
            RelativeLayout root = (RelativeLayout) view;
            binding = new ItemSuggestedFriendBinding(avatar, inviteButton, name);
            PlatformUtils.tintImageButton(layoutInflater.getContext(), inviteButton);
            avatar.placeholderResId = com.fentevia.ui.theme.R.drawable.avatar_placeholder;
            inviteButton.setOnClickListener(this);
            // The row and its invite button share this listener, and onClick tells them apart by
            // view id.
            view.setOnClickListener(this);
            return;
          }
        }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public void onClick(View view) {
      int position = getAdapterPosition();
      // NO_POSITION occurs when the holder has been removed or a layout pass is pending; such a
      // click is ignored.
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      Object item = getItem(position);
      Friend friend = null;
      if (item instanceof Friend) {
        friend = (Friend) item;
      }

      if (friend == null) {
        return;
      }

      int id = view.getId();
      // Row selection fires only if the row's id is R.id.root; clicks from any other id do
      // nothing.
      if (id == R.id.invite_button) {
        listener.onInviteFriend(friend);
      } else if (id == R.id.root) {
        listener.onFriendSelected(friend);
      }
    }
  }

  /**
   * Also serves as the load-more handler, since the constructor passes it to the paginating base
   * class.
   */
  public interface Listener extends PaginatingAdapter.LoadMoreClickListener {
    void onFriendSelected(Friend friend);

    void onInviteFriend(Friend friend);

    void onInviteAllClicked();
  }
}
