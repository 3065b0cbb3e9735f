/*
 * Describes the references screen for one user. It supplies the layout, a Mortar scope name and a
 * Dagger module built from itself. It holds the state kept in its parcel: the user, the selected
 * experience and one data holder per experience. When a profile result reports a new reference, it
 * raises the matching count on the user and flags all three holders dirty.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Reference$Experience;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.base.ScreenResultListener;
import com.fentevia.mobile.ui.profile.ProfileResult;
import com.fentevia.mobile.util.PersistentScreen;

import flow.Layout;

import mortar.Blueprint;

@Layout(R.layout.screen_references)
public class ReferencesScreen extends PersistentScreen implements ScreenResultListener<ProfileResult>, Blueprint {

  public static final Parcelable.Creator CREATOR = new ReferencesScreen$1();

  final User user;
  final ReferencesScreen$Presenter$Data presenterData;
  final ReferencePresenter$Data positiveData;
  final ReferencePresenter$Data neutralData;
  final ReferencePresenter$Data negativeData;

  public ReferencesScreen(User user, Reference$Experience experience) {
    this.user = user;
    presenterData = new ReferencesScreen$Presenter$Data();
    presenterData.experience = experience;
    positiveData = new ReferencePresenter$Data();
    negativeData = new ReferencePresenter$Data();
    neutralData = new ReferencePresenter$Data();
  }

  @Override public String getMortarScopeName() {
    // Based only on the class name, so every ReferencesScreen instance uses the same scope name.
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new ReferencesScreen$DaggerModule(this);
  }

  @Override public void onProfileResult(ProfileResult result) {
    // A null result, or a result without a reference, leaves the counts and flags unchanged.
    if (result == null || result.reference == null) return;

    switch (result.reference.getExperience()) {
      case POSITIVE:
        user.setPositiveReferenceCount(user.getPositiveReferenceCount() + 1);
        break;
      case NEUTRAL:
        user.setNeutralReferenceCount(user.getNeutralReferenceCount() + 1);
        break;
      case NEGATIVE:
        user.setNegativeReferenceCount(user.getNegativeReferenceCount() + 1);
        break;
      default:
        break;
    }
    // Reached for every non-null reference, including experiences that match none of the three
    // cases.
    neutralData.dirty = true;
    positiveData.dirty = true;
    negativeData.dirty = true;
  }

  ReferencesScreen(Parcel in) {
    // Fields must be read in the order writeToParcel writes them: superclass state, user,
    // presenterData, then the positive, neutral and negative holders. Swapping two reads would put
    // a holder in the wrong field.
    super(in);
    user = in.readParcelable(User.class.getClassLoader());
    presenterData = in.readParcelable(ReferencesScreen.class.getClassLoader());
    positiveData = in.readParcelable(ReferencesScreen.class.getClassLoader());
    neutralData = in.readParcelable(ReferencesScreen.class.getClassLoader());
    negativeData = in.readParcelable(ReferencesScreen.class.getClassLoader());
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(user, 0);
    dest.writeParcelable(presenterData, flags);
    dest.writeParcelable(positiveData, flags);
    dest.writeParcelable(neutralData, flags);
    dest.writeParcelable(negativeData, flags);
  }
}
