/*
 * Ties the profile's view animator to the presenter. When the displayed child changes, it drives
 * either the own-profile button or the bottom action bar, and both swipe-hide and pull-to-refresh
 * trigger a presenter refresh.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.AnimUtils;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

class ProfileView$4 extends DefaultSwipeableContentView.DefaultListener
{
    public final ProfileView view;

    public ProfileView$4(ProfileView profileview)
    {
        this.view = profileview;
    }

    @Override
    public final void onDisplayStateChanged()
    {
        ProfileView view = this.view;
        // Content and empty states count as loaded, error and loading states as not loaded, and
        // any other child id is ignored.
        switch (view.binding.viewAnimator.getDisplayedChildId())
        {
            case R.id.content_container:
            case R.id.empty_container:
                // The own profile takes only the ownProfileButton path and never touches
                // bottomActions.
                if (view.presenter.isOwnProfile)
                {
                    view.binding.ownProfileButton.p();
                    break;
                }
                // Guests viewing the profile never get the bottom actions animated in or out.
                if (!view.args.showAsGuest)
                {
                    AnimUtils.animateIn(view.binding.bottomActions);
                }
                break;
            case R.id.error_container:
            case R.id.loading_container:
                if (view.presenter.isOwnProfile)
                {
                    view.binding.ownProfileButton.i();
                    break;
                }
                if (!view.args.showAsGuest)
                {
                    AnimUtils.animateOut(null, view.binding.bottomActions);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSwipeHidden()
    {
        view.presenter.refresh();
    }

    @Override
    public final void onRefresh()
    {
        view.presenter.refresh();
    }
}
