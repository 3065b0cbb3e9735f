/*
 * Receives the result of the create or update request that the presenter's save starts. On success
 * it shows a toast, clears the progress indicator, and hands an INSERT or EDIT change to
 * goBackWithResult. On failure it disposes the subscription and logs the error. It then picks an
 * error string, replacing it with the duplicate-name string when a client error carries that code.
 * Finally it clears progress and shows a snackbar if the view is still attached.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import android.widget.Toast;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;

import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

class BaseEditMessageTemplateScreen$Presenter$2 extends DisposableObserver<MessageTemplate> {

  public final BaseEditMessageTemplateScreen.Presenter presenter;
  /**
   * Null when creating; used only in the log text.
   */
  public final String templateId;

  public BaseEditMessageTemplateScreen$Presenter$2(BaseEditMessageTemplateScreen.Presenter presenter, String templateId) {
    this.presenter = presenter;
    this.templateId = templateId;
  }

  @Override public final void onError(Throwable throwable) {
    // Releases the request the presenter holds, so the failed call no longer occupies the
    // subscription.
    if (presenter.subscription != null) {
      presenter.subscription.dispose();
    }

    // String concatenation binds tighter than the ternary, so the id is appended only in the
    // update branch. For example, id 42 yields "updating message template id:42".
    String action =
        presenter.isCreating() ? "creating message template" : "updating message template id:"
            + templateId;
    // Logs the throwable and returns the string resource to show; a result of -1 shows nothing
    // below.
    int message = ThrowableUiKt.logAndGetErrorMessageRes(throwable, BaseEditMessageTemplateScreen.Presenter.class.getSimpleName(),
        presenter.isCreating() ? R.string.edit_message_template_error_creating
            : R.string.edit_message_template_error_updating, false, "Error while " + action);

    if (ThrowableUtilsKt.hasCause(ApiHttpException.class, throwable)) {
      ApiHttpException e = (ApiHttpException) ThrowableUtilsKt.findCause(ApiHttpException.class, throwable);
      // Only client errors are inspected. Other HTTP failures keep the generic create or update
      // message.
      if (e.isClientError()) {
        ApiError error = e.apiError;
        String errorCode = FenteviaApiUtils.getMainErrorCode(error);
        switch (errorCode) {
          case "message_template_name_duplicate":
            message = R.string.edit_message_template_error_already_exists;
            break;
          default:
            // Any other client error code keeps the generic message and is logged with the full
            // ApiError.
            Timber.e(throwable, "Unexpected client error while %s. ApiError Code: %s",
                action, error
            );
        }
      }
    }

    // The progress belongs to the activity, so it is hidden even when the view is gone.
    presenter.setSaving(false);
    final EditMessageTemplateView view = presenter.view;
    if (view == null) {
      return;
    }
    // -1 suppresses the snackbar, but progress has already been cleared.
    if (message != -1) {
      AlertNotifier.showSnackbar(view, message);
    }
  }

  @Override public final void onNext(MessageTemplate template) {
    Toast.makeText(presenter.application,
        presenter.isCreating() ? R.string.edit_message_template_created
            : R.string.edit_message_template_updated, Toast.LENGTH_SHORT).show();
    presenter.setSaving(false);

    // INSERT for a new template and EDIT for an existing one, so the list screen can react to the
    // kind of change.
    MessageTemplatesScreen.Presenter.MessageTemplateChange change = new MessageTemplatesScreen.Presenter.MessageTemplateChange(
        presenter.isCreating() ? MessageTemplatesScreen.Presenter.MessageTemplateChange.ChangeType.INSERT
            : MessageTemplatesScreen.Presenter.MessageTemplateChange.ChangeType.EDIT);

    presenter.goBackWithResult(change);
  }

  /**
   * Disposes after the single result, releasing the subscription.
   */
  @Override public final void onComplete() {
    if (presenter.subscription != null) {
      presenter.subscription.dispose();
    }
  }
}
