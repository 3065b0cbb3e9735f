/*
 * Holds an avatar with a send icon over it: setActive shows or hides the icon with a scale
 * animation, and click listeners and the enabled state are passed to the icon instead of the
 * frame. The binding is built in the constructor, so the icon exists before onFinishInflate tints
 * it white and sets its first visibility from active.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewAvatarSendButtonBinding;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.util.PlatformUtils;

public class AvatarSendButton extends FrameLayout {

    /**
     * The animation in progress or last started; it is cancelled before a new one begins.
     */
    public Animation animation;
    /**
     * Starts false, so a freshly inflated button shows no icon.
     */
    public boolean active = false;
    public final ViewAvatarSendButtonBinding binding;

    public AvatarSendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated in the constructor so binding can be final. Children are looked up avatar
        // first, then send_button, and id holds the last ID tried, so the exception names the one
        // that was missing.
        LayoutInflater.from(getContext()).inflate(R.layout.view_avatar_send_button, this);
        View v = this;
        int id = R.id.avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(v, id);
        if (avatar != null) {
            id = R.id.send_button;
            ImageView imageView = ViewBindings.findChildViewById(v, id);
            if (imageView != null) {
                binding = new ViewAvatarSendButtonBinding(avatar, imageView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        PlatformUtils.tintImageView(getContext(), binding.sendIcon, com.fentevia.mobile.android.R.color.cs_white);
        // Reflects any setActive call made before inflation finished.
        binding.sendIcon.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.sendIcon.setEnabled(enabled);
    }

    public void setActive(final boolean active) {
        // Repeated calls with the same value return here, so the running animation is not
        // restarted.
        if (this.active == active) {
            return;
        }

        this.active = active;
        if (animation != null) {
            // Each listener keeps the active value it was created with, so a cancelled scale-up
            // never hides the icon.
            animation.cancel();
        }
        final int animationId = active ? com.fentevia.ui.theme.R.anim.scale_send_button_up
                : com.fentevia.ui.theme.R.anim.scale_send_button_down;
        animation = AnimationUtils.loadAnimation(getContext(), animationId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                // The icon is made visible at the start in both directions, so a scale-down plays
                // on a visible icon.
                binding.sendIcon.setVisibility(View.VISIBLE);
            }

            @Override public void onAnimationEnd(Animation animation) {
                // Only the end of a scale-down hides the icon; after a scale-up it stays visible.
                if (!active) {
                    binding.sendIcon.setVisibility(View.INVISIBLE);
                }
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.sendIcon.startAnimation(animation);
    }

    @Override public void setOnClickListener(View.OnClickListener listener) {
        // The listener goes to the icon only; taps elsewhere on the frame or the avatar do not
        // reach it.
        binding.sendIcon.setOnClickListener(listener);
    }
}
