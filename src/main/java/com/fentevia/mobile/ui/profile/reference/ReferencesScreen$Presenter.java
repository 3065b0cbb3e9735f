/*
 * Drives the references view. On load it shows or hides the leave-reference control and binds the
 * user with the selected experience. Afterwards it records new selections, sets the action bar
 * title and moves to profile or create-reference screens through Flow.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Bundle;

import com.fentevia.api.cs.model.Reference$Experience;
import com.fentevia.api.cs.model.Reference$User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReferencesScreen$Presenter extends BaseViewPresenter<ReferencesView> {
  private final ReferencesScreen$Presenter$Args args;
  private final ReferencesScreen$Presenter$Data data;

  @Inject
  public ReferencesScreen$Presenter(CsApp app, MainActivityBlueprint$Presenter mainPresenter,
                                    ActionBarOwner actionBarOwner, ReferencesScreen$Presenter$Args args,
                                    ReferencesScreen$Presenter$Data data) {
    super(app, mainPresenter, actionBarOwner);
    this.args = args;
    this.data = data;
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    ReferencesView view = getView();
    if (view != null) {
      // The control is hidden only when the shown user's id equals the id AccountUtils returns for
      // the signed-in account.
      view.setLeaveReferenceVisible(!args.user.getId().equals(AccountUtils.getUserId(getContext())));
      // The ordinal is passed as a position, and setExperience turns a position back with fromInt,
      // so a value of 2 sent here comes back as 2.
      view.bindUser(args.user, data.experience.ordinal());
    }
  }

  public void setExperience(int position) {
    // Changes the shared presenterData object, so the choice is kept when ReferencesScreen is
    // parcelled.
    data.experience = Reference$Experience.fromInt(position);
  }

  @Override public void updateActionBar() {
    getActionBarOwner().setTitle(getString(R.string.title_references));
  }

  public void showProfile(Reference$User user) {
    getFlow().goTo(new ProfileScreen(user.getId(), user.getPublicName()));
  }

  public void showCreateReference() {
    getFlow().goTo(new CreateReferenceScreen(args.user));
  }
}
