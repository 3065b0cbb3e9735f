/*
 * Presenter behind the album picker. It holds the API, account and Retrofit instance used to fetch
 * the signed-in user's albums, plus the LoadMoreHelper that pages through them. It also keeps the
 * listener a popup installs to receive the chosen album. load is the helper's fetch callback for
 * one page by cursor, and toPageResult turns each response into the helper's page result.
 * disposable holds the first-page request the view starts, and it is disposed when the scope
 * exits.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.PaginationData;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.LoadMoreHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class AlbumPickerPresenter extends BaseViewPresenter<AlbumPickerView>
    implements LoadMoreHelper.DoLoadMore<String, Response<List<ListAlbum>>> {

  public final FenteviaServiceAPI api;
  public final CsAccount account;
  public final Retrofit retrofit;
  public final LoadMoreHelper loadMoreHelper;

  public OnAlbumSelectedListener selectedListener;
  public Disposable disposable;

  public AlbumPickerPresenter(CsApp app, MainActivityBlueprint.Presenter parentPresenter,
      FenteviaServiceAPI api, CsAccount account, Retrofit retrofit) {
    super(app, parentPresenter);
    this.retrofit = retrofit;
    this.api = api;
    this.account = account;
    // The helper gets this presenter as its loader and toPageResult as its response mapper. The
    // cast fixes the method reference to RxJava's Function type.
    this.loadMoreHelper = new LoadMoreHelper<>(this,
        (io.reactivex.functions.Function<Response<List<ListAlbum>>, Observable<LoadMoreHelper.ResponseResult<List<ListAlbum>>>>) this::toPageResult);
  }

  /**
   * A page of albums with the page after it, read from the response's Link header; null ends
   * paging.
   */
  public final Observable<LoadMoreHelper.ResponseResult<List<ListAlbum>>> toPageResult(
      Response<List<ListAlbum>> response) {
    return Observable.just(new LoadMoreHelper.ResponseResult<>(
        FenteviaApiUtils.getNextPageStr(response), response.body()));
  }

  @Override public final void onExitScope() {
    super.onExitScope();
    // Still null if the view never started a first-page request.
    if (disposable != null) {
      disposable.dispose();
    }
  }

  /**
   * params is ignored and only cursor picks the page; the view passes a null cursor to get the
   * first page.
   */
  @Override public Observable<Response<List<ListAlbum>>> load(String params, String cursor) {
    String userId = account.userId;
    return api.getAlbums(userId, cursor)
        .compose(RetrofitUtils.responseTransformer(retrofit));
  }

  /**
   * Parcelable paging data for albums; the parcel constructor hands reading to PaginationData.
   */
  public static class Data extends PaginationData<ListAlbum> {
    public static final Creator<Data> CREATOR = new Creator<Data>() {
      public Data createFromParcel(Parcel source) {
        return new Data(source);
      }

      public Data[] newArray(int size) {
        return new Data[size];
      }
    };

    public Data() {
    }

    public Data(Parcel source) {
      super(source);
    }
  }

  public interface OnAlbumSelectedListener {
    void onAlbumSelected(ListAlbum selectedAlbum);
  }
}
