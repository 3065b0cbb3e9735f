/*
 * Connects a profile overview section to its layout by finding each required view in the source
 * view, casting it and storing it in a field of the target. The friend-count text also gets a
 * click handler. That handler reads friendCount, flow, presenter, userId and userName from the
 * target when the tap happens, so all of them must be set before the user can tap.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Flow;
import com.fentevia.mobile.ui.profile.friends.ProfileFriendsScreen;
import com.fentevia.mobile.ui.search.SearchContext;
import com.fentevia.mobile.ui.util.AlertNotifier;

public class ProfileOverviewSectionView_ViewBinding implements Unbinder {

    @UiThread
    public ProfileOverviewSectionView_ViewBinding(final ProfileOverviewSectionView target, View source) {
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view found is not a TextView. The quoted string names the field in that error message.
        target.fluentLanguagesText = Utils.castView(Utils.findRequiredView(source, R.id.fluent_languages_text, "field \'fluentLanguagesText\'"), R.id.fluent_languages_text, "field \'fluentLanguagesText\'", TextView.class);
        target.genderAgeText = Utils.castView(Utils.findRequiredView(source, R.id.gender_age_text, "field \'genderAgeText\'"), R.id.gender_age_text, "field \'genderAgeText\'", TextView.class);
        target.occupationText = Utils.castView(Utils.findRequiredView(source, R.id.occupation_text, "field \'occupationText\'"), R.id.occupation_text, "field \'occupationText\'", TextView.class);
        target.educationText = Utils.castView(Utils.findRequiredView(source, R.id.education_text, "field \'educationText\'"), R.id.education_text, "field \'educationText\'", TextView.class);
        target.memberSinceText = Utils.castView(Utils.findRequiredView(source, R.id.member_since_text, "field \'memberSinceText\'"), R.id.member_since_text, "field \'memberSinceText\'", TextView.class);
        // This view is looked up once and used for both the field and the listener, so its error
        // description names both.
        View friendCountView = Utils.findRequiredView(source, R.id.friend_count_text, "field \'friendsCountText\' and method \'onFriendsTextClicked\'");
        target.friendsCountText = Utils.castView(friendCountView, R.id.friend_count_text, "field \'friendsCountText\'", TextView.class);
        // The debouncing listener drops repeat taps that arrive before the current one is handled,
        // so a double tap cannot push the friends screen twice.
        friendCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ProfileOverviewSectionView section = target;

                // A count of exactly zero shows an alert on the section instead of navigating. Any
                // other count, including a negative one, opens the friends screen.
                if (section.friendCount == 0) {
                    AlertNotifier.show(section, R.string.message_no_friends, false, -1.0F);
                } else {
                    Flow flow = section.flow;
                    // The presenter's search context goes to the friends screen along with the
                    // profile's user id and name.
                    SearchContext searchContext = section.presenter.searchContext;
                    ProfileFriendsScreen screen = new ProfileFriendsScreen(section.userId, section.userName, searchContext);
                    flow.goTo(screen);
                }
            }
        });
        // Lookups run in order, so a missing earlier id throws before hometownText is ever set.
        target.hometownText = Utils.castView(Utils.findRequiredView(source, R.id.hometown_text, "field \'hometownText\'"), R.id.hometown_text, "field \'hometownText\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
