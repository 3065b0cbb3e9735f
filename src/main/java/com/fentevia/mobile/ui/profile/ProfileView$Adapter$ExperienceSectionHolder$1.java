/*
 * Forwards every click on the experience section to the adapter's clickListener as onVisitClick,
 * whichever view was clicked.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;

class ProfileView$Adapter$ExperienceSectionHolder$1
    implements View.OnClickListener
{

    public final ProfileView.Adapter.ExperienceSectionHolder holder;

    public ProfileView$Adapter$ExperienceSectionHolder$1(ProfileView.Adapter.ExperienceSectionHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        holder.this$0.clickListener.onVisitClick();
    }
}
