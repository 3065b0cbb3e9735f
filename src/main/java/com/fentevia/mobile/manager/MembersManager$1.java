/*
 * Adapts a get-user action to an Rx function, running the action's execute method whenever a value
 * is applied.
 */
package com.fentevia.mobile.manager;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class MembersManager$1 implements Function<MembersManager.GetUserAction, ObservableSource<MembersManager.GetUserResult>> {
  @Override public final ObservableSource<MembersManager.GetUserResult> apply(MembersManager.GetUserAction input) {
    input.execute();
    throw null;
  }
}
