/*
 * Defines the post-trip screen for a stay that did not happen, carrying the feedback and tag group
 * it was opened with. Its inner Dagger module hands both to the singleton Presenter as Args. On
 * load, the presenter fills in the description for a host or a surfer and builds one radio option
 * per tag. Both values travel through the Parcel after the view state so the screen can be
 * restored, and the Mortar scope name is derived from them.
 */
package com.fentevia.mobile.ui.posttrip;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.Tag;
import com.fentevia.api.cs.model.posttrip.TagGroup;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Layout(R.layout.screen_post_trip_did_not_stay)
@KeyboardOptions(adjustResize = true, alwaysHide = true)
public class DidNotStayScreen extends PersistentScreen implements Blueprint {

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      return new DidNotStayScreen(source);
    }

    @Override
    public Object[] newArray(int size) {
      return new DidNotStayScreen[size];
    }
  };

  public final PostTripFeedback feedback;
  public final TagGroup tagGroup;

  @Override
  @NonNull
  public String getMortarScopeName() {
    // Scope name combines the class name with the feedback and tag group, so screens carrying
    // different feedback get separate scopes.
    return getClass().getName() + "-" + feedback.hashCode() + "-" + tagGroup.hashCode();
  }

  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    Presenter.Args providesProfileArgs() {
      return new Presenter.Args(feedback, tagGroup);
    }
  }

  @Override
  public Object getDaggerModule() {
    return new DaggerModule();
  }

  public DidNotStayScreen(@NonNull PostTripFeedback feedback, @NonNull TagGroup tagGroup) {
    this.feedback = feedback;
    this.tagGroup = tagGroup;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the Parcel constructor, which reads the two parcelables after
    // super(source) in this same order: feedback, then tagGroup.
    dest.writeSparseArray(viewState);
    dest.writeParcelable(feedback, flags);
    dest.writeParcelable(tagGroup, flags);
  }

  public DidNotStayScreen(Parcel source) {
    super(source);
    // Each value is read with its own class's loader so that its Parcelable type can be found.
    feedback = source.readParcelable(PostTripFeedback.class.getClassLoader());
    tagGroup = source.readParcelable(TagGroup.class.getClassLoader());
  }

  /**
   * Presenter holds no reference to the screen itself and reads feedback and tagGroup only through
   * the injected Args.
   */
  @Singleton
  public static class Presenter extends BaseViewPresenter<DidNotStayView> {
    @NonNull public final MainActivityBlueprint.Presenter mainPresenter;
    public final DashboardManager dashboardManager;
    @NonNull public final HttpCacheHolder cacheHolder;
    @Nullable public Disposable disposable;
    @NonNull public final Args args;
    @NonNull public final FenteviaServiceAPI api;

    @Inject public Presenter(
        @NonNull CsApp app, @NonNull MainActivityBlueprint.Presenter mainPresenter,
        @NonNull Args args, @NonNull FenteviaServiceAPI api,
        @NonNull DashboardManager dashboardManager, @NonNull HttpCacheHolder cacheHolder) {
      super(app, mainPresenter);
      this.mainPresenter = mainPresenter;
      this.args = args;
      this.api = api;
      this.dashboardManager = dashboardManager;
      this.cacheHolder = cacheHolder;
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
      DidNotStayView didNotStayView = view;
      // With no view taken there is nothing to fill in, so onLoad returns early.
      if (didNotStayView == null) {
        return;
      }
      // isHost chooses between the host and surfer explanation strings, and the other user's
      // display name is passed as the format argument.
      final boolean isHost = args.feedback.getUserVisit().getCouchVisit().isHostMe();
      final String otherUserDisplayName = args.feedback.getOtherUserDisplayName();
      final TagGroup group = args.tagGroup;

      didNotStayView.binding.descriptionText.setText(didNotStayView.getContext().getString(
          isHost ? R.string.post_trip_did_not_stay_explanation_host
              : R.string.post_trip_did_not_stay_explanation_surfer,
          otherUserDisplayName));
      // One radio button per tag of the group, tagged with the Tag it stands for.
      didNotStayView.binding.radio.removeAllViews();
      LayoutInflater inflater = LayoutInflater.from(didNotStayView.getContext());
      // Because the group is cleared just before, a repeated onLoad rebuilds the options instead
      // of appending duplicates.
      for (Tag tag : group.getTags()) {
        // Inflating against the radio group with attachToRoot false gives the button the group's
        // layout params and returns the button itself, which is then added explicitly.
        RadioButton option = (RadioButton) inflater.inflate(R.layout.item_did_not_stay_option,
            didNotStayView.binding.radio, false);
        didNotStayView.binding.radio.addView(option);
        option.setText(tag.getName());
        option.setTag(tag);
      }
    }

    @Override
    public void onExitScope() {
      super.onExitScope();
      // disposable is nullable, so it is checked before disposing and then cleared so that a
      // second exit does not dispose it again.
      if (disposable != null) {
        disposable.dispose();
        disposable = null;
      }
    }

    /**
     * Args carries the screen's two values into the presenter's constructor through the
     * provides-binding.
     */
    public static class Args {
      public final TagGroup tagGroup;
      public final PostTripFeedback feedback;

      public Args(@NonNull PostTripFeedback feedback, @NonNull TagGroup tagGroup) {
        this.feedback = feedback;
        this.tagGroup = tagGroup;
      }
    }
  }
}
