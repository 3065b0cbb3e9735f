/*
 * Signup location screen view that ties the toolbar and an autocomplete location field to the
 * presenter. The constructor injects dependencies, and onFinishInflate binds child views with
 * ButterKnife, then wires the listeners. The presenter calls back through the public methods to
 * read the text, show alerts or enable the form. Typed text reaches the presenter only when it is
 * not an autocomplete fill, while a picked suggestion is passed as an adapter item. Outside edit
 * mode the presenter gets this view only after every listener is set.
 */
package com.fentevia.mobile.ui.setup;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.AlertNotifier$AlertType;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationAdapter;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;

import javax.inject.Inject;

import com.fentevia.mobile.mortar.Mortar;

public class SignupLocationView extends CoordinatorLayout {
  @Inject SignupLocationScreen$Presenter presenter;
  @Inject SignupLocationScreen$Data data;
  @Inject CsApp app;
  @Inject Analytics analytics;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.place_icon) ImageView placeIcon;
  @BindView(R.id.location_text) AutoCompleteLocationTextView locationText;
  @BindView(R.id.create_account_button) Button createAccountButton;
  AutoCompleteLocationAdapter locationAdapter;
  private final ConfirmerPopup confirmerPopup;

  public SignupLocationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in edit mode (layout preview), where the injected fields then stay null;
    // setupPresenter below is guarded the same way.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
    this.confirmerPopup = new ConfirmerPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Must run before any use of the @BindView fields below, which are null until bound.
    ButterKnife.bind(this);

    PlatformUtils.tintImageButton(getContext(), placeIcon);

    toolbar.setTitle(getContext().getString(R.string.signup_location_title));
    toolbar.setNavigationIcon(
            PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp));
    toolbar.setNavigationOnClickListener(new OnClickListener() {
      @Override public final void onClick(View view) {
        presenter.navigator.goBack();
      }
    });

    locationAdapter = new AutoCompleteLocationAdapter(getContext());
    locationText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public final void onItemClick(AdapterView parent, View view, int position, long id) {
        presenter.selectLocation(locationAdapter.getItem(position));
      }
    });
    locationText.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
          // The drop-down is posted so it runs after the focus change finishes. The attach check
          // skips it if the view left the window in between.
          post(new Runnable() {
            @Override public final void run() {
              if (ViewCompat.isAttachedToWindow(SignupLocationView.this)) {
                locationText.showDropDown();
              }
            }
          });
        }
      }
    });
    locationText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filling the field from a chosen suggestion also fires text changes.
        // isPerformingCompletion filters those out, so only typed edits reach
        // onLocationTextChanged.
        if (!locationText.isPerformingCompletion()) {
          presenter.onLocationTextChanged(s.toString());
        }
      }
    });
    locationText.setAdapter(locationAdapter);

    if (!isInEditMode()) {
      presenter.setupPresenter(this);
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.bindView(this);
  }

  /**
   * Logs signup_submit before handing off to the presenter; the generated view binding routes the
   * button click here.
   */
  @OnClick(R.id.create_account_button)
  public void onCreateAccountClicked() {
    analytics.logSimpleEvent("signup_submit");
    presenter.onCreateAccountClicked();
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }

  public String getLocationText() {
    return locationText.getText().toString();
  }

  public final void showAlert(int message) {
    AlertNotifier$AlertType type = AlertNotifier$AlertType.ALERT;
    AlertNotifier.showAlert(this, message);
  }

  /**
   * One flag drives both the button and the field's location-valid state, so the two always change
   * together.
   */
  public final void setFormEnabled(boolean enable) {
    createAccountButton.setEnabled(enable);
    locationText.setLocationValid(enable);
  }
}
