package com.fentevia.mobile.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.ScreenConductor;
import com.fentevia.mobile.ui.view.GooglePlayServicesPopup;
import com.fentevia.mobile.ui.view.ProgressPopup;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Root view of an activity, hosting the screen container and its popups.
 */
public abstract class BaseViewActivity extends FrameLayout {

  /**
   * Set by the inject adapter's injectMembers. The constructor reads it, so it must be set first.
   */
  public GoogleApiAvailability googleApiAvailability;

  public final ScreenConductor screenConductor;

  public final GooglePlayServicesPopup googlePlayPopup;

  public final ProgressPopup progressPopup;
  public ActivityOwner activityOwner;

  public abstract BaseActivityPresenter getPresenter();

  public ScreenConductor getScreenMaestro() {
    return screenConductor;
  }

  public Popup<GooglePlayServicesPopup.Args, Boolean> getGooglePlayPopup() {
    return googlePlayPopup;
  }

  public ProgressPopup getProgressPopup() {
    return progressPopup;
  }

  public abstract ViewGroup getScreenContainer();

  public BaseViewActivity(Context context, AttributeSet attributes) {
    super(context, attributes);
    Mortar.inject(context, this);

    // The constructor reads activityOwner and googleApiAvailability, so both must already be
    // assigned by Mortar.inject. Otherwise the calls on activityOwner throw NullPointerException.
    screenConductor = new ScreenConductor(context, activityOwner);
    googlePlayPopup = new GooglePlayServicesPopup(activityOwner.getActivity(), googleApiAvailability);
    progressPopup = new ProgressPopup(context);
  }

  /**
   * Because nothing is dispatched, child views get no framework save pass. The saved state comes
   * only from BaseActivityPresenter.onSave.
   */
  @Override public final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    // This view does not save its views' hierarchy state; the presenter saves it.
  }

  public void onActivityResult(int requestCode, int resultCode, Intent intent) {

  }

  public ViewGroup getContainer() {
    return this;
  }
}
