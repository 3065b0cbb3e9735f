/*
 * Singleton presenter for MeetWhenView that exposes the onboarding presenter publicly so the view
 * can trigger onboarding navigation.
 */
package com.fentevia.mobile.ui.onboarding

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.ui.base.BaseViewPresenter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MeetWhenPresenter @Inject constructor(app: CsApp, val onboardingPresenter: `OnboardingActivityBlueprint$Presenter`)
    : BaseViewPresenter<MeetWhenView>(app, onboardingPresenter)
