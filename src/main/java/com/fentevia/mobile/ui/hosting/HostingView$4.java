/*
 * Handles a choice in the status spinner. It maps the position to a status name and, when the
 * result differs from a known account status, logs the change. It then shows a progress message
 * that cannot be cancelled and sends a User carrying only that status through the presenter's
 * update helper.
 */
package com.fentevia.mobile.ui.hosting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.R;

import io.reactivex.disposables.Disposable;

class HostingView$4 implements AdapterView.OnItemSelectedListener {
  final HostingView host;

  HostingView$4(final HostingView host) {
    this.host = host;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    String selectedStatus;
    // Positions follow StatusAdapter's label order and mirror HostingView.statusToPosition. For
    // example, position 2 gives "no", which valueOf on the upper-cased name turns into Status.NO.
    switch (position) {
      case HostingView.YES_POSITION:
        selectedStatus = "yes";
        break;
      case 1:
        selectedStatus = "maybe";
        break;
      case 2:
        selectedStatus = "no";
        break;
      case 3:
        selectedStatus = "hang";
        break;
      default:
        throw new IllegalStateException(
            "Unsupported position: " + position);
    }
    final BaseUser.Status csStatus = BaseUser.Status.valueOf(selectedStatus.toUpperCase());
    // This skips the programmatic setSelection in onFinishInflate, which picks the current status,
    // and it skips any choice while the account status is unknown. For example, with the account
    // at YES, choosing position 1 (MAYBE) sends an update.
    if (csStatus != host.account.status && (host.account.status != null)) {
      // The old status is kept before the request; account.status itself is not changed here.
      host.previousStatus = host.account.status;
      final Bundle properties = new Bundle();
      properties.putString("status", selectedStatus);
      host.analytics.logEvent(properties, "hosting_status");
      final HostingScreen.Presenter presenter = host.presenter;
      final User user = new User();
      user.setStatus(csStatus);
      final String message = presenter.application.getString(R.string.hosting_status_progress_updating);
      presenter.activityPresenter.showProgress(message, false);
      final Disposable disposable = presenter.updateUserHelper.updateUser(user);
      // The request's disposable is held in the presenter's container rather than the view's, so
      // clearing the view's disposables on detach leaves it running.
      presenter.disposables.add(disposable);
    }
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {
    // Do nothing
  }
}
