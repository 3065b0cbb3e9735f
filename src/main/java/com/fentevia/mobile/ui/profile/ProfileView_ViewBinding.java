/*
 * Binds the main profile screen, storing the toolbar, swipeable content, refresh layout, list,
 * message controls, separator and completeness bar as fields of the target. Three views get
 * debounced click handlers: the visit button, the edit-profile button and the completeness bar.
 * The visit button picks a destination from the ordinal of the state's visit action. The handlers
 * read flow, state, profileScreen and completenessPresenter from the target when tapped, so these
 * must be in place before the user can tap.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Flow;
import com.fentevia.mobile.ui.messaging.ConversationScreen;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.profile.composer.OfferVisitComposerScreen;
import com.fentevia.mobile.ui.profile.composer.RequestComposerScreen;
import com.fentevia.mobile.ui.profile.edit.EditProfileScreen;
import com.fentevia.mobile.ui.view.CompletenessBarView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ProfileView_ViewBinding implements Unbinder {

    @UiThread
    public ProfileView_ViewBinding(final ProfileView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field \'toolbar\'"), R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        target.swipeableContentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field \'swipeableContentView\'"), R.id.swipeable_content, "field \'swipeableContentView\'", DefaultSwipeableContentView.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field \'swipeRefreshLayout\'"), R.id.swipe_refresh_container, "field \'swipeRefreshLayout\'", SwipeRefreshLayout.class);
        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.list, "field \'listView\'"), R.id.list, "field \'listView\'", RecyclerView.class);
        // The visit button view is looked up once and serves as both the field and the click
        // source.
        View visitButtonView = Utils.findRequiredView(source, R.id.visit_button, "field \'visitButton\' and method \'onVisitButtonClicked\'");
        target.visitButton = Utils.castView(visitButtonView, R.id.visit_button, "field \'visitButton\'", TextView.class);
        visitButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Each visit action opens its own screen or dialog
                int ordinal = target.state.getVisitAction().ordinal();
                // Ordinal 0 opens the request composer, or a notice when canSendRequest is false.
                // Ordinal 1 shows the visit options, 2 opens the offer-visit composer and 3 opens
                // the conversation. Any other ordinal matches no branch and the tap does nothing.
                // Because the branches key on ordinal(), reordering the enum's constants changes
                // which action each one triggers.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                Flow flow = target.flow;
                                // The conversation screen gets the user's existing conversation id
                                // together with the user object.
                                ConversationScreen screen = new ConversationScreen(target.state.getProfile().user
                                        .getExistingConversationId(), target.state.getProfile().user);
                                flow.goTo(screen);
                            }
                        } else {
                            Flow flow = target.flow;
                            // Both composers receive the profile's user and the search context of
                            // the profile screen that owns this view.
                            OfferVisitComposerScreen screen = new OfferVisitComposerScreen(target.state.getProfile().user, target.profileScreen.searchContext);
                            flow.goTo(screen);
                        }
                    } else {
                        target.showVisitOptions();
                    }
                } else if (target.canSendRequest()) {
                    Flow flow = target.flow;
                    RequestComposerScreen screen = new RequestComposerScreen(target.state.getProfile().user, target.profileScreen.searchContext);
                    flow.goTo(screen);
                } else {
                    target.showRequestUnavailable();
                }
            }
        });
        target.messageButton = Utils.castView(Utils.findRequiredView(source, R.id.message_button, "field \'messageButton\'"), R.id.message_button, "field \'messageButton\'", ImageView.class);
        target.messagePanel = Utils.castView(Utils.findRequiredView(source, R.id.message_panel, "field \'messagePanel\'"), R.id.message_panel, "field \'messagePanel\'", LinearLayout.class);
        View editProfileView = Utils.findRequiredView(source, R.id.edit_profile_button, "field \'editProfileButton\' and method \'onEditProfileClicked\'");
        target.editProfileButton = Utils.castView(editProfileView, R.id.edit_profile_button, "field \'editProfileButton\'", FloatingActionButton.class);
        editProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The button is disabled before navigating so a second tap cannot open the edit
                // screen again. Nothing in this binding turns it back on.
                target.editProfileButton.setEnabled(false);
                Flow flow = target.flow;
                EditProfileScreen screen = new EditProfileScreen(target.state.getProfile().user);
                flow.goTo(screen);
            }
        });
        // The separator is stored as a plain View without a cast.
        target.messageSeparator = Utils.findRequiredView(source, R.id.message_separator, "field \'messageSeparator\'");
        View completenessBar = Utils.findRequiredView(source, R.id.completeness_bar, "field \'completenessBarView\' and method \'onCompletenessBarClicked\'");
        target.completenessBarView = Utils.castView(completenessBar, R.id.completeness_bar, "field \'completenessBarView\'", CompletenessBarView.class);
        completenessBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Builds a CompletenessPopup.Info from null and false and passes it to popupRelay
                // on the completeness presenter.
                target.completenessPresenter.popupRelay.z(new CompletenessPopup.Info(null, false));
            }
        });
    }

    @Override
    public void unbind() {
    }
}
