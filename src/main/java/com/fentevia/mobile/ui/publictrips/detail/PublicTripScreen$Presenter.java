/*
 * Drives the public trip detail screen. It shows the injected trip in the view, offers edit and
 * delete menu items to the trip's author, and carries out deletion. Deletion runs through the
 * confirmer popup, then deleteTrip, then the service call, and then handler $3 or $4: $3 always
 * calls onTripDeleted, while $4 either does the same or shows an alert. The popups are bound to
 * the view's widgets in onLoad and released in dropView, and deleteSubscription is shared with
 * both handlers so they can unsubscribe it.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.MenuItem$OnMenuItemClickListener;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.PublicTrip;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.publictrips.MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange;
import com.fentevia.mobile.ui.publictrips.MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange$ChangeType;
import com.fentevia.mobile.ui.publictrips.edit.EditPublicTripScreen;
import com.fentevia.mobile.ui.view.ConfirmerPopup$Confirmation;
import com.fentevia.mobile.ui.view.ProgressPopup$Message;

import javax.inject.Inject;
import javax.inject.Singleton;

import mortar.PopupPresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@Singleton public class PublicTripScreen$Presenter extends BaseViewPresenter<PublicTripView>
    implements MenuItem$OnMenuItemClickListener {
  final PopupPresenter<ProgressPopup$Message, Boolean> progressPopup;
  private final PopupPresenter<ConfirmerPopup$Confirmation, Boolean> confirmerPopup;
  /**
   * Holds the pending delete request. It stays null until deleteTrip runs and is package-private
   * so that both result handlers can reach it.
   */
  Subscription deleteSubscription;
  private final PublicTrip publicTrip;
  private final FenteviaServiceAPI serviceApi;

  @Inject public PublicTripScreen$Presenter(CsApp application, MainActivityBlueprint$Presenter mainPresenter,
      PublicTrip trip, ActionBarOwner actionBarOwner, FenteviaServiceAPI serviceApi) {
    super(application, mainPresenter, actionBarOwner);
    this.serviceApi = serviceApi;
    this.publicTrip = trip;
    // The popup presenters are created once per presenter and outlive any single view; only the
    // views they draw into are swapped in onLoad and dropView.
    this.progressPopup = new PublicTripScreen$Presenter$1(this);
    this.confirmerPopup = new PublicTripScreen$Presenter$2(this);
  }

  /**
   * The confirmer and progress popups are bound only when a view exists. dropView releases them.
   */
  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    final PublicTripView view = getView();
    if (view != null) {
      view.showTrip(publicTrip);
      confirmerPopup.takeView(view.getConfirmerPopup());
      progressPopup.takeView(view.getProgressPopup());
    }
  }

  /**
   * Releases the popups before the base class drops the view.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override public void dropView(PublicTripView view) {
    confirmerPopup.dropView(view.getConfirmerPopup());
    progressPopup.dropView(view.getProgressPopup());
    super.dropView(view);
  }

  @Override public void updateActionBar() {
    getActionBarOwner().setTitle(getString(R.string.public_trips_detail_title));
  }

  @Override public boolean onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
    PublicTripView view = getView();
    if (view == null) return false;
    // Only the author of the trip may edit or delete it.
    if (publicTrip.getAuthor().getId().equals(AccountUtils.getUserId(getContext()))) {
      // The ids 1 and 2 are what onMenuItemClick matches on, so the two must stay in step. Delete
      // gets order 1, so it sorts after edit, whose order is Menu.NONE (0).
      menu.add(Menu.NONE, 1, Menu.NONE, R.string.public_trip_edit_button_label)
          .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER)
          .setOnMenuItemClickListener(this);

      menu.add(Menu.NONE, 2, 1, R.string.public_trip_delete_button_label)
          .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER)
          .setOnMenuItemClickListener(this);
    }
    return true;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == 1) {
      // Editing navigates to an edit screen for this same trip.
      getFlow().goTo(new EditPublicTripScreen(publicTrip));
    } else if (item.getItemId() == 2) {
      Resources res = getResources();
      // Deletion never starts from the menu itself; only a true result from this confirmation
      // reaches deleteTrip.
      confirmerPopup.show(
          new ConfirmerPopup$Confirmation(res.getString(R.string.public_trip_delete_dialog_title),
              res.getString(R.string.public_trip_delete_dialog_message),
              res.getString(R.string.yes), res.getString(R.string.no)));
    }
    return true;
  }

  public void deleteTrip() {
    // The progress message is shown before the request is made. It stays up until onTripDeleted or
    // the failure handler dismisses it.
    progressPopup.show(
        new ProgressPopup$Message(false, getResources().getString(R.string.public_trip_deleting_message)));
    // The request uses the user id that AccountUtils returns for this context, together with the
    // trip's id. The chained result, given $3 for success and $4 for failure, is kept so that
    // those handlers can unsubscribe it.
    deleteSubscription =
        serviceApi.deletePublicTrip(AccountUtils.getUserId(getContext()), publicTrip.getId())
            .a(AndroidSchedulers.mainThread())
            .a(new PublicTripScreen$Presenter$3(this), new PublicTripScreen$Presenter$4(this));
  }

  final void onTripDeleted() {
    // The toast appears even when no view is attached, but the popup dismissal and the navigation
    // back happen only while a view exists.
    Toast.makeText(getContext(), R.string.public_trip_deleted_message, Toast.LENGTH_SHORT).show();
    final PublicTripView publicTripView = getView();
    if (publicTripView != null) {
      progressPopup.dismiss();
      // Going back carries a DELETE change for this trip, so the screen returned to learns which
      // trip was removed.
      goBackWithResult(new MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange(publicTrip,
          MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange$ChangeType.DELETE));
    }
  }
}
