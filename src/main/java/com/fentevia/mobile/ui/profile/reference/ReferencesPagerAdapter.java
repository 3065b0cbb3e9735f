/*
 * Supplies the three reference-list pages of the profile references pager. It inflates one layout
 * per tab and picks each page's empty-list message by whether the profile is the current user's.
 * Each page view serves as its own key: it is added to the container on creation and removed on
 * destruction.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fentevia.mobile.R;

public class ReferencesPagerAdapter extends PagerAdapter {
	public final Context context;
	/**
	 * true selects the to-user empty messages, and false selects the to-other-member ones.
	 */
	public final boolean toCurrentUser;

	public ReferencesPagerAdapter(Context context, boolean toCurrentUser) {
		this.context = context;
		this.toCurrentUser = toCurrentUser;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final BaseReferenceView referenceView;
		final ProfileReferencesScreen.Tab tab = ProfileReferencesScreen.Tab.fromInt(position);
		switch (tab) {
			case FROM_SURFERS:
				final int emptyMessageResId;
				if (toCurrentUser) {
					emptyMessageResId = R.string.profile_references_empty_surfer_to_user;
				} else {
					emptyMessageResId = R.string.profile_references_empty_surfer_to_other_member;
				}
				referenceView = (BaseReferenceView) LayoutInflater.from(context)
						.inflate(R.layout.view_from_surfers_references, container, false);
				referenceView.emptyMessageRes = emptyMessageResId;
				break;
			case FROM_HOSTS:
				final int hostsEmptyMessageResId;
				if (toCurrentUser) {
					hostsEmptyMessageResId = R.string.profile_references_empty_host_to_user;
				} else {
					hostsEmptyMessageResId = R.string.profile_references_empty_host_to_other_member;
				}
				referenceView = (BaseReferenceView) LayoutInflater.from(context)
						.inflate(R.layout.view_from_hosts_references, container, false);
				referenceView.emptyMessageRes = hostsEmptyMessageResId;
				break;
			case OTHER:
				final int otherEmptyMessageResId;
				if (toCurrentUser) {
					otherEmptyMessageResId = R.string.profile_references_empty_member_to_user;
				} else {
					otherEmptyMessageResId = R.string.profile_references_empty_member_to_other_member;
				}
				referenceView = (BaseReferenceView) LayoutInflater.from(context)
						.inflate(R.layout.view_personal_references, container, false);
				referenceView.emptyMessageRes = otherEmptyMessageResId;
				break;
			default:
				throw new IllegalStateException("Invalid Experience: " + tab);
		}
		container.addView(referenceView);

		return referenceView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		container.removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as the key.
		return view.equals(object);
	}

	@Override
	public int getCount() {
		// Fixed at three, matching the three Tab cases handled in instantiateItem and the three
		// titled tabs.
		return 3;
	}
}
