/*
 * Shows the user's message templates in a paged, swipe-to-refresh list with a floating create
 * button, and routes the create, edit, delete and back actions to the injected presenter.
 * onFinishInflate checks the layout, builds the binding, scroll manager and adapter, installs the
 * content-view listener and hands the view to the presenter. onAttachedToWindow then wires the
 * toolbar and button, subscribes to the presenter's load-more helper, and starts a load when asked
 * to or when the list is empty. onDetachedFromWindow removes the data observer and the
 * subscriptions. The adapter's data observer switches between the empty and content states, and
 * saved state carries the loaded templates and the more-pages flag.
 */
package com.fentevia.mobile.ui.messaging.templates;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.mobile.ui.messaging.templates.edit.CreateMessageTemplateScreen;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemMessageTemplateBinding;
import com.fentevia.mobile.databinding.ScreenMessageTemplatesBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.messaging.templates.edit.EditMessageTemplateScreen;
import com.fentevia.mobile.ui.util.HackyViewState;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.EllipsizingTextView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.auto.value.AutoValue;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

public class MessageTemplatesView extends CoordinatorLayout
        implements Toolbar.OnMenuItemClickListener {

  public static final int NONE = 0;

  public final ConfirmerPopup confirmerPopup;
  public MessageTemplatesScreen.Presenter presenter;
  /**
   * This is a one-shot request: onAttachedToWindow reads its value and clears it, so one true
   * value forces at most one refresh.
   */
  public Consumable shouldRefresh;
  /**
   * The button belongs to the parent view and is looked up on each attach, so it stays null until
   * the first attach.
   */
  public FloatingActionButton createTemplateButton;

  public MessageTemplatesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is requested here, ahead of onFinishInflate, because onFinishInflate calls
    // presenter.takeView.
    Mortar.inject(context, this);
    confirmerPopup = new ConfirmerPopup(context);
  }

  public ScreenMessageTemplatesBinding binding;
  public final CompositeDisposable subscriptions = new CompositeDisposable();
  public MessageTemplatesView.Adapter adapter;
  public PaginatingScrollManager scrollManager;
  /**
   * Each attach resets this to false, and it is set to true when that attach starts a refresh.
   * While it is true, both load-more paths below do nothing.
   */
  public boolean loading;
  /**
   * onFinishInflate already registers dataObserver, so this flag keeps attach from registering it
   * a second time. Detach clears the flag so the next attach registers it again.
   */
  private boolean observerRegistered;

  public final PaginatingScrollManager.Listener scrollListener =
      new PaginatingScrollManager.Listener() {
        @Override public void onTopChanged(boolean isAtTop) {
        }

        @Override public void onLoadMore() {
          if (!loading) {
            // Load-more is switched off before the request, so further scroll events cannot ask
            // for the same page again. The helper's state subscription later switches it back on
            // from canLoadMore().
            scrollManager.setLoadMoreEnabled(false);
            presenter.loadMoreHelper.loadMore();
          }
        }
      };

  public final Adapter.Listener adapterListener = new Adapter.Listener() {
    // A tap on the footer's load-more item follows the same guard as the scroll path.
    @Override public void onLoadMoreClick() {
      if (!loading) {
        scrollManager.setLoadMoreEnabled(false);
        presenter.loadMoreHelper.loadMore();
      }
    }

    @Override
    public void onEditClick(MessageTemplate messageTemplate) {
      presenter.activityPresenter.flowPath.goTo(new EditMessageTemplateScreen(messageTemplate));
    }

    @Override
    public void onDeleteClick(MessageTemplate messageTemplate) {
      Resources resources = presenter.application.getResources();
      // The chosen template is kept on the presenter while the confirmation shows. The view itself
      // deletes nothing.
      presenter.template = messageTemplate;
      Timber.d("Show deleting Public Trip confirmation popup");
      presenter.confirmerPresenter.show(new ConfirmerPopup.Confirmation(null,
          resources.getString(R.string.message_templates_confirmer_delete_message),
          resources.getString(R.string.message_templates_confirmer_delete_confirm)));
    }
  };

  public final RecyclerView.AdapterDataObserver dataObserver =
      new RecyclerView.AdapterDataObserver() {
        // The range callbacks route here, so every change re-checks the empty state. An adapter with
        // zero items shows the empty view. Otherwise the content view is shown and paging follows
        // hasMore.
        @Override public void onChanged() {
          //Show empty text
          if (adapter.getItemCount() == 0) {
            binding.contentView.showEmpty();
          } else {
            if (!binding.contentView.isContentShown()) {
              binding.contentView.showContent();
            }
            // Scroll paging stays on only while the helper reports more pages. For example, after
            // the last page hasMore() is false and scrolling stops loading.
            scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.hasMore());
          }
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
          onChanged();
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
          // This runs before onChanged so the button is dealt with even if the list just became
          // empty.
          createTemplateButton.show();
          onChanged();
        }

        @Override public void onItemRangeChanged(int positionStart, int itemCount) {
          onChanged();
        }
      };

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    boolean refreshed = false;
    // A fresh attach starts as not loading. The block below sets it to true only if it starts a
    // refresh.
    loading = false;
    if (!observerRegistered) {
      adapter.registerAdapterDataObserver(dataObserver);
      observerRegistered = true;
    }
    // The create button and the toolbar are in the parent view, not in this layout, so each attach
    // looks them up and reconfigures them.
    createTemplateButton = ((View)getParent()).findViewById(R.id.create_message_template_button);
    createTemplateButton.setImageDrawable(PlatformUtils.getTintedDrawable(getContext(),
        com.fentevia.ui.theme.R.drawable.ic_create_24dp,
        com.fentevia.mobile.android.R.color.cs_white));
    createTemplateButton.setOnClickListener(v -> {
      presenter.activityPresenter.flowPath.goTo(new CreateMessageTemplateScreen());
    });
    // Applies the same show and hide rule as the content-view listener to whichever child is
    // displayed when the view attaches.
    int displayedChildId = binding.contentView.getDisplayedChildId();
    switch (displayedChildId) {
      case R.id.empty_container:
        //intentional fall through
      case R.id.content_container:
        if (createTemplateButton != null) {
          createTemplateButton.show();
        }
        break;
      case R.id.loading_container:
        //intentional fall through
      case R.id.error_container:
        if (createTemplateButton != null) {
          createTemplateButton.hide();
        }
        break;
      default:
        break;
    }
    Toolbar actionBar = ((View)getParent()).findViewById(R.id.toolbar);
    actionBar.setTitle(getContext().getString(R.string.message_templates_title));
    actionBar.setNavigationIcon(PlatformUtils.getDrawable(actionBar.getContext(),
        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
    actionBar.setNavigationOnClickListener(v -> presenter.activityPresenter.flowPath.goBack());
    actionBar.setOnMenuItemClickListener(this);
    // Clearing before inflating keeps repeated attaches from adding the refresh menu items more
    // than once.
    actionBar.getMenu().clear();
    actionBar.inflateMenu(R.menu.refresh_overflow);

    // Every helper state event recomputes whether scrolling may trigger a load, so load-more comes
    // back on once a page request settles.
    subscriptions.add(
        presenter.loadMoreHelper.stateSubject.subscribe(
            event -> scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.canLoadMore()),
            RxUtils.createEmptyAction()));

    // Only ERROR events pass the filter. The list area then shows the adapter's error text and the
    // create button is hidden, matching the error rule used elsewhere.
    subscriptions.add(
        presenter.loadMoreHelper.stateSubject
            .filter(event -> ((LoadMoreHelper.StateChangeEvent) event).state == LoadMoreHelper.State.ERROR)
            .subscribe(event -> {
          binding.contentView.showError(getContext().getString(
              adapter.getErrorMessage(((LoadMoreHelper.StateChangeEvent) event).error)));
          createTemplateButton.hide();
        }, RxUtils.createEmptyAction()));

    // Later pages are appended as the helper delivers them.
    subscriptions.add(
        presenter.loadMoreHelper.itemsSubject.subscribe(event -> adapter.addPage(
            (List<MessageTemplate>) ((LoadMoreHelper.ItemsChangeEvent) event).value,
            presenter.loadMoreHelper.hasMore()), RxUtils.createEmptyAction()));

    // Consume a pending refresh request, if any.
    if (shouldRefresh.hasValue()) {
      // A true value forces a refresh. A false value is still consumed, so it will not be looked
      // at again, but it triggers nothing.
      Object value = shouldRefresh.value;
      shouldRefresh.value = null;
      if ((Boolean) value) {
        refreshed = true;
      }
    }
    // Refresh views when requested or when nothing is loaded yet.
    if (refreshed || adapter.items.isEmpty()) {
      loading = true;
      // If content is already on screen, it stays visible during the refresh instead of giving way
      // to the loading view.
      if (!binding.contentView.isContentShown()) {
        binding.contentView.showLoading();
      }
      presenter.refreshTemplates(refreshed);
    }
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    adapter.unregisterAdapterDataObserver(dataObserver);
    observerRegistered = false;
    // clear() disposes every subscription but leaves the container reusable, so the next attach
    // can add new ones.
    subscriptions.clear();
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // id always names the view being checked, so the exception reports the first one missing. For
    // example, a layout without paging_list_view fails with that ID.
    int id = R.id.appbar;
    if (ViewBindings.findChildViewById(this, R.id.appbar) != null) {
      id = R.id.content_container;
      if (ViewBindings.findChildViewById(this, R.id.content_container) != null) {
        id = R.id.create_message_template_button;
        if (ViewBindings.findChildViewById(this, R.id.create_message_template_button) != null) {
          id = R.id.paging_list_view;
          ResponsiveRecyclerView list = ViewBindings.findChildViewById(this, R.id.paging_list_view);
          if (list != null) {
            id = R.id.swipe_refresh_container;
            HackySwipeRefreshLayout refreshLayout =
                ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
            if (refreshLayout != null) {
              id = R.id.swipeable_content;
              DefaultSwipeableContentView contentView =
                  ViewBindings.findChildViewById(this, R.id.swipeable_content);
              if (contentView != null) {
                id = R.id.toolbar;
                if (ViewBindings.findChildViewById(this, R.id.toolbar) != null) {
                  // appbar, content_container, the create button and toolbar are only checked for
                  // presence. The binding keeps just the list, refresh layout and content view.
                  binding = new ScreenMessageTemplatesBinding(list, refreshLayout, contentView);

                  scrollManager = new PaginatingScrollManager(list, scrollListener);
                  binding.list.addOnScrollListener(scrollManager);
                  adapter = new MessageTemplatesView.Adapter(getContext(), adapterListener);
                  binding.list.setAdapter(adapter);
                  // This registration is tracked by observerRegistered, so the first attach does
                  // not register the observer again.
                  adapter.registerAdapterDataObserver(dataObserver);
                  observerRegistered = true;

                  binding.contentView.swipeRefreshLayout = binding.refreshLayout;
                  binding.contentView.listener = new MessageTemplatesView$4(this);
                  // The view is handed to the presenter only after the binding, adapter and
                  // listeners exist.
                  presenter.takeView(this);
                  return;
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(getResources().getResourceName(id)));
  }

  @Override public final boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.action_refresh) {
      // The refresh menu item goes through the content view's onRefresh, not straight to the
      // presenter.
      binding.contentView.onRefresh();
      return true;
    }
    return false;
  }

  /**
   * AutoValue generates AutoValue_MessageTemplatesView_DataParcel. getRefreshing carries the value
   * of loadMoreHelper.hasMore() at save time, not a refreshing state.
   */
  @AutoValue public abstract static class DataParcel implements Parcelable {

    public abstract Boolean getRefreshing();

    public abstract List<MessageTemplate> getTemplates();
  }

  @Override public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    ViewState viewState = new ViewState((SavedState) superState);

    // The adapter's current item list is placed in the parcel as it is.
    List<MessageTemplate> templates = adapter.items;
    Boolean refreshing = presenter.loadMoreHelper.hasMore();

    viewState.childState = new AutoValue_MessageTemplatesView_DataParcel(refreshing, templates);
    return viewState;
  }

  @Override public final void onRestoreInstanceState(Parcelable state) {
    // Only states this view produced are unpacked; any other state goes straight to the
    // superclass.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    ViewState viewState = (ViewState) state;
    super.onRestoreInstanceState(viewState.getSuperState());

    DataParcel restoredState = (DataParcel) viewState.childState;
    // A null flag skips the restore and leaves the adapter unchanged. Otherwise the saved
    // more-pages flag becomes setPage's second argument, the same role hasMore() plays in addPage.
    if (restoredState.getRefreshing() != null) {
      adapter.setPage(restoredState.getTemplates(), restoredState.getRefreshing());
    }
  }

  public static class ViewState extends HackyViewState<DataParcel> {
    /**
     * The framework uses this creator to rebuild a ViewState from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<HackyViewState> CREATOR =
        new Parcelable.Creator<HackyViewState>() {
          @Override public HackyViewState createFromParcel(Parcel source) {
            return new ViewState(source);
          }

          @Override public HackyViewState[] newArray(int size) {
            return new ViewState[size];
          }
        };

    public ViewState(Parcel source) {
      super(source);
    }

    public ViewState(SavedState superState) {
      super(superState);
    }
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }

  /**
   * Shows templates plus a load-more footer, built by PaginatingAdapter from item_load_more_item.
   * The footer's click reaches listener.onLoadMoreClick.
   */
  public static class Adapter extends PaginatingAdapter<MessageTemplate, MessageTemplatesView.Adapter.TemplateViewHolder> {

    public final Context context;
    public final Listener listener;

    public Adapter(Context context, Listener listener) {
      super(context, R.layout.item_load_more_item, listener);
      this.context = context;
      this.listener = listener;
      // Stable IDs let RecyclerView match rows across updates by getItemId rather than by
      // position.
      setHasStableIds(true);
    }

    @Override public final long getItemId(int position) {
      if (isFooterPosition(position)) {
        // The footer gets the fixed ID -2, while templates use the hash of their own ID widened to
        // long.
        return -2;
      }

      MessageTemplate source = getItem(position);
      return source.getId().hashCode();
    }

    @Override public final int getErrorMessage(Throwable throwable) {
      return R.string.message_templates_error_loading;
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      MessageTemplate template = getItem(position);
      final TemplateViewHolder holder = (TemplateViewHolder) viewHolder;
      holder.binding.title.setText(template.getName());
      holder.binding.text.setText(template.getBody());
      // A new popup is built on each tap of the more button. Item IDs 1 and 2 are what
      // handleMenuItem switches on, and the order values put Delete (1) above Edit (2).
      holder.binding.action.setOnClickListener(v -> {
        PopupMenu actionPopup = new PopupMenu(context, holder.binding.action);
        Menu menu = actionPopup.getMenu();
        menu.add(Menu.NONE, 1, 2, "Edit");
        menu.add(Menu.NONE, 2, 1, "Delete");
        actionPopup.setOnMenuItemClickListener(
            (menuItem) -> {
              handleMenuItem(this, template, menuItem);
              // The popup is dismissed after every item and the click is reported as handled.
              actionPopup.dismiss();
              return true;
            });
        actionPopup.show();
      });
    }

    /**
     * Menu ID 1 goes to onEditClick and ID 2 to onDeleteClick; any other ID is ignored.
     */
    public static void handleMenuItem(final MessageTemplatesView.Adapter adapter, final MessageTemplate template, MenuItem menuItem) {
      switch (menuItem.getItemId()) {
        case 1:
          adapter.listener.onEditClick(template);
          break;
        case 2:
          adapter.listener.onDeleteClick(template);
          break;
        default:
          break;
      }
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int viewType,
                                                              ViewGroup viewGroup) {
      // Passing false leaves adding the row to its parent to RecyclerView.
      return new TemplateViewHolder(inflater.inflate(R.layout.item_message_template, viewGroup, false));
    }

    public interface Listener extends PaginatingAdapter.LoadMoreClickListener{
      void onDeleteClick(MessageTemplate messageTemplate);
      void onEditClick(MessageTemplate messageTemplate);
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
      public final ItemMessageTemplateBinding binding;

      public TemplateViewHolder(View itemView) {
        super(itemView);
        int id = R.id.more_button;
        // Same check-then-bind pattern as onFinishInflate: id tracks the view being checked so the
        // exception names the first one missing.
        ImageButton action = ViewBindings.findChildViewById(itemView, R.id.more_button);
        if (action != null) {
          id = R.id.text;
          EllipsizingTextView text = ViewBindings.findChildViewById(itemView, R.id.text);
          if (text != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(itemView, R.id.title);
            if (title != null) {
              binding = new ItemMessageTemplateBinding(action, text, title);
              // The more button is tinted once, when its holder is created, not on every bind.
              PlatformUtils.tintImageButton(itemView.getContext(), action);
              return;
            }
          }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
      }
    }
  }


}
