/*
 * Onboarding screen where the user picks meeting now or meeting later, or skips or goes back. The
 * view gets its dependencies from Mortar while it is constructed. Once inflated, it binds its
 * buttons, adds arrow icons to them and registers with the presenter, and it unregisters when
 * detached. Each choice except back logs an analytics event and then calls a navigation method on
 * the onboarding presenter, reached through MeetWhenPresenter; back goes through the injected flow
 * path instead.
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
import com.fentevia.mobile.flow.FlowPath
import javax.inject.Inject
import com.fentevia.mobile.mortar.Mortar

class MeetWhenView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var presenter: MeetWhenPresenter
    @Inject lateinit var mainPresenter: `OnboardingActivityBlueprint$Presenter`
    @Inject lateinit var flow: FlowPath
    @Inject lateinit var analytics: Analytics

    @BindView(R.id.back_button) lateinit var backButton: Button
    @BindView(R.id.skip_button) lateinit var skipButton: Button

    init {
        // Injection is skipped while a layout tool previews the view in edit mode, so every
        // @Inject field stays unset there.
        if (!isInEditMode) {
            Mortar.inject(context, this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Edit mode must stop here too, because touching the uninitialized lateinit presenter or
        // buttons would throw.
        if (isInEditMode) return

        ButterKnife.bind(this)

        val backGlyph = VectorDrawableCompat.create(resources, R.drawable.ic_back, null)
        val rightGlyph = VectorDrawableCompat.create(resources, R.drawable.ic_forward, null)

        backButton.setCompoundDrawablesWithIntrinsicBounds(backGlyph, null, null, null)
        skipButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightGlyph, null)

        // Registration comes after binding, so the presenter never receives a view whose buttons
        // are still unbound.
        presenter.takeView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dropView(this)
    }

    @OnClick fun onHangoutCardClicked() {
        analytics.logSimpleEvent("po_meet_now_select")
        presenter.onboardingPresenter.finishToHangouts()
    }

    @OnClick fun onEventsCardClicked() {
        analytics.logSimpleEvent("po_meet_later_select")
        presenter.onboardingPresenter.finishToMainHome()
    }

    @OnClick fun onBackClicked() {
        flow.goBack()
    }

    @OnClick fun onSkipClicked() {
        analytics.logSimpleEvent("meet_people_skip_select")
        presenter.onboardingPresenter.finishToMain()
    }
}
