/*
 * Base layout for one profile editor section. It holds the shared presenter, the user being edited
 * and two flags that EditProfileView and its handlers read, and subclasses implement bindUser.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fentevia.api.cs.model.User;

/**
 * Inherit from this class to customize a section.
 */
public abstract class EditProfileSection extends LinearLayout {
    public EditProfileScreen.Presenter presenter;
    public User user;
    /**
     * Sections with this flag set are hidden by EditProfileView$1 on each header click.
     */
    public boolean exclusive;
    /**
     * True only while EditProfileView.setUser runs bindUser, so text watchers skip writing to the
     * model during that time.
     */
    public boolean updating;

    public EditProfileSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void bindUser(User user);

    public void setPresenter(EditProfileScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    public EditProfileScreen.Presenter getPresenter() {
        return presenter;
    }

    public User getUser() {
        return user;
    }
}
