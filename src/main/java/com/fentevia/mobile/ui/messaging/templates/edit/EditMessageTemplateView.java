/*
 * Hosts the message template editor, a coordinator layout whose presenter arrives through Mortar
 * injection in the constructor. onFinishInflate binds the child views and sets up the toolbar and
 * save button for adding or editing, according to presenter.isCreating(). It wires the title and
 * body fields to write each change into presenter.data.template, and only then calls takeView.
 * onDetachedFromWindow calls dropView, and navigation and save clicks are forwarded to
 * confirmDiscard and save.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenEditMessageTemplatesBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import javax.inject.Inject;

public class EditMessageTemplateView extends CoordinatorLayout {
  @Inject public BaseEditMessageTemplateScreen.Presenter presenter;

  public final ConfirmerPopup confirmerPopup;
  public ScreenEditMessageTemplatesBinding binding;

  public EditMessageTemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to happen here, before onFinishInflate, because that method dereferences
    // presenter.
    Mortar.inject(context, this);

    confirmerPopup = new ConfirmerPopup(context);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with takeView in onFinishInflate so the presenter releases this view once it leaves
    // the window.
    presenter.dropView(this);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // bindViews throws if any expected child view is missing, so every binding field used below is
    // non-null.
    binding = bindViews();

    binding.toolbar.setTitle(
        presenter.isCreating() ? R.string.edit_message_template_title_add
            : R.string.edit_message_template_title_edit);
    binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
    binding.toolbar.setNavigationOnClickListener(v -> presenter.confirmDiscard());

    // Add mode shows an add label with a plus icon and edit mode shows a done label with a check
    // icon; in both cases the icon is set as the relative start drawable.
    if (presenter.isCreating()) {
      binding.saveButton.setText(R.string.action_add);
      final Drawable drawable =
          PlatformUtils.getDrawable(binding.toolbar.getContext(),
              com.fentevia.ui.theme.R.drawable.ic_add_24dp);
      binding.saveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    } else {
      binding.saveButton.setText(R.string.action_done);
      final Drawable drawable =
          PlatformUtils.getDrawable(binding.toolbar.getContext(),
              com.fentevia.ui.theme.R.drawable.ic_check_24dp);
      binding.saveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }
    binding.saveButton.setOnClickListener(v -> presenter.save());

    // Each keystroke copies the full field text into the template name, so the template holds the
    // latest text without waiting for save.
    binding.titleInput.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int offset, int before, int count) {
        presenter.data.template.setName(text.toString());
      }
    });

    binding.bodyInput.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int offset, int before, int count) {
        presenter.data.template.setBody(text.toString());
      }
    });

    // takeView comes last so the presenter gets a view whose bindings and listeners are already in
    // place.
    presenter.takeView(this);
  }

  // Looks up the layout's views; fails with the resource name of the first one that is missing.
  private ScreenEditMessageTemplatesBinding bindViews() {
    // missingId is moved forward before each lookup, so when a lookup returns null the exception
    // names exactly that view; for example, a missing R.id.title leaves missingId at R.id.title.
    int missingId = R.id.action_add;
    Button saveButton = ViewBindings.findChildViewById(this, R.id.action_add);
    if (saveButton != null) {
      missingId = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(this, R.id.appbar);
      if (appBar != null) {
        missingId = R.id.text;
        TextInputEditText bodyInput = ViewBindings.findChildViewById(this, R.id.text);
        if (bodyInput != null) {
          missingId = R.id.title;
          TextInputEditText titleInput = ViewBindings.findChildViewById(this, R.id.title);
          if (titleInput != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
            if (toolbar != null) {
              return new ScreenEditMessageTemplatesBinding(saveButton, titleInput, bodyInput, toolbar);
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }
}
