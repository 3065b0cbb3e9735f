/*
 * Binds ReferenceRow's view fields to children of an inflated layout and clears them again. inject
 * looks up each id through the ButterKnife finder and casts it to the field's type, while reset
 * nulls the same fields so the row no longer holds the views. Both methods cover the same fifteen
 * fields, so a field added to the row needs a matching line in each.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.CircleImageView;

public class ReferenceRow$$ViewInjector {
  /**
   * Every lookup is required: findRequiredView fails when an id is missing under source, and the
   * quoted field name goes into that failure's message.
   */
  public static void inject(ButterKnife$Finder finder, final ReferenceRow target, Object source) {
    // A view of another class under this id fails at the cast with ClassCastException.
    target.referenceProfileImage = (CircleImageView) finder.findRequiredView(source, R.id.reference_profile_image, "field 'referenceProfileImage'");
    target.inverseReferenceProfileImage = (CircleImageView) finder.findRequiredView(source, R.id.reference_inverse_profile_image, "field 'inverseReferenceProfileImage'");
    target.referenceNameText = (TextView) finder.findRequiredView(source, R.id.reference_name, "field 'referenceNameText'");
    target.inverseReferenceNameText = (TextView) finder.findRequiredView(source, R.id.reference_inverse_from_name, "field 'inverseReferenceNameText'");
    target.referenceDateText = (TextView) finder.findRequiredView(source, R.id.reference_date, "field 'referenceDateText'");
    target.inverseReferenceDateText = (TextView) finder.findRequiredView(source, R.id.reference_inverse_date, "field 'inverseReferenceDateText'");
    target.inverseRatingImage = (ImageView) finder.findRequiredView(source, R.id.inverse_rating_image, "field 'inverseRatingImage'");
    target.ratingImage = (ImageView) finder.findRequiredView(source, R.id.rating_image, "field 'ratingImage'");
    target.referenceText = (TextView) finder.findRequiredView(source, R.id.reference_text, "field 'referenceText'");
    target.inverseReferenceText = (TextView) finder.findRequiredView(source, R.id.reference_inverse_text, "field 'inverseReferenceText'");
    target.referenceHomeText = (TextView) finder.findRequiredView(source, R.id.reference_home, "field 'referenceHomeText'");
    target.inverseReferenceHomeText = (TextView) finder.findRequiredView(source, R.id.reference_inverse_home, "field 'inverseReferenceHomeText'");
    // Both separators are kept as plain View, so no cast is needed; ReferenceRow only switches
    // their visibility.
    target.inverseSeparator = finder.findRequiredView(source, R.id.lineBetweenReferenceAndInverse, "field 'inverseSeparator'");
    target.belowInverseSeparator = finder.findRequiredView(source, R.id.lineBelowReverseUserInformation, "field 'belowInverseSeparator'");
    target.inverseContent = (LinearLayout) finder.findRequiredView(source, R.id.reference_inverse_content, "field 'inverseContent'");
  }

  /**
   * After reset the fields are null, so the row must be bound with inject again before setItem is
   * called.
   */
  public static void reset(ReferenceRow target) {
    target.referenceProfileImage = null;
    target.inverseReferenceProfileImage = null;
    target.referenceNameText = null;
    target.inverseReferenceNameText = null;
    target.referenceDateText = null;
    target.inverseReferenceDateText = null;
    target.inverseRatingImage = null;
    target.ratingImage = null;
    target.referenceText = null;
    target.inverseReferenceText = null;
    target.referenceHomeText = null;
    target.inverseReferenceHomeText = null;
    target.inverseSeparator = null;
    target.belowInverseSeparator = null;
    target.inverseContent = null;
  }
}
