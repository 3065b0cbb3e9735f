/*
 * Holds the saved paging state of a reference list by specializing BasePaginatingPresenter$Data to
 * Reference items, so the state can be restored from a Parcel.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.ui.BasePaginatingPresenter$Data;

import java.util.ArrayList;
import java.util.List;

public class ReferencePresenter$Data extends BasePaginatingPresenter$Data<Reference> {

    public ReferencePresenter$Data() {
    }

    public ReferencePresenter$Data(Parcel in) {
        super(in);
    }

    @Override
    protected List<Reference> readItems(Parcel source) {
        // readTypedList appends to the given list using Reference.CREATOR, so the items must have
        // been written as a typed list of Reference.
        List<Reference> references = new ArrayList<>();
        source.readTypedList(references, Reference.CREATOR);
        return references;
    }

    public static final Parcelable.Creator<ReferencePresenter$Data> CREATOR =
            new ReferencePresenter$Data$1();
}
