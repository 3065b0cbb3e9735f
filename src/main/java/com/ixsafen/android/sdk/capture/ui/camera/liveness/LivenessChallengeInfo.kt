/*
 * Carries a challenge, its position in the sequence, and whether it is the final one.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness

data class LivenessChallengeInfo(
    val index: Int,
    val challenge: LivenessChallenge,
    val isLastChallenge: Boolean
)
