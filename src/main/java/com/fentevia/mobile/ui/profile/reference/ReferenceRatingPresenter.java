/*
 * Loads one user's references filtered by a single rating, page by page, and opens profiles when
 * references are tapped. It gives the base paginating presenter its hooks: createRequest builds
 * the call for a page, parseResponse turns the body into references, and displayItems checks each
 * one. Taps on a whole row and taps on a row's inverse section both end on the profile screen of a
 * reference's author.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.Reference$Rating;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.BasePaginatingListPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.profile.ProfileFlow$ProfileScreen;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit.client.Response;

import rx.Observable;

public class ReferenceRatingPresenter extends BasePaginatingListPresenter {
  /**
   * User whose references are requested on every page.
   */
  private final String userId;
  /**
   * Rating filter; its value is sent with every page request.
   */
  private final Reference$Rating rating;

  public ReferenceRatingPresenter(CsApp application, MainActivityBlueprint$Presenter activityPresenter,
      FenteviaServiceAPI api, Gson gson, ActionBarOwner actionBarOwner,
      ReferenceRatingPresenter$Data data, String userId, Reference$Rating rating, Tracker tracker,
      String logTag) {
    super(application, activityPresenter, tracker, api, gson, actionBarOwner, data, logTag);
    this.userId = userId;
    this.rating = rating;
  }

  /**
   * Deserializes the whole response body as a JSON array of Reference with the shared Gson; the
   * TypeToken carries the generic list type that a plain Class cannot express.
   */
  @Override protected List<Reference> parseResponse(Response response) {
    return (List<Reference>) RetrofitUtils.parseBody(getGson(), response.getBody(),
        new TypeToken<List<Reference>>() {
        }.getType());
  }

  /**
   * Entry point the view calls before attaching; it only delegates to the base loadIfNeeded, so
   * whether a request is actually made is decided there.
   */
  public void getCurrentPage() {
    loadIfNeeded();
  }

  /**
   * Runs ModelValidation.checkReference on each reference and puts nothing on screen itself; an
   * empty list does nothing.
   */
  @Override protected void displayItems(List items) {
    for (Reference reference : (List<Reference>) items) {
      ModelValidation.checkReference(reference);
    }
  }

  /**
   * First and later pages go to separate API calls; both receive the same user id, the rating's
   * value and the page number.
   */
  @Override public Observable<Response> createRequest(boolean isFirstPage, Integer page) {
    return isFirstPage ? getApi().getReferencesFirstPage(userId, rating.getValue(), page)
        : getApi().getReferencesPage(userId, rating.getValue(), page);
  }

  /**
   * Returns a fixed message, not the logTag passed to the constructor.
   */
  @Override public String getLogTag() {
    return "loading references failed";
  }

  /**
   * Returns the string resource for the loading-error text.
   */
  @Override public int getErrorIconRes() {
    return R.string.references_error_loading;
  }

  /**
   * The item arrives untyped; the cast relies on every list item being a Reference, as
   * parseResponse produces.
   */
  @Override public void onItemSelected(Object itemObject) {
    openReferenceProfile((Reference) itemObject);
  }

  /**
   * Opens the profile of the reference's author, taken from getFrom.
   */
  public void openReferenceProfile(Reference reference) {
    ProfileFlow$ProfileScreen.show(getActivityPresenter(), getApp(), reference.getFrom());
  }

  /**
   * The row passes the inverse reference here, so getFrom yields the author of that inverse
   * reference.
   */
  public void openInverseReferenceProfile(Reference reference) {
    ProfileFlow$ProfileScreen.show(getActivityPresenter(), getApp(), reference.getFrom());
  }
}
