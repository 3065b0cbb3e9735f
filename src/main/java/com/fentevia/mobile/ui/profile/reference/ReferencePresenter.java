/*
 * Loads one experience category of one user's references page by page for BasePaginatingPresenter.
 * fetchPage chooses between the refreshing service call and the normal one. parseItems turns each
 * response body into a List<Reference>, and onPageLoaded validates every item. onLoad uses the
 * shared Data state to decide between a full refresh and a reload.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Bundle;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.Reference$Experience;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.BasePaginatingPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.List;

import retrofit.client.Response;

import rx.Observable;

public class ReferencePresenter extends BasePaginatingPresenter<Reference, BaseReferenceView> {

    /**
     * Kept beside the copy handed to the superclass so that onLoad can read needsRefresh.
     */
    private final ReferencePresenter$Data data;
    /**
     * Fixed for the presenter's lifetime: each presenter lists a single experience category, sent
     * as experience.getValue() with every request.
     */
    private final Reference$Experience experience;
    private Picasso picasso;
    private final String userId;

    public ReferencePresenter(CsApp csApp, MainActivityBlueprint$Presenter mainPresenter,
                              FenteviaServiceAPI serviceAPI, Gson gson, ActionBarOwner actionBarOwner,
                              ReferencePresenter$Data data, String userId, Reference$Experience experience, Tracker tracker,
                              String screenName, Picasso picasso) {
        super(csApp, mainPresenter, tracker, serviceAPI, gson, actionBarOwner, data, screenName);
        this.data = data;
        this.userId = userId;
        this.experience = experience;
        this.picasso = picasso;
    }

    @Override
    public Observable<Response> fetchPage(boolean userAction, Integer page) {
        // A load started by the user goes through refreshReferences, and any other load goes
        // through getReferences. page is unboxed, so a null page throws NullPointerException.
        if (userAction) {
            return getServiceApi().refreshReferences(userId, experience.getValue(), page.intValue());
        }
        return getServiceApi().getReferences(userId, experience.getValue(), page.intValue());
    }

    @Override
    public int getErrorTitleResId() {
        return R.string.references_error_loading;
    }

    @Override
    public String getScreenName() {
        return "loading references failed";
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // When needsRefresh is set, the list is fetched again from the start through refresh().
        if (data.needsRefresh) {
            refresh();
        } else {
            reloadIfNeeded();
        }
    }

    @Override
    protected void onPageLoaded(List<Reference> list) {
        // Each item of the new page goes to ModelValidation.checkReference; an empty page checks
        // nothing.
        for (Reference reference : list) {
            ModelValidation.checkReference(reference);
        }
    }

    @Override
    protected List<Reference> parseItems(Response response, int newPage) {
        // A TypeToken subclass is needed because List<Reference>.class cannot exist, so the
        // element type Gson requires has to be captured through a generic superclass.
        Type type = new ReferencePresenter$1(this).getType();
        return (List<Reference>) RetrofitUtils.fromJson(getGson(), response.getBody(), type);
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
        picasso.a((Object) finishLoading());
    }

    // Picasso tag for this list, one per experience type.
    public String finishLoading() {
        // Example: for an experience whose toString gives "positive", the tag is
        // "ReferenceListPresenter.Listpositive", so lists of different experiences get different
        // tags.
        return "ReferenceListPresenter.List" + experience.toString();
    }
}
