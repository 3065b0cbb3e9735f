/*
 * Singleton presenter for PathPickView; it keeps the onboarding presenter as a public property,
 * through which the view's choices navigate.
 */
package com.fentevia.mobile.ui.onboarding

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.ui.base.BaseViewPresenter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PathPickPresenter @Inject constructor(app: CsApp,
                                            val onboardingPresenter: `OnboardingActivityBlueprint$Presenter`)
    : BaseViewPresenter<PathPickView>(app, onboardingPresenter)
