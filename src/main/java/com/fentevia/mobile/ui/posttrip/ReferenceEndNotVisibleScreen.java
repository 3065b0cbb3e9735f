/*
 * Defines a post-trip screen that is saved to a Parcel and that carries a PostTripFeedback.
 * Parceling writes the saved view state followed by that feedback. The screen's DaggerModule wraps
 * the feedback in Presenter.Args for the screen's scope. The Presenter logs an analytics event
 * when its scope is entered. On load it fills the view's two texts, placing in the description the
 * other user's display name, the days left until the feedback's expiration date and that date
 * itself.
 */
package com.fentevia.mobile.ui.posttrip;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;

import javax.inject.Singleton;

@Layout(R.layout.screen_reference_end_not_visible)
@KeyboardOptions(alwaysHide = true, adjustResize = true)
public class ReferenceEndNotVisibleScreen extends PersistentScreen implements Blueprint {

  /**
   * Rebuilds the screen through the Parcel constructor.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public ReferenceEndNotVisibleScreen createFromParcel(Parcel source) {
      return new ReferenceEndNotVisibleScreen(source);
    }

    public ReferenceEndNotVisibleScreen[] newArray(int size) {
      return new ReferenceEndNotVisibleScreen[size];
    }
  };

  public final PostTripFeedback feedback;

  public ReferenceEndNotVisibleScreen(PostTripFeedback feedback) {
    this.feedback = feedback;
  }

  public ReferenceEndNotVisibleScreen(Parcel source) {
    super(source);
    // writeToParcel puts viewState before feedback, and the feedback is read here after
    // super(source), so the two orders must stay in step.
    feedback = source.readParcelable(PostTripFeedback.class.getClassLoader());
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    dest.writeParcelable(feedback, flags);
  }

  @Override public String getMortarScopeName() {
    // The class name is the scope name, so every instance of this screen maps to the same scope
    // name.
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    Presenter.Args providesProfileArgs() {
      return new Presenter.Args(feedback);
    }
  }

  @Singleton public static class Presenter
      extends BaseViewPresenter<ReferenceEndNotVisibleView> {

    public final Analytics analytics;
    public final Args args;

    public Presenter(CsApp app, MainActivityBlueprint.Presenter blueprintPresenter,
        Analytics analytics, Args args) {
      super(app, blueprintPresenter);
      this.analytics = analytics;
      this.args = args;
    }

    @Override public void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      Bundle params = new Bundle(2);
      // The role is "host" when isHostMe reports true and "surfer" otherwise, and the type is
      // always "notcomplete" on this screen.
      params.putString("role", args.feedback.isHostMe() ? "host" : "surfer");
      params.putString("type", "notcomplete");
      analytics.logEvent(params, "reference_whatisnext_page");
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      ReferenceEndNotVisibleView view = this.view;
      // With no view attached, nothing is set.
      if (view == null) return;
      PostTripFeedback feedback = args.feedback;

      int daysUntilExpiration = CsDateUtils.daysUntil(feedback.getExpirationDate());
      // Any result below 1, such as 0 or a negative count, selects less_than_a_day. A result of 3
      // selects the day_count plural for quantity 3, with 3 as its format argument.
      String days = (daysUntilExpiration < 1) ? view.getResources().getString(
          R.string.less_than_a_day) : view.getResources().getQuantityString(R.plurals.day_count,
          daysUntilExpiration, daysUntilExpiration);

      // The date is formatted with an abbreviated month and no year.
      String date = CsDateUtils.formatDateTimeFromIso(view.getContext(),
          DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR,
          feedback.getExpirationDate());

      view.binding.secondaryText.setText(view.getResources().getString(R.string.post_trip_reference_end_main_text));
      // The name, days and date fill the description resource's three format arguments in that
      // order.
      view.binding.primaryText.setText(
          view.getResources().getString(R.string.post_trip_reference_end_description,
              feedback.getOtherUserDisplayName(), days, date));
    }

    public static class Args {
      public final PostTripFeedback feedback;

      public Args(PostTripFeedback feedback) {
        this.feedback = feedback;
      }
    }
  }
}
