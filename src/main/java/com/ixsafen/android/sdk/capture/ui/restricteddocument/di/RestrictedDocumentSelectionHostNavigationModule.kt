package com.ixsafen.android.sdk.capture.ui.restricteddocument.di

import com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment.FragmentScope
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.dagger.Module
import com.ixsafen.dagger.Provides

@Module
internal class RestrictedDocumentSelectionHostNavigationModule {

    /**
     * Scoped so that one IxsafenNavigation exists per component instance, and the holder and
     * navigator below come from that one instance.
     */
    @FragmentScope
    @Provides
    fun provideIxsafenNavigation(schedulersProvider: SchedulersProvider): IxsafenNavigation =
        IxsafenNavigation(schedulersProvider)

    /**
     * Left unscoped because it only reads from the scoped IxsafenNavigation, so every consumer gets
     * the same holder.
     */
    @Provides
    fun provideNavigationManagerHolder(ixsafenNavigation: IxsafenNavigation): NavigationManagerHolder =
        ixsafenNavigation.navigationManagerHolder

    @Provides
    fun provideNavigator(ixsafenNavigation: IxsafenNavigation): Navigator = ixsafenNavigation.navigator
}
