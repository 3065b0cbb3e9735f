/*
 * Binds the list and the two view stubs of a ConversationListView from its inflated layout, and
 * clears them again in reset.
 */
package com.fentevia.mobile.ui.messaging;

import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import butterknife.ButterKnife$Finder;

import com.fentevia.mobile.android.R;

public class ConversationListView$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final com.fentevia.mobile.ui.messaging.ConversationListView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.listView = (ListView) view;
    // These are optional lookups, so either stub field can be left null when the layout lacks that
    // id; only the list is required.
    view = finder.findOptionalView(source, R.id.view_progress_stub);
    target.progressStub = (ViewStub) view;
    view = finder.findOptionalView(source, R.id.empty_view_stub);
    target.emptyViewStub = (ViewStub) view;
  }

  public static void reset(com.fentevia.mobile.ui.messaging.ConversationListView target) {
    target.listView = null;
    target.progressStub = null;
    target.emptyViewStub = null;
  }
}
