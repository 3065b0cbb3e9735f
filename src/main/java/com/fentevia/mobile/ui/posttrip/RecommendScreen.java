/*
 * Defines the post-trip recommend screen: a parcelable key holding one id, an inner Dagger module
 * that turns that id into presenter Args, and a scoped presenter that loads what the view shows.
 * loadRecommendations combines the tag list, fetched once and then cached, with the dashboard
 * feedback whose id matches. It stores both, loads the other user's avatar and switches the view
 * to content, or shows an error. Avatar loads are tagged so that leaving the scope cancels them,
 * and dropping the view disposes the running load.
 */
package com.fentevia.mobile.ui.posttrip;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import com.fentevia.mobile.ui.util.ThrowableUiKt;

import java.util.List;

import javax.inject.Singleton;

@Layout(R.layout.screen_post_trip_recommend)
@KeyboardOptions(alwaysHide = true, adjustResize = true)
public class RecommendScreen extends PersistentScreen implements Blueprint {
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel source) {
			return new RecommendScreen(source);
		}

		@Override
		public Object[] newArray(int size) {
			return new RecommendScreen[size];
		}
	};

	public final String profileId;

	public RecommendScreen(String profileId) {
		this.profileId = profileId;
	}

	@Override
	public final String getMortarScopeName() {
		// The scope name depends only on the class, so every RecommendScreen instance, whatever
		// its id, maps to the same scope name.
		return getClass().getName();
	}

	@Override
	public final Object getDaggerModule() {
		return new DaggerModule();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// viewState is written first and profileId last; the Parcel constructor reads profileId
		// after super(in), so the two orders must stay in step.
		dest.writeSparseArray(viewState);
		dest.writeString(profileId);
	}

	public RecommendScreen(Parcel in) {
		super(in);
		profileId = in.readString();
	}

	@com.fentevia.mobile.dagger.Module
	public class DaggerModule {
		Presenter.Args providesProfileArgs() {
			return new Presenter.Args(profileId);
		}
	}

	@Singleton
	public static class Presenter extends BaseViewPresenter<RecommendView> {

		public final Analytics analytics;
		public final Picasso picasso;
		public final FenteviaServiceAPI serviceApi;
		public final DashboardManager dashboardManager;
		public final Args args;

		public PostTripFeedback feedback;
		public List cachedTags;
		public ConsumerSingleObserver subscription;

		public Presenter(CsApp app,
			MainActivityBlueprint.Presenter mainActivityPresenter,
			Analytics analytics,
			Picasso picasso,
			Args args,
			FenteviaServiceAPI serviceApi,
			DashboardManager dashboardManager) {
			super(app, mainActivityPresenter);
			this.analytics = analytics;
			this.picasso = picasso;
			this.args = args;
			this.serviceApi = serviceApi;
			this.dashboardManager = dashboardManager;
		}

		@Override
		public final void onExitScope() {
			super.onExitScope();
			// This tag matches the one given to the avatar load, so a pending image request is
			// cancelled when the scope ends.
			picasso.cancelTag("RecommendScreen");
		}

		@Override
		public final void onLoad(Bundle savedInstanceState) {
			RecommendView recommendView = view;
			if (recommendView == null) {
				return;
			}

			loadRecommendations();
		}

		public final void loadRecommendations() {
			RecommendView recommendView = view;
			if (recommendView == null) {
				return;
			}

			recommendView.showLoading();

			Observable<List> tagsSource;
			// Once the tags are cached they are emitted at once with no network call, so a retry
			// only refetches the tags if an earlier fetch never succeeded.
			if (cachedTags != null) {
				tagsSource = Observable.just(cachedTags);
			}
			else {
				tagsSource = serviceApi.getPostTripTags().subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.flatMap(RxUtils.wrapConsumer(tags -> cachedTags = tags))
					.map(tags -> (List) tags);
			}

			String profileId = args.profileId;
			// Pairs the tags with the matching dashboard profile. firstOrError takes the first
			// pair, or errors if either source ends without one. The two subscribe
			// callbacks receive the value and the error.
			subscription = (ConsumerSingleObserver) tagsSource.zipWith(
				dashboardManager.dashboardSubject.map(dashboardLocal -> {
					// The screen is opened with a post-trip feedback id (dashboard card, notification).
					for (PostTripFeedback ptf : dashboardLocal.getDashboard().getPostTripFeedbacks()) {
						if (profileId.equals(ptf.getId())) {
							return ptf;
						}
					}
					// With no matching id the map throws, which ends the zip with an error and
					// sends it to the error callback below.
					throw new IllegalStateException("No post-trip feedback for " + profileId);
				}),
				(tags, ptf) -> new android.util.Pair<List, PostTripFeedback>(tags, ptf))
				.firstOrError()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					pair -> {
						// Results are stored before the view check, so they are kept even when no
						// view is attached.
						cachedTags = pair.first;
						feedback = pair.second;
						RecommendView currentView = view;
						if (currentView == null) {
							return;
						}
						picasso.load(feedback.getUserVisit().getWithUser().getAvatarUrl())
							.tag("RecommendScreen").into(currentView.binding.profileImage);
						currentView.showContent();
					},
					error -> {
						RecommendView currentView = view;
						if (currentView != null) {
							currentView.showError(application.getString(ThrowableUiKt.logAndGetErrorMessageRes(error,
								"RecommendScreen", com.fentevia.mobile.android.R.string.error_connection_fentevia_failed,
								true, "loading post trip recommendation")));
						}
					});
		}

		@Override
		public final void dropView(RecommendView view) {
			super.dropView(view);
			// Disposing stops a pending load from calling back after the view is gone; a null
			// value means there is nothing to dispose.
			if (subscription != null) {
				DisposableHelper.dispose(subscription);
				subscription = null;
			}
		}

		public static class Args {
			public final String profileId;

			public Args(String profileId) {
				this.profileId = profileId;
			}
		}
	}
}
