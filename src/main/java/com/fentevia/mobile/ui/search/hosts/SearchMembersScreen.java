/*
 * Defines the persistent search-members screen: its layout, a scope name, and a module that
 * exposes its keyword data to injected views. The data starts with an empty keyword. When the
 * screen is parceled, the data is saved after the view state. The Parcel constructor restores it
 * after super(in). DaggerModule is an inner class, so it reads searchData from the screen instance
 * that created it.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.search.SearchKeywordPresenter;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_search_members)
@KeyboardOptions(adjustPan = true)
public class SearchMembersScreen extends PersistentScreen implements Blueprint {

    public final SearchKeywordPresenter.Data searchData;

    public SearchMembersScreen() {
        SearchKeywordPresenter.Data data = new SearchKeywordPresenter.Data();
        // An empty keyword rather than null, so a new screen starts with no search text.
        data.keyword = "";
        searchData = data;
    }

    @Override public final String getMortarScopeName() {
        // The scope name is the class name, so every instance of this screen uses the same name.
        return getClass().getName();
    }

    @Override public final Object getDaggerModule() {
        return new DaggerModule();
    }

    public static final Parcelable.Creator<SearchMembersScreen> CREATOR = new Parcelable.Creator<SearchMembersScreen>() {
        @Override public SearchMembersScreen createFromParcel(Parcel source) {return new SearchMembersScreen(source);}

        @Override public SearchMembersScreen[] newArray(int size) {return new SearchMembersScreen[size];}
    };

    @Override public final void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads searchData after super(in), so the view state must be
        // written first.
        dest.writeSparseArray(viewState);
        dest.writeParcelable(searchData, flags);
    }

    public SearchMembersScreen(Parcel in) {
        super(in);
        searchData = in.readParcelable(SearchKeywordPresenter.Data.class.getClassLoader());
    }

    @Override public final int describeContents() {
        return 0;
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        // Hands the screen's keyword data to the injected views.
        SearchKeywordPresenter.Data provideSearchLocationPresenterData() {
            return searchData;
        }
    }
}
