/*
 * Defines a post-trip feedback step in which the user picks tags for an experience and submits
 * them. The screen holds the experience, the feedback and the tag group, and it can write them to
 * and read them back from a Parcel. Its inner module turns those three values into the presenter's
 * Args. The presenter fills TagsView with description text chosen by experience and host role, and
 * builds one selectable chip per tag, keeping the view's selectedTags in step with the chips.
 * After a submit succeeds, submitFeedbackWithTags patches the cached dashboard and moves on to a
 * report or a reference screen.
 */
package com.fentevia.mobile.ui.posttrip;

import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArraySet;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.dashboard.Dashboard;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.Tag;
import com.fentevia.api.cs.model.posttrip.TagGroup;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.DashboardLocal;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;
import com.google.android.flexbox.FlexboxLayout;

import io.reactivex.disposables.Disposable;

import java.util.ListIterator;
import java.util.Set;

import javax.inject.Singleton;

import timber.log.Timber;

public abstract class TagsScreen extends PersistentScreen implements Blueprint {
  public final PostTripFeedback.Experience experience;
  public final PostTripFeedback postTripFeedback;
  public final TagGroup tagGroup;

  public TagsScreen(PostTripFeedback.Experience experience, PostTripFeedback postTripFeedback,
      TagGroup tagGroup) {
    this.experience = experience;
    this.postTripFeedback = postTripFeedback;
    this.tagGroup = tagGroup;
  }

  @Override
  public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * Inner, not static, so each module instance reads the enclosing screen's fields when it
   * provides Args.
   */
  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    Presenter.Args providesProfileArgs() {
      return new Presenter.Args(experience, postTripFeedback, tagGroup);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    dest.writeParcelable(postTripFeedback, flags);
    dest.writeParcelable(tagGroup, flags);
    // Writes -1 as a sentinel for a null experience, and otherwise the enum ordinal, which the
    // Parcel constructor maps back through values().
    dest.writeInt(experience == null ? -1 : experience.ordinal());
  }

  public TagsScreen(Parcel in) {
    super(in);
    // Reads the fields in the same order writeToParcel writes them after the view state, so both
    // methods must change together.
    postTripFeedback = in.readParcelable(PostTripFeedback.class.getClassLoader());
    tagGroup = in.readParcelable(TagGroup.class.getClassLoader());
    final int ordinal = in.readInt();
    experience = ordinal == -1 ? null : PostTripFeedback.Experience.values()[ordinal];
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<TagsView> {
    public static class Args {
      public final PostTripFeedback.Experience experience;
      public final PostTripFeedback feedback;
      public final TagGroup tagGroup;

      public Args(PostTripFeedback.Experience experience, PostTripFeedback feedback,
          TagGroup tagGroup) {
        this.feedback = feedback;
        this.tagGroup = tagGroup;
        this.experience = experience;
      }
    }

    public final MainActivityBlueprint.Presenter mainPresenter;
    public final Args args;
    public final FenteviaServiceAPI serviceApi;
    public final DashboardManager dashboardManager;
    public final HttpCacheHolder httpCacheHolder;
    public Disposable subscription;

    public Presenter(CsApp app, MainActivityBlueprint.Presenter mainPresenter, Args args,
        FenteviaServiceAPI serviceApi, DashboardManager dashboardManager,
        HttpCacheHolder httpCacheHolder) {
      super(app, mainPresenter);
      this.mainPresenter = mainPresenter;
      this.args = args;
      this.serviceApi = serviceApi;
      this.dashboardManager = dashboardManager;
      this.httpCacheHolder = httpCacheHolder;
    }

    /**
     * Does nothing without an attached view, because every step below writes into view.binding.
     */
    @Override public final void onLoad(Bundle savedInstanceState) {
      TagsView view = this.view;
      if (view == null) {
        return;
      }
      final PostTripFeedback.Experience e = args.experience;
      final PostTripFeedback feedback = args.feedback;
      final TagGroup tagGroup = args.tagGroup;

      String otherDisplayName = feedback.getOtherUserDisplayName();
      // Four description strings are possible: POSITIVE versus any other value, including null,
      // crossed with whether the user is the host. Each formats the other user's display name into
      // the text.
      if (e == PostTripFeedback.Experience.POSITIVE) {
        if (feedback.isHostMe()) {
          view.binding.description.setText(
              view.getContext().getString(R.string.post_trip_tags_explanation_positive_host,
                  otherDisplayName));
        } else {
          view.binding.description.setText(
              view.getContext().getString(R.string.post_trip_tags_explanation_positive_surfer,
                  otherDisplayName));
        }
        view.binding.descriptionSub.setVisibility(View.GONE);
        // Both branches set the bottom padding explicitly (widget_gap here, 0 below), so the
        // result never depends on what an earlier load left behind.
        view.binding.description.setPaddingRelative(view.binding.description.getPaddingStart(),
            view.binding.description.getPaddingTop(), view.binding.description.getPaddingEnd(),
            (int) view.getResources().getDimension(R.dimen.widget_gap));
      } else {
        if (feedback.isHostMe()) {
          view.binding.description.setText(
              view.getContext().getString(R.string.post_trip_tags_explanation_negative_host,
                  otherDisplayName));
        } else {
          view.binding.description.setText(
              view.getContext().getString(R.string.post_trip_tags_explanation_negative_surfer,
                  otherDisplayName));
        }
        view.binding.description.setPaddingRelative(view.binding.description.getPaddingStart(),
            view.binding.description.getPaddingTop(), view.binding.description.getPaddingEnd(), 0);
        view.binding.descriptionSub.setText(
            view.getContext().getString(R.string.post_trip_tags_explanation_sub_negative,
                otherDisplayName));
        view.binding.descriptionSub.setVisibility(View.VISIBLE);
      }

      // Starts a new, mutable selection sized to the tag count, which discards any earlier
      // selection.
      view.selectedTags = new ArraySet<>(tagGroup.getTags().size());

      // Clears old chips so that a repeated load does not add duplicates.
      view.binding.tags.removeAllViews();

      FlexboxLayout.LayoutParams params;
      for (Tag tag : tagGroup.getTags()) {
        // Inflating against the FlexboxLayout without attaching gives the chip Flexbox layout
        // params, which makes the cast on the next line valid.
        TextView tagView = ((TextView) LayoutInflater.from(view.getContext())
            .inflate(R.layout.item_tag, view.binding.tags, false));
        params = (FlexboxLayout.LayoutParams) tagView.getLayoutParams();
        // A grow factor of 1 makes the chips stretch to share the spare width of each row.
        params.setFlexGrow(1f);
        tagView.setText(tag.getName());
        // Stores the Tag on the chip; the click handler and TagsView's state restore use it to map
        // chips back to tags.
        tagView.setTag(tag);
        // Toggles the chip and mirrors the change in selectedTags. For example, selecting two tags
        // and then deselecting one leaves a size of 1, so the submit button stays enabled, and it
        // is disabled only at 0.
        tagView.setOnClickListener(v -> {
          if (tagView.isSelected()) {
            tagView.setSelected(false);
            view.selectedTags.remove(tagView.getTag());
          } else {
            tagView.setSelected(true);
            view.selectedTags.add((Tag) tagView.getTag());
          }

          view.binding.submitButton.setEnabled(view.selectedTags.size() > 0);
        });
        view.binding.tags.addView(tagView);
      }
    }

    @Override public final void onExitScope() {
      super.onExitScope();
      // Disposing stops a pending postExperience callback from running after the scope ends, and
      // nulling makes a second exit a no-op.
      if (subscription != null) {
        subscription.dispose();
        subscription = null;
      }
    }

    /**
     * Runs on the main thread from the success callback of TagsView.submitTags, with the submitted
     * tags and the feedback the server returned.
     */
    public static void submitFeedbackWithTags(Presenter presenter, Set<Tag> tags,
        PostTripFeedback postTripFeedback) {
      presenter.mainPresenter.hideProgress();
      // update cache
      DashboardManager dashboardManager = presenter.dashboardManager;
      Timber.d("DashManager update postTripFeedback locally.");
      // Works on a Dashboard built from the local one, then hands the result to updateLocal along
      // with the other local values unchanged.
      Dashboard dashboard = new Dashboard(dashboardManager.dashboardLocal.getDashboard());
      ListIterator<PostTripFeedback> iterator = dashboard.getPostTripFeedbacks().listIterator();
      while (true) {
        if (!iterator.hasNext()) {
          Timber.w("PostTripFeedback couldn't be found in cache: %s", postTripFeedback.getId());
          break;
        }
        // Replaces the first cached feedback whose id matches with the returned one and stops. If
        // none matches, it logs a warning and the cache is left as it was.
        if (iterator.next().getId().equals(postTripFeedback.getId())) {
          iterator.set(postTripFeedback);
          DashboardLocal local = dashboardManager.dashboardLocal;
          dashboardManager.updateLocal(DashboardLocal.create(dashboard,
              local.isPostTripPending(),
              local.getNotifications(),
              local.getHangouts(),
              local.isNotificationsEnabled()));
          break;
        }
      }

      boolean hasSafetyIssueTag = false;
      // One safety-concern tag anywhere in the submitted set is enough to take the report path.
      for (Tag tag : tags) {
        if (tag.isSafetyConcern()) {
          hasSafetyIssueTag = true;
          break;
        }
      }

      TagsView view = presenter.view;
      // The cache update above still happens when the view has gone, but navigation is skipped.
      if (view == null) {
        return;
      }
      // We want to address safety concerns first
      if (hasSafetyIssueTag) {
        presenter.activityPresenter.flowPath.replaceTo(new ReportScreen(postTripFeedback),
            TagsScreen.class, RecommendScreen.class);
        return;
      }

      // Without a safety concern, the flow continues to the reference screen for this feedback id,
      // passing the same two screen classes as the report path.
      presenter.activityPresenter.flowPath.replaceTo(new ReferenceScreen(postTripFeedback.getId()),
          TagsScreen.class, RecommendScreen.class);
    }
  }

}
