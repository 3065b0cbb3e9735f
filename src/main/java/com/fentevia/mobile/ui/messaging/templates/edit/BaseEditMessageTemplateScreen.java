/*
 * Screen for writing a message template, either a new one or a copy of an existing one, together
 * with the presenter that saves it. The screen keeps two objects: the original template, null when
 * creating, and a Data holder with the working copy. Its module hands both to the presenter, which
 * is how isCreating and the unsaved-changes test get their inputs. The presenter fills the inputs
 * from Data on load, asks before discarding edits on back, validates and sends create or update
 * calls, and drives the activity's progress indicator.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fentevia.api.cs.FenteviaServiceAPI;
import android.widget.Toast;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.util.AlertNotifier;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.api.cs.model.Visit;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.disposables.Disposable;

import javax.inject.Singleton;

@Layout(R.layout.screen_edit_message_templates)
@KeyboardOptions(adjustResize = true)
public abstract class BaseEditMessageTemplateScreen extends PersistentScreen
    implements Blueprint {

  /**
   * Holds the user's working copy. It is parceled with the screen, so edits survive the screen
   * being saved and restored.
   */
  public final Data screenData;
  public final MessageTemplate existingTemplate;

  public BaseEditMessageTemplateScreen(MessageTemplate template) {
    screenData = new Data();
    // The working copy comes from MessageTemplate.clone, while the argument is kept as
    // existingTemplate, the baseline that hasUnsavedChanges compares against.
    screenData.template = MessageTemplate.clone(template);
    existingTemplate = template;
  }

  /**
   * New-template form: an empty working template and a null original, which makes isCreating true.
   */
  public BaseEditMessageTemplateScreen() {
    screenData = new Data();
    screenData.template = new MessageTemplate();
    existingTemplate = null;
  }

  /**
   * Reads in the same order writeToParcel writes: the base state, then the original template, then
   * Data. Changing either side alone would misread the parcel.
   */
  public BaseEditMessageTemplateScreen(Parcel parcel) {
    super(parcel);
    existingTemplate = parcel.readParcelable(MessageTemplate.class.getClassLoader());
    screenData = parcel.readParcelable(Data.class.getClassLoader());
  }

  @Override public final void writeToParcel(Parcel dest, int flags) {
    // The inherited view state goes first because the base parcel constructor reads it first.
    dest.writeSparseArray(viewState);
    dest.writeParcelable(existingTemplate, 0);
    dest.writeParcelable(screenData, flags);
  }

  @Override public final String getMortarScopeName() {
    // The scope is named after the runtime class, so each concrete subclass gets its own scope
    // name.
    return getClass().getName();
  }

  /**
   * A new module is created on each call, but it reads this screen's fields, so it always supplies
   * the same two objects.
   */
  @Override public final Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * A non-static inner class so its methods can return the enclosing screen's fields.
   */
  @Module
  public class DaggerModule {

    MessageTemplate providesExistingMessageTemplate() {
      return existingTemplate;
    }

    Data providesData() {
      return screenData;
    }
  }

  /**
   * Parcelable wrapper around the working template, so the edit state is shared through injection
   * as one object.
   */
  public static class Data implements Parcelable {

    public static final Creator<Data> CREATOR = new Creator<Data>() {
      public Data createFromParcel(Parcel source) {
        Data data = new Data();
        data.template = source.readParcelable(Visit.class.getClassLoader());
        return data;
      }

      public Data[] newArray(int size) {
        return new Data[size];
      }
    };
    public MessageTemplate template;

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flag) {
      dest.writeParcelable(template, 0);
    }
  }

  @Singleton
  public static class Presenter
      extends BaseViewPresenter<EditMessageTemplateView> {

    public final MainActivityBlueprint.Presenter activityPresenter;
    public final CsAccount account;
    public final FenteviaServiceAPI serviceApi;
    /**
     * The original template as supplied by the module; null means a new template is being written.
     */
    public final MessageTemplate template;
    // Preserves user edits.
    public final Data data;
    public final KeyboardOwner keyboardOwner;
    public final Analytics analytics;
    /**
     * Created in the constructor and bound to this presenter; a confirmed result leaves the
     * screen.
     */
    public final PopupPresenter confirmerPresenter;
    /**
     * The running create or update request. save uses it to refuse a second start, and onExitScope
     * disposes it.
     */
    public Disposable subscription;
    public boolean hasBeenRestored;

    public Presenter(MainActivityBlueprint.Presenter mainActivityPresenter, CsApp application,
        CsAccount account, FenteviaServiceAPI serviceApi, KeyboardOwner keyboardOwner,
        MessageTemplate template, Analytics analytics, Data data) {
      super(application, mainActivityPresenter);
      this.activityPresenter = mainActivityPresenter;
      this.account = account;
      this.serviceApi = serviceApi;
      this.template = template;
      this.keyboardOwner = keyboardOwner;
      this.analytics = analytics;
      this.data = data;

      this.confirmerPresenter = new BaseEditMessageTemplateScreen$Presenter$1(this);
    }

    /**
     * Does nothing without a view. Otherwise the inputs are filled from Data, not from the
     * original, so restored edits reappear.
     */
    @Override public final void onLoad(Bundle savedState) {
      EditMessageTemplateView view = this.view;
      if (view == null) {
        return;
      }

      if (!hasBeenRestored) {
        hasBeenRestored = true;
      }

      String name = data.template.getName();
      view.binding.titleInput.setText(name);

      String body = data.template.getBody();
      view.binding.bodyInput.setText(body);

      confirmerPresenter.takeView(view.getConfirmerPopup());
    }

    /**
     * Disposing here keeps a late response from reaching a presenter whose scope has ended.
     */
    @Override public final void onExitScope() {
      super.onExitScope();
      if (subscription != null) {
        subscription.dispose();
        subscription = null;
      }
    }

    /**
     * The confirmer popup is attached before the base presenter takes the view.
     */
    @Override public final void takeView(EditMessageTemplateView view) {
      confirmerPresenter.takeView(view.getConfirmerPopup());
      super.takeView(view);
    }

    /**
     * With nothing changed it leaves immediately. Otherwise it hides the keyboard and asks for
     * confirmation, with a message chosen for new or existing templates.
     */
    public final void confirmDiscard() {
      if (!hasUnsavedChanges()) {
        activityPresenter.flowPath.goBack();
        return;
      }

      keyboardOwner.hideKeyboard();

      String message =
          isCreating() ? application.getString(R.string.edit_message_template_confirmer_message_new)
              : application.getString(R.string.edit_message_template_confirmer_message_existing);
      String okButton = application.getString(R.string.edit_message_template_confirmer_discard);
      confirmerPresenter.show(new ConfirmerPopup.Confirmation(null, message, okButton));
    }

    /**
     * For a new template, either non-empty field counts as a change: a body of "Hi" with an empty
     * name returns true. For an existing one, the name and body are compared with
     * TextUtils.equals, which treats two nulls as equal.
     */
    public final boolean hasUnsavedChanges() {
      if (isCreating()) {
        return !(TextUtils.isEmpty(data.template.getBody())
            && TextUtils.isEmpty(data.template.getName()));
      } else {
        if (!TextUtils.equals(template.getName(), data.template.getName())) return true;
        return !TextUtils.equals(template.getBody(), data.template.getBody());
      }
    }

    public final boolean isCreating() {
      return template == null;
    }

    /**
     * Always consumes back and routes it through the discard check.
     */
    @Override public final boolean handlesBackPress() {
      confirmDiscard();
      return true;
    }

    /**
     * Checks the name, then the body, and shows only the first error. An edit without changes
     * just leaves; otherwise the template is created or updated, and the result goes to
     * BaseEditMessageTemplateScreen$Presenter$2. A save already running is not started again.
     */
    public final void save() {
      // A save already in flight is not started again.
      if (RxUtils.isActive(subscription)) {
        return;
      }
      EditMessageTemplateView view = this.view;
      int errorRes;
      // The name is checked before the body, so when both are empty only the missing-title error
      // shows.
      if (TextUtils.isEmpty(data.template.getName())) {
        errorRes = R.string.edit_message_template_error_missing_titlee;
      } else if (TextUtils.isEmpty(data.template.getBody())) {
        errorRes = R.string.edit_message_template_error_missing_message;
      } else {
        errorRes = 0;
      }
      if (errorRes != 0) {
        if (view != null) AlertNotifier.showSnackbar(view, errorRes);
      } else if (!isCreating() && !hasUnsavedChanges()) {
        Toast.makeText(application, R.string.edit_message_template_updated, Toast.LENGTH_SHORT).show();
        activityPresenter.flowPath.goBack();
      } else {
        setSaving(true);
        MessageTemplate template = data.template;
        // Results are delivered on the main thread because the observer touches views and the
        // progress indicator.
        Observable<MessageTemplate> observable = (isCreating()
            ? serviceApi.createMessageTemplate(account.userId, template)
            : serviceApi.updateMessageTemplate(account.userId, template.getId(), template))
            .observeOn(AndroidSchedulers.mainThread());
        // A new template has no id yet, so null is passed for the log text.
        subscription = observable.subscribeWith(
            new BaseEditMessageTemplateScreen$Presenter$2(this, isCreating() ? null : template.getId()));
      }
    }

    /**
     * Saving hides the keyboard and shows a creating or updating progress message. Passing false
     * hides the progress again.
     */
    public final void setSaving(final boolean saving) {
      if (saving) {
        keyboardOwner.hideKeyboard();
        int message = isCreating() ? R.string.edit_message_template_creating
            : R.string.edit_message_template_updating;
        activityPresenter.showProgress(application.getString(message), false);
      } else {
        activityPresenter.hideProgress();
      }
    }
  }
}
