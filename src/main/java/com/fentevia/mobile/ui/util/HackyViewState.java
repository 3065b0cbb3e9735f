/*
 * Saved view state that carries the parent's saved state plus an optional child state. The base
 * state is EMPTY_STATE, and writeToParcel writes the parent and then the child after it. The
 * Parcel constructor reads them back in the same order, so the two must stay aligned.
 */
package com.fentevia.mobile.ui.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class HackyViewState<T extends Parcelable> extends View.BaseSavedState {
    public final Parcelable parentState;
    public Parcelable childState;

    public HackyViewState(Parcelable parentSavedState) {
        super(View.BaseSavedState.EMPTY_STATE);
        parentState = parentSavedState;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(parentState, flags);
        out.writeParcelable(childState, flags);
    }

    public HackyViewState(Parcel source) {
        super(source);
        // Both states are read with the class loader that loaded CoordinatorLayout, so they must
        // be types that loader can resolve.
        ClassLoader cl = CoordinatorLayout.class.getClassLoader();
        parentState = source.readParcelable(cl);
        childState = source.readParcelable(cl);
    }

}
