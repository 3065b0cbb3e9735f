/*
 * Describes one collapsible section of the profile editor: a fixed Type that picks the section's
 * title, icon, layout and whether it has a header, plus a mutable expanded flag. The item
 * implements Parcelable, so it can be written to a Parcel and rebuilt from one through CREATOR.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.fentevia.mobile.R;

public class EditProfileItem implements Parcelable {

    public final Type type;
    /**
     * Starts false. EditProfileView$1 clears it on every item and sets it again only on the item
     * whose section it opens.
     */
    public boolean expanded;

    public EditProfileItem(Type type) {
        this.type = type;

        expanded = false;
    }

    // Start Parcelable implementation

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written as expanded, then the type ordinal, and the Parcel constructor reads
        // them back in this same order, so the two methods must change together.
        dest.writeByte((byte) (expanded ? 1 : 0));
        // The enum is stored by ordinal, with -1 for a null type, so reordering or inserting Type
        // constants changes how parcels written earlier decode.
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    public EditProfileItem(Parcel in) {
        expanded = in.readByte() != 0;
        int tmpType = in.readInt();
        // An ordinal beyond the current constants makes the values() lookup throw
        // ArrayIndexOutOfBoundsException.
        type = tmpType == -1 ? null : Type.values()[tmpType];
    }

    public static final Parcelable.Creator<EditProfileItem> CREATOR =
            new Parcelable.Creator<EditProfileItem>() {
                @Override public EditProfileItem createFromParcel(Parcel source) {
                    return new EditProfileItem(source);
                }

                @Override public EditProfileItem[] newArray(int size) {
                    return new EditProfileItem[size];
                }
            };

    // End Parcelable implementation

    public enum Type {
        COUCH_STATUS(0, -1, R.layout.view_edit_profile_couch_status, false),
        OVERVIEW(R.string.edit_profile_overview_title,
                com.fentevia.ui.theme.R.drawable.ic_content_paste_black_24dp,
                R.layout.view_edit_profile_overview, true),
        ABOUT_ME(R.string.edit_profile_about_title,
                com.fentevia.ui.theme.R.drawable.ic_person_black_24dp,
                R.layout.view_edit_profile_about, true),
        HOME(R.string.edit_profile_home_title, com.fentevia.ui.theme.R.drawable.ic_house_24,
                R.layout.view_edit_profile_home, true);

        public final int titleRes;
        public final int sectionLayoutRes;
        public final boolean hasHeader;
        @DrawableRes
        public final int icon;

        Type(int titleRes, @DrawableRes int icon, int sectionLayoutRes,
                boolean hasHeader) {
            this.titleRes = titleRes;
            this.sectionLayoutRes = sectionLayoutRes;
            this.hasHeader = hasHeader;
            this.icon = icon;
        }
    }
}
