/*
 * Declares a marker annotation that is kept at runtime and shown in generated documentation.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
internal annotation class FragmentScope
