/*
 * Implements a post-trip reference screen that keeps a userId and a Data holder across parcelling,
 * with a singleton presenter that loads the matching feedback, confirms sending or skipping
 * through two popups, posts the reference text and then navigates on. The screen's inner
 * DaggerModule hands its own Data object to the presenter, so the presenter's changes to feedback
 * and alreadySubmitted are what writeToParcel later saves. onLoad picks one of three paths from
 * that state, and dropView and onExitScope dispose the two pending requests.
 */
package com.fentevia.mobile.ui.posttrip;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.posttrip.PostReference;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.data.DashboardLocal;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import javax.inject.Singleton;

@KeyboardOptions(adjustResize = true,
    alwaysHide = true)
@Layout(R.layout.screen_post_trip_reference)
public class ReferenceScreen extends PersistentScreen implements
    Blueprint {
  /**
   * Rebuilds a screen through the Parcel constructor.
   */
  public final static Parcelable.Creator<ReferenceScreen> CREATOR = new Parcelable.Creator<ReferenceScreen>() {
    @Override
    public ReferenceScreen createFromParcel(Parcel source) {
      return new ReferenceScreen(source);
    }

    @Override
    public ReferenceScreen[] newArray(int size) {
      return new ReferenceScreen[size];
    }
  };

  public final String userId;
  public final Presenter.Data data;

  public ReferenceScreen(String userId) {
    super();

    this.userId = userId;
    // A new screen starts with nothing submitted and no feedback, so the presenter's first onLoad
    // fetches the feedback from the dashboard.
    data = new Presenter.Data();
    data.alreadySubmitted = false;
    data.feedback = null;
  }

  public ReferenceScreen(Parcel in) {
    // The reads after super(in) follow the order writeToParcel uses: userId first, then data.
    super(in);

    userId = in.readString();
    data = (Presenter.Data) in.readParcelable(Presenter.Data.class.getClassLoader());
  }

  @Override
  public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    return new DaggerModule();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Changing the order of the last two writes requires the same change to the reads in the
    // Parcel constructor.
    dest.writeSparseArray(viewState);

    dest.writeString(userId);
    dest.writeParcelable(data, 0);
  }

  @Module
  public class DaggerModule {
    Presenter.Args providesProfileArgs() {
      return new Presenter.Args(userId);
    }

    Presenter.Data providesConversationData() {
      // This returns the same instance, not a copy, so the presenter's writes end up in the
      // screen's saved state.
      return data;
    }
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<ReferenceView> {
    public final CsAccount account;
    public final Args args;
    public final FenteviaServiceAPI serviceApi;
    public final DashboardManager dashboardManager;
    public final Data data;
    public final HttpCacheHolder cacheHolder;
    public final Analytics analytics;
    public final MainActivityBlueprint.Presenter activityPresenter;
    public final PopupPresenter sendPopup;
    public final PopupPresenter skipPopup;
    /**
     * Holds the reference post in flight; it is disposed only in onExitScope, so it outlives a
     * dropped view.
     */
    public Disposable subscription;
    /**
     * Holds the feedback load started by onLoad; dropView disposes and clears it.
     */
    public ConsumerSingleObserver referenceSubscription;

    public Presenter(
        CsApp app,
        Analytics analytics,
        CsAccount account,
        MainActivityBlueprint.Presenter activityPresenter,
        Args args,
        FenteviaServiceAPI serviceApi,
        DashboardManager dashboardManager,
        HttpCacheHolder cacheHolder,
        Data data) {
      super(app, activityPresenter);
      this.analytics = analytics;
      this.account = account;
      this.activityPresenter = activityPresenter;
      this.args = args;
      this.serviceApi = serviceApi;
      this.dashboardManager = dashboardManager;
      this.cacheHolder = cacheHolder;
      this.data = data;

      skipPopup = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
        @Override
        public void onPopupResult(Boolean confirmed) {
          // Only a true result acts; a null or false result leaves the screen as it is.
          if (confirmed != null && confirmed) {
            showLeavingSnackbar();
          }
        }
      };

      sendPopup = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
        @Override
        public void onPopupResult(Boolean confirmed) {
          if (confirmed != null && confirmed) {
            // Report usage
            Bundle bundle = new Bundle(1);
            // This needs data.feedback to be set, and any experience other than POSITIVE is logged
            // as negative.
            bundle.putString("reference_type", data.feedback.getExperience() == PostTripFeedback.Experience.POSITIVE ? "positive" : "negative");
            analytics.logEvent(bundle, "reference_create");

            // Send reference
            Presenter presenter = Presenter.this;
            // Reads the typed text from the attached view, so this path needs a view to be
            // present.
            String content = presenter.view.getText();
            String progressMessage = presenter.application.getString(R.string.post_trip_reference_submit_progress_text);
            // Progress is hidden again on both outcomes below, so neither path leaves it showing.
            presenter.activityPresenter.showProgress(progressMessage, false);
            String id = presenter.data.feedback.getId();
            PostReference postReference = new PostReference(content);
            // The first callback runs inside flatMap, the second on success and the third on
            // error. The disposable is kept so onDestroy can cancel the request.
            presenter.subscription = presenter.serviceApi.postReference(id, postReference)
                .flatMap(RxUtils.wrapConsumer(result -> {
                  // Sent: the visit leaves the dashboard, and a restored screen goes straight on.
                  presenter.data.alreadySubmitted = true;
                  // This runs before observeOn, so it executes on whatever thread the request
                  // completes on, not on the main thread.
                  presenter.dashboardManager.completePostTripFeedback(presenter.data.feedback);
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                  presenter.activityPresenter.hideProgress();
                  presenter.showReferenceSuccess();
                }, error -> {
                  presenter.activityPresenter.hideProgress();
                  int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(error, "ReferenceScreen",
                      com.fentevia.mobile.android.R.string.error_connection_fentevia_failed, true,
                      "posting post trip reference");
                  // A result of -1 from the helper means no message is shown, and the snackbar
                  // also needs an attached view.
                  if (presenter.view != null && messageRes != -1) {
                    AlertNotifier.showSnackbar(presenter.view, messageRes);
                  }
                });
          }
        }
      };
    }

    @Override
    public void dropView(ReferenceView view) {
      super.dropView(view);
      // The popups are released together with the view, and onLoad takes them again for the next
      // view.
      skipPopup.dropView(view.getSkipConfirmerPopup());
      sendPopup.dropView(view.getSendConfirmerPopup());

      // If the load had not finished, data.feedback is still null, so the next onLoad starts it
      // again.
      if (referenceSubscription != null) {
        DisposableHelper.dispose(referenceSubscription);
        referenceSubscription = null;
      }
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
      ReferenceView view = this.view;
      // Without a view there is nothing to bind, so taking the popups and starting the load wait
      // for a later onLoad.
      if (view == null) {
        return;
      }

      skipPopup.takeView(view.getSkipConfirmerPopup());
      sendPopup.takeView(view.getSendConfirmerPopup());

      // There are three states: already submitted goes straight to the success navigation, no
      // feedback yet starts a load, and known feedback is bound at once.
      if (data.alreadySubmitted) {
        showReferenceSuccess();
      } else if (data.feedback == null) {
        view = this.view;
        if (view != null) {
          view.getSwipeableContent().showLoading();
          String userId = this.args.userId;
          // Looks for a feedback whose id equals args.userId, using only the first dashboard
          // emission. A NoSuchElementException from findFeedback reaches the error callback, as
          // does a subject that completes without emitting.
          referenceSubscription = (ConsumerSingleObserver) this.dashboardManager.dashboardSubject
              .map(local -> findFeedback(local, userId)).firstOrError()
              .observeOn(AndroidSchedulers.mainThread()).subscribe(feedback -> {
                data.feedback = feedback;
                ReferenceView current = this.view;
                if (current != null) {
                  current.bindFeedback(feedback);
                  current.getSwipeableContent().showContent();
                  // The title is set here because the block at the end of onLoad already ran while
                  // data.feedback was still null.
                  current.binding.toolbar.setTitle(current.getContext().getString(
                      feedback.getExperience() == PostTripFeedback.Experience.POSITIVE
                          ? R.string.post_trip_reference_title_positive
                          : R.string.post_trip_reference_title_negative));
                }
              }, error -> {
                int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(error, "ReferenceScreen",
                    com.fentevia.mobile.android.R.string.error_connection_fentevia_failed, true,
                    "loading post trip feedback");
                ReferenceView current = this.view;
                if (current != null && messageRes != -1) {
                  current.getSwipeableContent().showError(current.getContext().getString(messageRes));
                }
              });
        }
      } else {
        view.bindFeedback(data.feedback);
        view.getSwipeableContent().showContent();
      }

      // This covers the submitted and already-loaded paths; on the load path feedback is still
      // null at this point.
      if (data.feedback != null) {
        int titleResId = data.feedback.getExperience() == PostTripFeedback.Experience.POSITIVE ? R.string.post_trip_reference_title_positive : R.string.post_trip_reference_title_negative;
        view.binding.toolbar.setTitle(view.getContext().getString(titleResId));
      }
    }

    @Override
    public void onExitScope() {
      super.onExitScope();

      // The post is cancelled only when the scope is left, so a send keeps running across view
      // changes within the scope.
      if (subscription != null) {
        subscription.dispose();
        subscription = null;
      }
    }

    /**
     * The dashboard's post-trip feedback with the given id; none there is an error.
     */
    public static PostTripFeedback findFeedback(DashboardLocal local, String feedbackId) {
      // A linear scan that returns the first match, so with duplicate ids the earliest one in the
      // list wins.
      for (PostTripFeedback feedback : local.getDashboard().getPostTripFeedbacks()) {
        if (feedback.getId().equals(feedbackId)) {
          return feedback;
        }
      }
      throw new java.util.NoSuchElementException("No post trip feedback " + feedbackId);
    }

    public void showLeavingSnackbar() {
      Context context = application;
      if (data.feedback == null) {
        AlertNotifier.buildSnackbar(view, context.getString(R.string.post_trip_reference_confirmer_leaving_snackbar_no_data), 0, null, null, true, -1f);
      } else {
        // For example, three days left gives the plural form for 3, while zero or a negative count
        // gives the less-than-a-day string.
        int daysLeft = CsDateUtils.daysUntil(data.feedback.getExpirationDate());
        String daysLeftString = daysLeft < 1 ? context.getString(R.string.less_than_a_day) : context.getResources()
            .getQuantityString(R.plurals.day_count, daysLeft, (daysLeft));
        String message = context.getString(R.string.post_trip_reference_confirmer_leaving_snackbar, daysLeftString,
            data.feedback.getUserVisit().getWithUser().getPublicName());
        AlertNotifier.buildSnackbar(view, message, 0, null, null, true, -1f);
      }
      // This runs on both branches, after the snackbar has been built.
      finishIfRootScreen();
    }

    public void showReferenceSuccess() {
      Data data = this.data;
      Context context = application;
      // Dereferences data.feedback, which is set in both shown callers because alreadySubmitted
      // becomes true only after a send that read it.
      if (data.feedback.hasOtherReference()) {
        AlertNotifier
            .buildSnackbar(view, context.getResources()
                .getString(R.string.post_trip_reference_success_snackbar, data.feedback.getOtherUserDisplayName()),
                0, null, null, true, -1f);

        // The tab stays null when there is no other reference object. Otherwise HOST maps to
        // FROM_HOSTS, SURF to FROM_SURFERS, and FRIEND and OTHER both map to OTHER.
        ProfileReferencesScreen.Tab tab = null;
        if (data.feedback.getOtherReference() != null) {
          switch (data.feedback.getOtherReference().getRelationshipType()) {
            case HOST:
              tab = ProfileReferencesScreen.Tab.FROM_HOSTS;
              break;

            case SURF:
              tab = ProfileReferencesScreen.Tab.FROM_SURFERS;
              break;

            case FRIEND:
            case OTHER:
              tab = ProfileReferencesScreen.Tab.OTHER;
              break;
          }
        }

        // Opens the references for account.userId, not for args.userId, on the tab chosen above.
        activityPresenter.flowPath.replaceTop(new ProfileReferencesScreen(account.userId, null, tab));
      } else {
        // When there is no other reference, the feedback itself is passed to the next screen.
        activityPresenter.flowPath.replaceTop(new ReferenceEndNotVisibleScreen(data.feedback));
      }
    }

    /**
     * Holds the mutable state shared between screen and presenter, which is saved along with the
     * screen.
     */
    public static class Data implements Parcelable {
      public final static Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
          Data data = new Data();
          // The boolean travels as one byte: true is written as 1, and any nonzero byte reads back
          // as true.
          data.alreadySubmitted = in.readByte() != 0;
          data.feedback = (PostTripFeedback) in.readParcelable(PostTripFeedback.class.getClassLoader());
          return data;
        }

        @Override
        public Data[] newArray(int size) {
          return new Data[size];
        }
      };
      public boolean alreadySubmitted;
      public PostTripFeedback feedback;

      @Override
      public int describeContents() {
        return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (alreadySubmitted ? 1 : 0));
        // A null feedback is allowed here, because Parcel writes a null marker and readParcelable
        // then returns null.
        dest.writeParcelable(feedback, 0);
      }
    }

    /**
     * Wraps the screen's userId so it can be injected as its own type.
     */
    public static class Args {
      public final String userId;

      public Args(String userId) {
        this.userId = userId;
      }
    }
  }
}
