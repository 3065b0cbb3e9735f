/*
 * Chooses and opens the call-to-action screen for the current account. A user whose membership is
 * in the plus experiment but not yet PLUS goes to GetPlusScreen. A missing user, a missing
 * membership or anyone else falls back to GetVerifiedScreen.
 */
@file:JvmName("FlowPathExtKt")

package com.fentevia.mobile.util

import com.fentevia.api.cs.model.User
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.profile.verification.GetVerifiedScreen
import com.fentevia.mobile.ui.settings.GetPlusScreen

fun FlowPath.showCtaScreen(csAccount: CsAccount) {
    val currentUser = csAccount.user

    // With no user at all, verification is the only offer.
    val ctaContentType = if (currentUser == null) {
        CsAccount.CtaContentType.GET_VERIFIED
    } else {
        val membership = currentUser.membership
        if (membership != null &&
            membership.isPartOfPlusExperiment() &&
            membership.type() != User.MembershipType.PLUS
        ) {
            CsAccount.CtaContentType.GET_CS_PLUS
        } else {
            CsAccount.CtaContentType.GET_VERIFIED
        }
    }

    if (ctaContentType == CsAccount.CtaContentType.GET_CS_PLUS) {
        // Route to CS+ screen requirement
        goTo(GetPlusScreen())
    } else {
        // Handle backup route that centers around verification and its requirements.
        goTo(GetVerifiedScreen())
    }
}
