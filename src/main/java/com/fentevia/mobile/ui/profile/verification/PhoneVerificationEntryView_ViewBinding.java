/*
 * Looks up the phone verification entry view's child views in the given source, stores them on the
 * target's fields and wires input to its handlers. Edits of the phone and country code fields
 * reach the target through the $1 and $2 watchers, while send, country list and skip clicks go
 * through the $3, $4 and $5 listeners. The binding keeps its own references to the wired views and
 * watchers.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public class PhoneVerificationEntryView_ViewBinding implements Unbinder {
  private PhoneVerificationEntryView target;

  private View phoneNumberView;

  private TextWatcher phoneNumberTextWatcher;

  private View countryCodeView;

  private TextWatcher countryCodeTextWatcher;

  private View sendButtonView;

  private View countryListButtonView;

  private View skipButtonView;

  @UiThread
  public PhoneVerificationEntryView_ViewBinding(final PhoneVerificationEntryView target,
      View source) {
    this.target = target;

    // Every id that gets a listener must exist in source with the expected type: a missing one
    // leaves view null and the listener call throws, and a wrong type throws ClassCastException.
    View view;
    view = source.findViewById(R.id.toolbar);
    target.toolbar = (Toolbar) view;
    view = source.findViewById(R.id.phone_number_edit_text);
    target.phoneNumberEditText = (EditText) view;
    phoneNumberView = view;
    phoneNumberTextWatcher = new PhoneVerificationEntryView_ViewBinding$1(this, target);
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    view = source.findViewById(R.id.country_code_edit_text);
    target.countryCodeEditText = (EditText) view;
    countryCodeView = view;
    countryCodeTextWatcher = new PhoneVerificationEntryView_ViewBinding$2(this, target);
    ((TextView) view).addTextChangedListener(countryCodeTextWatcher);
    view = source.findViewById(R.id.send_button);
    target.sendButton = (Button) view;
    sendButtonView = view;
    view.setOnClickListener(new PhoneVerificationEntryView_ViewBinding$3(this, target));
    // These three get no listener, so a missing id just leaves the target field null.
    target.progressBar = (ProgressBar) source.findViewById(R.id.progress_bar);
    target.defaultLoadingContentView = (DefaultBaseLoadingView) source.findViewById(R.id.loading_content_view);
    target.checkMarkImageView = (ImageView) source.findViewById(R.id.checkmark_image);
    view = source.findViewById(R.id.country_list_button);
    target.countryListButton = (Button) view;
    countryListButtonView = view;
    view.setOnClickListener(new PhoneVerificationEntryView_ViewBinding$4(this, target));
    // The skip button is not stored on the target; this binding holds the reference.
    view = source.findViewById(R.id.skip_button);
    skipButtonView = view;
    view.setOnClickListener(new PhoneVerificationEntryView_ViewBinding$5(this, target));
  }

  @Override
  public void unbind() {
  }
}
