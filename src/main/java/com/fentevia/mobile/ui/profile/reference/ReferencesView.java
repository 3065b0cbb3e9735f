/*
 * Shows a user's references as a three-page pager with positive, neutral and negative tabs at
 * indices 0, 1 and 2, plus a leave-reference label. Inflation binds the views and wires the pager,
 * the indicator and the tab clicks. Page changes flow through ReferencesView$1 to updateTabFonts
 * and the presenter's setExperience. bindUser fills the tab counts and selects a page, and a
 * leave-reference click asks the presenter to open the composer.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.android.R;
import com.viewpagerindicator.UnderlinePageIndicator;

import javax.inject.Inject;

import mortar.Mortar;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class ReferencesView extends FrameLayout {
    @Inject
    ReferencesScreen$Presenter presenter;

    ViewPager viewPager;
    UnderlinePageIndicator indicator;
    TextView leaveReference;

    TextView positiveText;
    TextView neutralText;
    TextView negativeText;

    public ReferencesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fields are injected from the context's Mortar scope here, so presenter is already set
        // when onFinishInflate uses it.
        Mortar.inject(context, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.c(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This has to come first, because every line below uses the bound views.
        ButterKnife.inject(this);
        ReferencesPagerAdapter adapter = new ReferencesPagerAdapter(getContext());
        // The adapter is set before indicator.setViewPager, which requires a pager that already
        // has an adapter.
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        indicator.setFades(false);
        // The listener goes on the indicator, not on the pager, because the indicator makes itself
        // the pager's listener and forwards the events.
        indicator.setOnPageChangeListener(new ReferencesView$1(this));

        positiveText.setOnClickListener(new ReferencesView$2(this));

        neutralText.setOnClickListener(new ReferencesView$3(this));

        negativeText.setOnClickListener(new ReferencesView$4(this));
        // This is called last, after all views and listeners are wired.
        presenter.e(this);
    }

    // Bolds the tab of the given page and resets the others.
    void updateTabFonts(int position) {
        CalligraphyUtils.applyFontToTextView(getContext(), positiveText, position == 0 ? "fonts/Lato-Bold.ttf" : "fonts/Lato-Regular.ttf");
        CalligraphyUtils.applyFontToTextView(getContext(), neutralText, position == 1 ? "fonts/Lato-Bold.ttf" : "fonts/Lato-Regular.ttf");
        CalligraphyUtils.applyFontToTextView(getContext(), negativeText, position == 2 ? "fonts/Lato-Bold.ttf" : "fonts/Lato-Regular.ttf");

    }

    /**
     * The tab labels are formatted from string resources with each count. A null user throws
     * NullPointerException.
     */
    public void bindUser(User user, int experience) {
        positiveText.setText(
                getContext().getString(R.string.reference_positive_tab, user.getPositiveReferenceCount()));
        neutralText.setText(
                getContext().getString(R.string.reference_neutral_tab, user.getNeutralReferenceCount()));
        negativeText.setText(
                getContext().getString(R.string.reference_negative_tab, user.getNegativeReferenceCount()));

        // experience is a page index: 0 for positive, 1 for neutral, 2 for negative. When the page
        // actually changes, the listener moves the bold tab and updates the presenter's
        // experience.
        viewPager.setCurrentItem(experience);
    }

    public void onLeaveReferenceClicked() {
        presenter.gotoComposer();
    }

    public void setLeaveReferenceVisible(boolean visible) {
        // GONE removes the label from layout entirely instead of only hiding it.
        leaveReference.setVisibility(visible ? VISIBLE : GONE);
    }
}
