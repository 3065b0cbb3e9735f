// Stand-in for Mortar's MortarActivityScope (Mortar is not served by Maven): a scope that takes
// the activity's saved state and saves the state of the Bundlers registered in it and in its
// child scopes.
package com.fentevia.mobile.mortar;

import android.os.Bundle;

public interface MortarActivityScope extends MortarScope {
  /** Loads the registered Bundlers with the state saved by onSaveInstanceState. */
  void onCreate(Bundle savedInstanceState);

  void onSaveInstanceState(Bundle outState);
}
