/*
 * Paginating list adapter for users. It passes the context, Picasso and avatar Thumbor to the base
 * adapter and supplies only the item_user row layout.
 */
package com.fentevia.mobile.ui.users;

import android.content.Context;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.BasePaginatingListAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class UsersAdapter extends BasePaginatingListAdapter {

  public UsersAdapter(Context context, Picasso picasso, Thumbor avatarThumbor) {
    super(context, picasso, avatarThumbor);
  }

  @Override
  protected int getItemLayoutRes() {
    return R.layout.item_user;
  }
}
