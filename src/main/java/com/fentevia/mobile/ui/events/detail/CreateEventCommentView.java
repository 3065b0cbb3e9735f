/*
 * Lets the user type and post a comment for one event, gated by a profile completeness check. On
 * inflation, the view binds the toolbar and input and hands itself to the presenter, which
 * attaches the two popups. Attaching to the window subscribes to account changes and runs the
 * completeness check. That check shows or dismisses the completeness popup and focuses the input
 * once the action is allowed. Posting validates the trimmed text, shows progress, and sends the
 * request off the main thread. On success it returns the created comment to the previous screen;
 * on failure it shows an error snackbar.
 */
package com.fentevia.mobile.ui.events.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.EventComment;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CompletenessAction;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenCreateEventCommentBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CreateEventCommentView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener {

  @Inject public CsAccount account;
  @Inject public FlowPath flowPath;
  @Inject public KeyboardOwner keyboardOwner;
  @Inject @EventId public String eventId;
  @Inject @CompletenessAction public String completenessAction;
  @Inject public Analytics analytics;

  /**
   * The shared singleton presenter. Its popup presenters are copied into the final fields below,
   * so injection must run first.
   */
  @Inject public CreateEventCommentScreen.Presenter presenter;
  public final PopupPresenter confirmerPresenter;
  public final ConfirmerPopup confirmerPopup;
  public final PopupPresenter completenessPresenter;
  public final CompletenessPopup completenessPopup;

  public ScreenCreateEventCommentBinding binding;
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Set when the completeness popup is shown for a blocked action and cleared after the success
   * toast, so the toast appears once per completed flow.
   */
  public boolean completenessPending = false;

  public CreateEventCommentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }

    confirmerPopup = new ConfirmerPopup(context);
    completenessPopup = new CompletenessPopup(context);

    // These are the presenter's shared popup presenters, which the presenter's onLoad binds to
    // this view's popups.
    confirmerPresenter = presenter.confirmerPresenter;
    completenessPresenter = presenter.completenessPresenter;
  }


  public final void handleBackPress() {
    // The text is not trimmed here, so any typed text, even only spaces, needs confirmation. Only
    // an empty draft leaves at once.
    String text = binding.commentInput.getText().toString();
    if (text == null || text.length() == 0) {
      flowPath.goBack();
      return;
    }
    String message = getResources().getString(R.string.create_event_comment_discard_new_comment);
    String button = getResources().getString(R.string.create_event_comment_discard_action);
    // The confirmation has no title. Confirming goes back through the presenter's popup result
    // handler.
    confirmerPresenter.show(new ConfirmerPopup.Confirmation(null, message, button));
  }

  /**
   * Called on attach and on every account change. It reconciles the popup with whether the account
   * still has this action blocked.
   */
  public final void updateCompletenessState() {
    boolean completenessNeeded = account.hasActionBlocked(completenessAction);
    boolean completenessShowing = completenessPopup.isShowing();

    if (completenessNeeded && !completenessShowing) {
      // The profile lacks information required for this action. Show the completeness flow.
      completenessPending = true;
      completenessPresenter.show(new CompletenessPopup.Info(completenessAction, false));
    }
    else if (!completenessNeeded && completenessShowing) {
      // The user just completed their profile. Dismiss the completeness view.
      completenessPresenter.dismiss();
    }

    // Example: the popup is shown and pending becomes true. The user then completes the profile,
    // and the next account change finds the action unblocked. The popup is dismissed, the toast
    // shows once, and pending is cleared.
    if (!completenessNeeded && completenessPending) {
      completenessPending = false;
      Toast.makeText(getContext().getApplicationContext(),
                     R.string.create_event_comment_completeness_complete_message, Toast.LENGTH_LONG).show();
    }

    // The keyboard is requested on every unblocked check, including each account change, but only
    // if a keyboard view is currently registered.
    if (!completenessNeeded) {
      KeyboardOwner.View keyboardView = (KeyboardOwner.View) keyboardOwner.view;
      if (keyboardView != null) {
        keyboardView.showKeyboard(binding.commentInput);
      }
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Events are observed on the main thread because updateCompletenessState touches views. Errors
    // go to RxUtils.createEmptyAction().
    Disposable accountSubscription = account.userChanges
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(user -> updateCompletenessState(),
                   RxUtils.createEmptyAction());
    disposables.add(accountSubscription);

    // Checks the current state immediately instead of waiting for the next account change.
    updateCompletenessState();
  }

  @Override
  public final void onDetachedFromWindow() {
    // clear rather than dispose, so the same CompositeDisposable can accept new subscriptions if
    // the view is attached again.
    disposables.clear();
    super.onDetachedFromWindow();
    // Releases this view and its popups from the presenter. The comment request subscription stays
    // in the presenter and is disposed only when the scope ends.
    presenter.dropView(this);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // missingId tracks the child about to be looked up, so the exception names the first one
    // absent, checking in order appbar, text, toolbar.
    int missingId = R.id.appbar;
    AppBarLayout appbar = ViewBindings.findChildViewById(this, R.id.appbar);
    if (appbar != null) {
      missingId = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(this, R.id.text);
      if (text != null) {
        missingId = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
        if (toolbar != null) {
          // The appbar is checked for presence but is not kept in the binding.
          binding = new ScreenCreateEventCommentBinding(text, toolbar);

          binding.toolbar.setTitle(R.string.create_event_comment_title);
          binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
          binding.toolbar.setNavigationOnClickListener(v -> handleBackPress());
          binding.toolbar.setOnMenuItemClickListener(this);
          // The menu is cleared before inflating, so the post item is not added twice if the
          // toolbar already holds one.
          Menu menu = binding.toolbar.getMenu();
          menu.clear();
          binding.toolbar.inflateMenu(R.menu.create_event_comment);
          PlatformUtils.tintMenuItem(getContext(), menu.findItem(R.id.action_post));

          if (!isInEditMode()) {
            // The view is handed to the presenter only after the binding and toolbar are ready.
            presenter.takeView(this);
          }
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    // For example, a layout without R.id.toolbar produces a message naming that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.action_post) {
      // Trimmed, so input of only spaces counts as empty and shows a snackbar instead of sending a
      // request. The click is still consumed.
      String comment = binding.commentInput.getText().toString().trim();
      if (comment == null || comment.length() == 0) {
        AlertNotifier.createPositionedSnackbar(this, R.string.create_event_comment_error_text_required, false, -1.0F);
        return true;
      }

      analytics.logSimpleEvent("event_comment");
      keyboardOwner.hideKeyboard();
      // The progress shown here is hidden in both the success and the error callback.
      String progressMessage = presenter.application.getResources().getString(R.string.create_event_comment_progress);
      presenter.mainPresenter.showProgress(progressMessage, false);
      // The subscription is stored in the presenter, not in this view's disposables, so detaching
      // the view does not cancel the request. The request runs on the io scheduler and its
      // callbacks run on the main thread.
      EventComment.Request request = new EventComment.Request(comment);
      // Success and error callbacks of the comment request
      presenter.subscription = presenter.api.createEventComment(eventId, request).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(created -> {
            // The details screen puts the new comment at the top of its list.
            presenter.mainPresenter.hideProgress();
            // Sends the created comment back to the previous screen, wrapped in CommentResult.
            presenter.goBackWithResult(new CommentResult(created));
          }, throwable -> {
            presenter.mainPresenter.hideProgress();
            int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(throwable, "CreateEventCommentView",
                R.string.create_event_comment_error, false, "creating event comment");
            // A result of -1 means there is no message, so the snackbar is skipped.
            if (messageRes != -1) AlertNotifier.showSnackbar(this, messageRes);
          });
    }
    // Every menu click is reported as handled, including items other than post.
    return true;
  }

  /**
   * The presenter calls these getters when loading and dropping a view, to bind or release the
   * popup presenters.
   */
  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }

  public Popup<CompletenessPopup.Info, Boolean> getCompletenessPopup() {
    return completenessPopup;
  }
}
