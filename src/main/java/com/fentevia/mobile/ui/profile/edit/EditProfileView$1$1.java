/*
 * Waits for the container's layout animation to end after a header click, then scrolls the content
 * so that the clicked header sits at the top, and finally unregisters itself.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

class EditProfileView$1$1 implements LayoutTransition.TransitionListener {
    public final EditProfileView$1 outer;

    public EditProfileView$1$1(EditProfileView$1 clickListener) {
        this.outer = clickListener;
    }

    @Override
    public final void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup,
            View view, int transitionType) {
    }

    @Override
    public final void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup,
            View view, int transitionType) {
        EditProfileView$1 clickListener = this.outer;
        // Running after the transition means getTop() is read once the sections above the header
        // have finished changing size.
        clickListener.view.binding.contentContainer.smoothScrollTo(0, clickListener.header.getTop());
        if (layoutTransition != null) {
            // A new listener is added on every click, so removing it after its first end call
            // keeps each one from firing again.
            layoutTransition.removeTransitionListener(this);
        }
    }
}
