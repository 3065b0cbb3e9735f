/*
 * Custom layout for the SMS code entry screen. Construction injects the presenter and keyboard
 * owner through Mortar. onFinishInflate binds the child widgets, styles the toolbar, checkmark and
 * progress bar, and registers with the presenter through takeView; detaching from the window
 * unregisters it through dropView. Text changes enable the verify button once the code is long
 * enough. A verify click passes the code to the presenter, while back and skip change the
 * navigation history through the presenter's activity presenter.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.util.PlatformUtils;

import javax.inject.Inject;

public class PhoneVerificationCodeEntryView extends CoordinatorLayout {
    @BindView(R.id.checkmark_image)
    ImageView checkMarkImageView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.sms_code_edit_text)
    EditText smsCodeEditText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.verify_code_button)
    Button verifyCodeButton;
    @Inject
    PhoneVerificationCodeEntryScreen$Presenter presenter;
    @Inject
    KeyboardOwner keyboardOwner;

    /**
     * Injection is skipped in the layout editor, so presenter and keyboardOwner stay null there.
     */
    public PhoneVerificationCodeEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        Mortar.inject(context, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.presenter.dropView(this);
    }

    /**
     * ButterKnife.bind has to come before the widget setup below, because it fills the fields
     * those lines use. The edit-mode check sits after the styling, so the editor preview shows the
     * styling while takeView only runs on a device.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        this.toolbar.setTitle(getContext().getString(R.string.phone_verification_code_entry_screen_title));
        this.toolbar.setNavigationIcon(PlatformUtils.getDrawable(this.toolbar.getContext(), R.drawable.ic_arrow_back_24dp));
        this.toolbar.setNavigationOnClickListener(view -> goBack(view));
        int colorFilter = ContextCompat.getColor(getContext(), R.color.cs_medium_grey);
        this.checkMarkImageView.setImageDrawable(PlatformUtils.tintDrawable(this.checkMarkImageView.getDrawable(), colorFilter));
        this.progressBar.setProgress(66);
        this.progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.cs_green), PorterDuff.Mode.SRC_IN);
        if (isInEditMode()) {
            return;
        }
        this.presenter.takeView(this);
    }

    private void goBack(View v) {
        this.presenter.activityPresenter.flowPath.goBack();
    }

    /**
     * A five-character entry disables the button, and a six-character entry enables it; longer
     * entries keep it enabled.
     */
    @OnTextChanged(R.id.sms_code_edit_text)
    void onTextChanged(CharSequence smsCode) {
        int smsCodeLength = smsCode.toString().length();
        this.verifyCodeButton.setEnabled(smsCodeLength >= 6);
    }

    @OnClick(R.id.verify_code_button)
    void onVerifyClicked() {
        this.keyboardOwner.hideKeyboard();
        String code = smsCodeEditText.getText().toString();
        this.presenter.verifyCode(code);
    }

    /**
     * Skip removes both verification entry screens from the history without sending any request.
     */
    @OnClick(R.id.skip_button)
    void onSkipClicked() {
        presenter.activityPresenter.flowPath.removeScreens(new Class[]{PhoneVerificationCodeEntryScreen.class, PhoneVerificationEntryScreen.class});
    }
}
