/*
 * Defines the create-comment screen for one event. It has three parts: a parcelable navigation key
 * that holds the event id, a module that supplies that id and the completeness action name to
 * injection, and a singleton presenter. The presenter owns the two popup presenters whose result
 * handlers live in the numbered inner classes. It binds them to a view's popups when that view
 * loads and releases them when the view is dropped. It also keeps the comment request's
 * subscription, so the request can be disposed when the scope ends.
 */
package com.fentevia.mobile.ui.events.detail;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CompletenessAction;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Layout(R.layout.screen_create_event_comment)
@KeyboardOptions(adjustResize = true)
public class CreateEventCommentScreen extends PersistentScreen implements Blueprint{

  public final String eventId;

  public CreateEventCommentScreen(String eventId) {
    this.eventId = eventId;
  }

  /**
   * The superclass constructor reads from the parcel first, so the read order must mirror
   * writeToParcel: view state, then event id.
   */
  public CreateEventCommentScreen(Parcel parcel) {
    super(parcel);
    eventId = parcel.readString();
  }

  @Override
  public final Object getDaggerModule() {
    return new DaggerModule();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Written before the event id because the parcel constructor lets the superclass read first
    // and reads the id after.
    parcel.writeSparseArray(viewState);
    parcel.writeString(eventId);
  }

  /**
   * A non-static inner class, so each module returns the eventId of the screen instance that
   * created it.
   */
  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    String provideEventId() {
      return eventId;
    }

    String provideCompletenessAction() {
      // The action name that both the view and the completeness popup handler check against the
      // account's blocked actions.
      return "new_event_comment";
    }
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<CreateEventCommentView> {

    public final FenteviaServiceAPI api;
    public final CsAccount account;
    public final MainActivityBlueprint.Presenter mainPresenter;
    public final PopupPresenter confirmerPresenter;
    public final PopupPresenter completenessPresenter;

    public Disposable subscription;

    @Inject
    public Presenter(FenteviaServiceAPI api, CsApp application, CsAccount account,
              MainActivityBlueprint.Presenter mainPresenter, @CompletenessAction String completenessAction) {
      super(application, mainPresenter);
      this.account = account;
      this.mainPresenter = mainPresenter;
      this.api = api;

      // Both popup presenters are created once here and shared by every view instance, which
      // copies them from these fields in its constructor.
      confirmerPresenter = new CreateEventCommentScreen$Presenter$1(this);
      completenessPresenter = new CreateEventCommentScreen$Presenter$2(this, completenessAction, mainPresenter);
    }

    @Override
    public final void onLoad(Bundle savedInstanceState) {
      // The popups are bound on each load, so a newly inflated view gets its own popup instances
      // attached.
      confirmerPresenter.takeView(view.getConfirmerPopup());
      completenessPresenter.takeView(view.getCompletenessPopup());
    }

    @Override
    public final void dropView(CreateEventCommentView view) {
      // Each popup presenter is released from this view's popups before the base class drops the
      // view itself.
      confirmerPresenter.dropView(view.getConfirmerPopup());
      completenessPresenter.dropView(view.getCompletenessPopup());
      super.dropView(view);
    }

    @Override
    public final void onExitScope() {
      super.onExitScope();
      // Disposes an in-flight comment request when the scope ends. The view stores the
      // subscription here but never disposes it.
      RxUtils.disposeIfActive(subscription);
    }

    @Override
    public final boolean handlesBackPress() {
      // Always claims the back press. The view then either goes back directly or asks for
      // confirmation when text is present.
      view.handleBackPress();
      return true;
    }
  }

  @Override
  public final String getMortarScopeName() {
    // The class name is the scope name, so every instance of this screen uses the same scope name.
    return getClass().getName();
  }

  public static final Parcelable.Creator<CreateEventCommentScreen> CREATOR = new Parcelable.Creator<CreateEventCommentScreen>() {
    @Override
    public CreateEventCommentScreen createFromParcel(Parcel source) {
      return new CreateEventCommentScreen(source);
    }

    @Override
    public CreateEventCommentScreen[] newArray(int size) {
      return new CreateEventCommentScreen[size];
    }
  };
}
