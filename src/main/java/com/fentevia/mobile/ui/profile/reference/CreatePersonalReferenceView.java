/*
 * Shows the form for writing a personal reference: a text field, a yes/no choice of experience and
 * a send action in the toolbar. The view is injected with its presenter at construction, binds its
 * child views once inflation finishes, and then registers with the presenter. Every edit and
 * choice is written straight into presenter.data.reference, which the send action validates before
 * asking the presenter's send popup for confirmation. Leaving the window drops the view from the
 * presenter.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.databinding.ScreenCreatePersonalReferenceBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.facebook.login.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CreatePersonalReferenceView extends CoordinatorLayout
        implements Toolbar.OnMenuItemClickListener {
    public CreatePersonalReferenceScreen.Presenter presenter;
    public ScreenCreatePersonalReferenceBinding binding;
    /**
     * The three popups are built once per view in the constructor and are reached only through the
     * getters at the end of the class.
     */
    public final ConfirmerPopup sendConfirmerPopup;
    public final ConfirmerPopup cancelConfirmerPopup;
    public final CompletenessPopup completenessPopup;

    public CreatePersonalReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor injection is skipped, so presenter stays null there; the popups are
        // still built in every case.
        if (!isInEditMode()) {
            Mortar.inject(context, this);
        }
        sendConfirmerPopup = new ConfirmerPopup(context);
        cancelConfirmerPopup = new ConfirmerPopup(context);
        completenessPopup = new CompletenessPopup(context);
    }

    /**
     * Highlights the chosen answer: the first button becomes bold in the theme's accent colour and
     * the second becomes normal weight in the hint text colour. The yes handler passes (yes, no)
     * and the no handler passes (no, yes), so each tap fully swaps the two styles.
     */
    public final void styleButtons(Button button, Button secondButton) {
        button.setTypeface(null, Typeface.BOLD);
        button.setTextColor(PlatformUtils.getThemeColor(getContext(), R.attr.colorAccent));

        secondButton.setTextColor(PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorHint));
        secondButton.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the superclass so the presenter stops holding this view once it leaves the
        // window; takeView in onFinishInflate is the matching call.
        presenter.dropView(this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Each required child is looked up in turn, and the id under test is kept in i, so when a
        // lookup returns null the nesting falls through to the throw below with i naming the first
        // missing view. For example, if the toolbar is absent, i still holds R.id.toolbar and the
        // message names that id. The app bar, button panel, content container, scroll view and
        // text container are only checked for presence; the binding keeps six of the views.
        View rootView = this;
        int i = com.fentevia.mobile.R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, i);
        if (appbar != null) {
            i = com.fentevia.mobile.R.id.button_panel;
            LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, i);
            if (buttonPanel != null) {
                i = com.fentevia.mobile.R.id.content_container;
                LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, i);
                if (contentContainer != null) {
                    i = com.fentevia.mobile.R.id.no_button;
                    Button noButton = ViewBindings.findChildViewById(rootView, i);
                    if (noButton != null) {
                        i = com.fentevia.mobile.R.id.reference_edit_text;
                        TextInputEditText referenceEditText = ViewBindings.findChildViewById(rootView, i);
                        if (referenceEditText != null) {
                            i = com.fentevia.mobile.R.id.safety_text;
                            TextView safetyText = ViewBindings.findChildViewById(rootView, i);
                            if (safetyText != null) {
                                i = com.fentevia.mobile.R.id.scroll_view;
                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, i);
                                if (scrollView != null) {
                                    i = com.fentevia.mobile.R.id.textContainer;
                                    TextInputLayout textContainer = ViewBindings.findChildViewById(rootView, i);
                                    if (textContainer != null) {
                                        i = com.fentevia.mobile.R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, i);
                                        if (toolbar != null) {
                                            i = com.fentevia.mobile.R.id.would_you_recommend_text;
                                            TextView wouldYouRecommendText =
                                                    ViewBindings.findChildViewById(rootView, i);
                                            if (wouldYouRecommendText != null) {
                                                i = com.fentevia.mobile.R.id.yes_button;
                                                Button yesButton = ViewBindings.findChildViewById(rootView, i);
                                                if (yesButton != null) {
                                                    binding = new ScreenCreatePersonalReferenceBinding(
                                                            noButton,
                                                            referenceEditText,
                                                            safetyText,
                                                            toolbar,
                                                            wouldYouRecommendText,
                                                            yesButton
                                                    );

                                                    binding.toolbar.setTitle(com.fentevia.mobile.R.string.create_personal_reference_title);
                                                    binding.toolbar.setNavigationIcon(
                                                            com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                                                    // Back navigation does not close the screen
                                                    // directly; it asks the presenter to confirm
                                                    // discarding the draft.
                                                    binding.toolbar.setNavigationOnClickListener(v -> presenter.confirmDiscard());
                                                    binding.toolbar.setOnMenuItemClickListener(this);
                                                    Menu menu = binding.toolbar.getMenu();
                                                    // The menu is cleared before inflating so a repeated
                                                    // inflation does not add a second send item; the
                                                    // item is then looked up in that same toolbar menu
                                                    // so it can be tinted.
                                                    menu.clear();
                                                    binding.toolbar.inflateMenu(com.fentevia.mobile.R.menu.create_personal_reference);
                                                    MenuItem action_send =
                                                            menu.findItem(com.fentevia.mobile.R.id.action_send);
                                                    PlatformUtils.tintMenuItem(getContext(), action_send);

                                                    // Makes links inside the safety text respond to
                                                    // taps.
                                                    binding.safetyText.setMovementMethod(
                                                            LinkMovementMethod.getInstance());

                                                    // Every text change overwrites the draft text with
                                                    // the field's full current contents, so the draft
                                                    // matches the field without a separate save step.
                                                    binding.referenceEditText.addTextChangedListener(
                                                            new TextChangeWatcher() {
                                                                @Override
                                                                public void onTextChanged(
                                                                        final CharSequence
                                                                                s,
                                                                        int start,
                                                                        int before,
                                                                        int count) {
                                                                    presenter.data.reference
                                                                            .setText(
                                                                                    s.toString());
                                                                }
                                                            });

                                                    // The presenter is given the view only after the
                                                    // binding and text listener exist, and not in the
                                                    // layout editor, where no presenter was injected.
                                                    if (!isInEditMode()) {
                                                        presenter.takeView(this);
                                                    }

                                                    // The chosen experience goes on the draft and
                                                    // its button is styled first.
                                                    binding.yesButton.setOnClickListener(v -> {
                                                        presenter.data.reference.setExperience(Reference.Experience.POSITIVE);
                                                        styleButtons(binding.yesButton, binding.noButton);
                                                    });
                                                    binding.noButton.setOnClickListener(v -> {
                                                        presenter.data.reference.setExperience(Reference.Experience.NEGATIVE);
                                                        styleButtons(binding.noButton, binding.yesButton);
                                                    });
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
            }
        }
        // Reached only when a lookup failed; getResourceName turns the failing id left in i into
        // its resource name for the message.
        String name = getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: "
                        + name

        );
        throw nullPointerException;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only the send item is handled, yet true is returned for every item, so any click counts
        // as consumed.
        if (item.getItemId() == com.fentevia.mobile.R.id.action_send) {
            CreatePersonalReferenceScreen.Presenter.Data data = presenter.data;
            String text = data.reference.getText();
            // Strings and the minimum length are read through the presenter's application context,
            // not this view's context.
            Context context = presenter.application;
            // Validate the reference text before asking to confirm sending it
            int errorRes;
            // An errorRes of 0 means no error. Null or empty text gets the text-required message;
            // non-empty text shorter than the integer resource reference_min_length gets the
            // minimum-length message. The test is strictly less-than, so text exactly at the
            // minimum passes: if the resource were 10, 9 characters would fail and 10 would pass.
            if (text != null && data.reference.getText().length() != 0) {
                if (data.reference.getText().length()
                        < context.getResources().getInteger(com.fentevia.mobile.R.integer.reference_min_length)) {
                    errorRes = com.fentevia.mobile.R.string.create_personal_reference_error_min_character;
                } else {
                    errorRes = 0;
                }
            } else {
                errorRes = com.fentevia.mobile.R.string.create_personal_reference_error_text_required;
            }
            if (errorRes != 0) {
                // An error appears as a snackbar on the presenter's current view, and no
                // confirmation is shown.
                AlertNotifier.showSnackbar((ViewGroup) presenter.view, errorRes);
            } else {
                // Valid text only opens the presenter's send confirmation with title, message and
                // action strings; nothing is sent inside this method.
                presenter.sendPopup.show(new ConfirmerPopup.Confirmation(
                        context.getString(com.fentevia.mobile.R.string.create_personal_reference_confirmation_message_title),
                        context.getString(com.fentevia.mobile.R.string.create_personal_reference_confirmation_message),
                        context.getString(com.fentevia.mobile.R.string.create_personal_reference_confirmation_action)));
            }
        }
        return true;
    }

    /**
     * These getters hand out the popups made in the constructor; the completeness popup is exposed
     * as a Popup that takes CompletenessPopup.Info and yields a Boolean.
     */
    public ConfirmerPopup getCancelConfirmerPopup() {
        return cancelConfirmerPopup;
    }

    public Popup<CompletenessPopup.Info, Boolean> getCompletenessPopup() {
        return completenessPopup;
    }

    public ConfirmerPopup getSendConfirmerPopup() {
        return sendConfirmerPopup;
    }
}
