/*
 * Fills a PhotoPagerView's pager, footer, button panel, caption, set-as button and more button
 * from a view hierarchy by id.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class PhotoPagerView_ViewBinding implements Unbinder {
  @UiThread
  public PhotoPagerView_ViewBinding(PhotoPagerView target, View source) {
    target.photoPager = Utils.castView(Utils.findRequiredView(source, R.id.photo_pager, "field 'photoPager'"), R.id.photo_pager, "field 'photoPager'", ViewPager.class);
    // Footer and button panel are kept as plain Views without a cast, so any widget type works at
    // those ids; only their presence is checked.
    target.footerView = Utils.findRequiredView(source, R.id.footer, "field 'footerView'");
    target.buttonPanel = Utils.findRequiredView(source, R.id.button_panel, "field 'buttonPanel'");
    target.captionText = Utils.castView(Utils.findRequiredView(source, R.id.caption_text, "field 'captionText'"), R.id.caption_text, "field 'captionText'", TextView.class);
    // setAsButton is typed as a TextView, so any TextView subclass, a Button included, passes the
    // cast.
    target.setAsButton = Utils.castView(Utils.findRequiredView(source, R.id.set_as_button, "field 'setAsButton'"), R.id.set_as_button, "field 'setAsButton'", TextView.class);
    target.moreButton = Utils.castView(Utils.findRequiredView(source, R.id.more_button, "field 'moreButton'"), R.id.more_button, "field 'moreButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
