/*
 * Forwards each click on the home row to the adapter's clickListener as onEditProfileClick,
 * regardless of the clicked view.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;

class ProfileView$Adapter$HomeViewHolder$1
    implements View.OnClickListener
{

    public final ProfileView.Adapter.HomeViewHolder holder;

    public ProfileView$Adapter$HomeViewHolder$1(ProfileView.Adapter.HomeViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        holder.this$0.clickListener.onEditProfileClick();
    }
}
