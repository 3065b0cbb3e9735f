/*
 * The incoming chat row's view. Its constructor injects Picasso and Thumbor through Mortar, and
 * onFinishInflate looks up the four child views into a binding and reads the date format string.
 * The adapter then reads binding, dateFormat, picasso and thumbor each time it binds a comment, so
 * inflation must finish before the row is bound.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemHangoutIncomingChatBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class HangoutChatIncomingItemView extends RelativeLayout {

    public Picasso picasso;
    public Thumbor thumbor;
    public String dateFormat;
    public ItemHangoutIncomingChatBinding binding;

    public HangoutChatIncomingItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // In the layout editor's preview no injection scope is set up, so the fields stay null
        // there.
        if (!isInEditMode()) {
            Mortar.inject(context, this);
        }
    }

    @Override public final void onFinishInflate() {
        super.onFinishInflate();
        // id is moved forward before each lookup, so the exception names the first child that is
        // missing. For example, if the avatar is found but bubble_triangle is not, the message
        // names bubble_triangle.
        int id = R.id.avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(this, R.id.avatar);
        if (avatar != null) {
            id = R.id.bubble_triangle;
            View bubbleTriangle = ViewBindings.findChildViewById(this, R.id.bubble_triangle);
            if (bubbleTriangle != null) {
                id = R.id.date;
                TextView date = ViewBindings.findChildViewById(this, R.id.date);
                if (date != null) {
                    id = R.id.message;
                    TextView message = ViewBindings.findChildViewById(this, R.id.message);
                    if (message != null) {
                        binding = new ItemHangoutIncomingChatBinding(avatar, bubbleTriangle, date, message);
                        // Read once per view. The adapter fills it with String.format using the
                        // author's name and a relative time.
                        dateFormat = getResources().getString(R.string.hangout_chat_date);
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
