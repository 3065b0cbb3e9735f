/*
 * Looks up nine required child views of one host row by id and assigns each one, cast to its
 * field's type, to the matching field of a SearchHostViewHolder. reset sets the same nine fields
 * to null. Every lookup goes through findRequiredView, so a row layout missing any of these ids
 * fails inside inject rather than leaving a field null. The quoted field name in each call is the
 * label used in that failure.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.IconView;
import com.fentevia.mobile.ui.view.PicassoImageView;

public class SearchHostsResultsView$Adapter$SearchHostViewHolder$$ViewInjector<T extends SearchHostsResultsView$Adapter$SearchHostViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'photoView'");
    // The avatar must be a PicassoImageView, because the adapter later calls loadImage and
    // loadResource on this field.
    target.photoView = (PicassoImageView) finder.castView(view, R.id.avatar, "field 'photoView'");
    view = (View) finder.findRequiredView(source, R.id.user_name, "field 'nameText'");
    target.nameText = (TextView) finder.castView(view, R.id.user_name, "field 'nameText'");
    view = (View) finder.findRequiredView(source, R.id.verified_icon, "field 'verifiedIcon'");
    // verified_icon is cast to IconView, the only field besides photoView that is not a TextView.
    target.verifiedIcon = (IconView) finder.castView(view, R.id.verified_icon, "field 'verifiedIcon'");
    view = (View) finder.findRequiredView(source, R.id.home, "field 'homeText'");
    target.homeText = (TextView) finder.castView(view, R.id.home, "field 'homeText'");
    view = (View) finder.findRequiredView(source, R.id.references, "field 'referencesText'");
    target.referencesText = (TextView) finder.castView(view, R.id.references, "field 'referencesText'");
    view = (View) finder.findRequiredView(source, R.id.speaks, "field 'speaksText'");
    target.speaksText = (TextView) finder.castView(view, R.id.speaks, "field 'speaksText'");
    view = (View) finder.findRequiredView(source, R.id.status, "field 'statusText'");
    target.statusText = (TextView) finder.castView(view, R.id.status, "field 'statusText'");
    view = (View) finder.findRequiredView(source, R.id.response_rate, "field 'responseRateText'");
    target.responseRateText = (TextView) finder.castView(view, R.id.response_rate, "field 'responseRateText'");
    view = (View) finder.findRequiredView(source, R.id.last_activity, "field 'lastActivityText'");
    target.lastActivityText = (TextView) finder.castView(view, R.id.last_activity, "field 'lastActivityText'");
  }

  /**
   * Clears exactly the fields inject sets, in the same order, so a field added to inject needs a
   * matching null here.
   */
  @Override public void reset(T target) {
    target.photoView = null;
    target.nameText = null;
    target.verifiedIcon = null;
    target.homeText = null;
    target.referencesText = null;
    target.speaksText = null;
    target.statusText = null;
    target.responseRateText = null;
    target.lastActivityText = null;
  }
}
