/*
 * Builds the confirmation dialog for a visit status change and reports the choice to the popup
 * presenter: a Result on confirm, null on the negative button. When declining a visit that is not
 * a couch offer, it shows a radio choice whose decline-and-block option names the visit's date
 * range; otherwise it shows the confirmation's message text. Each button marks the popup closed
 * and clears its dialog reference before telling the presenter.
 */
package com.fentevia.mobile.ui.messaging;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.google.auto.value.AutoValue;

public class StatusConfirmerPopup
    extends BaseDialogPopup<StatusConfirmerPopup.Confirmation, StatusConfirmerPopup.Result> {

  @Override public Dialog createDialog(Parcelable state, final PopupPresenter presenter) {
    // The popup state is always a Confirmation, which is why the class declares it as its state
    // type.
    final Confirmation confirmation = (Confirmation) state;
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);

    // The negative button takes its label from getTitle and reports null, meaning no status
    // change.
    builder.setNegativeButton(confirmation.getTitle(), (dialog, which) -> {
      closed = true;
      this.dialog = null;
      presenter.onDismissed(null);
    });

    if (confirmation.getStatus() == CouchVisit.Status.DECLINED
        && !confirmation.getVisit().isCouchOffer()) {
      View dialogView =
          LayoutInflater.from(context).inflate(R.layout.view_status_decline_choice, null);
      // Kept final for the positive-button lambda, which reads the checked option only when the
      // button is pressed.
      final RadioGroup mGroup = (RadioGroup) dialogView.findViewById(R.id.decline_options);
      RadioButton declineBlock =
          (RadioButton) dialogView.findViewById(R.id.radio_decline_and_block);
      long startDate =
          CsDateUtils.parseTime(confirmation.getVisit().getStartDate()).toMillis(false);
      long endDate = CsDateUtils.parseTime(confirmation.getVisit().getEndDate()).toMillis(false);
      String dateRange = DateUtils.formatDateRange(context, startDate, endDate, 0x10000);
      // The decline-and-block label is filled with the visit's formatted start and end dates.
      String declineBlockText = context.getString(R.string.conversation_confirmer_decline_option_decline_and_block, dateRange);
      declineBlock.setText(declineBlockText);
      builder.setView(dialogView);
      builder.setPositiveButton(confirmation.getConfirmButtonText(), (dialog, which) -> {
        closed = true;
        this.dialog = null;
        // The decline-and-block choice also blocks the visit's dates in the host calendar.
        presenter.onDismissed(new Result(confirmation.getStatus(),
            mGroup.getCheckedRadioButtonId() == R.id.radio_decline_and_block));
      });
    } else {
      builder.setPositiveButton(confirmation.getConfirmButtonText(), (dialog, which) -> {
        closed = true;
        this.dialog = null;
        // Other statuses, and declining a couch offer, never ask to block.
        presenter.onDismissed(new Result(confirmation.getStatus(), false));
      });
      builder.setMessage(confirmation.getMessage());
    }

    return builder.create();
  }

  public StatusConfirmerPopup(Context context) {
    super(context);
  }

  /**
   * What was confirmed: the status taken from the Confirmation, and whether the decline should
   * also block.
   */
  public static class Result {
    public final CouchVisit.Status status;
    public final boolean block;

    public Result(CouchVisit.Status status, boolean block) {
      this.status = status;
      this.block = block;
    }
  }

  /**
   * Parcelable so it can serve as the popup's saved state; AutoValue supplies the concrete class
   * behind these getters.
   */
  @AutoValue public abstract static class Confirmation implements Parcelable {
    public abstract String getMessage();

    public abstract String getTitle();

    public abstract String getConfirmButtonText();

    public abstract CouchVisit getVisit();

    public abstract CouchVisit.Status getStatus();
  }
}
