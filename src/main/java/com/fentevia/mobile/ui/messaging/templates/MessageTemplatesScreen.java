/*
 * A persistent screen that lists the signed-in account's message templates. The screen owns a
 * shouldRefresh Consumable and a Presenter.Data. Its non-static DaggerModule hands both to the
 * presenter, so screen and presenter share the same instances. Data is written to and read from
 * the screen's Parcel, but shouldRefresh is not, so a restored screen gets a new Consumable.
 * Results from child screens arrive in onScreenResult, which records the change and sets
 * shouldRefresh. The presenter loads the first page in refreshTemplates, later pages through
 * LoadMoreHelper calling load, and deletions through the confirmer popup.
 */
package com.fentevia.mobile.ui.messaging.templates;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.PaginationData;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.ListRecyclerAdapter;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PersistentScreen;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.List;

import javax.inject.Singleton;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

@Layout(R.layout.screen_message_templates)
public class MessageTemplatesScreen extends PersistentScreen implements Blueprint, ScreenResultListener {

  /**
   * Restores the screen through the Parcel constructor, which reads in the same order that
   * writeToParcel writes.
   */
  public static final Creator CREATOR = new Creator() {
    @Override public MessageTemplatesScreen createFromParcel(Parcel in) {
      return new MessageTemplatesScreen(in);
    }

    @Override public MessageTemplatesScreen[] newArray(int size) {
      return new MessageTemplatesScreen[size];
    }
  };
  /**
   * Set to TRUE by onScreenResult and provided to injection under the ShouldRefresh qualifier.
   */
  public final Consumable<Boolean> shouldRefresh = new Consumable<>();
  public final Presenter.Data data;

  public MessageTemplatesScreen() {
    data = new Presenter.Data();
  }

  @Override public String getMortarScopeName() {
    // The scope name is the class name, so every instance of this screen uses the same scope name.
    return this.getClass().getName();
  }

  @Override public Object getDaggerModule() {
    // DaggerModule is an inner class, so each module reads the fields of the screen instance that
    // created it.
    return new DaggerModule();
  }

  @Override public void onScreenResult(Object result) {
    // Results of any other type are ignored and leave both data and shouldRefresh untouched.
    if (result != null && result instanceof Presenter.MessageTemplateChange) {
      Presenter.MessageTemplateChange messageTemplateChange = (Presenter.MessageTemplateChange) result;
      data.change = messageTemplateChange;
      // Each of the three change types requests a refresh; the change itself is stored before this
      // switch whatever its type.
      switch (messageTemplateChange.type) {
        case INSERT:
        case DELETE:
        case EDIT:
          shouldRefresh.value = Boolean.TRUE;
          break;
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // viewState is written before data; the Parcel constructor passes the parcel to super first
    // and then reads data, so the two must keep this order.
    dest.writeSparseArray(viewState);
    dest.writeParcelable(data, flags);
  }

  public MessageTemplatesScreen(Parcel in) {
    super(in);
    // Data's own class loader is used so that its class can be found while unparcelling.
    data = in.readParcelable(Presenter.Data.class.getClassLoader());
  }

  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {

    @com.fentevia.mobile.dagger.Provides @com.fentevia.mobile.ui.ShouldRefresh
    Consumable<Boolean> provideShouldRefresh() {
      return shouldRefresh;
    }

    @com.fentevia.mobile.dagger.Provides
    Presenter.Data provideData() {
      return data;
    }
  }

  /**
   * A single presenter instance serves the screen's scope. It also acts as LoadMoreHelper's page
   * loader through load.
   */
  @Singleton
  public static class Presenter extends BaseViewPresenter<MessageTemplatesView>
      implements LoadMoreHelper.DoLoadMore<String, Response<List<MessageTemplate>>> {

        public final FenteviaServiceAPI api;
        public final Presenter.Data data;
        public final Retrofit retrofit;
        public final CsAccount account;
        public final HttpCacheHolder httpCacheHolder;
        public final LoadMoreHelper loadMoreHelper;
        public final PopupPresenter confirmerPresenter;

        /**
         * Holds the refresh subscription so dropView can dispose it.
         */
        public Disposable refreshDisposable;
        public CallbackCompletableObserver deleteObserver;
        public MessageTemplate template;

        public Presenter(CsApp app, MainActivityBlueprint.Presenter mainPresenter,
        FenteviaServiceAPI api, Data data, CsAccount account, HttpCacheHolder httpCacheHolder,
        Retrofit retrofit) {
      super(app, mainPresenter);
      // Turns each page response into a ResponseResult holding the next-page string and the
      // response body, for LoadMoreHelper.
      io.reactivex.functions.Function<Response<List<MessageTemplate>>, Observable<LoadMoreHelper.ResponseResult<List<MessageTemplate>>>> pageCache =
          // The next page number comes from the response's Link header; null ends paging.
          response -> Observable.just(new LoadMoreHelper.ResponseResult<>(
              com.fentevia.api.cs.FenteviaApiUtils.getNextPageStr(response), response.body()));
      this.api = api;
      this.data = data;
      this.account = account;
      this.httpCacheHolder = httpCacheHolder;
      this.retrofit = retrofit;
      // LoadMoreHelper receives this presenter as its loader and pageCache as its response mapper.
      this.loadMoreHelper = new LoadMoreHelper<>(this, pageCache);

      // The popup's result handler reads template, account and api from this presenter, so
      // template must be set before the popup answers.
      this.confirmerPresenter = new MessageTemplatesScreen$Presenter$1(this);
    }

    @Override public void takeView(MessageTemplatesView view) {
      super.takeView(view);
      // The confirmer popup is attached to the new view here and again in onLoad.
      confirmerPresenter.takeView(view.getConfirmerPopup());
    }

    @Override
    public void dropView(MessageTemplatesView view) {
      super.dropView(view);
      // Disposing the refresh subscription stops its callbacks from running after the view is
      // gone.
      if (refreshDisposable != null) {
        refreshDisposable.dispose();
      }
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      // Any pending change is cleared on each load. A refresh is signalled separately through
      // shouldRefresh.
      if (data.change != null){
        data.change = null;
      }
      final MessageTemplatesView view = this.view;
      if (view == null) return;
      confirmerPresenter.takeView(view.getConfirmerPopup());
    }

    @Override
    public Observable<Response<List<MessageTemplate>>> load(String before,
    String limit) {
      // before is not used; the second argument is parsed as an int and sent where
      // refreshTemplates sends page 1. A non-numeric string throws NumberFormatException.
      Observable<Response<List<MessageTemplate>>> response = api.getMessageTemplates(
          account.userId, Integer.parseInt(limit)).compose(RetrofitUtils.responseTransformer(retrofit));
      return response;
    }

        /**
         * forceSync picks the refresh endpoint over the plain fetch. Both ask for the first page,
         * which replaces the list; loadMoreHelper goes on from the next page that the response
         * names. Success shows content and stops the pull-to-refresh spinner. Errors are logged
         * and shown, and the spinner is stopped if a view is still attached.
         */
        public void refreshTemplates(boolean forceSync) {
          String userId = account.userId;

          // Both calls ask for page 1, so the result replaces the list rather than appending to
          // it.
          Observable<Response<List<MessageTemplate>>> observable = forceSync ? api.refreshMessageTemplates(userId, 1) :
              api.getMessageTemplates(userId, 1);

          // The flatMap step stores the next page in loadMoreHelper before observeOn. hasMore,
          // read on the main thread below, therefore sees the value for this response.
          refreshDisposable = observable
              .compose(RetrofitUtils.responseTransformer(retrofit))
              .flatMap(RxUtils.wrapConsumer(response -> loadMoreHelper.setLoadParams(null,
                  com.fentevia.api.cs.FenteviaApiUtils.getNextPageStr(response))))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(response -> {
                MessageTemplatesView view = this.view;
                // If the view was dropped before the response arrived, the result is discarded.
                if (view == null) return;
                view.binding.contentView.showContent();
                view.binding.refreshLayout.setRefreshing(false);
                view.loading = false;
                // setPage replaces the adapter's items with this first page and tells it whether
                // more pages exist.
                view.adapter.setPage(response.body(), loadMoreHelper.hasMore());
              }, throwable -> {
                Timber.e(throwable, "Error refreshing the list");
                // -1 means the account-state handling shows its own message.
                int messageRes = com.fentevia.mobile.ui.util.ThrowableUiKt.getErrorMessageRes(throwable,
                    R.string.message_templates_error_loading);
                // For example, a network failure yields the message_templates_error_loading string
                // and shows it, while -1 shows no Toast.
                if (messageRes != -1) Toast.makeText(application, messageRes, Toast.LENGTH_SHORT).show();
                MessageTemplatesView view = this.view;
                if (view != null) {
                  view.binding.refreshLayout.setRefreshing(false);
                }
              });
        }

        /**
         * The Toast and hideProgress run even when no view is attached; only the list update needs
         * the view.
         */
        public void removeTemplate(MessageTemplate template) {
          Toast.makeText(application, R.string.message_templates_deleted_message, Toast.LENGTH_SHORT).show();
          hideProgress();

          MessageTemplatesView view = this.view;
          if (view != null) {
            ListRecyclerAdapter adapter = view.adapter;
            List items = adapter.items;
            // The list is matched by id, not by object identity, and only the first matching row
            // is removed. The loop stops right after removal, so the shifted indices are never
            // read.
            for (int i = 0, count = items.size(); i < count; i++) {
              MessageTemplate trip = (MessageTemplate) items.get(i);
              if (trip.getId().equals(template.getId())) {
                adapter.removeItem(i);
                break;
              }
            }
          }
        }

    /**
     * Pagination state that survives with the screen's Parcel. The Parcel constructor only calls
     * super, so change is null after a restore.
     */
    public static class Data extends PaginationData<MessageTemplate> {
      public static final Creator<MessageTemplatesScreen.Presenter.Data> CREATOR = new Creator<MessageTemplatesScreen.Presenter.Data>() {
        public MessageTemplatesScreen.Presenter.Data createFromParcel(Parcel in) {
          return new MessageTemplatesScreen.Presenter.Data(in);
        }

        public MessageTemplatesScreen.Presenter.Data[] newArray(int size) {
          return new MessageTemplatesScreen.Presenter.Data[size];
        }
      };
      /**
       * Set by onScreenResult and cleared by onLoad.
       */
      public MessageTemplateChange change;

      public Data() {
      }

      public Data(Parcel in) {
        super(in);
      }
    }

    public static class MessageTemplateChange {
          public enum ChangeType {
           INSERT, EDIT, DELETE
          }
      /**
       * Each of INSERT, EDIT and DELETE makes the screen set shouldRefresh.
       */
      public final MessageTemplateChange.ChangeType type;

      public MessageTemplateChange(MessageTemplateChange.ChangeType type) {
            this.type = type;
          }
    }
  }
}
