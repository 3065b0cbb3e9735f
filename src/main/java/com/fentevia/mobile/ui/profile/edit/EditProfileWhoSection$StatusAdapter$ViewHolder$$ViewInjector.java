/*
 * Binds the status row holder's textView to its row's R.id.text view and clears it again;
 * ViewHolder's constructor reaches inject through ButterKnife.inject.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;

public class EditProfileWhoSection$StatusAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditProfileWhoSection.StatusAdapter.ViewHolder target, Object source) {
    target.textView = (TextView) finder.findRequiredView(source, R.id.text, "field 'textView'");
  }

  public static void reset(EditProfileWhoSection.StatusAdapter.ViewHolder target) {
    target.textView = null;
  }
}
