/*
 * Onboarding screen offering four routes: finding a host, meeting people, hosting, or skipping.
 * Like MeetWhenView, it is injected through Mortar in its constructor. After inflation it binds
 * its skip button, adds a forward arrow to it and registers with PathPickPresenter until detached.
 * Each click logs an analytics event before it navigates.
 */
package com.fentevia.mobile.ui.onboarding

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.util.AttributeSet
import android.widget.Button
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.android.R
import javax.inject.Inject
import com.fentevia.mobile.mortar.Mortar

class PathPickView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var presenter: PathPickPresenter
    @Inject lateinit var analytics: Analytics

    @BindView(R.id.path_pick_skip) lateinit var skipButton: Button

    init {
        // Edit-mode previews skip injection, so the lateinit fields stay unset there.
        if (!isInEditMode) {
            Mortar.inject(context, this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Returning here in edit mode avoids reading the unset lateinit fields, which would throw.
        if (isInEditMode) return

        ButterKnife.bind(this)

        val rightGlyph = VectorDrawableCompat.create(resources, R.drawable.ic_forward, null)
        skipButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightGlyph, null)

        presenter.takeView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dropView(this)
    }

    @OnClick fun onSurfClicked() {
        analytics.logSimpleEvent("po_find_a_host_select")
        presenter.onboardingPresenter.finishToAltMain()
    }

    @OnClick fun onMeetClicked() {
        analytics.logSimpleEvent("po_meet_people_select")
        // This is the only choice that moves to another screen through the onboarding presenter's
        // flow path; the other three call finish methods on the onboarding presenter.
        presenter.onboardingPresenter.flowPath.goTo(MeetWhenScreen())
    }

    @OnClick fun onHostClicked() {
        analytics.logSimpleEvent("po_host_select")
        presenter.onboardingPresenter.finishToFlow()
    }

    @OnClick fun onSkipClicked() {
        analytics.logSimpleEvent("path_pick_skip_select")
        presenter.onboardingPresenter.finishToMain()
    }
}
