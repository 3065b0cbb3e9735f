/*
 * Displays a host's home information in two sections: what the host offers guests, and a home
 * description built from the nullable attributes of HomeInfo. setCouchInfo is the entry point. It
 * sends the offer text to setTextOrHide and the rest to setMyHomeDetail. setMyHomeDetail appends
 * one paragraph per set attribute through appendStringResource and appendString, and hides the
 * section when nothing was appended. Fields are bound by ButterKnife in onFinishInflate, which
 * must run before setCouchInfo is called.
 */
package com.fentevia.mobile.ui.profile;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.HomeInfo;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.util.Preconditions;

public class MyHomeView extends LinearLayout {
  View whatICanOfferGuestTitle;
  TextView whatICanOfferGuestTextView;
  View aboutMyHomeSeparator;
  View aboutMyHomeTitle;
  TextView aboutMyHomeTextView;

  public MyHomeView(Context context) {
    super(context);
  }

  public MyHomeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The three-argument LinearLayout constructor exists only from API level 11. The annotation
   * tells lint that this constructor is reached only there.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB) public MyHomeView(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.inject(this);
  }

  /**
   * A null homeInfo hides both sections.
   */
  public void setCouchInfo(HomeInfo homeInfo) {
    setTextOrHide(homeInfo == null ? null : homeInfo.getOfferGuests(), whatICanOfferGuestTextView,
        whatICanOfferGuestTitle);
    setMyHomeDetail(homeInfo);
  }

  /**
   * Attributes are checked in a fixed order, and each non-null one adds a paragraph. Null
   * attributes add nothing, so the text lists only what the host filled in.
   */
  private void setMyHomeDetail(HomeInfo homeInfo) {
    if (homeInfo == null) {
      setViewsVisible(false, aboutMyHomeTextView, aboutMyHomeSeparator, aboutMyHomeTitle);
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      if (homeInfo.getGenderPreference() != null) {
        // Enum constants not listed in the switch add no text.
        switch (homeInfo.getGenderPreference()) {
          case ANY:
            appendStringResource(stringBuilder, R.string.my_home_preferred_gender_any);
            break;
          case MALE:
            appendStringResource(stringBuilder, R.string.my_home_preferred_gender_men);
            break;
          case FEMALE:
            appendStringResource(stringBuilder, R.string.my_home_preferred_gender_women);
            break;
        }
      }

      // The null check must come first because the Boolean is unboxed in the if below; unboxing
      // null would throw NullPointerException.
      if (homeInfo.isSuitableForChildren() != null) {
        if (homeInfo.isSuitableForChildren()) {
          appendStringResource(stringBuilder, R.string.my_home_suitable_for_children);
        } else {
          appendStringResource(stringBuilder, R.string.my_home_not_suitable_for_children);
        }
      }

      if (homeInfo.isPetsAllowed() != null) {
        if (homeInfo.isPetsAllowed()) {
          appendStringResource(stringBuilder, R.string.my_home_suitable_for_pets);
        } else {
          appendStringResource(stringBuilder, R.string.my_home_not_suitable_for_pets);
        }
      }

      if (homeInfo.isSmokingAllowed() != null) {
        if (homeInfo.isSmokingAllowed()) {
          appendStringResource(stringBuilder, R.string.my_home_smocking_allowed);
        } else {
          appendStringResource(stringBuilder, R.string.my_home_smocking_not_allowed);
        }
      }

      // Zero gets its own string. Any other count goes through the plurals resource with the count
      // as both the quantity and the format argument; for example, 3 selects the plural form for 3
      // and fills in 3.
      if (homeInfo.getMaxSurfers() != null) {
        appendString(stringBuilder,
            (homeInfo.getMaxSurfers() == 0) ? getContext().getString(R.string.my_home_maximum_number_of_surfer_0)
                : getContext().getResources()
                .getQuantityString(R.plurals.my_home_maximum_number_of_surfer,
                    homeInfo.getMaxSurfers(), homeInfo.getMaxSurfers()));
      }

      if (homeInfo.isWheelchairAccessible() != null) {
        if (homeInfo.isWheelchairAccessible()) {
          appendStringResource(stringBuilder, R.string.my_home_wheelchair_accessible);
        } else {
          appendStringResource(stringBuilder, R.string.my_home_not_wheelchair_accessible);
        }
      }

      if (homeInfo.getSharedBed() != null) {
        switch (homeInfo.getSharedBed()) {
          case NO:
            appendStringResource(stringBuilder, R.string.my_home_not_sharing_sleeping_surface);
            break;
          case YES:
            appendStringResource(stringBuilder, R.string.my_home_sharing_sleeping_surface);
            break;
          case DEPENDS:
            appendStringResource(stringBuilder, R.string.my_home_may_be_sharing_sleeping_surface);
            break;
        }
      }

      if (homeInfo.getSharedRoom() != null) {
        switch (homeInfo.getSharedRoom()) {
          case NO:
            appendStringResource(stringBuilder, R.string.my_home_not_sharing_room);
            break;
          case YES:
            appendStringResource(stringBuilder, R.string.my_home_sharing_room);
            break;
          case DEPENDS:
            appendStringResource(stringBuilder, R.string.my_home_may_be_sharing_room);
            break;
        }
      }

      // The label and the description are joined with nothing between them, so any spacing must
      // come from the label resource.
      if (!TextUtils.isEmpty(homeInfo.getSharedDescription())) {
        appendString(stringBuilder, getResources().getString(
            R.string.profile_shared_description_label) + homeInfo.getSharedDescription());
      }

      aboutMyHomeTextView.setText(stringBuilder.toString());

      // Visibility follows whether any paragraph was appended. For example, a HomeInfo with every
      // attribute null leaves the builder empty and hides the text, separator and title.
      setViewsVisible(stringBuilder.length() > 0, aboutMyHomeTextView, aboutMyHomeSeparator,
          aboutMyHomeTitle);
    }
  }

  /**
   * relatedViews[0] must be the TextView that receives the text. All the views share one
   * visibility, VISIBLE only for non-empty text, and the text is written even when they are
   * hidden.
   */
  private void setTextOrHide(String text, View... relatedViews) {
    Preconditions.checkArgument(relatedViews.length > 0, "relatedViews.length should be a least 1");
    Preconditions.checkArgument(relatedViews[0] instanceof TextView, "relatedViews[0] should be a TextView");
    setViewsVisible(!TextUtils.isEmpty(text), relatedViews);
    ((TextView) relatedViews[0]).setText(text);
  }

  private void setViewsVisible(boolean visible, View... views) {
    for (View view : views) {
      view.setVisibility(visible ? VISIBLE : GONE);
    }
  }

  private void appendStringResource(StringBuilder stringBuilder, int stringRessourceId) {
    appendString(stringBuilder, getContext().getString(stringRessourceId));
  }

  /**
   * Each entry ends in two newlines, the last one included, so the displayed text keeps a trailing
   * blank line.
   */
  private void appendString(StringBuilder stringBuilder, String string) {
    stringBuilder.append(string).append("\n\n");
  }
}
