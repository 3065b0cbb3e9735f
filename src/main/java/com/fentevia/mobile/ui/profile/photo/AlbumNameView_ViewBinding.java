/*
 * Assigns the album-name EditText from the given hierarchy to the AlbumNameView's albumNameText
 * field; the lookup throws, naming that field, if the id is missing or the view is not an
 * EditText.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class AlbumNameView_ViewBinding implements Unbinder {
  @UiThread
  public AlbumNameView_ViewBinding(AlbumNameView target, View source) {
    target.albumNameText = Utils.castView(Utils.findRequiredView(source, R.id.album_name_text, "field 'albumNameText'"), R.id.album_name_text, "field 'albumNameText'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
