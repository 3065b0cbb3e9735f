/*
 * Shows the user's friends across three pager tabs, under a toolbar whose back arrow calls
 * flowPath.goBack(). The constructor injects the dependencies through Mortar. onFinishInflate then
 * binds the child views, applies any pending tab once and subscribes to refreshSubject, so that
 * each emitted FriendListMeta rewrites the tab titles with their counts. The subscription is
 * disposed on detach. friendListMeta survives state save and restore through ViewState.
 */
package com.fentevia.mobile.ui.friends;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentevia.api.cs.model.FriendListMeta;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenMyFriendsBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.util.Consumable;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class MyFriendsView extends CoordinatorLayout {
  /**
   * Holds a tab requested before inflation; onFinishInflate reads it once and clears it.
   */
  public Consumable<MyFriendsScreen.Tab> pendingTab;
  public PublishSubject<FriendListMeta> refreshSubject;
  public FlowPath flowPath;

  public ScreenMyFriendsBinding binding;
  public Disposable subscription;

  // State
  public FriendListMeta friendListMeta = new FriendListMeta(0, 0, 0);
  /**
   * Title patterns from resources, indexed in the same order as the tabs. Each pattern receives a
   * single count through String.format.
   */
  public final String[] tabTitles;

  public MyFriendsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to happen here, before onFinishInflate reads pendingTab, flowPath and
    // refreshSubject.
    Mortar.inject(context, this);
    tabTitles = context.getResources().getStringArray(R.array.my_friends_tabs);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    RxUtils.disposeIfActive(subscription);
    // Nulling the field drops the reference to the disposed subscription; a later inflate assigns
    // a fresh one.
    subscription = null;
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();

    // missingId is advanced before each lookup, so the exception names the first child that is
    // absent. For example, if the pager is found but the tabs are not, the message names
    // R.id.tabs.
    int missingId = R.id.pager;
    ViewPager pager = ViewBindings.findChildViewById(this, R.id.pager);
    if (pager != null) {
      missingId = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(this, R.id.tabs);
      if (tabs != null) {
        missingId = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
        if (toolbar != null) {
          binding = new ScreenMyFriendsBinding(pager, tabs, toolbar);

          binding.toolbar.setTitle(getContext().getString(R.string.my_friends_title));
          binding.toolbar.setNavigationIcon(
              com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
          binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());

          binding.pager.setAdapter(new FriendsPagerAdapter(getContext(), binding.pager));
          // Passing false as autoRefresh means the tabs are not rebuilt when the adapter's data
          // changes.
          binding.tabs.setupWithViewPager(binding.pager, false);
          if (pendingTab != null && pendingTab.hasValue()) {
            // Consume the requested tab so it is only applied once
            MyFriendsScreen.Tab tab = (MyFriendsScreen.Tab) pendingTab.value;
            pendingTab.value = null;
            // The enum ordinal is used as the pager index, so the declaration order of Tab must
            // match the adapter's page order.
            binding.pager.setCurrentItem(tab.ordinal());
          }

          // Tab text is UI state, so emissions are moved to the main thread. The empty error
          // action swallows failures, but under RxJava an error still ends the subscription.
          subscription = refreshSubject.observeOn(AndroidSchedulers.mainThread())
              .subscribe(meta -> {
                friendListMeta = meta;
                updateTabTitles();
              }, RxUtils.createEmptyAction());

          // Shows the current counts (initially 0, 0, 0) before any emission arrives.
          updateTabTitles();
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void updateTabTitles() {
    // friendListMeta can be null after a restore that saved a null value. In that case the titles
    // are left unchanged.
    if (friendListMeta != null) {
      String[] titles = tabTitles;
      // Requires at least three tabs. Index 0 gets the friends count, 1 the pending request count
      // and 2 the suggested Facebook friend count.
      binding.tabs.getTabAt(0)
          .setText(String.format(titles[0], friendListMeta.getFriendsCount()));
      binding.tabs.getTabAt(1)
          .setText(String.format(titles[1], friendListMeta.getPendingRequestCount()));
      binding.tabs.getTabAt(2)
          .setText(String.format(titles[2],
              friendListMeta.getSuggestedFacebookFriendCount()));
    }
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    // States that did not come from this view are passed through unchanged.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    ViewState savedState = (ViewState) state;
    super.onRestoreInstanceState(savedState.superState);

    friendListMeta = savedState.friendListMeta;
    // Relies on binding having already been set by onFinishInflate.
    updateTabTitles();
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // The parent state is carried in ViewState's own field rather than through the BaseSavedState
    // chain.
    ViewState savedState = new ViewState((SavedState) superState);

    savedState.friendListMeta = friendListMeta;
    return savedState;
  }

  public static class ViewState extends BaseSavedState {
    public static final Parcelable.Creator<ViewState> CREATOR = new Parcelable.Creator<ViewState>() {
      public ViewState createFromParcel(Parcel in) {
        return new ViewState(in);
      }

      public ViewState[] newArray(int size) {
        return new ViewState[size];
      }
    };

    public final Parcelable superState;
    public FriendListMeta friendListMeta;

    public ViewState(SavedState superState) {
      // The base chain is given EMPTY_STATE; the real parent state lives in superState.
      super(EMPTY_STATE);
      this.superState = superState;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // The write order, superState and then friendListMeta, must match the read order in the
      // Parcel constructor below.
      out.writeParcelable(superState, flags);
      out.writeParcelable(friendListMeta, flags);
    }

    public ViewState(Parcel in) {
      super(in);
      superState = in.readParcelable(SavedState.class.getClassLoader());
      friendListMeta = in.readParcelable(FriendListMeta.class.getClassLoader());
    }
  }

}
