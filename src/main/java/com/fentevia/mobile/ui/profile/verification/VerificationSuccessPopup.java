/*
 * Dialog popup that shows a name and avatar from an Info and reports a Boolean choice to its
 * PopupPresenter. createDialog inflates the layout and sets the name with a tinted verified icon.
 * It loads the avatar through Picasso and Thumbor under a fixed tag, or shows a tinted verified
 * drawable when there is no URL. One button reports true and the other false, and each dismisses
 * the dialog first. onDialogDismissed closes the dialog and cancels image loads with that same
 * tag, and thumbor and picasso must be injected before an avatar URL is loaded.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class VerificationSuccessPopup extends BaseDialogPopup<VerificationSuccessPopup.Info, Boolean>
{
    public static class Info implements Parcelable
    {

        /**
         * Fields are read in the same order writeToParcel writes them: name first, then avatarUrl.
         */
        public static final Parcelable.Creator<Info> CREATOR = new Parcelable.Creator<Info>()
        {
            @Override
            public final VerificationSuccessPopup.Info createFromParcel(Parcel parcel)
            {
                VerificationSuccessPopup.Info info = new VerificationSuccessPopup.Info();
                info.name = parcel.readString();
                info.avatarUrl = parcel.readString();
                return info;
            }

            @Override
            public final VerificationSuccessPopup.Info[] newArray(int i)
            {
                return new VerificationSuccessPopup.Info[i];
            }

        };
        public String avatarUrl;
        public String name;

        @Override
        public final int describeContents()
        {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(name);
            parcel.writeString(avatarUrl);
        }

        public Info(String name, String avatarUrl)
        {
            this.name = name;
            this.avatarUrl = avatarUrl;
        }

        public Info()
        {
        }
    }


    /**
     * Set by the injection adapter and null until it runs; createDialog uses both only when the
     * avatar URL is non-null.
     */
    public Thumbor thumbor;
    public Picasso picasso;

    protected VerificationSuccessPopup()
    {
        super(null);
    }

    @Override
    public final Dialog createDialog(Parcelable parcelable, PopupPresenter presenter)
    {
        // The popup argument must be an Info; any other Parcelable throws ClassCastException here.
        Info info = (Info)parcelable;
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(com.fentevia.mobile.R.layout.dialog_verification_success, null);
        TextView nameView = (TextView)view.findViewById(com.fentevia.mobile.R.id.name);
        CircleImageView avatarView = (CircleImageView)view.findViewById(com.fentevia.mobile.R.id.avatar);
        // Dismisses before notifying the presenter, so the presenter's handling happens after the
        // dialog is gone.
        view.findViewById(com.fentevia.mobile.R.id.phone_verified_button).setOnClickListener(v -> {
            dismiss();
            presenter.onDismissed(true);
        });
        view.findViewById(com.fentevia.mobile.R.id.later_button).setOnClickListener(v -> {
            dismiss();
            presenter.onDismissed(false);
        });
        nameView.setText(info.name);
        if (info.avatarUrl != null)
        {
            // This tag must equal the string passed to cancelTag in onDialogDismissed, or the
            // pending avatar load is not cancelled.
            avatarView.setThumborSource(picasso, thumbor, info.avatarUrl, "VerificationSuccessPopup");
        } else
        {
            avatarView.setImageDrawable(PlatformUtils.getTintedDrawable(view.getContext(), com.fentevia.ui.theme.R.drawable.ic_verified_160dp, com.fentevia.ui.theme.R.color.cs_green));
        }
        // Puts the 24dp green verified icon at the end side of the name in both layout directions,
        // whether or not there is an avatar.
        nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, PlatformUtils.getTintedDrawable(context, com.fentevia.ui.theme.R.drawable.ic_verified_24dp, com.fentevia.ui.theme.R.color.cs_green), null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelable, so the user can also dismiss the dialog without pressing either button.
        builder.setCancelable(true);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public final void onDialogDismissed(PopupPresenter presenter)
    {
        closeDialog();
        // Cancels any avatar request still running under the tag used in createDialog.
        picasso.cancelTag("VerificationSuccessPopup");
    }
}
