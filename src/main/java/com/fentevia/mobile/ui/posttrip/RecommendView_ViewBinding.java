/*
 * Binds the post-trip recommendation layout and handles its four answers. Each answer logs a
 * reference_howwasvisit event with the user's role and the choice. Did-not-stay, yes and no then
 * look up the tag group for that experience and the couch visit's host side, and open the matching
 * next screen. Skip dismisses all pending post-trip notifications, saves that state, shows how
 * long is left before the visit expires and goes back. All four read the presenter from the target
 * at tap time.
 */
package com.fentevia.mobile.ui.posttrip;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.TagGroup;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.CircleImageView;

import java.util.Iterator;

public class RecommendView_ViewBinding implements Unbinder {
    @UiThread
    public RecommendView_ViewBinding(final RecommendView target, View source) {
        target.tellUsMoreText = Utils.castView(Utils.findRequiredView(source, R.id.tell_us_more_text, "field 'tellUsMoreText'"), R.id.tell_us_more_text, "field 'tellUsMoreText'", TextView.class);
        target.privateText = Utils.castView(Utils.findRequiredView(source, R.id.private_text, "field 'privateText'"), R.id.private_text, "field 'privateText'", TextView.class);
        target.avatarView = Utils.castView(Utils.findRequiredView(source, R.id.profile_image, "field 'avatarView'"), R.id.profile_image, "field 'avatarView'", CircleImageView.class);
        // The did-not-stay button is both a field on the target and a click source, so one lookup
        // serves both.
        View didNotButtonView = Utils.findRequiredView(source, R.id.i_did_not_button, "field 'didNotButton' and method 'onDidNotClicked'");
        target.didNotButton = Utils.castView(didNotButtonView, R.id.i_did_not_button, "field 'didNotButton'", Button.class);
        didNotButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                RecommendScreen.Presenter presenter = target.presenter;
                // Capacity two matches the two keys put below; the role is host when the visit
                // says the current user hosted, otherwise surfer.
                Bundle bundle = new Bundle(2);
                bundle.putString("role", presenter.visit.isHostMe() ? "host" : "surfer");
                bundle.putString("recommend", "didntstay");
                presenter.analytics.logEvent("reference_howwasvisit", bundle);
                // The tag group is chosen by experience and by whether the current user is host on
                // the couch visit; DidNotStayScreen takes only the visit and that group, not the
                // experience.
                TagGroup tagGroup = TagGroup.getTagGroup(presenter.tagGroups, PostTripFeedback.Experience.DID_NOT_MEET, presenter.visit.getUserVisit().getCouchVisit().isHostMe());
                DidNotStayScreen screen = new DidNotStayScreen(presenter.visit, tagGroup);
                presenter.activityPresenter.flowPath.goTo(screen);
            }
        });
        // The yes, no and skip buttons have no bound field; only their listeners are set.
        View view = Utils.findRequiredView(source, R.id.yes_button, "method 'onYesClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                RecommendScreen.Presenter presenter = target.presenter;
                Bundle bundle = new Bundle(2);
                bundle.putString("role", presenter.visit.isHostMe() ? "host" : "surfer");
                bundle.putString("recommend", "yes");
                presenter.analytics.logEvent("reference_howwasvisit", bundle);
                // The same experience value picks the tag group and is passed on, so the positive
                // tags screen receives the experience its tag group was chosen for.
                PostTripFeedback.Experience experience = PostTripFeedback.Experience.POSITIVE;
                TagGroup tagGroup = TagGroup.getTagGroup(presenter.tagGroups, experience, presenter.visit.getUserVisit().getCouchVisit().isHostMe());
                PositiveTagsScreen screen = new PositiveTagsScreen(experience, presenter.visit, tagGroup);
                presenter.activityPresenter.flowPath.goTo(screen);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.no_button, "method 'onNoClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                RecommendScreen.Presenter presenter = target.presenter;
                Bundle bundle = new Bundle(2);
                bundle.putString("role", presenter.visit.isHostMe() ? "host" : "surfer");
                bundle.putString("recommend", "no");
                presenter.analytics.logEvent("reference_howwasvisit", bundle);
                // As with yes, but NEGATIVE picks the negative tag group and the
                // NegativeTagsScreen.
                PostTripFeedback.Experience experience = PostTripFeedback.Experience.NEGATIVE;
                TagGroup tagGroup = TagGroup.getTagGroup(presenter.tagGroups, experience, presenter.visit.getUserVisit().getCouchVisit().isHostMe());
                NegativeTagsScreen screen = new NegativeTagsScreen(experience, presenter.visit, tagGroup);
                presenter.activityPresenter.flowPath.goTo(screen);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.skip_button, "method 'onSkipClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                RecommendScreen.Presenter presenter = target.presenter;
                Bundle bundle = new Bundle(2);
                bundle.putString("role", presenter.visit.isHostMe() ? "host" : "surfer");
                bundle.putString("recommend", "skip");
                presenter.analytics.logEvent("reference_howwasvisit", bundle);
                // Skip sends nothing to the API; it only changes local dashboard state and
                // navigates back.
                DashboardManager dashboardManager = presenter.dashboardManager;
                // Mark every pending post-trip notification as dismissed and persist the state
                Iterator<DashboardManager.PostTripNotification> iterator = dashboardManager.postTripState.getNotifications().values().iterator();
                while (iterator.hasNext()) {
                    iterator.next().dismissed = true;
                }
                // Save runs once, after all flags are set, rather than once per notification.
                dashboardManager.save(dashboardManager.postTripState);
                // Any count below 1, such as 0, gives the less_than_a_day text; otherwise a plural
                // is used, so 3 days gives the day_count quantity string for 3.
                int days = CsDateUtils.daysUntil(presenter.visit.getExpirationDate());
                String daysLeft = days < 1 ? presenter.getString(R.string.less_than_a_day) : presenter.getResources().getQuantityString(R.plurals.day_count, days, Integer.valueOf(days));
                // The snackbar text combines the days left with the other user's public name and
                // is shown on the presenter's view before going back.
                AlertNotifier.showMessageText((ViewGroup) presenter.view, presenter.formatString(R.string.post_trip_recommend_leaving_snackbar, daysLeft, presenter.visit.getUserVisit().getWithUser().getPublicName()), true);
                presenter.activityPresenter.flowPath.goBack();
            }
        });
    }

  @Override
  public void unbind() {
  }
}
