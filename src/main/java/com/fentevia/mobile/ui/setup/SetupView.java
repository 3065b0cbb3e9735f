/*
 * Hosts the signed-out activity's screens. The injected Presenter runs the screens, ButterKnife
 * binds the container once the layout is inflated, and the view owns the suspended-account popup,
 * which the Presenter takes as its view on load.
 */
package com.fentevia.mobile.ui.setup;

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

import com.fentevia.mobile.ui.view.AccountSuspendedPopup;

import javax.inject.Inject;

/**
 * Root view of SetupActivity. The setup screens are shown in its screenContainer.
 */
public final class SetupView extends BaseViewActivity {

  @Inject SetupActivityBlueprint.Presenter presenter;
  @BindView(R.id.screenContainer) FrameLayout screenContainer;
  public final AccountSuspendedPopup accountSuspendedPopup = new AccountSuspendedPopup(getContext());

  public SetupView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public ViewGroup getScreenContainer() {
    return screenContainer;
  }

  /**
   * Until this bind runs, screenContainer is null and getScreenContainer returns null.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override public BaseActivityPresenter<SetupView> getPresenter() {
    return presenter;
  }

  /**
   * Each result is wrapped as an OnActivityResultEvent so that PresenterCallback 2 can unpack
   * requestCode, resultCode and data.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every result goes to the presenter's subscribers, the Facebook login result among them.
    presenter.activityResultSubject.onNext(
        new BaseActivityPresenter.OnActivityResultEvent(requestCode, resultCode, data));
  }
}
