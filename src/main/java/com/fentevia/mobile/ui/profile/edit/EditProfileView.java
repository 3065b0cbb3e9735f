/*
 * Root view of the profile editor screen: a CoordinatorLayout that holds the section views, a
 * toolbar with back and done actions, and two popups. The constructor injects the presenter and
 * helpers through Mortar, so they are set before onFinishInflate binds the child views and passes
 * the view to presenter.takeView; onDetachedFromWindow passes it back with dropView. setUser
 * pushes a user into every section in sections, with each section's updating flag raised while it
 * binds.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.DelayableHandler;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenEditProfileBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class EditProfileView extends CoordinatorLayout {
    public EditProfileScreen.Presenter presenter;
    public KeyboardOwner keyboardOwner;
    public DelayableHandler delayableHandler;
    public EditProfileSectionHeaderView header;
    /**
     * Nothing in this class adds to it; setUser and the header click handler walk it, so a section
     * not in this list gets no user and is not closed by header clicks.
     */
    public final ArrayList<EditProfileSection> sections;
    public final ConfirmerPopup confirmerPopup;
    public final DaysOfWeekPopup daysOfWeekPopup;

    public ScreenEditProfileBinding binding;

    public EditProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sections = new ArrayList<>();
        // Must run before anything reads presenter, keyboardOwner or delayableHandler;
        // onFinishInflate runs after the constructor and depends on presenter.
        Mortar.inject(context, this);
        confirmerPopup = new ConfirmerPopup(context);
        daysOfWeekPopup = new DaysOfWeekPopup(context);
    }

    /**
     * For each section the flag is raised, the user field is set, bindUser runs and the flag is
     * lowered, in that order. bindUser reads getUser(), and the text watchers ignore the setText
     * calls it makes while updating is true.
     */
    public final void setUser(User user) {
        for (EditProfileSection section : sections) {
            section.updating = true;
            section.user = user;
            section.bindUser(user);
            section.updating = false;
        }
    }

    public int getScrollPosition() {
        return binding.contentContainer.getScrollY();
    }

    public DefaultBaseLoadingView getSwipeableContent() {
        return binding.swipeableContent;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with takeView in onFinishInflate, so the presenter stops referring to this view
        // once it leaves the window.
        presenter.dropView(this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // missingId holds the id of the view being looked up, and the first view not found ends
        // the block and reaches the throw that names it. The app bar is only checked for presence
        // and is not kept in binding.
        int missingId;
        bind:
        {
            missingId = R.id.action_done;
            Button actionDone = (Button) ViewBindings.findChildViewById(this, R.id.action_done);
            if (actionDone == null) {
                break bind;
            }
            missingId = R.id.appbar;
            if ((AppBarLayout) ViewBindings.findChildViewById(this, R.id.appbar) == null) {
                break bind;
            }
            missingId = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(this, R.id.container);
            if (container == null) {
                break bind;
            }
            missingId = R.id.content_container;
            NestedScrollView contentContainer =
                    (NestedScrollView) ViewBindings.findChildViewById(this, R.id.content_container);
            if (contentContainer == null) {
                break bind;
            }
            missingId = R.id.swipeable_content;
            DefaultBaseLoadingView swipeableContent =
                    (DefaultBaseLoadingView) ViewBindings.findChildViewById(this, R.id.swipeable_content);
            if (swipeableContent == null) {
                break bind;
            }
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(this, R.id.toolbar);
            if (toolbar == null) {
                break bind;
            }

            binding = new ScreenEditProfileBinding(actionDone, container, contentContainer,
                    swipeableContent, toolbar);
            toolbar.setTitle(R.string.edit_profile_title);
            binding.toolbar.setNavigationIcon(
                    com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
            // Back and done clicks go straight to the presenter that the constructor's injection
            // set.
            binding.toolbar.setNavigationOnClickListener(v -> presenter.onUpClicked());
            binding.actionDone.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(
                    binding.toolbar.getContext(), com.fentevia.ui.theme.R.drawable.ic_check_24dp),
                    null, null, null);
            binding.actionDone.setOnClickListener(v -> presenter.onDoneClicked());

            // Called last, once binding and the listeners exist, so the presenter can use them as
            // soon as it takes the view.
            presenter.takeView(this);
            return;
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ConfirmerPopup getConfirmerPopup() {
        return confirmerPopup;
    }

    public DaysOfWeekPopup getDaysOfWeekPopup() {
        return daysOfWeekPopup;
    }
}
