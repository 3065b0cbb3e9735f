/*
 * Inbox screen view: after inflation it finds its children, wires the toolbar menu, filter
 * spinner, conversation list, row clicks and pagination, and then hands itself to the presenter;
 * on detach it drops itself from the presenter and removes both scroll listeners. Fields are
 * injected through Mortar in the constructor, so they are set by the time onFinishInflate reads
 * them. The presenter's data.filter holds the selected filter and is read by the spinner, refresh
 * and load-more handlers. Picking a new filter destroys the old filter's loader, logs an event,
 * clears the list, restarts loading and, when online, resubscribes MESSAGES, VISITS or ARCHIVED
 * conversations if their last sync is missing or over five minutes old.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.os.Bundle;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.profile.verification.GetVerifiedScreen;
import com.fentevia.mobile.databinding.ScreenInboxBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.TextFieldHelper;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen;
import com.fentevia.mobile.ui.util.DividerItemDecoration;
import com.fentevia.mobile.ui.util.ItemClickSupport;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.CsBottomNavigationView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Arrays;

import javax.inject.Inject;

import nl.qbusict.cupboard.Cupboard;
import timber.log.Timber;

public class InboxView extends ConstraintLayout implements Toolbar.OnMenuItemClickListener {
  /**
   * Index into InboxFilter.values() for the initial filter; 0 picks the first declared constant.
   */
  public static final int DEFAULT_INDEX = 0;

  @Inject public InboxScreen.Presenter presenter;
  @Inject public CsAccount account;
  @Inject public FlowPath flowPath;
  @Inject public Analytics analytics;
  @Inject public Picasso picasso;
  @Inject public Thumbor thumbor;
  @Inject public Cupboard cupboard;
  public ScreenInboxBinding binding;
  public PaginatingScrollManager scrollManager;
  public InboxAdapter adapter;

  public InboxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting here, before inflation finishes, is what lets onFinishInflate use presenter,
    // account and analytics.
    Mortar.inject(context, this);
  }

  public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Passes each scroll state with the list's tag to PicassoScrollUtil, which pauses or resumes
      // image requests under that tag.
      PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "InboxScreen.List");
    }
  };

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The presenter drops this view first, then both scroll listeners added in onFinishInflate are
    // removed so the list stops calling into it.
    presenter.dropView(this);
    binding.list.removeOnScrollListener(scrollListener);
    binding.list.removeOnScrollListener(scrollManager);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    // Each required child is looked up by id, and a missing one throws a NullPointerException
    // naming the resource, so a layout mismatch fails here at inflation; appBar and
    // contentContainer are checked but not kept in the binding.
    AppBarLayout appBar = ViewBindings.findChildViewById(this, R.id.appbar);
    if (appBar == null) {
      throw missingView(R.id.appbar);
    }
    CsBottomNavigationView bottomNavigation =
        ViewBindings.findChildViewById(this, R.id.bottom_navigation);
    if (bottomNavigation == null) {
      throw missingView(R.id.bottom_navigation);
    }
    FrameLayout contentContainer = ViewBindings.findChildViewById(this, R.id.content_container);
    if (contentContainer == null) {
      throw missingView(R.id.content_container);
    }
    CoordinatorLayout coordinatorLayout =
        ViewBindings.findChildViewById(this, R.id.coordinator_layout);
    if (coordinatorLayout == null) {
      throw missingView(R.id.coordinator_layout);
    }
    Spinner inboxMenu = ViewBindings.findChildViewById(this, R.id.inbox_menu);
    if (inboxMenu == null) {
      throw missingView(R.id.inbox_menu);
    }
    RecyclerView list = ViewBindings.findChildViewById(this, R.id.list);
    if (list == null) {
      throw missingView(R.id.list);
    }
    TextView numberOfIntroductionsLeft =
        ViewBindings.findChildViewById(this, R.id.number_of_introductions_left);
    if (numberOfIntroductionsLeft == null) {
      throw missingView(R.id.number_of_introductions_left);
    }
    HackySwipeRefreshLayout swipeRefreshContainer =
        ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
    if (swipeRefreshContainer == null) {
      throw missingView(R.id.swipe_refresh_container);
    }
    DefaultSwipeableContentView swipeableContent =
        ViewBindings.findChildViewById(this, R.id.swipeable_content);
    if (swipeableContent == null) {
      throw missingView(R.id.swipeable_content);
    }
    Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
    if (toolbar == null) {
      throw missingView(R.id.toolbar);
    }
    LinearLayout verificationUpsellContainer =
        ViewBindings.findChildViewById(this, R.id.verification_upsell_container);
    if (verificationUpsellContainer == null) {
      throw missingView(R.id.verification_upsell_container);
    }
    binding = new ScreenInboxBinding(bottomNavigation, coordinatorLayout, inboxMenu, list,
        numberOfIntroductionsLeft, swipeRefreshContainer, swipeableContent, toolbar,
        verificationUpsellContainer);

    binding.toolbar.setOnMenuItemClickListener(this);
    // Clearing before inflating means the inbox items appear once even if the toolbar already held
    // a menu.
    binding.toolbar.getMenu().clear();
    binding.toolbar.inflateMenu(R.menu.inbox);

    if (PlatformUtils.supportsPinnedShortcuts()) {
      // The shortcut item is made visible only where pinned shortcuts are supported; elsewhere it
      // keeps the visibility set in the menu resource.
      binding.toolbar.getMenu().findItem(R.id.action_create_shortcut).setVisible(true);
    }

    // The swipeable content gets the refresh container so onTopChanged below can reach it through
    // getSwipeRefreshLayout.
    binding.swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer;
    binding.swipeableContent.listener = new DefaultSwipeableContentView.DefaultListener() {
      @Override
      public BaseLoadingContentView.EmptyContent getEmptyContent() {
        // Empty state: the empty-inbox image, the no-messages text, null as the third argument,
        // and the search-hosts label whose action onEmptyAction handles.
        return new BaseLoadingContentView.EmptyContent(
            com.fentevia.ui.theme.R.drawable.empty_inbox,
            getContext().getString(R.string.inbox_empty_no_messages), null,
            getContext().getString(R.string.inbox_empty_search_hosts));
      }

      @Override
      public void onRetry() {
        // Retry and pull-to-refresh both reload whatever filter is currently selected.
        presenter.refreshCurrentFilter();
      }

      @Override
      public void onRefresh() {
        presenter.refreshCurrentFilter();
      }

      @Override
      public void onEmptyAction() {
        presenter.activityPresenter.flowPath.goTo(new SearchHostsScreen());
      }
    };

    InboxFilter selectedFilter = InboxFilter.values()[DEFAULT_INDEX];
    ListAdapter<InboxFilter> filterAdapter =
        new InboxNavigationSpinnerAdapter(binding.inboxMenu.getContext());
    // Spinner positions follow InboxFilter.values() order, which onItemSelected relies on to map a
    // position back to a filter.
    filterAdapter.replaceWith(Arrays.asList(InboxFilter.values()));
    binding.inboxMenu.setAdapter(filterAdapter);

    binding.inboxMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        InboxFilter newSelectedFilter = InboxFilter.values()[position];
        InboxScreen.Presenter.Data data = presenter.data;
        InboxFilter previousFilter = data.filter;
        // Selecting the filter already in use does nothing, so no reload or analytics event fires.
        if (previousFilter == newSelectedFilter) {
          return;
        }
        BaseActivity activity = presenter.activityPresenter.getActivity();
        // The previous filter's loader is destroyed by its own id; with no activity this step is
        // skipped.
        if (activity != null) {
          LoaderManager.getInstance(activity)
              .destroyLoader(InboxScreen.Presenter.getLoaderId(previousFilter));
        }
        // Set before restartLoader and the sync check, both of which read data.filter.
        data.filter = newSelectedFilter;
        switch (newSelectedFilter) {
          case ALL:
            presenter.analytics.logSimpleEvent("inbox_all_filter");
            Timber.d("Select Inbox Filter ALL");
            break;
          case MESSAGES:
            presenter.analytics.logSimpleEvent("inbox_messages_filter");
            Timber.d("Select Inbox Filter MESSAGES");
            break;
          case VISITS:
            presenter.analytics.logSimpleEvent("inbox_request_filter");
            Timber.d("Select Inbox Filter VISITS");
            break;
          case ARCHIVED:
            presenter.analytics.logSimpleEvent("inbox_archived_filter");
            Timber.d("Select Inbox Filter ARCHIVED");
            break;
          default:
            break;
        }
        // null means no known sync time, which leads to a subscription below.
        Long lastSyncTime = null;
        presenter.loadMoreState = null;
        // Dropping the cursor clears the old filter's rows before the loader for the new filter
        // starts.
        if (adapter != null) adapter.swapCursor(null);
        presenter.restartLoader(data.filter);
        InboxFilter currentFilter = data.filter;
        // Only sync again when the last sync of this filter is older than five minutes
        if (currentFilter != InboxFilter.ALL && presenter.networkManager.connected) {
          CsAccount csAccount = presenter.account;
          switch (currentFilter) {
            case MESSAGES:
              if (!csAccount.isLoggedIn()) {
                // When logged out, now minus Long.MAX_VALUE is a large negative number, always at
                // most 300000, so the case breaks without subscribing.
                lastSyncTime = Long.MAX_VALUE;
              } else {
                long savedTime = csAccount.getApp().getSharedPreferences("sessionPrefsV5", 0)
                    .getLong("syncConversationsMessagesTime", -1L);
                // A stored -1 means no saved sync time, so lastSyncTime stays null and the
                // subscription goes ahead.
                if (savedTime != -1L) {
                  lastSyncTime = savedTime;
                }
              }
              // 300000 ms is five minutes: a sync 4 minutes ago (240000) skips the subscription,
              // one 6 minutes ago (360000) triggers it.
              if (lastSyncTime != null && System.currentTimeMillis() - lastSyncTime <= 300000L) {
                break;
              }
              presenter.subscribeConversations(data.filter);
              break;
            case VISITS:
              if (!csAccount.isLoggedIn()) {
                lastSyncTime = Long.MAX_VALUE;
              } else {
                long savedTime = csAccount.getApp().getSharedPreferences("sessionPrefsV5", 0)
                    .getLong("syncConversationsVisitsTime", -1L);
                if (savedTime != -1L) {
                  lastSyncTime = savedTime;
                }
              }
              if (lastSyncTime != null && System.currentTimeMillis() - lastSyncTime <= 300000L) {
                break;
              }
              presenter.subscribeConversations(data.filter);
              break;
            case ARCHIVED: {
              // ARCHIVED skips the login check and uses the account's archived time; a null time
              // always subscribes.
              Long archivedSyncTime = csAccount.getArchivedTime();
              if (archivedSyncTime != null
                  && System.currentTimeMillis() - archivedSyncTime <= 300000L) {
                break;
              }
              presenter.subscribeConversations(data.filter);
              break;
            }
            default:
              break;
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // Rows are laid out in a vertical linear list with a divider between them.
    binding.list.setHasFixedSize(true);
    binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.list.addItemDecoration(new DividerItemDecoration(getContext(), 0));

    RecyclerView clickList = binding.list;
    ItemClickSupport itemClickSupport;
    if (clickList == null) {
      itemClickSupport = null;
    } else {
      // The click helper is kept as a tag on the list, so an existing one is reused instead of
      // attaching a second.
      itemClickSupport = (ItemClickSupport) clickList.getTag(R.id.item_click_support);
    }
    if (itemClickSupport == null) {
      itemClickSupport = new ItemClickSupport(clickList);
      clickList.setTag(R.id.item_click_support, itemClickSupport);
    }
    itemClickSupport.onItemClickListener = position -> {
      // The footer row has no conversation behind it.
      if (adapter == null || adapter.cursor == null || position >= adapter.cursor.getCount()) return;
      adapter.cursor.moveToPosition(position);
      com.fentevia.mobile.data.inbox.schema.Conversation conversation =
          presenter.cupboard.withCursor(adapter.cursor).get(com.fentevia.mobile.data.inbox.schema.Conversation.class);
      presenter.activityPresenter.flowPath.goTo(new ConversationScreen(conversation.conversationId, conversation.getWithUser()));
    };
    binding.verificationUpsellContainer.setOnClickListener(v -> {
      // Logged with the inbox placement before opening the get-verified screen.
      Bundle bundle = new Bundle(1);
      bundle.putString("placement", "inbox");
      analytics.logEvent(bundle, "getverified_ad");
      flowPath.goTo(new GetVerifiedScreen());
    });

    scrollManager = new PaginatingScrollManager(binding.list, new PaginatingScrollManager.Listener() {
      @Override
      public void onLoadMore() {
        // Loads more only while loadMoreState is LOADING; the null set on a filter change, or any
        // other state, does nothing.
        if (presenter.loadMoreState == InboxScreen.Presenter.LoadMoreRowState.LOADING) {
          Timber.v("InboxScreen - listEndReached - Getting more Conversation");
          presenter.loadMoreConversations(presenter.data.filter);
        }
      }

      @Override
      public void onTopChanged(boolean isTop) {
        // Pull-to-refresh is enabled only at the top of the list, so dragging down mid-list
        // scrolls instead of refreshing.
        binding.swipeableContent.getSwipeRefreshLayout().setEnabled(isTop);
      }
    });
    // Load-more starts switched off here.
    scrollManager.setLoadMoreEnabled(false);
    binding.list.addOnScrollListener(scrollListener);
    binding.list.addOnScrollListener(scrollManager);

    binding.bottomNavigation.selectMenuItem(R.id.nav_bottom_inbox);

    // With a quota the upsell is shown and the count both picks the plural form and fills its
    // number, for example 3 gives the form for 3 with 3 in the text; with no quota the upsell is
    // hidden.
    if (account.getConversationLeftQuota() != null) {
      binding.verificationUpsellContainer.setVisibility(VISIBLE);
      binding.numberOfIntroductionsLeft.setText(getContext().getResources()
          .getQuantityString(R.plurals.create_request_number_of_introductions_left,
              account.getConversationLeftQuota(), account.getConversationLeftQuota()));
    } else {
      binding.verificationUpsellContainer.setVisibility(GONE);
    }

    // Called last so the presenter receives a fully wired view.
    presenter.takeView(this);
  }

  /**
   * The message carries the full resource name of the missing id, which is more readable than the
   * raw integer.
   */
  private NullPointerException missingView(int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(getResources().getResourceName(id)));
  }

  public DefaultSwipeableContentView getSwipeableContent() {
    return binding.swipeableContent;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_refresh:
        presenter.refreshCurrentFilter();
        return true;
      case R.id.action_create_shortcut:
        ShortcutManager shortcutManager = getContext().getSystemService(ShortcutManager.class);
        // If the launcher cannot pin shortcuts, the click is still consumed and nothing else
        // happens.
        if (shortcutManager.isRequestPinShortcutSupported()) {
          //Shortcut details
          // A launcher shortcut that opens the inbox through the app's cs://viewInbox link.
          ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(getContext(), "inbox")
              .setShortLabel(getContext().getString(R.string.drawer_inbox))
              .setIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                  android.net.Uri.parse("cs://viewInbox"))).build();

          TextFieldHelper.requestPinShortcut(shortcutManager, pinShortcutInfo);
        }
        return true;
    }
    // Unhandled ids return false so the click is not marked as consumed.
    return false;
  }
}
