/*
 * Binds the inbox screen's coordinator layout, app bar, toolbar, content view, refresh container,
 * list, menu spinner, bottom navigation, introductions counter and verification upsell container
 * into the inbox view. Only the upsell container gets a listener. A tap on it logs an analytics
 * event tagged with the inbox placement and then navigates to the get-verified screen. Every
 * lookup throws if its id is missing from the layout or the found view has the wrong class.
 */
package com.fentevia.mobile.ui.messaging;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.CsBottomNavigationView;
import com.fentevia.mobile.ui.profile.verification.GetVerifiedScreen;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.google.android.material.appbar.AppBarLayout;

import app.support.common.util.TextBuilder;

public class InboxView_ViewBinding implements Unbinder {

    @UiThread
    public InboxView_ViewBinding(final InboxView target, View source) {
        target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"),
                R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appbar = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appbar'"),
                R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"),
                R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"),
                R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'listView'"),
                R.id.list, "field 'listView'", RecyclerView.class);
        target.inboxMenuView = Utils.castView(Utils.findRequiredView(source, R.id.inbox_menu, "field 'inboxMenuView'"),
                R.id.inbox_menu, "field 'inboxMenuView'", Spinner.class);
        target.bottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"),
                R.id.bottom_navigation, "field 'bottomNavigationView'", CsBottomNavigationView.class);
        // The upsell container is looked up once into a local so the same view is both cast into
        // its field and given the click listener.
        View verificationUpsellView = Utils.findRequiredView(source, R.id.verification_upsell_container, "field 'verificationUpsellContainer' and method 'onGetVerifiedClicked'");
        target.verificationUpsellContainer = Utils.castView(verificationUpsellView,
                R.id.verification_upsell_container, "field 'verificationUpsellContainer'", LinearLayout.class);

        // The debouncing listener drops a tap that arrives before the previous one is handled, so
        // a quick double tap yields one event and one navigation.
        verificationUpsellView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The bundle is sized for its single entry, and placement records that the tap
                // came from the inbox.
                Bundle bundle = new Bundle(1);
                bundle.putString("placement", "inbox");
                target.analytics.logEvent("getverified_ad", bundle);
                // Logging comes before navigation, so the event is recorded before the screen
                // changes.
                TextBuilder.goTo(target.navigator, new GetVerifiedScreen());
            }
        });

        // The introductions counter is a plain TextView and gets no listener.
        target.numberOfIntroductionsTextView = Utils.castView(Utils.findRequiredView(source, R.id.number_of_introductions_left,
                "field 'numberOfIntroductionsTextView'"), R.id.number_of_introductions_left,
                "field 'numberOfIntroductionsTextView'", TextView.class);
    }

  /**
   * Does nothing, so the fields and the upsell listener stay in place.
   */
  @Override
  public void unbind() {
  }
}
