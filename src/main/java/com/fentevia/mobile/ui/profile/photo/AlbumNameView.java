/*
 * Layout behind the album-name dialog: once inflation finishes it binds its text field, and
 * getAlbumName reads the current text from that binding.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.DialogAlbumNameBinding;

public class AlbumNameView extends LinearLayout {

  public DialogAlbumNameBinding binding;

  public AlbumNameView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public String getAlbumName() {
    // binding is set only in onFinishInflate, so calling this earlier throws a
    // NullPointerException.
    return binding.albumName.getText() != null ? binding.albumName.getText().toString() : null;
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    EditText albumNameText = ViewBindings.findChildViewById(this, R.id.album_name_text);
    // Fails at inflation time, naming the missing view's resource, rather than failing later when
    // the name is read.
    if (albumNameText == null) {
      String missingId = getResources().getResourceName(R.id.album_name_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    binding = new DialogAlbumNameBinding(albumNameText);
  }
}
