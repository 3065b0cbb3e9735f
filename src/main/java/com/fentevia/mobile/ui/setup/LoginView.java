/*
 * Login form view that is inflated from XML and gets its analytics, presenter, keyboard owner and
 * activity owner through Mortar injection in its constructor. onFinishInflate binds the nine child
 * views into a ScreenLoginBinding and then calls setUpViews, which hands the view to the presenter
 * and registers the click, editor, text and back-press listeners. The presenter reads input
 * through getEmail and getPassword and drives the UI through setLoading and showEmailError.
 * onDetachedFromWindow undoes the presenter and back-press registrations made in setUpViews.
 */
package com.fentevia.mobile.ui.setup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenLoginBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.ProgressLogo;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.textfield.TextInputLayout;

public class LoginView extends CoordinatorLayout {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public Analytics analytics;
    public LoginScreen.Presenter presenter;
    public KeyboardOwner keyboardOwner;
    public ActivityOwner activityOwner;
    public ScreenLoginBinding binding;
    /**
     * Held in a field so that the same instance can be removed in onDetachedFromWindow; returning
     * true marks the back press as handled.
     */
    public final ActivityOwner.OnBackPressed activityListener = new ActivityOwner.OnBackPressed() {
        @Override
        public boolean onBackPressed() {
            performBackAction();
            return true;
        }
    };

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no injection happens, so the injected fields stay null;
        // onFinishInflate returns early for the same case, so they are never used there.
        if (!isInEditMode()) {
            Mortar.inject(context, this);
        }
    }

    public final void setLoading(boolean loading) {
        // The keyboard is hidden only when loading starts. Passing true shows the progress logo
        // and hides the input panel and the done button, and false reverses all three. The binding
        // must already exist, so this only works after onFinishInflate.
        if (loading) {
            keyboardOwner.hideKeyboard();
        }
        binding.progress.setVisibility(loading ? VISIBLE : GONE);
        binding.inputPanel.setVisibility(loading ? GONE : VISIBLE);
        binding.doneButton.setVisibility(loading ? GONE : VISIBLE);
    }

    /**
     * res is a string resource id; the error stays under the email field until the next text
     * change, when UsernamePasswordWatcher clears it.
     */
    public final void showEmailError(int res) {
        binding.emailLayout.setError(getContext().getString(res));
    }

    public ScreenLoginBinding getBinding() {
        return binding;
    }

    public String getEmail() {
        return binding.emailText.getText().toString();
    }

    public String getPassword() {
        return binding.passwordText.getText().toString();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with takeView and addOnBackPressedListener in setUpViews, so a detached view no
        // longer receives presenter calls or back presses.
        presenter.dropView(this);
        activityOwner.removeOnBackPressedListener(activityListener);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }

        // Look up every child view of the binding; the first one missing is reported below.
        int missingId = R.id.done_button;
        Button doneButton = (Button) ViewBindings.findChildViewById(this, R.id.done_button);
        if (doneButton != null) {
            missingId = R.id.email_layout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(this, R.id.email_layout);
            if (emailLayout != null) {
                missingId = R.id.email_text;
                AutoCompleteTextView emailText =
                        (AutoCompleteTextView) ViewBindings.findChildViewById(this, R.id.email_text);
                if (emailText != null) {
                    missingId = R.id.forgot_password_button;
                    Button forgotPasswordButton =
                            (Button) ViewBindings.findChildViewById(this, R.id.forgot_password_button);
                    if (forgotPasswordButton != null) {
                        missingId = R.id.input_panel;
                        NestedScrollView inputPanel =
                                (NestedScrollView) ViewBindings.findChildViewById(this, R.id.input_panel);
                        if (inputPanel != null) {
                            missingId = R.id.password_layout;
                            TextInputLayout passwordLayout =
                                    (TextInputLayout) ViewBindings.findChildViewById(this, R.id.password_layout);
                            if (passwordLayout != null) {
                                missingId = R.id.password_text;
                                AutoCompleteTextView passwordText =
                                        (AutoCompleteTextView) ViewBindings.findChildViewById(this, R.id.password_text);
                                if (passwordText != null) {
                                    missingId = R.id.progress;
                                    ProgressLogo progress = (ProgressLogo) ViewBindings.findChildViewById(this, R.id.progress);
                                    if (progress != null) {
                                        missingId = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(this, R.id.toolbar);
                                        if (toolbar != null) {
                                            // Reached only when all nine children were found; any
                                            // earlier null skips to the exception below.
                                            binding = new ScreenLoginBinding(doneButton, emailLayout, emailText,
                                                    forgotPasswordButton, inputPanel, passwordLayout, passwordText,
                                                    progress, toolbar);
                                            setUpViews();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setUpViews() {
        binding.toolbar.setTitle(getContext().getString(R.string.login_title));
        binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
        // The toolbar arrow and the activity back press both end in performBackAction.
        binding.toolbar.setNavigationOnClickListener(v -> performBackAction());

        // binding is already assigned at this point, so the presenter can use the view's getters
        // and its binding as soon as it takes the view.
        presenter.takeView(this);
        // A single watcher serves both fields, so editing either one clears the errors on both
        // layouts.
        UsernamePasswordWatcher watcher = new UsernamePasswordWatcher();
        binding.passwordText.addTextChangedListener(watcher);
        binding.emailText.addTextChangedListener(watcher);

        // The keyboard's Go action on the password field starts login without logging the sign-in
        // button event; other actions return false and are left to the default handling.
        binding.passwordText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onDoneClicked();
                return true;
            }
            return false;
        });

        // setAutofillHints exists only from API level 26, so older devices skip the hints.
        if (PlatformUtils.isOreoOrAbove()) {
            binding.emailText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS,
                    View.AUTOFILL_HINT_USERNAME);
            binding.passwordText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD);
        }

        binding.doneButton.setOnClickListener(v -> {
            analytics.logSimpleEvent("BtnSignInAction");
            onDoneClicked();
        });

        binding.forgotPasswordButton.setOnClickListener(v -> {
            analytics.logSimpleEvent("BtnForgotPasswordAction");
            presenter.onForgotPasswordClicked();
        });
        activityOwner.addOnBackPressedListener(activityListener);
    }

    private void onDoneClicked() {
        // Moving focus to the input panel takes focus away from the text fields before the
        // presenter handles the login.
        binding.inputPanel.requestFocus();
        presenter.onLoginClicked();
    }

    /**
     * Shared by the hardware back press and the toolbar navigation click, so both log the same
     * cancel event.
     */
    private void performBackAction() {
        analytics.logSimpleEvent("BtnCancelLoginAction");
        keyboardOwner.hideKeyboard();
        presenter.onBackClicked();
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by TextWatcher and
     * left empty.
     */
    public class UsernamePasswordWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable s) {
            binding.emailLayout.setError(null);
            binding.passwordLayout.setError(null);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
