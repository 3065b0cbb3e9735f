/*
 * Drives a bottom sheet in which the signed-in user edits the title of their hangout status.
 * Injection happens in the constructor, and onFinishInflate binds the views and hides the sheet.
 * Subscriptions and a back-press listener are added on attach and dropped on detach. Submitting
 * sends the trimmed title through the hangout manager's API, whose relays report progress and
 * completion back to onUpdating and onStatusUpdated, while user changes refresh the field and the
 * button label. The titleEdited flag, kept across saved state, stops those refreshes from
 * overwriting text the user has cleared.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.hangout.HangoutStatus;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ViewHangoutStatusBinding;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class HangoutStatusView extends NestedScrollView {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Holds every subscription made in onAttachedToWindow. Clearing it on detach ends them all while
   * leaving the container usable for the next attach.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Created in onFinishInflate, so it is null before inflation finishes and in edit mode; the back
   * listener checks for that.
   */
  public BottomSheetBehavior bottomSheetBehavior;

  /**
   * Set only by the clear icon and reset after a successful update. While it is true,
   * onUserChanged leaves the field's text alone.
   */
  public boolean titleEdited = false;

  public ActivityLifecycleListener activityListener;

  /**
   * These are filled by injection in the constructor and stay null in edit mode, which is why each
   * lifecycle method returns early there.
   */
  public ActivityOwner activityOwner;
  public CsAccount csAccount;
  public KeyboardOwner keyboardOwner;
  public HangoutManager hangoutManager;
  public MainActivityBlueprint.Presenter presenter;
  public Picasso picasso;

  public ViewHangoutStatusBinding binding;

  public HangoutStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Layout previews run in edit mode, where there is no object graph to inject from.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
  }

  /**
   * Returns null when the account has no user, so each caller must handle a missing status.
   */
  @Nullable
  private HangoutStatus getHangoutStatus() {
    if (csAccount.getUser() != null) {
      return csAccount.getUser().getHangoutStatus();
    } else {
      return null;
    }
  }

  public final void submitHangoutStatus() {
    final String status = binding.titleInput.getText().toString().trim();
    keyboardOwner.hideKeyboard();

    final HangoutStatus sentStatus = getHangoutStatus();
    // True only when the field is empty and the current status is flagged as the default title; a
    // null flag counts as false.
    boolean setToDefault = TextUtils.isEmpty(status) &&
        sentStatus != null &&
        sentStatus.isDefaultTitle() != null &&
        sentStatus.isDefaultTitle();
    // Since && binds tighter than ||, a request is sent when there is no status, or when the text
    // neither resets a default title nor equals the current title. For example, with current title
    // Coffee, field text ' Coffee ' trims to an equal string, so the sheet just hides; an empty
    // field over a non-default Coffee sends an empty title.
    if (sentStatus == null || !setToDefault && !status.equals(sentStatus.getTitle())) {
      final String newTitle = binding.titleInput.getText()
          .toString()
          .trim();
      Timber.d("HangoutManager - updateUserStatus(String) %s", new Object[] {newTitle});
      final String userId = hangoutManager.account.userId;
      Bundle bundle = new Bundle(1);
      bundle.putString("type", "text");
      hangoutManager.analytics.logEvent(bundle, "hangouts_status_update");
      User user = User.updateHangoutStatus(userId, HangoutStatus.create(newTitle));
      // updatingRelay gets true when the request is subscribed and false after it ends either way,
      // which drives onUpdating. On success the account is updated before completionRelay fires,
      // so onStatusUpdated reads the new status.
      hangoutManager.updateStatusDisposable = hangoutManager.api.putUser(userId, user)
          .doOnSubscribe(disposable -> hangoutManager.updatingRelay.accept(true))
          .observeOn(AndroidSchedulers.mainThread())
          .doAfterTerminate(() -> hangoutManager.updatingRelay.accept(false))
          .subscribe(updated -> {
                hangoutManager.account.updateUser(updated);
                hangoutManager.completionRelay.accept(updated);
              },
              error -> hangoutManager.failureRelay.accept(error));
    } else {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
  }

  /**
   * Shows the update label only for an enabled status whose title differs from the untrimmed field
   * text; no status, or a disabled one, always gets the done label.
   */
  public final void updateButtonText(final HangoutStatus sentStatus) {
    final boolean hangoutStatusNotEmpty = sentStatus != null && sentStatus.getEnabled();
    final boolean hangoutTextChanged =
        hangoutStatusNotEmpty && !sentStatus.getTitle().equals(binding.titleInput.getText()
            .toString());
    final boolean shouldAskToUpdate = hangoutStatusNotEmpty && hangoutTextChanged;

    binding.updateButton.setText(shouldAskToUpdate ? R.string.hangout_status_button_update :
        R.string.hangout_status_button_done);
  }

  public final void bindTitle(HangoutStatus sentStatus) {
    // No status, or one flagged as the default title, leaves the field empty; a null flag is
    // treated as not default.
    if (sentStatus != null && (sentStatus.isDefaultTitle() == null || !sentStatus.isDefaultTitle())) {
      binding.titleInput.setText(sentStatus.getTitle());
    }
    else {
      binding.titleInput.setText("");
    }
    // Keeps the cursor after the last character so that typing continues the title.
    binding.titleInput.setSelection(binding.titleInput.getText().length());
  }

  // Expands a hidden bottom sheet, otherwise hides the keyboard and the sheet.
  public final View.OnClickListener updateClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      final boolean responseOfUserInputRequired =
          bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN;
      if (!responseOfUserInputRequired) {
        keyboardOwner.hideKeyboard();
      }
      bottomSheetBehavior.setState(responseOfUserInputRequired ? BottomSheetBehavior.STATE_EXPANDED :
          BottomSheetBehavior.STATE_HIDDEN);
    }
  };

  /**
   * The back listener was built in onFinishInflate, which runs before attach for an inflated view.
   */
  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (isInEditMode()) {
      return;
    }

    activityOwner.addOnBackPressedListener(activityListener);

    // The second argument selects which stream the subscriber handles.
    disposables.add(hangoutManager.updatingRelay
        .subscribe(this::onUpdating, RxUtils.createEmptyAction()));

    disposables.add(hangoutManager.completionRelay
        .subscribe(completed -> onStatusUpdated(), RxUtils.createEmptyAction()));

    disposables.add(hangoutManager.sessionRelay
        .subscribe(session -> onUserChanged(), RxUtils.createEmptyAction()));

    // User changes are moved to the main thread because the handler writes to views. The manager
    // relays run their handlers on whichever thread calls accept.
    disposables.add(csAccount.userChanges
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(account -> onUserChanged(), RxUtils.createEmptyAction()));

    binding.titleInput.setSelection(binding.titleInput.getText().length());
  }

  @Override public final void onDetachedFromWindow() {
    // Cleared before the edit-mode check so that subscriptions end in both cases.
    disposables.clear();

    if (isInEditMode()) {
      super.onDetachedFromWindow();
      return;
    }

    // The listener is added on every attach and removed here.
    activityOwner.removeOnBackPressedListener(activityListener);

    // Cancels pending Picasso requests tagged with this string.
    picasso.cancelTag("HangoutStatusView");

    super.onDetachedFromWindow();
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    if (isInEditMode()) {
      return;
    }

    // Must come first, since every listener and bind call below reads binding.
    binding = ViewHangoutStatusBinding.bind(this);

    PlatformUtils.tintImageButton(getContext(),
        binding.clearIcon
    );

    // BottomSheetBehavior.from throws unless this view's layout params carry a bottom sheet
    // behavior. The sheet starts hidden until the peek layout is tapped.
    bottomSheetBehavior = BottomSheetBehavior.from(this);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    // Marking the title as edited keeps user changes from refilling the field the user just
    // emptied.
    binding.clearIcon.setOnClickListener(view -> {
      titleEdited = true;
      binding.titleInput.setText(null);
      keyboardOwner.showKeyboard(binding.titleInput);
    });
    activityListener = new ActivityLifecycleListener(this);
    binding.peekLayout.setOnClickListener(updateClickListener);

    final HangoutStatus sentStatus = getHangoutStatus();
    bindTitle(sentStatus);
    updateButtonText(sentStatus);
    binding.updateButton.setOnClickListener(view -> submitHangoutStatus());
    binding.titleInput.addTextChangedListener(new TextChangeWatcher() {
      // Applies the same rule as updateButtonText, but compares against the new text passed to the
      // watcher.
      @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        final HangoutStatus hangoutStatus = getHangoutStatus();
        binding.updateButton.setText(hangoutStatus != null && hangoutStatus.getEnabled()
            && !hangoutStatus.getTitle().equals(charSequence.toString())
            ? R.string.hangout_status_button_update
            : R.string.hangout_status_button_done);
      }
    });
    binding.titleInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The IME done action submits and returns true to consume the event; other actions fall
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          submitHangoutStatus();
          return true;
        }
        return false;
      }
    });
  }

  /** While the status is being sent the main progress is shown; it is hidden when the call ends. */
  public final void onUpdating(Boolean updating) {
    if (updating) {
      presenter.showProgress(getContext().getString(R.string.hangouts_updating_status), false);
    } else {
      presenter.hideProgress();
    }
  }

  /** The new status was saved: the edit is over, so the sheet closes and shows the saved title. */
  public final void onStatusUpdated() {
    titleEdited = false;
    final HangoutStatus sentStatus = getHangoutStatus();
    bindTitle(sentStatus);
    updateButtonText(sentStatus);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  /**
   * The user (and so the status) changed: the label follows it, and the field too unless the user
   * is editing it.
   */
  public final void onUserChanged() {
    final HangoutStatus sentStatus = getHangoutStatus();
    if (!titleEdited) {
      bindTitle(sentStatus);
    }
    updateButtonText(sentStatus);
  }

  /** Back closes an open sheet (and the keyboard) before it leaves the screen. */
  public static final class ActivityLifecycleListener implements ActivityOwner.OnBackPressed {
    private final HangoutStatusView view;

    public ActivityLifecycleListener(HangoutStatusView view) {
      this.view = view;
    }

    /**
     * Returns false when the sheet is not set up or is already hidden, leaving back to other
     * handlers. Otherwise it consumes back by closing the sheet.
     */
    @Override public boolean onBackPressed() {
      if (view.bottomSheetBehavior == null
          || view.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
        return false;
      }
      view.keyboardOwner.hideKeyboard();
      view.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      return true;
    }
  }

  /**
   * A state of another type goes straight to the superclass. For SavedState, only the inner super
   * state is restored there, and titleEdited is read back.
   */
  @Override public final void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.superState);
    titleEdited = savedState.titleEdited;
  }

  @Override public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState savedState = new SavedState(superState);
    savedState.titleEdited = titleEdited;
    return savedState;
  }

  /**
   * Wraps the superclass state as a nested parcelable and passes EMPTY_STATE to BaseSavedState.
   * writeToParcel writes the super state and then one byte for titleEdited, and the Parcel
   * constructor reads them in that order, so the two must change together.
   */
  public static class SavedState extends BaseSavedState {

    public final Parcelable superState;
    public boolean titleEdited;

    public SavedState(Parcelable superState) {
      super(EMPTY_STATE);
      this.superState = superState;
    }

    @Override public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeParcelable(superState, flags);
      out.writeByte(titleEdited ? (byte) 1 : (byte) 0);
    }

    /**
     * Parcel rebuilds SavedState through this creator when the view state is restored.
     */
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

    public SavedState(Parcel in) {
      super(in);
      superState = in.readParcelable(SavedState.class.getClassLoader());
      titleEdited = in.readByte() == 1;
    }
  }
}
