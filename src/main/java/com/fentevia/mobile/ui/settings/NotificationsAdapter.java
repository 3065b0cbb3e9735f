/*
 * Shows a list of checkable notification options in a RecyclerView, grouped under email and push
 * section headers; local options appear either as checkbox rows or as a single clickable text row.
 * Callers load data through updateItems, and on the initial load it records each item's checked
 * flag in checkedStates by position. A click on a checkbox row toggles it, writes the new state
 * back into the item and calls onItemToggled, which moves changeCount up or down against that
 * recorded state. Clicks on the text row only reach the Listener.
 */
package com.fentevia.mobile.ui.settings;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemNotificationBinding;
import com.fentevia.mobile.databinding.ItemNotificationLocalBinding;
import com.fentevia.mobile.ui.util.ListRecyclerAdapter;
import com.fentevia.mobile.util.PlatformUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A generic adapter for displaying a list of checkable notification options. Supports
 * displaying local option lists as well.
 */
public class NotificationsAdapter extends ListRecyclerAdapter<NotificationsAdapter.NotificationItem, RecyclerView.ViewHolder> {

    public final Context context;
    public final Listener listener;
    public final LayoutInflater inflater;
    /**
     * Checked flags as they were on the initial load, indexed by adapter position; onItemToggled
     * reads them to tell whether a toggle moves a row away from, or back to, its loaded state.
     */
    public final ArrayList<Boolean> checkedStates = new ArrayList<>();

    /**
     * Net number of rows toggled away from their loaded state, so toggling one row twice leaves it
     * unchanged.
     */
    public int changeCount;

    public NotificationsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * View types are TYPE ordinals, which onCreateViewHolder turns back into TYPE values, so
     * LOCAL, EMAIL and PUSH map to 0, 1 and 2.
     */
    @Override public final int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    /**
     * Replaces the list through the base setItems, which bypasses this class's override. Only the
     * initial load fills checkedStates, and later calls keep the recorded states, so later lists
     * must keep the first list's positions for the change count to stay meaningful.
     */
    public final void updateItems(List<NotificationItem> items, boolean isInitialLoad) {
        super.setItems(items);
        if (isInitialLoad) {
            for (NotificationsAdapter.NotificationItem notificationItem : this.items) {
                checkedStates.add(notificationItem.checked);
            }
        }
    }

    public final void onItemToggled(NotificationItem item, int position) {
        // when the check-change caused by the user interaction is committed to the model,
        // compare the current state to the initial state to track the net number of changes
        boolean oldState = item.checked;
        boolean newState = checkedStates.get(position);
        // Example: an item loaded unchecked and tapped once is now checked, which differs from the
        // recorded false, so changeCount rises to 1. A second tap makes the two equal again and
        // lowers it back to 0.
        if (oldState == newState) {
            changeCount--;
        } else {
            changeCount++;
        }
    }

    /**
     * Always throws a NullPointerException, so the list can only be set through updateItems, which
     * calls the base implementation directly.
     */
    @Override public final void setItems(List<NotificationItem> items) {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // the default behavior for any item is to update the holder text and checked state.
        // there is special case where the current item has the same type or group name as the
        // item before it. in that case the section header and the group name are hidden.
        NotificationItem item = items.get(position);

        switch (item.type) {
            case LOCAL:
                // When local items are shown as a link, the holder is a TextViewHolder, which has
                // nothing to bind, so it is skipped.
                if (holder instanceof LocalHolder) {
                    LocalHolder localHolder = (LocalHolder) holder;
                    localHolder.item = item;
                    localHolder.binding.checkbox.setChecked(item.checked);
                    localHolder.binding.checkbox.setText(item.label);
                }
                break;
            case EMAIL:
            case PUSH:
                DefaultHolder defaultHolder = (DefaultHolder) holder;
                defaultHolder.item = item;

                defaultHolder.binding.groupName.setText(item.groupName);
                NotificationItem _item;
                boolean isSectionChanged = false;
                boolean isGroupChanged = false;
                // Header and group visibility depend on the previous row. The first row has none, so
                // it always starts a section and a group.
                if (position > 0) {
                    _item = items.get(position - 1);
                    // Group names match ignoring case. A previous row with no group name never
                    // matches, and a null current name makes equalsIgnoreCase return false.
                    boolean hasSameType = _item.type == item.type;
                    boolean hasEqualsName = _item.groupName != null && _item.groupName.equalsIgnoreCase(
                            item.groupName);
                    if (hasSameType) {
                        // this item is in the same section as the item before it
                        isSectionChanged = true;
                    }

                    if (hasEqualsName) {
                        isGroupChanged = true;
                    }
                }

                // A header shows only when there is no previous row or the previous row has a
                // different type; its text and navy-tinted icon follow the type, email or mobile.
                if (!isSectionChanged) {
                    defaultHolder.binding.headerText.setText(item.type == NotificationItem.TYPE.EMAIL ?
                            context.getString(R.string.notification_settings_label_email) :
                            context.getString(R.string.notification_settings_label_mobile));
                    defaultHolder.binding.headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            PlatformUtils.getTintedDrawable(context,
                                    item.type == NotificationItem.TYPE.EMAIL ?
                                            com.fentevia.ui.theme.R.drawable.ic_email_24dp :
                                            com.fentevia.ui.theme.R.drawable.ic_smartphone_24dp,
                                    com.fentevia.ui.theme.R.color.cs_navy), null, null, null);
                } else {
                    // Holders are recycled, so a row that hides its header still clears any icon
                    // an earlier binding set.
                    defaultHolder.binding.headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, null, null);
                }

                defaultHolder.binding.headerText.setVisibility(isSectionChanged ?
                        View.GONE :
                        View.VISIBLE);
                defaultHolder.binding.headerDivider.setVisibility(isSectionChanged ?
                        View.GONE :
                        View.VISIBLE);
                // The group divider hides only when this row continues both the previous row's
                // section and its non-null group. Example: for rows EMAIL "Orders", EMAIL
                // "orders", PUSH "Orders", the second row hides its header, both dividers and the
                // group name, while the third shows them all because its type differs.
                defaultHolder.binding.groupDivider.setVisibility(isSectionChanged
                        && item.groupName != null && isGroupChanged ? View.GONE : View.VISIBLE);
                // The group name shows once per run of rows in a section with the same name,
                // ignoring case. Rows with no group never show it.
                defaultHolder.binding.groupName.setVisibility(
                        item.groupName == null || (isSectionChanged && isGroupChanged) ? View.GONE : View.VISIBLE);

                defaultHolder.binding.notificationCheck.setChecked(item.checked);
                defaultHolder.binding.notificationCheck.setText(item.label);
                break;
        }
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a TYPE ordinal from getItemViewType. PlatformUtils.shouldShowLocalAsLink
        // decides whether LOCAL rows become a clickable text row or a checkbox row, and EMAIL and
        // PUSH both use the default layout.
        switch (NotificationItem.TYPE.values()[viewType]) {
            case LOCAL:
                return PlatformUtils.shouldShowLocalAsLink() ?
                        new TextViewHolder(inflater.inflate(R.layout.item_notification_textview,
                                parent,
                                false), listener) :
                        new LocalHolder(inflater.inflate(R.layout.item_notification_local,
                                parent,
                                false));
            default:
                return new DefaultHolder(inflater.inflate(R.layout.item_notification, parent, false));
        }
    }

    /**
     * Row for local options shown as a link: it binds no item and only forwards clicks on its text
     * view to the Listener.
     */
    public static final class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final Listener listener;

        public TextViewHolder(View itemView, Listener listener) {
            super(itemView);
            // Fails at creation, naming the resource, if the inflated layout lacks text_view.
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.text_view);
            if (textView == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.text_view);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // the root view must be a FrameLayout
            FrameLayout rootView = (FrameLayout) itemView;
            textView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override public void onClick(View v) {
            listener.onClicked();
        }
    }

    /**
     * Checkbox row for a local option; it keeps the bound item so that a click can write the new
     * checked state back into it.
     */
    public final class LocalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ItemNotificationLocalBinding binding;
        public NotificationItem item;

        public LocalHolder(View view) {
            super(view);
            CheckedTextView checkbox = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.checkbox);
            if (checkbox == null) {
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.checkbox));
                throw new NullPointerException(message);
            }
            // the root view must be a FrameLayout
            FrameLayout rootView = (FrameLayout) view;
            binding = new ItemNotificationLocalBinding(checkbox);
            checkbox.setOnClickListener(this);
        }

        /**
         * Toggles the checkbox itself, copies the result into the item, then reports the change
         * for this row's current adapter position.
         */
        @Override public void onClick(View v) {
            ((CheckedTextView) v).toggle();
            item.checked = binding.checkbox.isChecked();
            onItemToggled(item, getAdapterPosition());
        }
    }

    /**
     * Row for email and push options, with a section header, group name, two dividers and a
     * checkbox.
     */
    public class DefaultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ItemNotificationBinding binding;
        public NotificationItem item;

        public DefaultHolder(View view) {
            super(view);
            // id of the view reported when it cannot be found
            int missingId = R.id.group_divider;
            // The lookups are nested, and missingId is set to each id before it is looked for, so
            // the exception names the first view the layout lacks. Example: with group_divider
            // present but group_name absent, the message names group_name.
            View groupDivider = ViewBindings.findChildViewById(view, R.id.group_divider);
            if (groupDivider != null) {
                missingId = R.id.group_name;
                TextView groupName = (TextView) ViewBindings.findChildViewById(view, R.id.group_name);
                if (groupName != null) {
                    missingId = R.id.header_divider;
                    View headerDivider = ViewBindings.findChildViewById(view, R.id.header_divider);
                    if (headerDivider != null) {
                        missingId = R.id.header_text;
                        TextView headerText = (TextView) ViewBindings.findChildViewById(view, R.id.header_text);
                        if (headerText != null) {
                            missingId = R.id.notification_check;
                            CheckedTextView notificationCheck =
                                    (CheckedTextView) ViewBindings.findChildViewById(view, R.id.notification_check);
                            if (notificationCheck != null) {
                                // the root view must be a LinearLayout
                                LinearLayout rootView = (LinearLayout) view;
                                binding = new ItemNotificationBinding(groupDivider, groupName, headerDivider,
                                        headerText, notificationCheck);
                                notificationCheck.setOnClickListener(this);
                                return;
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        /**
         * Toggles first, then syncs, so the item holds the checkbox's new state before
         * onItemToggled compares it with the loaded state.
         */
        @Override public final void onClick(View v) {
            ((CheckedTextView) v).toggle();
            // A LOCAL item bound here makes the click throw, after the view has already toggled.
            switch (item.type) {
                case LOCAL:
                    throw new IllegalStateException("Local type is not permitted here");
                case EMAIL:
                case PUSH:
                    item.checked = binding.notificationCheck.isChecked();
                    break;
            }
            onItemToggled(item, getAdapterPosition());
        }
    }

    /**
     * Parcelable row model. The parcel holds type, label, group name, extra, checked and enabled
     * in that order, and createFromParcel must read them in the same order.
     */
    public static final class NotificationItem implements Parcelable {

        public static final Parcelable.Creator<NotificationItem> CREATOR = new Parcelable.Creator<NotificationItem>() {
            @Override public NotificationItem createFromParcel(Parcel parcel) {
                NotificationItem item = new NotificationItem();
                int typeOrdinal = parcel.readInt();
                // -1 stands for a null type, matching writeToParcel.
                item.type = typeOrdinal == -1 ? null : TYPE.values()[typeOrdinal];
                item.label = parcel.readString();
                item.groupName = parcel.readString();
                item.extra = parcel.readString();
                // Booleans travel as single bytes, 1 for true and 0 for false.
                item.checked = parcel.readByte() != 0;
                item.enabled = parcel.readByte() != 0;
                return item;
            }

            @Override public NotificationItem[] newArray(int size) {
                return new NotificationItem[size];
            }
        };

        public enum TYPE {
            LOCAL, EMAIL, PUSH
        }


        public String label;
        public String groupName;
        public String extra;
        public boolean checked;
        public boolean enabled;
        /** The checked state as loaded from the settings. */
        public boolean initialChecked;
        public TYPE type = TYPE.LOCAL;// local by default.

        @Override public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(type == null ? -1 : type.ordinal());
            parcel.writeString(label);
            parcel.writeString(groupName);
            parcel.writeString(extra);
            parcel.writeByte((byte) (checked ? 1 : 0));
            parcel.writeByte((byte) (enabled ? 1 : 0));
        }

        @Override public int describeContents() {
            return 0;
        }
    }

    public interface Listener {
        void onClicked();
    }
}
