/*
 * Carries no state of its own: it only names its layout and scope and supplies an empty module.
 * That module's effect comes entirely from its adapter's inject and include lists.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_get_verified) public class GetVerifiedScreen extends PersistentScreen
    implements Blueprint {

  /**
   * Returns the class name, so all instances share one scope name.
   */
  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  public static final Parcelable.Creator<GetVerifiedScreen> CREATOR =
      new Parcelable.Creator<GetVerifiedScreen>() {
        public GetVerifiedScreen createFromParcel(Parcel source) {
          return new GetVerifiedScreen(source);
        }

        public GetVerifiedScreen[] newArray(int size) {
          return new GetVerifiedScreen[size];
        }
      };

  /**
   * Only superclass state is read, which matches the inherited writeToParcel that this class
   * leaves unchanged.
   */
  public GetVerifiedScreen(Parcel source) {
    super(source);
  }

  public GetVerifiedScreen() {
  }

  @com.fentevia.mobile.dagger.Module public static class DaggerModule {

  }
}
