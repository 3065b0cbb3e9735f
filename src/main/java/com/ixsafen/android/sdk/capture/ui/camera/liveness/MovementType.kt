/*
 * Movement directions, each paired with a string identifier.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness

enum class MovementType(val id: String) {
    TURN_LEFT("turnLeft"), TURN_RIGHT("turnRight")
}
