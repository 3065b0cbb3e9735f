/*
 * Inflates a dialog layout, fills its message from the Parcelable Info with a string resource, and
 * wires the upgrade button to report true to the presenter. The Info object carries the single
 * message argument across parcelling, so the dialog can be rebuilt from saved state.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;

public class OutOfIntroductionsPopUp extends BaseDialogPopup<OutOfIntroductionsPopUp.Info, Boolean> {

    public OutOfIntroductionsPopUp(Context context) {
        super(context);
    }

    @Override public final Dialog createDialog(Parcelable rawInfo, PopupPresenter presenter) {
        // The cast assumes the presenter always passes an Info; any other Parcelable throws
        // ClassCastException here.
        Info info = (Info) rawInfo;
        Context context = this.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is null because the AlertDialog builder provides the container through
        // setView below.
        View view = inflater.inflate(R.layout.dialog_out_of_introductions, null);

        TextView contentLabel = (TextView) view.findViewById(R.id.content_textview);
        contentLabel.setText(context.getString(R.string.profile_out_of_introductions_message, info.messageArg));

        final View upgradeButton = view.findViewById(R.id.upgrade_button);
        // Only this button sends a result, reporting true to the presenter.
        upgradeButton.setOnClickListener(v -> presenter.onDismissed(true));


        // Build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With cancelable set, the back key can close the dialog without going through the upgrade
        // button's result.
        builder.setCancelable(true);
        builder.setView(view);

        return builder.create();
    }

    public static class Info implements Parcelable {
        public String messageArg;

        @Override public final int describeContents() {
            return 0;
        }

        @Override public final void writeToParcel(Parcel out, int flags) {
            // The one string field is written here and read back by the creator in the same
            // position.
            out.writeString(messageArg);
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override public final Info createFromParcel(Parcel in) {
                Info info = new Info();
                info.messageArg = in.readString();
                return info;
            }

            @Override public final Info[] newArray(int size) {
                return new Info[size];
            }
        };
    }
}
