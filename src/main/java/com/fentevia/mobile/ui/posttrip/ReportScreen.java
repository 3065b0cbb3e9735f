/*
 * Defines the post-trip safety report screen, a persistent screen that carries one
 * PostTripFeedback, can be written to a Parcel, and supplies its own injection module. The module
 * hands the feedback to the Presenter as Args. The Presenter, a singleton in the screen's scope,
 * owns three confirmation popups (leave, skip and send). It attaches them to ReportView's popup
 * views in onLoad, fills the title and the input hint from the feedback, detaches the popups in
 * dropView, and cancels a pending send when its scope ends.
 */
package com.fentevia.mobile.ui.posttrip;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import javax.inject.Singleton;

@Layout(R.layout.screen_post_trip_report)
@KeyboardOptions(alwaysHide = true, adjustResize = true)
public class ReportScreen extends PersistentScreen implements Blueprint {
  public final PostTripFeedback feedback;

  public ReportScreen(PostTripFeedback feedback) {
    this.feedback = feedback;
  }

  @Override
  public final String getMortarScopeName() {
    // All instances of this class share one scope name, whatever feedback each carries.
    return getClass().getName();
  }

  @Override
  public final Object getDaggerModule() {
    return new DaggerModule();
  }

  ///region For Android to Save the Screen in the Bundle
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return new ReportScreen(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return new ReportScreen[size];
    }
  };

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The feedback is written after the view state and the Parcel constructor reads it after
    // super(in), so the two orders must change together.
    dest.writeSparseArray(viewState);
    dest.writeParcelable(feedback, flags);
  }

  public ReportScreen(Parcel in) {
    super(in);
    feedback = in.readParcelable(PostTripFeedback.class.getClassLoader());
  }
  ///endregion

  @Module
  public class DaggerModule {
    /**
     * Reads the enclosing screen's feedback, because the module is an inner class created per
     * screen in getDaggerModule.
     */
    public Presenter.Args providesProfileArgs() {
      return new Presenter.Args(feedback);
    }
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<ReportView> {
    public final MainActivityBlueprint.Presenter mainPresenter;
    public final Args args;
    public final FenteviaServiceAPI api;

    public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> leavePopup;
    public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> skipPopup;
    public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> sendPopup;
    /**
     * Set by the send popup's handler when a post starts, and stays null until the first send and
     * again after onExitScope.
     */
    public CallbackCompletableObserver sendObserver;

    public Presenter(
        CsApp application,
        MainActivityBlueprint.Presenter activityPresenter,
        Args args,
        FenteviaServiceAPI api) {
      super(application, activityPresenter);
      this.mainPresenter = activityPresenter;
      this.args = args;
      this.api = api;

      // Each popup handler keeps this presenter and reads the view, args and navigation from it
      // only when its result arrives.
      leavePopup = new ReportScreen$Presenter$1(this);

      skipPopup = new ReportScreen$Presenter$2(this, args);

      sendPopup = new ReportScreen$Presenter$3(this);
    }

    @Override
    public final void onLoad(Bundle savedInstanceState) {
      ReportView reportView = view;
      // With no view there are no popup views to attach, so the popups stay unbound.
      if (reportView == null) {
        return;
      }
      leavePopup.takeView(reportView.getLeaveConfirmerPopup());
      skipPopup.takeView(reportView.getSkipConfirmerPopup());
      sendPopup.takeView(reportView.getSendConfirmerPopup());

      // The title takes the public name from the feedback's user visit, while the hint uses
      // getOtherUserDisplayName.
      String title = reportView.getContext().getString(R.string.post_trip_report_text_description,
          args.feedback.getUserVisit().getWithUser().getPublicName());

      reportView.binding.titleLabel.setText(title);

      reportView.binding.reportInput.setHint(
          reportView.getContext().getString(R.string.post_trip_report_text_hint,
              args.feedback.getOtherUserDisplayName()));
    }

    @Override
    public final void onExitScope() {
      super.onExitScope();
      if (sendObserver != null) {
        DisposableHelper.dispose(sendObserver);
        sendObserver = null;
      }
    }

    @Override
    public final boolean handlesBackPress() {
      // Back never leaves directly: it always returns true and asks for confirmation, and only a
      // yes in the leave popup navigates back.
      leavePopup.show(new ConfirmerPopup.Confirmation(
          null,
          application.getString(R.string.post_trip_report_confirmer_leave_description),
          application.getString(R.string.post_trip_report_confirmer_leave_action)
      ));
      return true;
    }

    @Override
    public final void dropView(ReportView reportView) {
      super.dropView(reportView);
      // Releases the same popup views that onLoad gave to each popup.
      leavePopup.dropView(reportView.getLeaveConfirmerPopup());
      skipPopup.dropView(reportView.getSkipConfirmerPopup());
      sendPopup.dropView(reportView.getSendConfirmerPopup());
    }

    public static class Args {
      public final PostTripFeedback feedback;

      public Args(PostTripFeedback feedback) {
        this.feedback = feedback;
      }
    }
  }
}
