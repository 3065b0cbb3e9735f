/*
 * Fills a ProfileFriendsView's toolbar, list and loading-content fields from a view hierarchy,
 * looking each view up by id and casting it to the field's type.
 */
package com.fentevia.mobile.ui.profile.friends;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public class ProfileFriendsView_ViewBinding implements Unbinder {
  @UiThread
  public ProfileFriendsView_ViewBinding(ProfileFriendsView target, View source) {
    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.content_container, "field 'listView'"), R.id.content_container, "field 'listView'", RecyclerView.class);
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultBaseLoadingView.class);
  }

  @Override
  public void unbind() {
  }
}
