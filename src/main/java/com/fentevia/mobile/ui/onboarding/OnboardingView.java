/*
 * Root view of the onboarding activity; it hosts screens in its screen_container frame and links
 * them to the injected presenter. At construction it turns off its screen maestro's black
 * background. Once inflated it binds its views and tints the status bar, and it forwards activity
 * results to the presenter as events.
 */
package com.fentevia.mobile.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewActivity;
import com.fentevia.mobile.util.PlatformUtils;

import javax.inject.Inject;

public final class OnboardingView extends BaseViewActivity {

  @Inject OnboardingActivityBlueprint$Presenter presenter;
  @BindView(R.id.screen_container) FrameLayout screenContainer;

  public OnboardingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getScreenMaestro().blackBackground = false;
  }

  @Override public ViewGroup getScreenContainer() {
    return screenContainer;
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    // Needs the presenter injected and its activity owner holding an activity by this point; if
    // either is missing, this throws a NullPointerException.
    getPresenter().activityOwner.getActivity().getWindow().setStatusBarColor(PlatformUtils.getThemeColor(getContext(), androidx.appcompat.R.attr.colorPrimaryDark));
  }

  @Override public BaseActivityPresenter<OnboardingView> getPresenter() {
    return presenter;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    presenter.activityResultSubject.onNext(
        new BaseActivityPresenter.OnActivityResultEvent(requestCode, resultCode, data));
  }
}
