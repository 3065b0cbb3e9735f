/*
 * A list row that shows one reference, with the author's name, home, avatar, the text, the date
 * and a positive or negative icon, plus the inverse reference in a second section when one exists.
 * ReferenceRow$$ViewInjector fills its view fields, so setItem works only after injection. Taps on
 * the inverse section go to the listener the adapter sets.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.Reference$Rating;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.PaginatingListItem;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class ReferenceRow extends LinearLayout implements PaginatingListItem<Reference> {

  CircleImageView referenceProfileImage;
  CircleImageView inverseReferenceProfileImage;
  TextView referenceNameText;
  TextView inverseReferenceNameText;
  TextView referenceDateText;
  TextView inverseReferenceDateText;
  ImageView inverseRatingImage;
  ImageView ratingImage;
  TextView referenceText;
  TextView inverseReferenceText;
  TextView referenceHomeText;
  TextView inverseReferenceHomeText;
  View inverseSeparator;
  View belowInverseSeparator;
  LinearLayout inverseContent;
  /**
   * Must be set before the inverse section can be tapped, because onClick calls it without a null
   * check.
   */
  ReferenceRow$CallBackListener callBackListener;

  public ReferenceRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCallBackHandler(ReferenceRow$CallBackListener cb) {
    callBackListener = cb;
  }

  /**
   * Every view is set on each call, because the row may be reused for another reference; the main
   * section assumes getFrom() is non-null.
   */
  @Override public void setItem(final Reference reference, Picasso picasso, Thumbor thumbor) {
    referenceNameText.setText(reference.getFrom().getPublicName());
    referenceHomeText.setText(reference.getFrom().getHome());
    referenceText.setText(reference.getText());

    referenceProfileImage.loadImage(thumbor, picasso, reference.getFrom().getAvatarUrl());

    referenceDateText.setText(
        CsDateUtils.formatDate(reference.getDate(), getContext()));

    // Any rating other than POSITIVE, including null, shows the negative icon.
    ratingImage.setImageResource(
        reference.getRating() == Reference$Rating.POSITIVE ? R.drawable.ic_positive
            : R.drawable.ic_negative);

    // Both branches set all three visibilities, so a reused row never keeps an inverse section
    // from an earlier reference.
    if (reference.getInverseReference() != null) {
      inverseSeparator.setVisibility(VISIBLE);
      belowInverseSeparator.setVisibility(VISIBLE);
      inverseContent.setVisibility(VISIBLE);
      // The listener captures the final reference parameter and passes its inverse reference, not
      // the reference itself, to the callback.
      inverseContent.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          callBackListener.onReferenceSelected(reference.getInverseReference());
        }
      });

      inverseReferenceNameText.setText(reference.getInverseReference().getFrom().getPublicName());
      inverseReferenceHomeText.setText(reference.getInverseReference().getFrom().getHome());

      inverseReferenceProfileImage.loadImage(thumbor, picasso,
          reference.getInverseReference().getFrom().getAvatarUrl());

      inverseReferenceText.setText(reference.getInverseReference().getText());

      inverseReferenceDateText.setText(
          CsDateUtils.formatDate(reference.getInverseReference().getDate(), getContext()));

      // Same rule as the main icon: only POSITIVE gives ic_positive.
      inverseRatingImage.setImageResource(
          reference.getInverseReference().getRating() == Reference$Rating.POSITIVE
              ? R.drawable.ic_positive : R.drawable.ic_negative);
    } else {
      // GONE rather than INVISIBLE, so the section takes no space; its views keep their old text
      // but are not shown.
      inverseSeparator.setVisibility(GONE);
      belowInverseSeparator.setVisibility(GONE);
      inverseContent.setVisibility(GONE);
    }
  }
}
