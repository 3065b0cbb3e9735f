/*
 * Parcelable state holder for the reference list presenter; it reuses the base paginating data's
 * parceling and supplies only how Reference items are read back.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.ui.BasePaginatingListPresenter$Data;

import java.util.ArrayList;
import java.util.List;

public class ReferenceRatingPresenter$Data extends BasePaginatingListPresenter$Data<Reference> {
  public ReferenceRatingPresenter$Data() {
    super();
  }

  public ReferenceRatingPresenter$Data(Parcel in) {
    super(in);
  }

  /**
   * Fills a new ArrayList from a typed list in the parcel using Reference.CREATOR, so the parcel's
   * read position must be at that list.
   */
  @Override protected List<Reference> readItems(Parcel in) {
    List<Reference> items = new ArrayList<Reference>();
    in.readTypedList(items, Reference.CREATOR);
    return items;
  }

  public static final Parcelable.Creator<ReferenceRatingPresenter$Data> CREATOR =
          new ReferenceRatingPresenter$Data$1();
}
