/*
 * Declares navigation requests: home, sign-in, opening a URL, and membership change or upgrade,
 * both taking a nullable membership type.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.api.cs.model.User

interface Launcher {
    fun launchHome()
    fun launchMembershipChange(currentLevel: User.MembershipType?)
    fun launchUrl(url: String)
    fun launchMembershipUpgrade(planType: User.MembershipType?)
    fun launchSignIn()
}
