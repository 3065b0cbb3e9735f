/*
 * Turns a tap on one answer of the post-trip recommend step into analytics and navigation: answers
 * 0 to 2 open the positive, negative or did-not-stay tags screen with a tag group taken from the
 * presenter's cached tags, and skip hides the post-trip notifications, shows how many days are
 * left before the feedback expires, and goes back. All state it reads or changes lives on the
 * presenter and its dashboard manager.
 */
package com.fentevia.mobile.ui.posttrip;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.TagGroup;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.PostTripNotification;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.ui.util.AlertNotifier;

/**
 * The four answers of the "how was the visit" step: 0 yes, 1 no, 2 did not stay, 3 skip. Each one
 * logs reference_howwasvisit with the role and the answer before acting, so every choice is
 * counted, including skip.
 */
public class RecommendClickListener implements View.OnClickListener {
  public final RecommendView view;
  public final int mode;

  public RecommendClickListener(RecommendView view, int mode) {
    this.view = view;
    this.mode = mode;
  }

  @Override public void onClick(View v) {
    RecommendScreen.Presenter presenter = view.presenter;
    PostTripFeedback feedback = presenter.feedback;
    // mode indexes this array, so it must be 0 to 3; any other value throws here, before anything
    // is logged or any screen changes.
    String[] answers = {"yes", "no", "didntstay", "skip"};
    Bundle bundle = new Bundle(2);
    bundle.putString("role", feedback.isHostMe() ? "host" : "surfer");
    bundle.putString("recommend", answers[mode]);
    presenter.analytics.logEvent(bundle, "reference_howwasvisit");
    // Tag groups are picked by the couch visit's host flag together with the experience, while the
    // logged role comes from the feedback's own host flag.
    boolean hostMe = feedback.getUserVisit().getCouchVisit().isHostMe();
    switch (mode) {
      case 0: {
        PostTripFeedback.Experience experience = PostTripFeedback.Experience.POSITIVE;
        TagGroup tagGroup = TagGroup.getTagGroup(presenter.cachedTags, experience, hostMe);
        presenter.activityPresenter.flowPath.goTo(
            new PositiveTagsScreen(experience, feedback, tagGroup));
        break;
      }
      case 1: {
        PostTripFeedback.Experience experience = PostTripFeedback.Experience.NEGATIVE;
        TagGroup tagGroup = TagGroup.getTagGroup(presenter.cachedTags, experience, hostMe);
        presenter.activityPresenter.flowPath.goTo(
            new NegativeTagsScreen(experience, feedback, tagGroup));
        break;
      }
      case 2: {
        TagGroup tagGroup = TagGroup.getTagGroup(presenter.cachedTags,
            PostTripFeedback.Experience.DID_NOT_MEET, hostMe);
        presenter.activityPresenter.flowPath.goTo(new DidNotStayScreen(feedback, tagGroup));
        break;
      }
      default: {
        DashboardManager dashboardManager = presenter.dashboardManager;
        // Every pending post-trip notification is hidden, then the state is saved once.
        for (Object notification : dashboardManager.dashboardLocal.getNotifications().values()) {
          ((PostTripNotification) notification).hidden = true;
        }
        dashboardManager.updateLocal(dashboardManager.dashboardLocal);
        // Fewer than one day left shows the less-than-a-day text.
        int days = CsDateUtils.daysUntil(feedback.getExpirationDate());
        // The quantity and the format argument are both days, so 3 days left picks the plural form
        // for 3 and fills in 3; 0 or a negative count takes the fixed text instead.
        String daysLeft = days < 1 ? presenter.application.getString(R.string.less_than_a_day)
            : presenter.application.getResources().getQuantityString(R.plurals.day_count, days, days);
        // The snackbar names the other member of the visit and is shown on the presenter's view
        // before going back.
        AlertNotifier.showSnackbarText((ViewGroup) presenter.getView(),
            presenter.application.getString(R.string.post_trip_recommend_leaving_snackbar, daysLeft,
                feedback.getUserVisit().getWithUser().getPublicName()));
        presenter.activityPresenter.flowPath.goBack();
        break;
      }
    }
  }
}
