/*
 * Draws the entry screen and passes its state to EntryScreen.Presenter. After injection in the
 * constructor, onFinishInflate binds the required children, hands the view to the presenter, wires
 * three buttons and prepares a Picasso target. onSizeChanged loads the splash background at the
 * view's size, and onAttachedToWindow sets the initial state. showState switches between a
 * progress logo and the login controls, reading the sign-up label from remote config each time.
 */
package com.fentevia.mobile.ui.setup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenEntryBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ProgressLogo;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.fentevia.mobile.ui.view.ForegroundImageView;
import com.google.auto.value.AutoValue;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class EntryView extends FrameLayout {
  public static final Boolean fetchRemoteConfig = Boolean.FALSE;

  public EntryScreen.Presenter presenter;
  public Analytics analytics;
  public Picasso picasso;
  public FlowPath flowPath;
  public FirebaseRemoteConfig remoteConfig;
  public RemoteConfigManager remoteConfigManager;

  public Target bitmapTarget;
  public ScreenEntryBinding binding;

  /**
   * Starts as an empty disposable, so onDetachedFromWindow has something to dispose even when no
   * fetch ran.
   */
  public Disposable pendingObserver = Disposables.empty();

  public EntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor injection is skipped, and onFinishInflate and onSizeChanged check
    // isInEditMode too, since the injected fields stay null there.
    if (isInEditMode()) return;
    Mortar.inject(context, this);
  }

  /**
   * Maps the android_signup_cta remote value to a label: "create_account" and "sign_up" pick their
   * own strings, and any other value keeps the join label.
   */
  private int getSignUpButtonStringRes() {
    int remoteStrings = R.string.entry_join_button;
    String signupUpCtaString = remoteConfigManager.getConfig().getString("android_signup_cta");
    switch (signupUpCtaString) {
      case "create_account":
        remoteStrings = R.string.entry_create_account_button;
        break;
      case "sign_up":
        remoteStrings = R.string.entry_sign_up_button;
        break;
    }
    return remoteStrings;
  }

  public final void showState(boolean isLoading) {
    // The label is recomputed on every call, so a showState after a remote config fetch picks up
    // new text.
    UiState state = new AutoValue_EntryView_UiState(isLoading, getSignUpButtonStringRes());

    binding.joinButton.setText(state.signUpButtonStringRes());

    // Progress
    binding.progress.setVisibility(state.isLoading() ? VISIBLE : GONE);

    // Facebook login
    binding.facebookLayout.setVisibility(state.isLoading() ? GONE : VISIBLE);

    // Join button
    binding.joinButton.setVisibility(state.isLoading() ? GONE : VISIBLE);

    // Login button
    binding.topLoginButton.setVisibility(state.isLoading() ? GONE : VISIBLE);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // When this branch runs, the fetch goes to the io scheduler with a 10000 ms timeout. Success,
    // error and timeout all end in showState(false) on the main thread, so the spinner does not
    // stay up.
    if (fetchRemoteConfig && remoteConfig.getInfo().getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET) {
      showState(true);
      Timber.i("Fetch Remote Config");
      pendingObserver = remoteConfigManager.fetchRemoteConfig()
          .subscribeOn(Schedulers.io())
          .timeout(10000, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(() -> showState(false), throwable -> showState(false));
    } else {
      showState(false);
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Leaving the presenter pairs with takeView in onFinishInflate, and disposing the pending
    // fetch stops its callbacks from calling showState on a detached view.
    presenter.dropView(this);
    RxUtils.disposeIfActive(pendingObserver);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    if (isInEditMode()) {
      return;
    }

    // Setup
    int id = R.id.entry_background_image;
    // Each required child is looked up in turn, and id holds the id being checked. When any lookup
    // fails, control drops to the end with id naming the missing view. The logo and space views
    // are only checked for presence.
    ForegroundImageView entryBackgroundImage = ViewBindings.findChildViewById(this, id);
    if (entryBackgroundImage != null) {
      id = R.id.facebook_continue;
      TextView facebookContinue = ViewBindings.findChildViewById(this, id);
      if (facebookContinue != null) {
        id = R.id.facebook_layout;
        FrameLayout facebookLayout = ViewBindings.findChildViewById(this, id);
        if (facebookLayout != null) {
          id = R.id.join_button;
          Button joinButton = ViewBindings.findChildViewById(this, id);
          if (joinButton != null) {
            id = R.id.logo;
            if ((ImageView) ViewBindings.findChildViewById(this, id) != null) {
              id = R.id.progress;
              ProgressLogo progress = ViewBindings.findChildViewById(this, id);
              if (progress != null) {
                id = R.id.space;
                if ((Space) ViewBindings.findChildViewById(this, id) != null) {
                  id = R.id.top_login_button;
                  Button topLoginButton = ViewBindings.findChildViewById(this, id);
                  if (topLoginButton != null) {
                    binding = new ScreenEntryBinding(entryBackgroundImage, facebookContinue, facebookLayout,
                        joinButton, progress, topLoginButton);

                    // Present
                    presenter.takeView(this);

                    binding.facebookContinue.setOnClickListener(new EntryViewClickListener(this, 0));
                    binding.joinButton.setOnClickListener(new EntryViewClickListener(this, 1));
                    binding.topLoginButton.setOnClickListener(new EntryViewClickListener(this, 2));

                    // Background
                    bitmapTarget = new Target() {
                      @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // A bitmap from the memory cache is shown at once and the black background
                        // cleared. A disk or network load fades in instead, from alpha 0 to 1 over
                        // 3000 ms, decelerating with factor 1.8, and the bitmap is set when the
                        // animation starts.
                        if (from == Picasso.LoadedFrom.MEMORY) {
                          setBackground(null);
                          binding.entryBackgroundImage.setImageBitmap(bitmap);
                        } else {
                          ObjectAnimator animator = ObjectAnimator.ofFloat(binding.entryBackgroundImage, "alpha", 0f, 1f)
                              .setDuration(3000L);
                          animator.setInterpolator(new DecelerateInterpolator(1.8f));
                          animator.addListener(new AnimatorListenerAdapter() {
                            @Override public void onAnimationStart(Animator animation) {
                              super.onAnimationStart(animation);
                              binding.entryBackgroundImage.setImageBitmap(bitmap);
                            }
                          });
                          animator.start();
                        }
                      }

                      @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        Timber.Forest.e("Bitmap failed loading");
                      }

                      @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
                      }
                    };
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; the exception names that view's resource.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w > 0 && h > 0 && !isInEditMode()) {
      // RGB_565 takes 2 bytes per pixel instead of 4, so a 1080×1920 view needs 1080×1920×2 =
      // 4,147,200 bytes, about 4.1 MB, rather than about 8.3 MB.
      RequestCreator requestCreator = picasso.load(com.fentevia.ui.theme.R.drawable.splash_background)
          .config(Bitmap.Config.RGB_565);
      requestCreator.noFade();
      requestCreator.resize(w, h);
      requestCreator.centerCrop();
      // An old size of 0×0 means first layout: the view shows black while the bitmap loads into
      // bitmapTarget for the fade-in. Later size changes load straight into the image view, with
      // no animation.
      if (oldw == 0 && oldh == 0) {
        setBackgroundColor(getResources().getColor(android.R.color.black));
        requestCreator.into(bitmapTarget);
      } else {
        requestCreator.into(binding.entryBackgroundImage, null);
      }
    }
  }

  /**
   * Pairs the loading flag with the sign-up label resource and is built fresh by each showState
   * call.
   */
  @AutoValue
  public abstract static class UiState {

    public abstract boolean isLoading();

    public abstract int signUpButtonStringRes();
  }
}
