/*
 * Builds the alert dialog that holds a CompletenessView and reports a Boolean result to the
 * PopupPresenter. The Info passed in as a Parcelable sets the negative button's label and decides
 * whether a completed requirement closes the dialog with true. onDialogDismissed reports false.
 * The view's loading listener keeps the dialog title in step with the web page. The positive
 * button reloads the page and leaves the dialog open. Info writes and reads its two fields in the
 * same order, so it survives parceling.
 */
package com.fentevia.mobile.ui.profile.completeness;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.util.CancelableDialog;
import com.fentevia.mobile.ui.view.BaseDialogPopup;

public class CompletenessPopup extends BaseDialogPopup<CompletenessPopup.Info, Boolean> {

    public CompletenessPopup(Context context) {
        super(context);
    }

    @Override
    public Dialog createDialog(Parcelable parcelable, PopupPresenter popupPresenter) {
        // The cast expects this popup to be shown only with a CompletenessPopup.Info; any other
        // Parcelable throws ClassCastException here.
        final CompletenessPopup.Info info = (Info) parcelable;
        // The view is inflated with no parent, and its onFinishInflate binds the child views and
        // hands the view to its presenter during this call.
        final CompletenessView view = (CompletenessView) LayoutInflater.from(context)
            .inflate(R.layout.view_completeness_dialog, null);

        // A null positive listener still creates the button, so its real click handler can be
        // attached once the dialog is shown; with no activity in Info the negative button reads
        // done, otherwise cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
            .setTitle(R.string.completeness_dialog_title_loading)
            .setView(view)
            .setCancelable(true)
            .setPositiveButton(R.string.action_refresh, null)
            .setNegativeButton(info.activity == null
                    ? R.string.action_done : R.string.action_cancel,
                // Closing reports false through onDialogDismissed.
                (dialogInterface, which) -> dialogInterface.dismiss());

        AlertDialog dialog = builder.create();
        // Touches outside are ignored, but setCancelable(true) still lets back close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // Refresh reloads the page and keeps the dialog open, so its click is set once shown.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(v -> view.getWebView().reload()));

        // While the page loads the title says so; then it shows the page's own title.
        view.loadingListener = show -> dialog.setTitle(show
            ? context.getString(R.string.completeness_dialog_title_loading)
            : view.getWebView().getTitle());

        // Without the flag the fresh view gets no requirementListener, so requirementCompleted
        // only updates the account and the dialog stays open.
        if (info.hasRequirementListener) {
            // A completed requirement closes the dialog and reports true.
            view.requirementListener = () -> {
                dismiss();
                popupPresenter.onDismissed(true);
            };
        }

        return dialog;
    }

    @Override
    public void onDialogDismissed(PopupPresenter popupPresenter) {
        // Drops the reference to the closed dialog before reporting false.
        dialog = null;
        popupPresenter.onDismissed(false);
    }

    /**
     * Popup arguments: an optional activity string, which here only changes the negative button
     * label and appears in equality, and whether a completed requirement should close the popup.
     */
    public static class Info implements Parcelable, CancelableDialog {

        public static final Parcelable.Creator<Info> CREATOR = new Parcelable.Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel parcel) {
                // Fields are read in the order writeToParcel writes them: the string first, then
                // one byte where any nonzero value means true.
                String action = parcel.readString();
                boolean hasRequirementListener = parcel.readByte() != 0;
                return new CompletenessPopup.Info(action, hasRequirementListener);
            }


            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };
        /**
         * When true, the popup installs a requirement listener that closes it with a true result.
         */
        public final boolean hasRequirementListener;


        /**
         * May be null; null selects the done label for the negative button.
         */
        public final String activity;

        public Info(String activity, boolean hasRequirementListener) {
            this.activity = activity;
            this.hasRequirementListener = hasRequirementListener;
        }

        @Override
        public boolean handleBackPress() {
            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Info info = (Info) o;

            // Both fields take part, and a null activity equals only another null activity.
            if (hasRequirementListener != info.hasRequirementListener) {
                return false;
            }
            //noinspection RedundantIfStatement
            if (activity != null ? !activity.equals(info.activity) : info.activity != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, for example a null activity with the flag set gives 31 * 0 +
            // 1 = 1.
            int result = activity != null ? activity.hashCode() : 0;
            result = 31 * result + (hasRequirementListener ? 1 : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(activity);
            // The flag is stored as a single byte, 1 or 0, which createFromParcel turns back into
            // a boolean.
            out.writeByte((byte) (hasRequirementListener ? 1 : 0));
        }


    }
}
