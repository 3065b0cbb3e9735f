// Stand-in for Mortar's Bundler (Mortar is not served by Maven): a Scoped whose state is saved in
// its scope's Bundle under its own key.
package com.fentevia.mobile.mortar;

import android.os.Bundle;

public interface Bundler extends Scoped {
  String getMortarBundleKey();

  /** Called with this bundler's saved state, or null when there is none. */
  void onLoad(Bundle savedInstanceState);

  void onSave(Bundle outState);
}
