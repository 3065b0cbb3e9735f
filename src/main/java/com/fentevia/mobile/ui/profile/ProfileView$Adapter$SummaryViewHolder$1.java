/*
 * Maps the summary item's click callbacks onto the adapter's clickListener, reached through the
 * holder's this$0: the add-photo tap becomes onAddPhotoClick and the reference summary tap becomes
 * onShowReferencesClick.
 */
package com.fentevia.mobile.ui.profile;

class ProfileView$Adapter$SummaryViewHolder$1
    implements ProfileSummaryItem.OnClicksListener
{

    public final ProfileView.Adapter.SummaryViewHolder holder;

    public ProfileView$Adapter$SummaryViewHolder$1(ProfileView.Adapter.SummaryViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onAddPhotoClicked()
    {
        holder.this$0.clickListener.onAddPhotoClick();
    }

    @Override
    public final void onReferenceSummaryClicked()
    {
        holder.this$0.clickListener.onShowReferencesClick();
    }
}
