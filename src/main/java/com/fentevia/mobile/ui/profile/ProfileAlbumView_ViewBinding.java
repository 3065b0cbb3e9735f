/*
 * Checks on the UI thread that an inflated album layout holds a thumbnail image and title and
 * count text views of the expected types; unbind releases nothing.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.PicassoImageView;

import java.util.Objects;

public class ProfileAlbumView_ViewBinding implements Unbinder {

  @UiThread
  public ProfileAlbumView_ViewBinding(ProfileAlbumView view,
                                   View source) {

    // findRequiredView throws when an id is absent and castView throws on a wrong view type, so a
    // malformed layout fails during binding.
    PicassoImageView thumbnail = Utils.castView(Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'"), R.id.thumbnail, "field 'thumbnail'", PicassoImageView.class);
    Objects.requireNonNull(view);
    TextView title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    TextView count = Utils.castView(Utils.findRequiredView(source, R.id.count, "field 'count'"), R.id.count, "field 'count'", TextView.class);

  }

  @Override
  public void unbind() {
  }
}
