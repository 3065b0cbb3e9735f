/*
 * A persistent, parcelable screen for the user's visits. It owns a MyVisitsPresenter.Data and
 * exposes it to injected views through its inner Dagger module. onScreenResult applies a
 * VisitsChange handed back by another screen: it copies the current visit list, inserts, replaces
 * or removes one visit, and stores a new UiModelParcel that keeps the same next-page value.
 * writeToParcel writes the view state and then the data, and the Parcel constructor must read them
 * back in that order.
 */
package com.fentevia.mobile.ui.publictrips;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.BaseModel;
import com.fentevia.api.cs.model.Visit;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

@Layout(R.layout.screen_my_visits)
public class MyVisitsScreen extends PersistentScreen
    implements Blueprint, ScreenResultListener {

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override public MyVisitsScreen createFromParcel(Parcel source) {
      return new MyVisitsScreen(source);
    }

    @Override public MyVisitsScreen[] newArray(int size) {
      return new MyVisitsScreen[size];
    }
  };

  public final MyVisitsPresenter.Data data;

  public MyVisitsScreen() {
    // A new screen starts with a null next page and an empty visit list.
    data = new MyVisitsPresenter.Data(new MyVisitsPresenter.UiModelParcel(null, EmptyList.INSTANCE));
  }

  @Override public final void onScreenResult(Object result) {
    if (result instanceof MyVisitsPresenter.VisitsChange) {
      MyVisitsPresenter.VisitsChange visitsChange = (MyVisitsPresenter.VisitsChange) result;
      // Changes are made on a copy, and the result is stored as a new parcel; the list inside the
      // old parcel is not modified here.
      ArrayList<Visit> visitsList = new ArrayList<>(data.getUiModelparcel().getVisits());
      Visit changedVisit = visitsChange.getVisit();
      switch (visitsChange.getChangeType()) {
        case INSERT:
          // New visits go to index 0, so they appear at the top of the list.
          visitsList.add(0, changedVisit);
          data.setUiModelparcel(new MyVisitsPresenter.UiModelParcel(data.getUiModelparcel().getNextPage(), visitsList));
          break;
        case EDIT:
          // Visits are matched by id and only the first match is replaced. If no id matches, the
          // list is unchanged, but a new parcel is still stored.
          for (int i = 0; i < visitsList.size(); i++) {
            Visit visit = (Visit) visitsList.get(i);
            if (visit.getId().equals(changedVisit.getId())) {
              visitsList.set(i, changedVisit);
              break;
            }
          }
          data.setUiModelparcel(new MyVisitsPresenter.UiModelParcel(data.getUiModelparcel().getNextPage(), visitsList));
          break;
        case DELETE:
          // remove(Object) drops only the first element equal to changedVisit according to
          // Visit.equals, and leaves the list unchanged if there is none.
          visitsList.remove(changedVisit);
          data.setUiModelparcel(new MyVisitsPresenter.UiModelParcel(data.getUiModelparcel().getNextPage(), visitsList));
          break;
        default:
          break;
      }
    }
  }

  @Override public final String getMortarScopeName() {
    // The scope name is the class name, so every MyVisitsScreen instance uses the same Mortar
    // scope name.
    return getClass().getName();
  }

  @Override public final Object getDaggerModule() {
    return new DaggerModule();
  }

  @Override public final int describeContents() {
    return 0;
  }

  @Override public final void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    // Data must come after the view state because the Parcel constructor reads the fields in the
    // same sequence.
    dest.writeParcelable(data, flags);
  }

  public MyVisitsScreen(Parcel source) {
    super(source);
    // Data's own class loader is passed so the parcelable can be resolved when it is read back.
    data = source.readParcelable(MyVisitsPresenter.Data.class.getClassLoader());
  }

  /**
   * Being a non-static inner class, the module reads the data field of the screen that created it.
   */
  @Module public class DaggerModule {

    // Supplies this screen's data to the views it injects.
    MyVisitsPresenter.Data provideData() {
      return data;
    }
  }
}
