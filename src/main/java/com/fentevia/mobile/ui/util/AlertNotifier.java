/*
 * Shows Material Snackbars whose text is either resolved from a resource id or passed as a string,
 * and every entry point routes through buildSnackbar. buildSnackbar can first lift the anchor up
 * to the ancestor whose id is screen_container. It then picks a host by walking up the parents:
 * the first CoordinatorLayout, else the content FrameLayout, else the topmost FrameLayout it saw.
 * Finally it makes the snackbar, sets or clears the action, applies an elevation unless that is
 * -1, lets the text wrap to three lines and shows it. The create variants return the shown
 * Snackbar and the show variants discard it.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class AlertNotifier {
    public enum AlertType {INFO, ALERT, CONFIRM, DEFAULT}

    /**
     * The snackbar is already showing when returned, because buildSnackbar calls show; it has no
     * action and the default elevation.
     */
    public static Snackbar createSnackbar(ViewGroup container, int titleId) {
        return AlertNotifier.createPositionedSnackbar(container, titleId, false, -1);

    }

    /**
     * fixed is passed on as addToScreenContainer, so true moves the snackbar up to a
     * screen_container ancestor when one exists; an elevation of -1 keeps the default.
     */
    public static Snackbar createPositionedSnackbar(ViewGroup container, int titleId, boolean fixed, float elevation) {
        return buildSnackbar(container, container.getContext().getResources().getString(titleId), Snackbar.LENGTH_LONG, null, null, fixed, elevation);
    }

    public static void showSnackbar(ViewGroup container, int titleId) {
        buildSnackbar(container, container.getContext().getResources().getString(titleId), Snackbar.LENGTH_LONG, null, null, false, -1);
    }

    /**
     * The action label is resolved from actionId here, but buildSnackbar attaches it only when the
     * label is non-empty and the listener is non-null.
     */
    public static void showSnackbarWithAction(ViewGroup container, int titleId, int actionId, View.OnClickListener onClickListener, boolean addToScreenContainer) {
        buildSnackbar(container, container.getContext().getResources().getString(titleId), Snackbar.LENGTH_LONG, container.getContext().getResources().getString(actionId), onClickListener, addToScreenContainer, -1);
    }

    /**
     * duration goes straight to Snackbar.make, so it accepts LENGTH_SHORT, LENGTH_LONG,
     * LENGTH_INDEFINITE or a count of milliseconds.
     */
    public static void showActionSnackbar(ViewGroup container, String title, int actionId, View.OnClickListener onClickListener, boolean addToScreenContainer, int duration) {
        buildSnackbar(container, title, duration, container.getContext().getResources().getString(actionId), onClickListener, addToScreenContainer, -1);
    }

    public static void showScreenSnackbar(ViewGroup container, int titleId) {
        AlertNotifier.createPositionedSnackbar(container, titleId, true, -1);
    }


    public static void showInfoSnackbar(ViewGroup container, String title) {
        AlertNotifier.buildSnackbar(container, title, Snackbar.LENGTH_LONG, null, null, false, -1);
    }

    public static void showSnackbarText(ViewGroup container, String text) {
        AlertNotifier.buildSnackbar(container, text, Snackbar.LENGTH_LONG, null, null, false, -1);
    }

    /**
     * Returns null without showing anything when container is null, and throws
     * IllegalArgumentException when no CoordinatorLayout or FrameLayout lies on the path up from
     * the container.
     */
    public static Snackbar buildSnackbar(ViewGroup container, String title, int duration, String actionText, View.OnClickListener onClickListener, boolean addToScreenContainer, float elevation) {
        if (container == null) return null;
        if (addToScreenContainer) {
            ViewGroup parent = container;
            // Climbs while the parent is a ViewGroup whose id is not screen_container, so it stops
            // either at the direct child of screen_container or at the top of the ViewGroup chain.
            while (parent.getParent() != null && parent.getParent() instanceof ViewGroup && ((ViewGroup) parent.getParent()).getId() != R.id.screen_container) {
                parent = ((ViewGroup) parent.getParent());
            }
            // The container is swapped only when the climb actually reached screen_container;
            // otherwise the original container is kept.
            if (parent.getParent() instanceof ViewGroup && ((ViewGroup) parent.getParent()).getId() == R.id.screen_container) {
                container = (ViewGroup) parent.getParent();
            }
        }

        // Walk up the tree to a CoordinatorLayout, the content view or the topmost FrameLayout
        ViewGroup snackbarParent = null;
        View view = container;
        do {
            if (view instanceof CoordinatorLayout) {
                snackbarParent = (ViewGroup) view;
                break;
            }
            // A FrameLayout that is not the content view is remembered, but the walk goes on and a
            // higher FrameLayout replaces it; e.g. FrameLayout A inside FrameLayout B, with no
            // CoordinatorLayout or content view above, gives B.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    snackbarParent = (ViewGroup) view;
                    break;
                }
                snackbarParent = (ViewGroup) view;
            }
            // The walk ends once the parent is not a View, which is what happens at the root of
            // the window.
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof View) {
                view = (View) viewParent;
            } else {
                view = null;
            }
        } while (view != null);
        if (snackbarParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        // Snackbar.make walks up from snackbarParent again and lands on the same parent.
        Snackbar snackbar = Snackbar.make(snackbarParent, title, duration);
        ViewGroup contentLayout = (ViewGroup) snackbar.getView();

        // Set snack bar action if provided
        if (actionText != null) {
            if (!TextUtils.isEmpty(actionText) && onClickListener != null) {
                snackbar.setAction(actionText, onClickListener);
            } else {
                snackbar.setAction(null, null);
            }
        }

        // -1 is the sentinel for keeping the default elevation, and it is what every caller except
        // createPositionedSnackbar passes.
        if (elevation != -1) {
            contentLayout.setElevation(elevation);
        }

        // Lets a long message wrap onto at most three lines instead of being cut to one.
        TextView text = contentLayout.findViewById(R.id.snackbar_text);
        text.setMaxLines(3);
        text.setSingleLine(false);
        snackbar.show();
        return snackbar;
    }

}
