/*
 * Declares a fragment-scoped injection subcomponent that is created through its factory and
 * injects both the selection fragment and the host fragment; fragment-scoped bindings are reused
 * within one component instance.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di

import com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment.FragmentScope
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionFragment
import com.ixsafen.android.sdk.capture.ui.restricteddocument.host.RestrictedDocumentHostFragment
import com.ixsafen.dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface RestrictedDocumentSelectionHostComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * Takes no arguments, so nothing is bound into the subcomponent when it is created.
         */
        fun create(): RestrictedDocumentSelectionHostComponent
    }

    fun inject(fragment: RestrictedDocumentSelectionFragment)
    fun inject(fragment: RestrictedDocumentHostFragment)
}
