/*
 * Shows the paginated list of message templates inside the picker dialog and turns taps into calls
 * on the presenter's listener. After inflation it wires a RecyclerView, a PaginatingScrollManager
 * and an Adapter. On attach it subscribes to the presenter's LoadMoreHelper state and item streams
 * and fetches page one itself. Later pages come from the helper, started either by scrolling or by
 * the load-more row, and both paths skip while loadingTemplates is set. The adapter's data
 * observer switches between the empty and content views and re-arms scroll paging.
 */
package com.fentevia.mobile.ui.messaging.templates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.DialogMessageTemplatePickerBinding;
import com.fentevia.mobile.databinding.ItemMessageTemplatePopupBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.util.DividerItemDecoration;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.fentevia.mobile.ui.view.EllipsizingTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MessageTemplatePickerView extends BaseSwipeableContentView {
  public static final int NO_RESOURCE = 0;

  /**
   * True while page one is being fetched or while the helper reports LOADING; both load-more paths
   * skip while it is set.
   */
  public boolean loadingTemplates;

  public DialogMessageTemplatePickerBinding ui;

  /**
   * Holds the helper subscriptions made in onAttachedToWindow.
   */
  public final CompositeDisposable subscriptions = new CompositeDisposable();

  public Adapter adapter;
  public PaginatingScrollManager scrollManager;

  public final PaginatingScrollManager.Listener scrollListener = new PaginatingScrollManager.Listener() {
    @Override public final void onTopChanged(boolean pullToRefreshEnabled) {
    }

    // Paging is switched off before the request so further scroll events don't start more loads.
    // dataObserver turns it back on once items arrive.
    @Override public final void onLoadMore() {
      if (!loadingTemplates) {
        scrollManager.setLoadMoreEnabled(false);
        presenter.loadMoreHelper.loadMore();
      }
    }
  };

  public final Adapter.Listener adapterListener = new Adapter.Listener() {

    @Override public final void onTemplateClicked(MessageTemplate messageTemplate) {
      if (presenter.listener != null) {
        presenter.listener.onTemplateSelected(messageTemplate);
      }
    }

    // A tap on the load-more row is handled the same way as a scroll-triggered load.
    @Override public final void onLoadMoreClick() {
      if (!loadingTemplates) {
        scrollManager.setLoadMoreEnabled(false);
        presenter.loadMoreHelper.loadMore();
      }
    }
  };

  public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
    // Insertions and changes are both treated as a full change, so the empty, content and paging
    // state are all recomputed.
    @Override public final void onItemRangeInserted(int positionStart, int itemCount) {
      onChanged();
    }

    @Override public final void onItemRangeChanged(int positionStart, int itemCount) {
      onChanged();
    }

    @Override public final void onChanged() {
      if (adapter.getItemCount() == 0) {
        showEmpty();
      } else {
        if (!isContentShown()) {
          showContent();
        }
        // Re-enables scroll paging only when the helper reports another page; after the last page
        // it stays off.
        scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.canLoadMore());
      }
    }
  };

  public MessageTemplatePickerPresenter presenter;

  public MessageTemplatePickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Mortar.inject fills presenter here, before onFinishInflate calls presenter.takeView.
    Mortar.inject(context, this);
  }

  private void getTemplates() {
    loadingTemplates = true;
    // When content is already shown, the list stays visible instead of being replaced by the
    // loading view.
    if (!isContentShown()) {
      showLoading();
    }
    MessageTemplatePickerPresenter presenter = this.presenter;
    String userId = presenter.account.getUserId();
    // Page one is fetched through refreshMessageTemplates, while later pages go through the
    // presenter's load.
    Observable<Response<List<MessageTemplate>>> observable = presenter.api.refreshMessageTemplates(userId, 1);
    Retrofit retrofit = presenter.retrofit;
    // Stored on the presenter so onExitScope can cancel it.
    presenter.disposable = observable.compose(RetrofitUtils.applyErrorHandling(retrofit))
      .compose(RetrofitUtils.applyErrorHandling(retrofit))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(result -> {
        // The first page replaces the list; the Link header gives the next page.
        Response<List<MessageTemplate>> response = (Response<List<MessageTemplate>>) result;
        String nextPage = FenteviaApiUtils.getNextPageStr(response);
        // The null seed and the next page string become the arguments of later presenter.load
        // calls, so a nextPage of "2" makes the next loadMore fetch page 2.
        presenter.loadMoreHelper.setLoadParams(null, nextPage);
        loadingTemplates = false;
        // setPage replaces the adapter contents; its second argument tells whether a further page
        // exists.
        adapter.setPage(response.body(), nextPage != null);
      }, throwable -> {
        loadingTemplates = false;
        // The message comes from the adapter, which uses the same string for every error.
        showError(getContext().getString(adapter.getErrorMessage((Throwable) throwable)));
      });
  }

  @Override public final void onLoadingShown() {
  }

  @Override public final void onErrorShown() {
  }

  /**
   * A tap on the error view fetches the first page again.
   */
  @Override public final void onRetry() {
    getTemplates();
  }

  /**
   * The dialog has no swipe-refresh layout, so there is nothing to refresh.
   */
  @Override public final void onRefresh() {

  }

  @Override public BaseLoadingContentView.EmptyContent getEmptyContent() {
    // Empty-state texts: the title, the message and the manage-templates label.
    return new BaseLoadingContentView.EmptyContent(0, getContext().getString(R.string.message_templates_empty_title),
      getContext().getString(R.string.message_templates_empty_message),
      getContext().getString(R.string.conversation_template_picker_manage));
  }

  @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
    return null;
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    loadingTemplates = false;
    // Subscriptions are made before getTemplates so helper events from any later load reach the
    // adapter.
    subscriptions.add(presenter.loadMoreHelper.stateSubject
      .subscribe(loadMoreState -> {
        LoadMoreHelper.StateChangeEvent event = (LoadMoreHelper.StateChangeEvent) loadMoreState;
        adapter.onLoadMoreStateChanged(event);
        // Follows the helper's state so the load-more paths stay blocked until the page finishes.
        loadingTemplates = event.state == LoadMoreHelper.State.LOADING;
      }, RxUtils.createEmptyAction()));
    subscriptions.add(presenter.loadMoreHelper.itemsSubject
      .subscribe(templates -> adapter.addPage(
          (List<MessageTemplate>) ((LoadMoreHelper.ItemsChangeEvent) templates).value,
          presenter.loadMoreHelper.hasMore()), RxUtils.createEmptyAction()));
    // Page one is fetched on every attach.
    getTemplates();
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
    // Pairs with the subscriptions added in onAttachedToWindow.
    subscriptions.clear();
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    int id = R.id.content_container;
    // Children are looked up in turn and id holds the one being checked, so the exception names
    // the first missing view; a missing button reports manage_message_templates.
    if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
      id = R.id.manage_message_templates;
      Button button = ViewBindings.findChildViewById(this, R.id.manage_message_templates);
      if (button != null) {
        id = R.id.paging_list_view;
        ResponsiveRecyclerView templateList = ViewBindings.findChildViewById(this, R.id.paging_list_view);
        if (templateList != null) {
          ui = new DialogMessageTemplatePickerBinding(button, templateList);

          // takeView links this view to the presenter; onDetachedFromWindow drops it.
          presenter.takeView(this);
          ui.templateList.setLayoutManager(new LinearLayoutManager(getContext()));
          ui.templateList.setHasFixedSize(true);
          // Receives the list's scroll events and reports load-more requests through
          // scrollListener.
          scrollManager = new PaginatingScrollManager(ui.templateList, scrollListener);
          ui.templateList.addOnScrollListener(scrollManager);

          // presenter.listener is set by the popup right after inflation, before any click can
          // arrive.
          ui.button.setOnClickListener(v -> presenter.listener.onNoneSelected());

          adapter = new Adapter(getContext(), adapterListener);
          // Registered before setAdapter so the first setPage already reaches dataObserver.
          adapter.registerAdapterDataObserver(dataObserver);
          ui.templateList.setAdapter(adapter);
          ui.templateList.addItemDecoration(new DividerItemDecoration(getContext()));
          return;
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
  }

  @Override public int getEmptyRes() {
    // Empty-view layout sized for a dialog.
    return R.layout.view_empty_dialog;
  }

  /**
   * Adds a load-more row using item_load_more_item; the listener also handles taps on that row.
   */
  public static class Adapter extends PaginatingAdapter<MessageTemplate, Adapter.ItemViewHolder> {
    public interface Listener extends PaginatingAdapter.LoadMoreClickListener {
      void onTemplateClicked(MessageTemplate template);
    }

    public final Listener listener;

    public Adapter(Context context, Listener listener) {
      super(context, R.layout.item_load_more_item, listener);
      this.listener = listener;
    }

    @Override public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      final ItemViewHolder h = (ItemViewHolder) holder;
      // The template is captured on each bind, so a recycled holder's click reports its current
      // item.
      final MessageTemplate t = getItem(position);
      h.binding.name.setText(t.getName());
      h.binding.body.setText(t.getBody());
      h.itemView.setOnClickListener(v -> dispatchTemplateClick(t));
    }

    @Override public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int viewType, ViewGroup parent) {
      View view = inflater.inflate(R.layout.item_message_template_popup, parent, false);
      return new ItemViewHolder(view);
    }

    private void dispatchTemplateClick(MessageTemplate template) {
      listener.onTemplateClicked(template);
    }

    /**
     * Every error maps to the same message.
     */
    @Override public final int getErrorMessage(Throwable error) {
      return R.string.message_templates_error_loading;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
      public final ItemMessageTemplatePopupBinding binding;

      public ItemViewHolder(View itemView) {
        super(itemView);
        // id tracks the view being looked up, so the exception names the first missing one.
        int id = R.id.body;
        EllipsizingTextView body = ViewBindings.findChildViewById(itemView, R.id.body);
        if (body != null) {
          id = R.id.name;
          TextView name = ViewBindings.findChildViewById(itemView, R.id.name);
          if (name != null) {
            binding = new ItemMessageTemplatePopupBinding(body, name);
            return;
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
      }
    }
  }

  /**
   * The popup uses this to install its listener.
   */
  public MessageTemplatePickerPresenter getPresenter() {
    return presenter;
  }
}
