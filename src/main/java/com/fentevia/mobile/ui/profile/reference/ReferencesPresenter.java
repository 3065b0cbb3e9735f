/*
 * Presenter for one tab of a user's references list that pages through the API with
 * LoadMoreHelper. The helper calls load with a cursor, passes the response to toPageResult to pull
 * out the next-page cursor, and keeps that cursor in its key field. Data holds the parcelable
 * state shared with the constructor. Its loadParams and cursor seed the helper, and dropView
 * writes the view's items and the helper's current key back into it so later paging can resume.
 * onExitScope cancels the image loads tagged for this tab and resets the helper.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.References;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implementing DoLoadMore lets LoadMoreHelper call load for each page request.
 */
public class ReferencesPresenter extends BaseViewPresenter<BaseReferenceView> implements LoadMoreHelper.DoLoadMore<BaseReferenceView.LoadParams, Response<References>>
{
    /**
     * Saved paging state. writeToParcel writes cursor, references and loadParams in that order,
     * and createFromParcel must read them back in the same order.
     */
    public static class Data implements Parcelable
    {
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>()
        {
            @Override
            public final ReferencesPresenter.Data createFromParcel(Parcel parcel)
            {
                ReferencesPresenter.Data data = new ReferencesPresenter.Data();
                data.cursor = parcel.readString();
                // Pairs with writeTypedList, so a null list written out comes back as null rather
                // than as an empty list.
                data.references = parcel.createTypedArrayList(Reference.CREATOR);
                data.loadParams = (BaseReferenceView.LoadParams)parcel.readParcelable(BaseReferenceView.LoadParams.class.getClassLoader());
                return data;
            }

            @Override
            public final ReferencesPresenter.Data[] newArray(int i)
            {
                return new ReferencesPresenter.Data[i];
            }

        };
        public String cursor;
        public BaseReferenceView.LoadParams loadParams;
        public List references;

        @Override
        public final int describeContents()
        {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(cursor);
            parcel.writeTypedList(references);
            parcel.writeParcelable(loadParams, 0);
        }


        public Data()
        {
        }
    }

    public static class ResponseResult
    {

        public final String cursor;
        public final References references;

        public ResponseResult(String cursor, References references)
        {
            this.cursor = cursor;
            this.references = references;
        }
    }


    public final LoadMoreHelper loadMoreHelper;
    /**
     * The function that turns an API response into one page result.
     */
    public final io.reactivex.functions.Function<Response<References>, Observable<LoadMoreHelper.ResponseResult<References>>> loadFunction = this::toPageResult;
    public final ProfileReferencesScreen.Presenter screenPresenter;
    public final ProfileReferencesScreen.Tab tab;
    public final String userId;
    public final Picasso picasso;
    public final FenteviaServiceAPI api;
    public final Retrofit retrofit;
    public final Data data;

    public ReferencesPresenter(CsApp app, MainActivityBlueprint.Presenter activityPresenter, Retrofit retrofit, FenteviaServiceAPI api, ProfileReferencesScreen.Presenter screenPresenter, ProfileReferencesScreen.Tab tab, Data data, String userId, Picasso picasso)
    {
        super(app, activityPresenter);
        // Mapping function handed to the helper, which applies it to each response.
        io.reactivex.functions.Function<Response<References>, Observable<LoadMoreHelper.ResponseResult<References>>> loadMoreCallback = this::toPageResult;
        this.retrofit = retrofit;
        this.screenPresenter = screenPresenter;
        this.tab = tab;
        this.data = data;
        this.userId = userId;
        this.picasso = picasso;
        this.api = api;
        loadMoreHelper = new LoadMoreHelper(this, loadMoreCallback);
        // Seeds the helper with the saved params and cursor; a freshly created Data passes nulls
        // here.
        loadMoreHelper.setLoadParams(data.loadParams, data.cursor);
    }

    public final String buildListKey()
    {
        return (new StringBuilder("ReferenceListPresenter.List")).append(tab.toString()).toString();
    }


    @Override
    public final Observable load(BaseReferenceView.LoadParams loadParams, String cursor)
    {
        // The request depends only on userId, the tab's parameters and the cursor; the loadParams
        // argument does not reach the API call.
        return api.refreshReferences(userId, null, tab.getParameters(), Boolean.FALSE, cursor).compose(RetrofitUtils.responseTransformer(retrofit));
    }

    /**
     * A page of references with the page after it, read from the response's Link header; null ends
     * paging.
     */
    public final Observable<LoadMoreHelper.ResponseResult<References>> toPageResult(Response<References> response)
    {
        return Observable.just(new LoadMoreHelper.ResponseResult<>(FenteviaApiUtils.getNextPageStr(response), response.body()));
    }

    @Override
    public final void onExitScope()
    {
        super.onExitScope();
        // Stops pending image loads for this tab before the helper's paging state is cleared.
        picasso.cancelTag(buildListKey());
        loadMoreHelper.reset();
    }

    @Override
    public final void dropView(BaseReferenceView view)
    {
        super.dropView(view);
        // Keep the loaded items and the paging cursor for when a view is shown again
        List<Reference> items = view.getItems();
        // The view's own list object is stored, not a copy made here.
        data.references = items;
        // The helper's key holds the cursor for the next page, so restoring it lets paging
        // continue after the items already kept.
        data.cursor = loadMoreHelper.key;
    }


}
