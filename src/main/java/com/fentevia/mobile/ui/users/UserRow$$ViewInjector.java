/*
 * Binds views for UserRow. inject looks up the name, location, photo and verified-badge views by
 * id, and each lookup is required, so a missing id fails at bind time. The badge stays a plain
 * View and needs no cast. reset nulls the same four fields.
 */
package com.fentevia.mobile.ui.users;

import butterknife.ButterKnife.Finder;

import com.fentevia.mobile.android.R;

public class UserRow$$ViewInjector {
  public static void inject(Finder finder, final com.fentevia.mobile.ui.users.UserRow target, Object source) {
    target.nameText = (android.widget.TextView) finder.findRequiredView(source, R.id.name, "field 'nameText'");
    target.locationText = (android.widget.TextView) finder.findRequiredView(source, R.id.location, "field 'locationText'");
    target.photo = (com.fentevia.mobile.ui.view.CircleImageView) finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.verifiedBadge = finder.findRequiredView(source, R.id.verified_image, "field 'verifiedBadge'");
  }

  public static void reset(com.fentevia.mobile.ui.users.UserRow target) {
    target.nameText = null;
    target.locationText = null;
    target.photo = null;
    target.verifiedBadge = null;
  }
}
