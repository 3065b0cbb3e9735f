/*
 * Binds the edit-template layout and runs the save flow when the done button is tapped. A tap is
 * dropped while the presenter's save subscription is running. Otherwise the name and body are
 * checked, an unchanged existing template just closes the screen, and a new or changed one is
 * created or updated through the API. The result is observed on the main thread, and the
 * subscription is kept in the presenter.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.util.AlertNotifier;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class EditMessageTemplateView_ViewBinding implements Unbinder {
    @UiThread
    public EditMessageTemplateView_ViewBinding(final EditMessageTemplateView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleText = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleText'"), R.id.title, "field 'titleText'", TextView.class);
        target.messageText = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'messageText'"), R.id.text, "field 'messageText'", TextView.class);
        // One lookup serves both the doneButton field and the click listener, so the view is
        // fetched once and cast only for the field.
        View view = Utils.findRequiredView(source, R.id.action_add, "field 'doneButton' and method 'onMenuItemClick'");
        target.doneButton = Utils.castView(view, R.id.action_add, "field 'doneButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                BaseEditMessageTemplateScreen.Presenter presenter = target.presenter;
                // Ignore clicks while a save request is still running
                if (!RxUtils.isRunning(presenter.submitDisposable)) {
                    // If the presenter has no view, the tap is ignored without tracking or
                    // validation.
                    EditMessageTemplateView view2 = (EditMessageTemplateView) presenter.view;
                    if (view2 != null) {
                        // The create or edit event is tracked before validation, so it is counted
                        // even when the save is rejected below.
                        if (presenter.isNewTemplate()) {
                            presenter.tracker.trackEvent("message_template_create");
                        } else {
                            presenter.tracker.trackEvent("message_template_edit");
                        }
                        // Zero means no error, since no Android resource id is zero. The name is
                        // checked before the body, so a template missing both reports the missing
                        // title.
                        int errorRes;
                        if (TextUtils.isEmpty(presenter.screen.template.getName())) {
                            errorRes = R.string.edit_message_template_error_missing_titlee;
                        } else if (TextUtils.isEmpty(presenter.screen.template.getBody())) {
                            errorRes = R.string.edit_message_template_error_missing_message;
                        } else {
                            errorRes = 0;
                        }
                        if (errorRes != 0) {
                            AlertNotifier.showAlert(view2, errorRes, AlertNotifier.AlertType.ALERT);
                        } else if (!presenter.isNewTemplate() && !presenter.hasChanges()) {
                            Toast.makeText(presenter.context, R.string.edit_message_template_updated, Toast.LENGTH_SHORT).show();
                            presenter.navigator.flow.goBack();
                        } else {
                            presenter.showProgress(true);
                            MessageTemplate template = presenter.screen.template;
                            Observable observable = (presenter.isNewTemplate()
                                    ? presenter.apiService.createMessageTemplate(presenter.account.userId, template)
                                    : presenter.apiService.updateMessageTemplate(presenter.account.userId, template.getId(), template))
                                    .observeOn(AndroidSchedulers.mainThread());
                            // A new template has no id yet, so null is passed to the subscriber;
                            // for an edit it is the id of the template being saved.
                            String templateId = presenter.isNewTemplate() ? null : presenter.screen.template.getId();
                            // Storing the disposable feeds the isRunning check at the top of this
                            // handler on later taps.
                            presenter.submitDisposable = (Disposable) observable.subscribeWith(new BaseEditMessageTemplateScreen$Presenter$2(presenter, templateId));
                        }
                    }
                }
            }
        });
    }

  @Override
  public void unbind() {
  }
}
