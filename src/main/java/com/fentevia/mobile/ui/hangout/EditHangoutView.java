/*
 * Screen for renaming a hangout. When attached, it fetches the hangout by the injected id, puts
 * its title into an editable field and tracks whether the text differs from the loaded title.
 * Saving goes through HangoutManager.updateHangout, and the result is handled by onSaveResult,
 * which is tied to the manager's update-results stream while the view is attached. Leaving with a
 * changed title goes through a discard confirmation popup. Of this view's own fields, only
 * exitAllowed is written to saved state.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.hangout.Hangout;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.api.CsRetrofitError;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.ConfirmerPopup.Confirmation;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.Result;
import com.google.gson.Gson;

import javax.inject.Inject;

import mortar.Mortar;
import mortar.PopupPresenter;

import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class EditHangoutView extends CoordinatorLayout
    implements Toolbar.OnMenuItemClickListener, ActivityOwner.OnBackPressed {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.title_input) EditText titleInput;
  @BindView(R.id.hangout_title_input_layout) TextInputLayout titleInputLayout;

  @BindView(R.id.swipable_content) DefaultBaseLoadingView contentView;

  @Inject FenteviaServiceAPI serviceApi;

  @Inject FlowPath flowPath;

  @Inject Gson gson;

  @Inject HangoutManager hangoutManager;

  @Inject ActivityOwner activityOwner;

  @Inject KeyboardOwner keyboardOwner;

  @Inject Analytics analytics;

  @Inject @HangoutId String hangoutId;

  /**
   * Stays null until the first successful load. onAttachedToWindow uses null to decide whether to
   * fetch, and onTitleChanged ignores text changes until this is set.
   */
  private Hangout hangout;
  private CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * True while the field text differs from the loaded title. It gates saving from both the menu
   * and the keyboard, and it decides whether back asks for confirmation.
   */
  private boolean titleChanged;

  private final ConfirmerPopup confirmerPopup;
  private final PopupPresenter<Confirmation, Boolean> confirmerPresenter;

  // Handed to the flow when leaving this view; kept across state restores.
  boolean exitAllowed;

  public EditHangoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      Mortar.a(getContext(), this);
    }
    // The popup and presenter are created in the constructor, so both final fields exist before
    // onFinishInflate and onDetachedFromWindow pass the popup to the presenter.
    confirmerPopup = new ConfirmerPopup(context);
    confirmerPresenter = new PopupPresenter<Confirmation, Boolean>() {
      @Override
      protected void b(Boolean confirmed) {
        onConfirmed(confirmed);
      }

      protected void onConfirmed(Boolean confirmed) {
        // Only an explicit true leaves the screen. A null or false result keeps the user here with
        // the edited title.
        if (confirmed != null && confirmed) {
          flowPath.goBack(exitAllowed);
        }
      }
    };
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Views must be bound before the toolbar calls below; otherwise those calls would hit null
    // fields.
    ButterKnife.bind(this);

    toolbar.setTitle(R.string.hangout_settings_title);
    toolbar.setNavigationOnClickListener(this::onNavigationClick);
    toolbar.setOnMenuItemClickListener(this);
    toolbar.getMenu().clear();
    toolbar.inflateMenu(R.menu.hangout_settings);
    toolbar.setNavigationIcon(PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp));
    PlatformUtils.tintMenuItem(getContext(), toolbar.getMenu().findItem(R.id.action_apply));

    confirmerPresenter.e(confirmerPopup);
  }

  void onNavigationClick(View view) {
    handleBackPress();
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // On BackPressed
    activityOwner.addOnBackPressedListener(this);

    // A hangout that is already loaded, for example when the view is attached again, is shown
    // without a second fetch.
    if (hangout == null) {
      loadHangout();
    } else {
      contentView.showContent();
    }

    subscriptions.a(
        hangoutManager.getUpdateResults()
            .c(this::onSaveResult)
    );
  }

  /**
   * On success it confirms and leaves. On failure the message starts from UiUtils' mapping, with
   * error_save_hangout as the fallback. A CLIENT_ERROR with code hangout_over switches to
   * error_hangout_ended, and in that case the screen is left instead of offering a retry. Any
   * other client error code is logged and the mapped message is shown with a retry action that
   * calls saveHangout again. A msgId of -1 shows nothing.
   */
  void onSaveResult(Result result) {
    // saveHangout showed the loading state, so it is cleared first for both outcomes.
    contentView.showContent();
    if (!result.isError()) {
      AlertNotifier.showMessage(this, R.string.message_hangout_updated, true);
      flowPath.goBack(true);
    } else {
      int msgId = UiUtils.getErrorMessage(result.getError(), R.string.error_save_hangout);
      Throwable error = result.getError();
      if (error instanceof CsRetrofitError) {
        CsRetrofitError clientError = (CsRetrofitError) error;
        if (clientError.getType() == CsRetrofitError.ErrorType.CLIENT_ERROR) {
          switch (clientError.getCode()) {
            case "hangout_over":
              msgId = R.string.error_hangout_ended;
              break;
            default:
              Timber.e(error, "Unexpected client error while %s. ApiError Code: %s",
                  "Send comment to hangout", clientError.getApiError());
              break;
          }
        }
      }

      if (msgId != -1) {
        if (msgId == R.string.error_hangout_ended) {
          flowPath.goBack(true);
        } else {
          AlertNotifier.showMessageWithAction(this, msgId, R.string.action_retry,
              this::onApplyClick, false);
        }
      }
    }
  }

  void onApplyClick(View view) {
    saveHangout();
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // On BackPressed
    activityOwner.removeOnBackPressedListener(this);

    subscriptions.a();
    confirmerPresenter.b(confirmerPopup);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.action_apply) {
      // The apply item is consumed even when nothing is saved because the title is unchanged or
      // empty; other items return false.
      if (titleChanged && validateTitle()) {
        saveHangout();
      }
      return true;
    }
    return false;
  }

  private boolean validateTitle() {
    boolean isError = false;
    // Only an empty string fails; a title made of spaces passes.
    if (titleInput.getText().toString().isEmpty()) {
      isError = true;
      titleInputLayout.setError(getContext().getString(R.string.error_empty_title));
    }
    return !isError;
  }

  @OnTextChanged protected void onTitleChanged(CharSequence text) {
    if (hangout != null) {
      // Reverting the text to the loaded title sets the flag back to false. The setText in
      // onHangoutLoaded also arrives here and yields false, because hangout is assigned first.
      titleChanged = !text.toString().equals(hangout.inputTitle());
    }
  }

  /**
   * Sends a hangout that carries only the new title. The outcome comes back later through
   * onSaveResult, so the loading state stays until then.
   */
  private void saveHangout() {
    contentView.showLoading();
    keyboardOwner.hideKeyboard();

    analytics.trackEvent("hangouts_edit_title");
    hangoutManager.updateHangout(hangoutId, Hangout.builder()
        .title(titleInput.getText().toString())
        .build());
  }

  private void loadHangout() {
    contentView.showLoading();
    // The response goes through parseHangout and ModelValidation.checkHangout, with
    // onHangoutLoaded and onLoadError as the two outcomes.
    subscriptions.a(
        serviceApi.getHangout(hangoutId)
            .d(this::parseHangout)
            .b(ModelValidation::checkHangout)
            .a(AndroidSchedulers.a())
            .a(this::onHangoutLoaded, this::onLoadError)
    );
  }

  void onHangoutLoaded(Hangout hangout) {
    // The field must be set before setText so that onTitleChanged compares against this hangout.
    this.hangout = hangout;
    titleInput.setText(hangout.inputTitle());
    contentView.showContent();
  }

  void onLoadError(Throwable error) {
    int msgId = UiUtils.handleError(HangoutChatView.class.getSimpleName(), error,
        R.string.error_connection_fentevia_failed,
        "Error loading hangout.", false);
    // A msgId of -1 from handleError shows the content with no error message.
    if (msgId != -1) {
      contentView.showError(getContext().getString(msgId));
    } else {
      contentView.showContent();
    }
  }

  private Hangout parseHangout(Response response) {
    return RetrofitUtils.parseBody(gson, response.getBody(), Hangout.class);
  }

  /**
   * The toolbar arrow follows the same path as a hardware back press, including the unsaved-title
   * confirmation.
   */
  private void handleBackPress() {
    if (!onBackPressed()) {
      flowPath.goBack(exitAllowed);
    }
  }

  /**
   * Always returns true. With a changed title it opens the discard confirmation instead of
   * leaving.
   */
  @Override public boolean onBackPressed() {
    if (titleChanged) {
      confirmerPresenter.a(
          new Confirmation(getContext().getString(R.string.dialog_hangout_settings_changed_content),
              getContext().getString(R.string.action_discard))
      );
    } else {
      flowPath.goBack(exitAllowed);
    }
    return true;
  }

  /**
   * Does for the keyboard Done action what the apply menu item does; other actions return false so
   * the default editor handling still applies.
   */
  @OnEditorAction boolean onEditorAction(int action) {
    if (action == EditorInfo.IME_ACTION_DONE) {
      if (titleChanged && validateTitle()) {
        saveHangout();
      }
      return true;
    }
    return false;
  }

  @Override protected Parcelable onSaveInstanceState() {
    ViewState vs = new ViewState(super.onSaveInstanceState());
    vs.exitAllowed = exitAllowed;

    return vs;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // A state that onSaveInstanceState did not produce goes straight to the superclass.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    ViewState viewState = (ViewState) state;

    super.onRestoreInstanceState(viewState.superState);

    this.exitAllowed = viewState.exitAllowed;
  }

  /**
   * Parcel layout is the base state, then superState, then exitAllowed as one byte (1 for true, 0
   * for false). The parcel constructor must read them in that same order.
   */
  static class ViewState extends BaseSavedState {
    public static final Creator<ViewState> CREATOR =
        new Creator<ViewState>() {
          @Override public ViewState createFromParcel(Parcel source) {
            return new ViewState(source);
          }

          @Override public ViewState[] newArray(int size) {
            return new ViewState[size];
          }
        };

    Parcelable superState;
    boolean exitAllowed;

    ViewState(Parcelable superState) {
      // The base gets EMPTY_STATE because the real superclass state travels separately in
      // superState.
      super(EMPTY_STATE);

      this.superState = superState;
    }

    private ViewState(Parcel in) {
      super(in);

      this.superState = in.readParcelable(SavedState.class.getClassLoader());
      this.exitAllowed = in.readByte() == 1;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);

      out.writeParcelable(this.superState, flags);
      out.writeByte((byte) (exitAllowed ? 1 : 0));
    }
  }
}
