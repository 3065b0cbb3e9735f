package com.ixsafen.android.sdk.capture.ui.camera.liveness

/**
 * A liveness challenge the user performs on camera. The query holds what is asked of the user:
 * the digits to read out (IntArray) for RECITE, the [MovementType] for MOVEMENT.
 */
enum class LivenessChallenge(val type: Type) {
    RECITE(Type.RECITE),
    MOVEMENT(Type.MOVEMENT);

    var query: Any = Unit
}
