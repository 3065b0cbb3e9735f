/*
 * A list row for a single visit. onFinishInflate finds the row's six child views, keeps them in an
 * ItemVisitBinding, and sets the row's start icons and button tints. bindVisit reads every view
 * through that binding, so it can only work after inflation has finished. It fills in the
 * location, the date range, a pluralized traveler count and the text, shows edit and delete only
 * on the user's own rows, and finally wraps the URL spans in the text.
 */
package com.fentevia.mobile.ui.publictrips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.BaseVisit;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.databinding.ItemVisitBinding;
import com.fentevia.mobile.ui.util.HackyTextView;
import com.fentevia.mobile.util.DefensiveURLSpan;
import com.fentevia.mobile.util.PlatformUtils;

/** Represents a single visit row on the visits screen */
public class VisitRow extends FrameLayout {

  public ItemVisitBinding binding;

  public VisitRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void bindVisit(final boolean isOwnRow, final BaseVisit visit) {

    binding.location.setText(visit.getLocation().getDescription());

    binding.date.setText(
        CsDateUtils.formatDateRangeFromStrings(getContext(),
            visit.getStartDate(), visit.getEndDate()));
    // The count is passed twice, once to choose the plural form and once as the format argument.
    // For example, 1 picks the singular string, while 3 picks the plural string and inserts "3".
    String surfersNum = getContext().getResources()
        .getQuantityString(R.plurals.composer_traveler_count_label, visit.getNumberOfSurfers(),
                visit.getNumberOfSurfers());
    binding.numberOfSurfers.setText(surfersNum);

    binding.text.setText(visit.getText());

    // GONE rather than INVISIBLE, so rows the user does not own reserve no space for the buttons.
    binding.editButton.setVisibility(isOwnRow ? VISIBLE : GONE);
    binding.deleteButton.setVisibility(isOwnRow ? VISIBLE : GONE);

    // This runs after setText so it acts on the spans of the text just set, not on the previous
    // visit's text.
    DefensiveURLSpan.wrapUrlSpans(getContext(), binding.text);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();

    // Look up the row's views, failing with the id of the first missing one.
    int missingId = R.id.date;
    TextView date = ViewBindings.findChildViewById(this, R.id.date);
    if (date != null) {
      missingId = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(this, R.id.delete_button);
      if (deleteButton != null) {
        missingId = R.id.edit_button;
        ImageButton editButton = ViewBindings.findChildViewById(this, R.id.edit_button);
        if (editButton != null) {
          missingId = R.id.location;
          TextView location = ViewBindings.findChildViewById(this, R.id.location);
          if (location != null) {
            missingId = R.id.number_of_surfers;
            TextView numberOfSurfers = ViewBindings.findChildViewById(this, R.id.number_of_surfers);
            if (numberOfSurfers != null) {
              missingId = R.id.text;
              HackyTextView text = ViewBindings.findChildViewById(this, R.id.text);
              if (text != null) {
                // binding is assigned only when all six views are present; otherwise it stays null
                // and the method throws.
                binding = new ItemVisitBinding(date, deleteButton, editButton, location, numberOfSurfers, text);

                // Relative start drawables place the icon on the leading side, so it moves to the
                // right in right-to-left layouts.
                location.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_location_on_black_24dp),
                        null, null, null);

                binding.date
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_calendar_16dp),
                            null, null, null);

                binding.numberOfSurfers.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_person_black_16dp),
                        null, null, null);

                PlatformUtils.tintImageButton(getContext(), binding.editButton);
                PlatformUtils.tintImageButton(getContext(), binding.deleteButton);
                return;
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returns null, with missingId naming the first view that was missing.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
