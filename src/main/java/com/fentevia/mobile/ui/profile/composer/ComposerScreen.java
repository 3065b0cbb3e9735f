/*
 * Defines a parcelable screen for composing a message, a request or an offer to another user,
 * together with the presenter behind it. The screen constructor chooses initial dates and a Data
 * holder by Type, and both Args and Data are written to and restored from the parcel. The
 * presenter owns four popup presenters that feed their results into Data or navigation. It watches
 * account changes to show or dismiss the completeness popup, and in send it builds a Conversation
 * for the type and hands it to the SyncManager. It then waits on the same sendTime key for the
 * outcome. onLoad binds popups and subscriptions, dropView releases the popups, and onExitScope
 * disposes subscriptions and cancels image loads tagged for this screen.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.Conversation;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CompletenessAction;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.SyncManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerPopup;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.search.RequestContext;
import com.fentevia.mobile.ui.search.SearchContext;
import com.fentevia.mobile.ui.search.TravelerContext;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;
import com.google.auto.value.AutoValue;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

public abstract class ComposerScreen extends PersistentScreen implements Blueprint {
  public final Args args;
  public final Presenter.Data data;

  public ComposerScreen(Type type, BaseUser user, SearchContext searchContext) {
    // Dates stay null for MESSAGE, so Args.startDate and endDate are null for plain messages.
    String startDate = null;
    String endDate = null;

    switch (type) {
      case MESSAGE:
        data = new Presenter.Data();
        break;
      case REQUEST:
        // Casting null is allowed, so a null searchContext reaches the empty Data branch below;
        // any non-null context that is not a RequestContext throws ClassCastException here.
        RequestContext requestContext = (RequestContext) searchContext;
        startDate = CsDateUtils.formatDate("yyyy-MM-dd", new Date());
        // The window runs 52 weeks from now: 1000L*60*60*24*7*52 = 31,449,600,000 ms, or 364 days.
        // The long literal keeps the product from overflowing int.
        endDate = CsDateUtils.formatDate("yyyy-MM-dd", new Date(new Date().getTime() + (1000L * 60 * 60 * 24 * 7 * 52)));
        data =
            searchContext == null
                ? new Presenter.Data()
                : new Presenter.Data(requestContext.getQuery(), requestContext.getLocation(),
                    requestContext.getRadius());
        break;
      case OFFER_FROM_VISIT:
        // searchContext must be a non-null TravelerContext here, or the cast or getTraveler call
        // throws; the traveler's own dates and surfer count seed both Args and Data.
        TravelerContext travelerContext = (TravelerContext) searchContext;
        startDate = travelerContext.getTraveler().getStartDate();
        endDate = travelerContext.getTraveler().getEndDate();
        data = new Presenter.Data(startDate, endDate, travelerContext.getTraveler().getNumberOfSurfers());
        break;
      case OFFER_FROM_CONVERSATION:
        // Uses the same 364-day window as REQUEST, but only Args receive the dates; Data starts
        // empty with one surfer.
        startDate = CsDateUtils.formatDate("yyyy-MM-dd", new Date());
        endDate = CsDateUtils.formatDate("yyyy-MM-dd", new Date(new Date().getTime() + (1000L * 60 * 60 * 24 * 7 * 52)));
        data = new Presenter.Data();
        break;
      default:
        throw new IllegalStateException("Invalid Composer type");
    }

    // The AutoValue-generated constructor throws NullPointerException for a null type or user,
    // since only the dates and searchContext are marked @Nullable.
    this.args = new AutoValue_ComposerScreen_Args(type, user, startDate, endDate, searchContext);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Write order must match the Parcel constructor: view state first, then args, then data.
    out.writeSparseArray(viewState);
    out.writeParcelable(args, flags);
    out.writeParcelable(data, flags);
  }

  public ComposerScreen(Parcel in) {
    super(in);
    ClassLoader classLoader = ComposerScreen.class.getClassLoader();
    // Read after super(in), in the order writeToParcel wrote them; this class's loader is used to
    // find the Parcelable creators.
    args = in.readParcelable(classLoader);
    data = in.readParcelable(classLoader);
  }

  @AutoValue
  public abstract static class Args implements Parcelable {

    public abstract Type type();

    public abstract BaseUser user();

    @Nullable
    public abstract String startDate();

    @Nullable
    public abstract String endDate();

    @Nullable
    public abstract SearchContext searchContext();
  }

  public enum Type {
    MESSAGE,
    REQUEST,
    OFFER_FROM_VISIT,
    OFFER_FROM_CONVERSATION,
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<ComposerView> {
    public final MainActivityBlueprint.Presenter activityPresenter;
    public final SyncManager syncManager;
    public final KeyboardOwner keyboardOwner;
    public final Picasso picasso;
    public final CsAccount account;
    public final String userId;
    public final Analytics analytics;
    public final Args args;
    public final Data data;
    public final PopupPresenter<DateRangePickerInfo, List<Date>> datePickerPresenter;
    public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> confirmerPresenter;
    public final PopupPresenter<CompletenessPopup.Info, Boolean> completenessPresenter;
    public final PopupPresenter<MessageTemplatePickerPopup.EmptyParcelable, MessageTemplatePickerPopup.MessageTemplatePickerResult>
        messageTemplatePresenter;
    /**
     * messageSubscription follows account user changes and is recreated in onLoad only when
     * inactive; sendSubscription tracks one pending send. onExitScope disposes and clears both.
     */
    @Nullable public Disposable messageSubscription;
    @Nullable public Disposable sendSubscription;
    /**
     * Key of the latest send, passed to both observeSync and requestSync; null until send is first
     * called.
     */
    public Long sendTime;

    public Presenter(MainActivityBlueprint.Presenter activityPresenter, CsApp app,
        SyncManager syncManager, KeyboardOwner keyboardOwner, Picasso picasso, CsAccount account,
        Data data, Args args, @CompletenessAction String userId, Analytics analytics) {
      super(app, activityPresenter);
      this.activityPresenter = activityPresenter;
      this.syncManager = syncManager;
      this.keyboardOwner = keyboardOwner;
      this.picasso = picasso;
      this.account = account;
      this.userId = userId;
      this.data = data;
      this.args = args;
      this.analytics = analytics;
      datePickerPresenter = new PopupPresenter<DateRangePickerInfo, List<Date>>() {
        @Override public void onPopupResult(List<Date> result) {
          if (result != null) {
            // The first picked date becomes the start and the last becomes the end, so a one-date
            // pick gives an equal start and end. The view is refreshed only while it is attached.
            data.startDate = CsDateUtils.formatDate("yyyy-MM-dd", result.get(0));
            data.endDate = CsDateUtils.formatDate("yyyy-MM-dd", result.get(result.size() - 1));
            ComposerView composerView = Presenter.this.view;
            if (composerView != null) {
              composerView.updateDateRange();
            }
          }
        }
      };
      confirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
        @Override public void onPopupResult(Boolean enter) {
          // Only an explicit TRUE navigates back; false or null leaves the composer open.
          if (enter != null && enter) {
            Presenter.this.activityPresenter.flowPath.goBack();
          }
        }
      };
      completenessPresenter = new PopupPresenter<CompletenessPopup.Info, Boolean>() {
        @Override public void onPopupResult(Boolean notComplete) {
          // Any non-null result, true or false, triggers the check; the screen finishes if
          // hasActionBlocked still reports true for userId.
          if (notComplete != null) {
            if (account.hasActionBlocked(userId)) {
              activityPresenter.finishIfRootScreen();
            }
          }
        }
      };
      messageTemplatePresenter =
          new PopupPresenter<MessageTemplatePickerPopup.EmptyParcelable, MessageTemplatePickerPopup.MessageTemplatePickerResult>() {
            @Override public void onPopupResult(MessageTemplatePickerPopup.MessageTemplatePickerResult result) {
              if (result != null) {
                if (result.cleared) {
                  // Push the manage screen.
                  Presenter.this.activityPresenter.flowPath.goTo(new MessageTemplatesScreen());
                } else {
                  ComposerView composerView = Presenter.this.view;
                  if (composerView != null) {
                    // The template body is inserted at the cursor of the message field rather than
                    // replacing its text.
                    String body = result.template.getBody();
                    composerView.getPersonalMessageText()
                        .getText()
                        .insert(composerView.getPersonalMessageText().getSelectionStart(), body);
                  }
                }
              }
            }
          };
    }

    public void setSending(boolean sending) {
      // The keyboard is hidden both when progress starts and when it stops.
      keyboardOwner.hideKeyboard();
      if (sending) {
        int message;
        switch (args.type()) {
          case MESSAGE:
            message = R.string.composer_sending_message;
            break;
          case REQUEST:
            message = R.string.create_request_sending_couchrequest;
            break;
          case OFFER_FROM_VISIT:
          case OFFER_FROM_CONVERSATION:
            message = R.string.composer_sending_offer;
            break;
          default:
            throw new IllegalStateException("Invalid type: " + args.type());
        }
        activityPresenter.showProgress(application.getString(message), false);
      } else {
        activityPresenter.hideProgress();
      }
    }

    public void send() {
      setSending(true);
      Args a = args;
      Data d = data;

      Conversation conversation;

      switch (a.type()) {
        case MESSAGE:
          // MESSAGE sends only the text; the dates and surfer count in Data are ignored.
          conversation = Conversation.createNewConversationWithMessage(a.user().getId(), d.message);
          break;
        case REQUEST:
          // Data keeps dates as yyyy-MM-dd strings, and they are converted with formatIsoDate only
          // at send time.
          String startDate = CsDateUtils.formatIsoDate(data.startDate);
          String endDate = CsDateUtils.formatIsoDate(data.endDate);
          conversation =
              Conversation.createConversationForNewCouchRequest(a.user().getId(), startDate,
                  endDate, data.surferCount, data.message);
          break;
        case OFFER_FROM_VISIT:
        case OFFER_FROM_CONVERSATION:
          startDate = CsDateUtils.formatIsoDate(d.startDate);
          endDate = CsDateUtils.formatIsoDate(d.endDate);

          String travelerId = null;
          // travelerId is set only when the context is a TravelerContext; other or absent contexts
          // send a null travelerId.
          if (a.searchContext() != null && a.searchContext() instanceof TravelerContext) {
            TravelerContext context = (TravelerContext) a.searchContext();
            if (context != null) {
              travelerId = context.getTraveler().getId();
            }
          }

          conversation =
              Conversation.createConversationForCouchOffer(a.user().getId(), startDate, endDate,
                  d.surferCount, d.message, travelerId);
          break;
        default:
          throw new IllegalStateException("Invalid type: " + a.type());
      }

      // Key under which this send is tracked by the sync manager.
      sendTime = System.currentTimeMillis() - 1812981381L;
      // The observer is subscribed before requestSync runs, so it is already registered when this
      // key's sync is requested. Each callback disposes the observer, so it handles at most one
      // event. onNext ends progress and finishes if this is the root screen, while onError ends
      // progress and leaves the screen open.
      sendSubscription = syncManager.observeSync(sendTime)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<Object>() {

            @Override public void onNext(Object syncResult) {
              dispose();
              setSending(false);
              activityPresenter.finishIfRootScreen();
            }

            @Override public void onError(Throwable e) {
              dispose();
              setSending(false);
            }

            @Override public void onComplete() {
              dispose();
            }
          });

      syncManager.requestSync(sendTime, conversation);
    }

    public void checkCompleteness() {
      ComposerView view = this.view;
      if (view == null) {
        return;
      }

      // complete holds hasActionBlocked(userId): true shows the popup if it is hidden, and false
      // dismisses it if it is showing.
      boolean complete = account.hasActionBlocked(userId);
      boolean panelShown = view.getCompletenessPopup().isShowing();

      if (complete && !panelShown) {
        data.completenessPrompted = true;
        completenessPresenter.show(new CompletenessPopup.Info(userId, false));
      } else if (!complete && panelShown) {
        completenessPresenter.dismiss();
      }

      // completenessPrompted records that the popup was shown. When the check later turns false,
      // the flag is cleared and one toast for the type is shown, e.g.
      // composer_completeness_complete_message for MESSAGE. The flag is parceled in Data, so it
      // comes back after a restore.
      if (!complete && data.completenessPrompted) {
        data.completenessPrompted = false;
        int toastText;
        switch (args.type()) {
          case MESSAGE:
            toastText = R.string.composer_completeness_complete_message;
            break;
          case REQUEST:
            toastText = R.string.composer_completeness_complete_request;
            break;
          case OFFER_FROM_VISIT:
          case OFFER_FROM_CONVERSATION:
            toastText = R.string.composer_completeness_complete_offer;
            break;
          default:
            throw new IllegalStateException("Unknown type: " + args.type());
        }
        Toast.makeText(application, toastText, Toast.LENGTH_LONG).show();
      }
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      ComposerView view = this.view;
      if (view == null) {
        return;
      }

      // Popups are bound to the view's widgets on every load and released in dropView, so each
      // load pairs with one drop.
      datePickerPresenter.takeView(view.getDatePicker());
      confirmerPresenter.takeView(view.getConfirmerPopup());
      completenessPresenter.takeView(view.getCompletenessPopup());
      messageTemplatePresenter.takeView(view.getMessageTemplatePopup());

      // The account watcher is created only when none is active, so repeated loads do not stack
      // subscriptions; errors go to the empty action.
      if (RxUtils.isInactive(messageSubscription)) {
        messageSubscription = account.userChanges.observeOn(AndroidSchedulers.mainThread())
            .subscribe(user -> checkCompleteness(), RxUtils.createEmptyAction());
      }

      // An immediate check covers the current state before any change arrives.
      checkCompleteness();
    }

    @Override public void dropView(ComposerView view) {
      datePickerPresenter.dropView(view.getDatePicker());
      confirmerPresenter.dropView(view.getConfirmerPopup());
      completenessPresenter.dropView(view.getCompletenessPopup());
      messageTemplatePresenter.dropView(view.getMessageTemplatePopup());
      super.dropView(view);
    }

    @Override public void onExitScope() {
      super.onExitScope();
      if (sendSubscription != null) {
        sendSubscription.dispose();
        sendSubscription = null;
      }
      if (messageSubscription != null) {
        messageSubscription.dispose();
        messageSubscription = null;
      }
      // Cancels only the Picasso requests made with the ComposerScreen tag.
      picasso.cancelTag("ComposerScreen");
    }

    /**
     * Mutable draft of the composer; it is parceled so that entered values come back when the
     * screen is restored.
     */
    public static class Data implements Parcelable {
      public String startDate;
      public String endDate;
      public String message;
      public DateWarning dateWarning;
      public int surferCount;
      public boolean completenessPrompted;

      public Data() {
        // The default of one surfer applies to MESSAGE and to empty drafts.
        this.surferCount = 1;
      }

      public Data(String startDate, String endDate, Integer surferCount) {
        this.startDate = startDate;
        this.endDate = endDate;
        // A null surferCount falls back to 1.
        this.surferCount = surferCount != null ? surferCount : 1;
      }

      @Override public int describeContents() {
        return 0;
      }

      /**
       * Field order must match createFromParcel exactly; message is written after surferCount, not
       * with the other strings.
       */
      @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(surferCount);
        dest.writeString(message);
        dest.writeByte(completenessPrompted ? (byte) 1 : 0);
        // dateWarning is stored as its ordinal, or -1 for null, so DAY_PREFS writes 0. Reordering
        // the enum would change what stored parcels decode to.
        dest.writeInt(dateWarning != null ? dateWarning.ordinal() : -1);
      }

      public enum DateWarning {
        DAY_PREFS
      }

      public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override public Data createFromParcel(Parcel in) {
          // Starts from the default constructor, then overwrites every written field, including
          // the default surferCount.
          Data cd = new Data();

          cd.startDate = in.readString();
          cd.endDate = in.readString();
          cd.surferCount = in.readInt();
          cd.message = in.readString();
          cd.completenessPrompted = in.readByte() != 0;
          int i = in.readInt();
          // -1 maps back to null; any other value indexes values(), so 0 restores DAY_PREFS.
          cd.dateWarning = i == -1 ? null : DateWarning.values()[i];

          return cd;
        }

        @Override public Data[] newArray(int size) {
          return new Data[size];
        }
      };
    }
  }
}
