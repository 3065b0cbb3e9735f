/*
 * Shows a reference that another user left, with its author's name, home and avatar, plus an edit
 * field for writing a reply to it. The constructor pulls its collaborators from the Mortar scope.
 * onFinishInflate binds the child views, fills them from the injected Reference and then hands the
 * view to the presenter, and onDetachedFromWindow takes it back. The toolbar's post action checks
 * the text and sends it through the presenter's api. Back navigation asks for confirmation
 * whenever a draft would be lost.
 */
package com.fentevia.mobile.ui.profile.reference.response;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.ui.profile.ProfileResult;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.ResponseRequest;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenCreateResponseBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CreateResponseView extends CoordinatorLayout
    implements Toolbar.OnMenuItemClickListener {

  public static final int UNSET_FLAG = Menu.NONE;
  public Picasso picasso;
  public Thumbor thumbor;
  public CreateResponseScreen.Presenter presenter;
  public Reference reference;
  public FlowPath flowPath;
  public KeyboardOwner keyboardOwner;
  public Analytics analytics;

  public ScreenCreateResponseBinding binding;
  public final ConfirmerPopup confirmerPopup;

  public CreateResponseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Layout editor previews run this constructor with no scope to inject from, so in that mode
    // the injected fields stay null.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }

    // Created in preview and normal mode alike, so getConfirmerPopup never returns null.
    confirmerPopup = new ConfirmerPopup(context);
  }

  @SuppressWarnings("ConstantConditions") @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // Each required view is looked up in turn; the id of the first missing one is reported
    int id = R.id.appbar;
    // The app bar and the response edit layout are only checked for presence; neither one is kept
    // in the binding.
    if ((AppBarLayout) ViewBindings.findChildViewById(this, R.id.appbar) != null) {
      id = R.id.reference_text;
      TextView referenceText = (TextView) ViewBindings.findChildViewById(this, R.id.reference_text);
      if (referenceText != null) {
        id = R.id.response_edit_layout;
        if ((TextInputLayout) ViewBindings.findChildViewById(this, R.id.response_edit_layout) != null) {
          id = R.id.response_edit_text;
          TextInputEditText responseEditText =
              (TextInputEditText) ViewBindings.findChildViewById(this, R.id.response_edit_text);
          if (responseEditText != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(this, R.id.toolbar);
            if (toolbar != null) {
              id = R.id.user_home;
              TextView userHome = (TextView) ViewBindings.findChildViewById(this, R.id.user_home);
              if (userHome != null) {
                id = R.id.user_image;
                CircleImageView userImage =
                    (CircleImageView) ViewBindings.findChildViewById(this, R.id.user_image);
                if (userImage != null) {
                  id = R.id.user_name;
                  TextView userName = (TextView) ViewBindings.findChildViewById(this, R.id.user_name);
                  if (userName != null) {
                    binding = new ScreenCreateResponseBinding(referenceText, responseEditText, toolbar,
                        userHome, userImage, userName);

                    binding.toolbar.setTitle(R.string.create_reference_response_title);
                    binding.toolbar.setNavigationIcon(
                        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                    binding.toolbar.setNavigationOnClickListener(
                        v -> onBack());

                    binding.toolbar.setOnMenuItemClickListener(this);
                    Menu menu = binding.toolbar.getMenu();
                    // inflateMenu adds to whatever the menu already holds, so clearing it first
                    // stops a second inflation from duplicating the post item.
                    menu.clear();
                    binding.toolbar.inflateMenu(R.menu.create_reference_response);

                    // The post item exists only after the menu resource is inflated, so tinting
                    // has to come after inflateMenu.
                    PlatformUtils.tintMenuItem(getContext(),
                        menu.findItem(R.id.action_post));

                    // The reference must carry an author that has a public address; a null at
                    // either level ends inflation with a NullPointerException.
                    BaseUser from = reference.getFrom();
                    binding.referenceText.setText(reference.getText());
                    binding.userName.setText(from.getPublicName());
                    binding.userHome.setText(from.getPublicAddress().getDescription());
                    binding.referenceText.setText(reference.getText());
                    binding.userImage.setThumborSource(picasso, thumbor, from.getAvatarUrl(),
                        "CreateResponseScreen");

                    // The presenter gets the view only after every child is bound and filled, so
                    // it never sees a half-built view.
                    presenter.takeView(this);
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if every view up to the toolbar is found but the toolbar is not, id is still
    // R.id.toolbar and the message names that resource.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with the takeView call at the end of onFinishInflate.
    presenter.dropView(this);
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }

  public final void onBack() {
    final String text = binding.responseEditText.getText().toString();
    // An empty draft leaves at once; any typed text instead brings up a discard confirmation
    // through the presenter's popup presenter.
    if (text == null || text.length() == 0) {
      flowPath.goBack();
    } else {
      presenter.confirmerPopupPresenter.show(new ConfirmerPopup.Confirmation(null,
          getResources().getString(R.string.create_reference_response_discard_message),
          getResources().getString(R.string.create_reference_response_discard_confirm_action)));
    }
  }

  @Override public final boolean onMenuItemClick(MenuItem item) {
    // Text is checked in two steps, first for empty and then against the response_min_length
    // integer resource; with that resource at 20, a 6-character reply shows the minimum-length
    // snackbar and nothing is sent.
    if (item.getItemId() == R.id.action_post) {
      final String text = binding.responseEditText.getText().toString();
      if (text == null || text.length() == 0) {
        AlertNotifier.createPositionedSnackbar(this,
                R.string.create_reference_response_error_text_required, false, -1.0F);
      } else if (text.length() < getResources().getInteger(R.integer.response_min_length)) {
        AlertNotifier.createPositionedSnackbar(this,
                R.string.create_reference_response_error_min_character, false, -1.0F);
      } else {
        // The keyboard, the analytics event and the progress indicator are all handled before the
        // request starts, so the progress text is showing while the call runs.
        keyboardOwner.hideKeyboard();
        analytics.logSimpleEvent("reference_create");
        String progressText = presenter.application.getResources()
            .getString(R.string.create_reference_response_progress);
        presenter.showProgress(progressText);
        String referenceId = presenter.reference.getId();
        ResponseRequest request = new ResponseRequest(text);
        // The subscription is stored on the presenter, and observeOn moves both callbacks to the
        // main thread, where the view and its snackbars may be touched.
        presenter.disposable = presenter.api.createResponse(referenceId, request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
              // The posted response goes back to the references it answers.
              presenter.hideProgress();
              presenter.goBackWithResult(new ProfileResult(response));
            }, error -> {
              presenter.hideProgress();
              int messageRes = ThrowableUiKt.getErrorMessageRes(error,
                  R.string.create_reference_response_error);
              // A result of -1 from getErrorMessageRes means no snackbar is shown; the progress
              // indicator is hidden in both cases.
              if (messageRes != -1) {
                AlertNotifier.showSnackbar(this, messageRes);
              }
            });
      }
    }
    // Every menu click is reported as handled, including items other than post.
    return true;
  }
}
