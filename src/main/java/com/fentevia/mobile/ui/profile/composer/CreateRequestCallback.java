package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.api.cs.model.HostAvailability;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ThrowableUiKt;

import io.reactivex.functions.Consumer;

/**
 * The host-availability load of the request composer: kind 0 takes the availability (the form
 * shows, the warnings follow it), kind 1 takes the error (the loading view shows its message).
 */
public class CreateRequestCallback implements Consumer<Object> {
  public final CreateRequestView view;
  public final int kind;

  public CreateRequestCallback(CreateRequestView view, int kind) {
    this.view = view;
    this.kind = kind;
  }

  @Override public void accept(Object value) {
    if (kind == 0) {
      view.hostAvailability = (HostAvailability) value;
      view.binding.loadingContent.showContent();
      view.updateGuestWarning();
      view.updateDayWarning();
    } else {
      int message = ThrowableUiKt.logAndGetErrorMessageRes((Throwable) value, "CreateRequestView",
          R.string.error_connection_fentevia_failed, false, "Error loading host availability");
      if (message != -1) {
        view.binding.loadingContent.showError(view.getContext().getString(message));
      }
    }
  }
}
