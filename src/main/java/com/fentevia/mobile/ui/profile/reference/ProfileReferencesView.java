/*
 * Hosts the profile references screen: a toolbar with a leave-reference action and a filter menu,
 * over three tabs backed by a ViewPager. After inflation the view builds its binding, sets up the
 * menu and pager, and then hands itself to the injected presenter. The presenter later calls
 * updateTabTitles with counts. Menu clicks write the chosen filter into presenter.data and push it
 * through presenter.subject, and detaching from the window drops the view from the presenter.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentevia.api.cs.model.ReferenceMeta;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenProfileReferencesBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.tabs.TabLayout;

public class ProfileReferencesView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener {
	public ProfileReferencesScreen.Presenter presenter;
	/**
	 * Set in onFinishInflate and toggled by updateTabTitles, so updateTabTitles must not run
	 * before inflation finishes.
	 */
	public MenuItem leaveReferenceItem;
	public ScreenProfileReferencesBinding binding;

	public ProfileReferencesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Mortar.inject(context, this);
	}

	/**
	 * When referenceMeta is null, the titles carry no counts and the leave-reference item is
	 * hidden. Otherwise each title gets a count for the current filter; the From surfers tab reads
	 * host experience and the From hosts tab reads surf experience. NEGATIVE adds neutral and
	 * negative, so neutral 2 plus negative 3 shows as "(5)".
	 */
	public final void updateTabTitles(final boolean isAiref, ReferenceMeta referenceMeta, final
	ProfileReferencesScreen.Filter filter) {
		String fromSurfers;
		String fromHosts;
		String me;
		if (referenceMeta == null) {
			fromSurfers = getContext().getString(R.string.profile_references_tab_from_surfers);
			fromHosts = getContext().getString(R.string.profile_references_tab_from_hosts);
			me = getContext().getString(R.string.profile_references_tab_personal);

			leaveReferenceItem.setVisible(false);
		} else {
			int fromSurfersForFilter;
			int fromHostsForFilter;
			int meForFilter;
			switch (filter) {
				case ALL:
					fromSurfersForFilter = referenceMeta.getHostExperience().getTotal();
					fromHostsForFilter = referenceMeta.getSurfExperience().getTotal();
					meForFilter = referenceMeta.getPersonalExperience().getTotal();
					break;
				case POSITIVE:
					fromSurfersForFilter = referenceMeta.getHostExperience().getPositive();
					fromHostsForFilter = referenceMeta.getSurfExperience().getPositive();
					meForFilter = referenceMeta.getPersonalExperience().getPositive();
					break;
				case NEGATIVE:
					fromSurfersForFilter = referenceMeta.getHostExperience().getNeutral() + referenceMeta.getHostExperience
							().getNegative();
					fromHostsForFilter = referenceMeta.getSurfExperience().getNeutral() + referenceMeta.getSurfExperience()
							.getNegative();
					meForFilter = referenceMeta.getPersonalExperience().getNeutral() + referenceMeta.getPersonalExperience()
							.getNegative();
					break;
				default:
					throw new IllegalStateException("Unsupported filter: " + filter);

			}

			fromSurfers = getContext().getString(R.string.profile_references_tab_from_surfers) + " (" + fromSurfersForFilter +
					")";
			fromHosts = getContext().getString(R.string.profile_references_tab_from_hosts) + " (" + fromHostsForFilter + ")";
			me = getContext().getString(R.string.profile_references_tab_personal) + " (" + meForFilter + ")";

			// The item is visible only when isAiref is false and the meta reports neither an
			// other-or-friend reference nor a deleted one.
			leaveReferenceItem.setVisible(!isAiref && !referenceMeta.hasDeletedOtherOrFriendReference() && !referenceMeta
					.hasOtherOrFriendReference());
		}
		// Indices 0 to 2 must exist in the TabLayout filled by setupWithViewPager; a missing index
		// returns null, and the setText call then throws a NullPointerException.
		binding.tabs.getTabAt(0).setText(fromSurfers);
		binding.tabs.getTabAt(1).setText(fromHosts);
		binding.tabs.getTabAt(2).setText(me);
	}

	@Override public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		presenter.dropView(this);
	}

	/**
	 * Each required child is looked up by ID, and a missing one aborts inflation with its resource
	 * name in the message. The menu is cleared before inflating so a repeated call does not
	 * duplicate items. takeView runs last, so the presenter sees a fully wired binding, menu item
	 * and adapter.
	 */
	@Override public void onFinishInflate() {
		super.onFinishInflate();
		final ViewPager pager = (ViewPager) ViewBindings.findChildViewById(this, R.id.references_pager);
		if (pager == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(getResources().getResourceName(R.id.references_pager)));
		}
		final TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(this, R.id.references_tabs);
		if (tabs == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(getResources().getResourceName(R.id.references_tabs)));
		}
		final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(this, R.id.toolbar);
		if (toolbar == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(getResources().getResourceName(R.id.toolbar)));
		}
		binding = new ScreenProfileReferencesBinding(pager, tabs, toolbar);

		binding.toolbar.setTitle(getContext().getString(R.string.profile_references_title));
		binding.toolbar.setNavigationIcon(
				com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
		binding.toolbar.setNavigationOnClickListener(v -> presenter.activityPresenter.flowPath.goBack());
		binding.toolbar.setOnMenuItemClickListener(this);

		binding.toolbar.getMenu().clear();
		binding.toolbar.inflateMenu(R.menu.profile_reference);

		final Menu menu = binding.toolbar.getMenu();

		leaveReferenceItem = menu.findItem(R.id.action_leave_a_reference);
		final MenuItem menuItem =
				menu.findItem(R.id.action_filter);

		PlatformUtils.tintMenuItem(getContext(), menuItem);

		// Mirrors the stored filter in the menu checks. There is no default, so an unknown value
		// leaves nothing checked, and a null filter throws as any switch on null does.
		switch (presenter.data.filter) {
			case ALL:
				menu.findItem(R.id.action_filter_all).setChecked(true);
				break;

			case NEGATIVE:
				menu.findItem(R.id.action_filter_negative).setChecked(true);
				break;

			case POSITIVE:
				menu.findItem(R.id.action_filter_positive).setChecked(true);
				break;
		}

		// The adapter flag is true when args.userId equals account.userId, and the adapter uses it
		// to choose its empty-list messages.
		binding.pager.setAdapter(
				new ReferencesPagerAdapter(getContext(),
						presenter.args.userId.equals(presenter.account.userId)));
		// With autoRefresh false, the tabs are created from the adapter once and are not rebuilt
		// on later adapter changes, so the titles set by updateTabTitles are kept.
		binding.tabs.setupWithViewPager(binding.pager, false);

		presenter.takeView(this);
	}

	@Override public boolean onMenuItemClick(final MenuItem item) {
		// Closes any open overflow popup before acting. Filter items store the filter in
		// presenter.data, emit it on presenter.subject and check the clicked item. true marks the
		// click handled, and unknown IDs return false.
		binding.toolbar.dismissPopupMenus();
		switch (item.getItemId()) {
			case R.id.action_leave_a_reference:
				presenter.activityPresenter.flowPath.goTo(new CreatePersonalReferenceScreen(presenter.args.user));
				return true;
			case R.id.action_filter_all:
				presenter.data.filter = ProfileReferencesScreen.Filter.ALL;
				presenter.subject.onNext(ProfileReferencesScreen.Filter.ALL);
				item.setChecked(true);
				return true;
			case R.id.action_filter_positive:
				presenter.data.filter = ProfileReferencesScreen.Filter.POSITIVE;
				presenter.subject.onNext(ProfileReferencesScreen.Filter.POSITIVE);
				item.setChecked(true);
				return true;
			case R.id.action_filter_negative:
				presenter.data.filter = ProfileReferencesScreen.Filter.NEGATIVE;
				presenter.subject.onNext(ProfileReferencesScreen.Filter.NEGATIVE);
				item.setChecked(true);
				return true;
			default:
				return false;
		}
	}
}
