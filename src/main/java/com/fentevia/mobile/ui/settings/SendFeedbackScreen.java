/*
 * Defines the send-feedback screen, a persistent, parcelable Mortar blueprint whose layout is
 * screen_send_feedback. Its Dagger module builds one WebViewPresenter.Args, a title string and a
 * feedback URL tied to the current account. The Presenter and SendFeedbackView both receive that
 * Args, and the view attaches itself to the presenter.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.webview.WebViewPresenter;
import com.fentevia.mobile.util.CsUtils;
import com.fentevia.mobile.util.PersistentScreen;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

import mortar.Blueprint;

@Layout(R.layout.screen_send_feedback)
public class SendFeedbackScreen extends PersistentScreen implements Blueprint {
  /**
   * Uses the class name, so every SendFeedbackScreen instance resolves to the same Mortar scope
   * name.
   */
  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  /**
   * Each call returns a fresh module bound to this screen instance.
   */
  @Override public Object getDaggerModule() {
    return new MainDaggerModule(this);
  }

  @dagger.Module(injects = {
      SendFeedbackView.class
  })
  public static class MainDaggerModule {
    final SendFeedbackScreen screen;

    public MainDaggerModule(SendFeedbackScreen screen) {
      this.screen = screen;
    }

    // The URL is the API endpoint plus the link_send_feedback string, passed with the account's
    // user id to CsUtils.getFeedbackUrl; @Singleton keeps one Args per graph, so the URL is fixed
    // when first built.
    @Provides @Singleton WebViewPresenter.Args provideWebViewPresenterArg(CsApp app,
        CsAccount account) {
      // The endpoint comes from a new ApiModule instance here, not from an injected endpoint
      // binding.
      return new WebViewPresenter.Args(app.getString(R.string.settings_send_feedback),
          CsUtils.getFeedbackUrl(new com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(app)
              + app.getString(R.string.link_send_feedback), account.getUserId()));
    }
  }

  @Singleton
  public static class Presenter extends WebViewPresenter<SendFeedbackView> {
    @Inject public Presenter(CsApp app, BaseActivityPresenter activityPresenter,
        WebViewPresenter.Args args) {
      super(app, activityPresenter, args);
    }
  }

  /**
   * Lets Android rebuild the screen from a Parcel; any state comes only from PersistentScreen.
   */
  public static final Parcelable.Creator<SendFeedbackScreen> CREATOR = new Parcelable.Creator<SendFeedbackScreen>() {
    @Override public SendFeedbackScreen createFromParcel(Parcel source) {
      return new SendFeedbackScreen(source);
    }

    @Override public SendFeedbackScreen[] newArray(int size) {
      return new SendFeedbackScreen[size];
    }
  };

  public SendFeedbackScreen() {
  }

  /**
   * Package-private because only CREATOR restores the screen from a Parcel.
   */
  SendFeedbackScreen(Parcel in) {
    super(in);
  }
}
