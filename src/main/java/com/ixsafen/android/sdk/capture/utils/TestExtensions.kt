package com.ixsafen.android.sdk.capture.utils

/**
 * Tells whether the SDK runs inside a test (Robolectric or an instrumentation test) rather than
 * in an app.
 */
internal object TestExtensions {

    private val TEST_RUNNER_CLASSES = listOf(
        "org.robolectric.Robolectric",
        "androidx.test.espresso.Espresso"
    )

    fun isRunningTest(): Boolean = TEST_RUNNER_CLASSES.any { name ->
        try {
            Class.forName(name)
            true
        } catch (notOnClassPath: ClassNotFoundException) {
            false
        }
    }
}
