/*
 * Defines a persistable inbox screen keyed by a filter, along with the presenter that drives its
 * conversation list. The screen gives its module the filter and a Data object it owns. The
 * presenter copies the filter into that Data when it has none, and Data travels with the screen
 * through parcels, so a restored presenter keeps its filter. The presenter subscribes once per
 * scope to the sync, conversation-update and dashboard streams; their events update a load-more
 * row state and restart a cursor loader keyed by filter. handleLoadFinished applies each loader
 * result to the view on the main thread. onExitScope disposes the subscriptions so that the next
 * onLoad subscribes again.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.fentevia.api.cs.CsApi;
import com.fentevia.api.cs.model.Conversation;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.ConversationManager;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.manager.InboxObserver;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.manager.SyncManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.CursorRecyclerAdapter;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.util.EmptySubscriber;
import com.fentevia.mobile.util.PersistentScreen;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Singleton;

import nl.qbusict.cupboard.Cupboard;

import timber.log.Timber;

@Layout(R.layout.screen_inbox)
public class InboxScreen extends PersistentScreen implements Blueprint {
	/**
	 * The filter fixes this screen's scope name and its Args; the no-argument constructor defaults
	 * it to ALL.
	 */
	public final InboxFilter filter;
	public final Presenter.Data data;

	public InboxScreen() {
		this.filter = InboxFilter.ALL;
		this.data = new Presenter.Data();
	}

	public InboxScreen(InboxFilter filter) {
		this.filter = filter;
		this.data = new Presenter.Data();
	}

	@Override
	public final String getMortarScopeName() {
		// Appending the filter's string gives screens with different filters different scope
		// names.
		return getClass().getName() + this.filter.toString();
	}

	@Override
	public final Object getDaggerModule() {
		return new DaggerModule();
	}

	@com.fentevia.mobile.dagger.Module
	public class DaggerModule {
		Presenter.Args provideArgs() {
			return new Presenter.Args(InboxScreen.this.filter);
		}

		Presenter.Data provideData() {
			return InboxScreen.this.data;
		}
	}

	@Singleton
	public static class Presenter extends BaseViewPresenter<InboxView>
		implements LoaderManager.LoaderCallbacks<Cursor> {
		public final SyncManager syncManager;
		public final InboxObserver inboxObserver;
		public final Cupboard cupboard;
		public final NetworkManager networkManager;
		public final ConversationManager conversationManager;
		public final Picasso picasso;
		public final Analytics analytics;
		public final DashboardManager dashboardManager;
		public final Data data;
		public final CsAccount account;

		public Disposable syncStateSubscription;
		public Disposable syncSubscription;
		public Disposable loadMoreSubscription;
		public Disposable conversationSubscription;
		public Disposable updateSubscription;
		public Disposable dashboardSubscription;

		/**
		 * Stays null until a sync status, update event or conversation result sets it;
		 * handleLoadFinished copies whatever value it holds into the adapter.
		 */
		public LoadMoreRowState loadMoreState = null;
		/**
		 * Set by a completed sync, and cleared for ALL when an update event arrives with true;
		 * updateLoadMoreState reads it to choose WAIT_FOR_SYNC.
		 */
		public boolean synced;

		/**
		 * Guards onLoad so the streams are subscribed only once per scope; onExitScope resets it.
		 */
		public boolean subscribed = false;

		public Presenter(CsApp application,
				CsAccount account,
				SyncManager syncManager,
				MainActivityBlueprint.Presenter mainPresenter,
				InboxObserver inboxObserver,
				Cupboard cupboard,
				NetworkManager networkManager,
				ConversationManager conversationManager,
				Args args,
				Picasso picasso,
				Analytics analytics,
				DashboardManager dashboardManager,
				Data data) {
			super(application, mainPresenter);
			this.account = account;
			this.syncManager = syncManager;
			this.inboxObserver = inboxObserver;
			this.cupboard = cupboard;
			this.networkManager = networkManager;
			this.conversationManager = conversationManager;
			this.picasso = picasso;
			this.analytics = analytics;
			this.dashboardManager = dashboardManager;
			this.data = data;
			// A Data restored from a parcel already carries a filter, and that filter wins over
			// the one in Args; only a fresh Data takes the Args filter.
			if (data.filter == null) {
				data.filter = args.filter;
			}
		}

		/**
		 * Maps each filter to its own loader id, for example VISITS to 3, so the filters never
		 * share a loader in the activity's LoaderManager. takeView and restartLoader both depend
		 * on this mapping, and any value not listed throws.
		 */
		public static int getLoaderId(InboxFilter filter) {
			switch (filter) {
				case ALL:
					return 1;
				case MESSAGES:
					return 2;
				case VISITS:
					return 3;
				case ARCHIVED:
					return 4;
				default:
					throw new IllegalStateException("Invalid filter: " + filter);
			}
		}

		public enum LoadMoreRowState {
			LOADING,
			NO_CONNECTION,
			GONE,
			ERROR,
			HARD_ERROR,
			WAIT_FOR_SYNC
		}

		public static class Data implements Parcelable {
			public static final Creator<Data> CREATOR
				= new Creator<Data>() {
				public Data createFromParcel(Parcel in) {
					Data p = new Data();
					int ordinal = in.readInt();
					// -1 stands for a null filter, matching writeToParcel; any other value is an
					// ordinal. Reordering InboxFilter therefore changes what a stored parcel
					// restores: a written 2 reads back as whatever constant is third.
					p.filter = ordinal == -1 ? null : InboxFilter.values()[ordinal];
					return p;
				}

				public Data[] newArray(int size) {
					return new Data[size];
				}
			};

			public InboxFilter filter;

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeInt(filter == null ? -1 : filter.ordinal());
			}
		}

		public static class Args {
			public final InboxFilter filter;

			public Args(InboxFilter filter) {
				this.filter = filter;
			}
		}

		@Override
		public final void onLoad(Bundle savedInstanceState) {
			// Without a view nothing is subscribed, so a later onLoad with a view still performs
			// the first subscription.
			if (view == null) {
				return;
			}
			//Subscribe only once, afterwards just restart the loader
			if (!subscribed) {
				subscribed = true;
				syncStateSubscription = syncManager.statusSubject
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(status -> {
						if (view == null) {
							return;
						}
						updateLoadMoreState();
						restartLoader(data.filter);
					}, RxUtils.createEmptyAction());

				syncSubscription = syncManager.completions
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(ignore -> { synced = true; refreshAfterSync(); }, error -> refreshAfterSync());

				updateSubscription = conversationManager.updateSubject
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(cleared -> {
						if (!(Boolean) cleared) {
							return;
						}
						// ALL counts as not synced again until the next sync completes (see
						// updateLoadMoreState). This happens even when no view is attached.
						if (data.filter == InboxFilter.ALL) {
							synced = false;
						}
						InboxView view = this.view;
						if (view == null) {
							return;
						}
						loadMoreState = LoadMoreRowState.GONE;
						restartLoader(data.filter);
						if (data.filter == InboxFilter.ALL) {
							requestSync(false);
						}
					}, RxUtils.createEmptyAction());

				dashboardSubscription = dashboardManager.dashboardSubject
					// This dashboard model carries no unread count; every update with a dashboard counts.
					.filter(dashboard -> dashboard.getDashboard() != null)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(dashboard -> requestSync(true), RxUtils.createEmptyAction());
			}
			else {
				// Later loads reuse the existing subscriptions and only reload the rows.
				restartLoader(data.filter);
			}

			InboxView view = this.view;
			if (view != null) {
				// The menu position is the filter's ordinal, so the menu entries must follow
				// InboxFilter's declaration order.
				view.binding.inboxMenu.setSelection(data.filter.ordinal());
			}
		}

		public final void requestSync(boolean suspended) {
			// Only ALL is ever suspended; other filters can only unsuspend. For example,
			// requestSync(true) while MESSAGES is shown returns without calling the observer.
			if (suspended && data.filter != InboxFilter.ALL) {
				return;
			}
			inboxObserver.updateSuspendedType(null, 1004, suspended);
		}

		@Override
		public final void onActivityDetached(BaseActivity activity) {
			// Records whether the activity is going away for a configuration change before
			// unsuspending.
			changingConfigurations = activity.isChangingConfigurations();
			requestSync(false);
		}

		@Override
		public final void onActivityAttached(BaseActivity activity) {
			changingConfigurations = false;
			// Attaching an activity suspends for ALL, the reverse of what detaching does.
			requestSync(true);
		}

		@Override
		public final void takeView(InboxView view) {
			// Unsuspends before the view is taken; handleLoadFinished suspends again for ALL once
			// rows arrive.
			requestSync(false);
			// The filter's old loader goes before onLoad restarts it: destroyed after, it took the
			// loader just restarted by a presenter that kept its scope (no rows, Refresh a no-op).
			InboxFilter filter = data.filter;
			BaseActivity activity = activityPresenter.findActivity();
			if (activity != null) {
				LoaderManager.getInstance(activity)
					.destroyLoader(getLoaderId(filter));
			}
			super.takeView(view);
		}

		@Override
		public final Loader onCreateLoader(int id, Bundle args) {
			InboxFilter filter = data.filter;
			// The loader takes its filter from data.filter at creation rather than from the id, so
			// a restart after the filter changes builds a loader for the new filter.
			return new InboxAdapter.InboxCursorLoader(application, cupboard, filter);
		}

		@Override
		public final void onLoadFinished(Loader loader, Cursor cursor) {
			Runnable runnable = () -> handleLoadFinished(this, cursor);
			// Results that arrive off the main thread are posted to the view, and are dropped if
			// no view is attached.
			if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
				runnable.run();
			}
			else {
				View view = this.view;
				if (view != null) {
					view.post(runnable);
				}
			}
		}

		@Override
		public final void onLoaderReset(Loader loader) {

		}

		public final void restartLoader(InboxFilter filter) {
			BaseActivity activity = activityPresenter.findActivity();
			// Without an activity there is no LoaderManager to use, so the reload is skipped.
			if (activity == null) {
				return;
			}
			LoaderManager.getInstance(activity)
				.restartLoader(getLoaderId(filter), null, this);
		}

		/**
		 * A finished sync ends the refresh of ALL (its indicator goes off) and starts no other sync;
		 * the other filters then refresh their own conversations.
		 */
		public final void refreshAfterSync() {
			if (data.filter != InboxFilter.ALL) {
				// Non-ALL filters refetch their own conversations on every sync completion,
				// including a failed one.
				refreshCurrentFilter();
			}
			else if (view != null) {
				view.getSwipeableContent().setRefreshing(false);
			}
		}

		public final void refreshCurrentFilter() {
			// ALL is refreshed through a full sync, whose completion ends the refresh. The other
			// filters fetch their own conversations with the refresh indicator on.
			switch (data.filter) {
				case ALL:
					long syncTime = System.currentTimeMillis() + 1328454037;
					syncManager.requestSync(syncTime, null);
					break;
				case ARCHIVED:
				case MESSAGES:
				case VISITS:
					if (view != null) {
						view.getSwipeableContent().setRefreshing(true);
					}
					subscribeConversations(data.filter);
					break;
				default:
					throw new IllegalStateException("Invalid filter: " + data.filter);
			}
		}

		public final void subscribeConversations(InboxFilter filter) {
			// A new fetch replaces any running one, so at most one conversation fetch is live and
			// its callbacks use the filter captured by this call.
			if (conversationSubscription != null) {
				conversationSubscription.dispose();
			}
			conversationSubscription = conversationManager.syncConversations(filter)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(ignore -> {
					InboxView inboxView = view;
					if (inboxView != null) {
						inboxView.getSwipeableContent().setRefreshing(false);
					}
					updateLoadMoreState();
					restartLoader(filter);
				}, error -> {
					InboxView inboxView = view;
					if (inboxView != null) {
						inboxView.getSwipeableContent().setRefreshing(false);
						// The error state is set only while a view is attached; once set,
						// updateLoadMoreState keeps it.
						loadMoreState = LoadMoreRowState.NO_CONNECTION;
						restartLoader(filter);
					}
				});
		}

		public final void updateLoadMoreState() {
			// These two states are left in place, so only an update event in onLoad, which sets
			// GONE, moves the row out of them.
			if (loadMoreState == LoadMoreRowState.NO_CONNECTION
				|| loadMoreState == LoadMoreRowState.ERROR) {
				return;
			}
			boolean hasUpdateToken;
			if (data.filter == InboxFilter.ARCHIVED) {
				// ARCHIVED counts as having a token once the account has an archived time. The
				// other filters need the stored update token of the current account, and a
				// non-current account is treated as having none.
				hasUpdateToken = account.getArchivedTime() != null;
			}
			else {
				String token = account.isCurrentAccount()
					? account.getApp().getSharedPreferences("sessionPrefsV5", 0).getString("conversations_update_token", null)
					: null;
				hasUpdateToken = token != null;
			}
			boolean hasMore = conversationManager.hasMoreConversations(data.filter);
			// Worked cases: a token plus more pages gives LOADING, and a token with no more pages
			// gives GONE. With no token, the result is WAIT_FOR_SYNC if synced or the filter is
			// ARCHIVED, otherwise GONE. For ARCHIVED the check below always holds, because
			// hasUpdateToken is false in this branch.
			if (hasUpdateToken && hasMore) {
				loadMoreState = LoadMoreRowState.LOADING;
			}
			else if (hasUpdateToken) {
				loadMoreState = LoadMoreRowState.GONE;
			}
			else {
				if (synced || (data.filter == InboxFilter.ARCHIVED && !hasUpdateToken)) {
					loadMoreState = LoadMoreRowState.WAIT_FOR_SYNC;
					return;
				}
				loadMoreState = LoadMoreRowState.GONE;
			}
		}

		public static void handleLoadFinished(Presenter presenter, Cursor cursor) {
			InboxView view = presenter.view;
			if (view == null) {
				return;
			}
			InboxAdapter.InboxCursor inbox = (InboxAdapter.InboxCursor) cursor;
			Data data = presenter.data;
			//Ignore out of order replies
			if (inbox.filter != data.filter) {
				return;
			}
			// An active pull-to-refresh holds back paging; otherwise a LOADING row starts fetching
			// the next page as soon as rows arrive.
			if (!view.getSwipeableContent().getSwipeRefreshLayout().isRefreshing() && presenter.loadMoreState == LoadMoreRowState.LOADING) {
				presenter.loadMoreConversations(data.filter);
			}

			// Captured here to tag the adapter with the filter these rows belong to.
			InboxFilter preLoadFilter = data.filter;
			LoadMoreRowState newLoadMoreState = presenter.loadMoreState;
			CursorRecyclerAdapter currentAdapter = view.adapter;
			if (currentAdapter == null) {
				// The first result creates the adapter and attaches swipe handling; later results
				// swap in the new cursor and close the old one.
				InboxAdapter adapter = view.adapter = new InboxAdapter(view.getContext(), view.presenter, cursor,
					newLoadMoreState, view.thumbor, view.picasso, view.cupboard);
				view.binding.list.setAdapter(adapter);
				InboxTouchHelperCallback callback = new InboxTouchHelperCallback(view.getContext(), view.adapter);
				new ItemTouchHelper(callback).attachToRecyclerView(view.binding.list);
			}
			else {
				Cursor oldCursor = currentAdapter.swapCursor(cursor);
				if (oldCursor != null) {
					oldCursor.close();
				}
			}
			InboxAdapter adapter = view.adapter;
			LoadMoreRowState oldLoadMoreState = adapter.loadMoreState;
			adapter.loadMoreState = newLoadMoreState;
			// The item count is read after the adapter's state is updated, so a removed row is
			// reported at the new count, and an inserted or changed row at count minus one.
			if (oldLoadMoreState != LoadMoreRowState.GONE && newLoadMoreState == LoadMoreRowState.GONE) {
				adapter.notifyItemRemoved(adapter.getItemCount());
			}
			else if (oldLoadMoreState == LoadMoreRowState.GONE && newLoadMoreState != LoadMoreRowState.GONE) {
				adapter.notifyItemInserted(adapter.getItemCount() - 1);
			}
			else if (newLoadMoreState != oldLoadMoreState) {
				adapter.notifyItemChanged(adapter.getItemCount() - 1);
			}
			// Scroll paging stays off unless rows are shown, so an empty or loading list cannot
			// trigger it.
			view.scrollManager.setLoadMoreEnabled(false);
			cursor.moveToFirst();
			//Either the list is empty or we might be temporarily in a 0 count state while more content loads
			if (cursor.getCount() == 0 && newLoadMoreState != LoadMoreRowState.GONE && newLoadMoreState != LoadMoreRowState.ERROR) {
				view.binding.swipeableContent.showLoading();
			}
			//Definitely empty
			else if (cursor.getCount() == 0) {
				view.binding.swipeableContent.showEmpty();
			}
			else {
				//There is content, so let the user see it
				view.binding.swipeableContent.showContent();
				InboxAdapter contentAdapter = view.adapter;
				contentAdapter.filter = preLoadFilter;
				Cursor oldCursor = contentAdapter.swapCursor(cursor);
				if (oldCursor != null) {
					oldCursor.close();
				}
				view.scrollManager.setLoadMoreEnabled(true);
			}
			// For ALL, the cursor's latestTimestamp is stored under the last-seen key, or the key
			// is removed when the timestamp is null; the sync is then suspended again.
			if (inbox.filter == InboxFilter.ALL) {
				SharedPreferences.Editor editor = presenter.application.getSharedPreferences("sessionPrefsV5", 0).edit();
				Long latestTimestamp = inbox.latestTimestamp;
				if (latestTimestamp == null) {
					editor.remove("last_seen_conversation_message_sent_at");
				}
				else {
					editor.putLong("last_seen_conversation_message_sent_at", latestTimestamp);
				}
				editor.apply();
				presenter.requestSync(true);
			}
		}

		public final void loadMoreConversations(InboxFilter filter) {
			// Only one page request runs at a time; a call made while one is active does nothing.
			if (RxUtils.isActive(loadMoreSubscription)) {
				return;
			}

			Timber.d("InboxScreen - getMoreConversations()");
			loadMoreSubscription = (Disposable) conversationManager.loadMoreConversations(filter)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new EmptySubscriber<List<Conversation>>() {
					@Override
					public void onError(Throwable t) {
						// The subscriber disposes itself on its first event, so only one result or
						// error is handled per request. Results for a filter that is no longer
						// shown are dropped.
						if (isDisposed()) {
							return;
						}
						dispose();
						InboxFilter eventFilter = filter;
						InboxFilter dataFilter = data.filter;
						if (!eventFilter.equals(dataFilter)) {
							return;
						}
						// ERROR stays until an update event resets the row, because
						// updateLoadMoreState leaves it in place.
						loadMoreState = LoadMoreRowState.ERROR;
						ThrowableUiKt.logAndGetErrorMessageRes(t, "InboxScreen", -1, true, "loading more conversations.");
						if (view != null) {
							restartLoader(eventFilter);
						}
					}

					@Override
					public void onNext(List<Conversation> conversations) {
						if (isDisposed()) {
							return;
						}
						dispose();
						InboxFilter eventFilter = filter;
						InboxFilter dataFilter = data.filter;
						if (!eventFilter.equals(dataFilter)) {
							return;
						}
						updateLoadMoreState();
						if (view != null) {
							restartLoader(eventFilter);
						}
					}
				});
		}

		@Override
		public final void onExitScope() {
			super.onExitScope();
			// Reset so that onLoad in a new scope subscribes again.
			subscribed = false;
			if (loadMoreSubscription != null) {
				loadMoreSubscription.dispose();
				loadMoreSubscription = null;
			}
			if (conversationSubscription != null) {
				conversationSubscription.dispose();
				conversationSubscription = null;
			}
			if (updateSubscription != null) {
				updateSubscription.dispose();
				updateSubscription = null;
			}
			if (syncStateSubscription != null) {
				syncStateSubscription.dispose();
			}
			if (syncSubscription != null) {
				syncSubscription.dispose();
			}
			if (dashboardSubscription != null) {
				dashboardSubscription.dispose();
			}
			// Cancels any image loads tagged for this list.
			picasso.cancelTag("InboxScreen.List");
		}
	}

	public static final Creator<InboxScreen> CREATOR
		= new Creator<InboxScreen>() {
		public InboxScreen createFromParcel(Parcel in) {
			return new InboxScreen(in);
		}

		public InboxScreen[] newArray(int size) {
			return new InboxScreen[size];
		}
	};

	public InboxScreen(Parcel in) {
		super(in);
		// The read order here must match the write order in writeToParcel: base state first, then
		// the filter, then Data.
		filter = InboxFilter.fromInt(in.readInt());
		data = in.readParcelable(InboxScreen.class.getClassLoader());
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeSparseArray(viewState);
		// The filter is written as its ordinal and read back through InboxFilter.fromInt.
		dest.writeInt(filter.ordinal());
		dest.writeParcelable(data, flags);
	}
}
