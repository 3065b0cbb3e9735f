/*
 * Binds the title TextView of a LoadMoreCell from its view hierarchy with ButterKnife, and clears
 * it again in reset.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.fentevia.mobile.android.R;

public class LoadMoreCell$$ViewInjector<T extends LoadMoreCell> implements Injector<T> {
   @Override
   public void inject(Finder finder, T target, Object source) {
      View view;
      // If R.id.title is absent, findRequiredView throws an exception that names the field,
      // instead of leaving title null.
      view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
      target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
   }

   public void reset(T target) {
      target.title = null;
   }
}
