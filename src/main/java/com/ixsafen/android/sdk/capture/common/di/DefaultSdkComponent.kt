/*
 * Implements SdkComponent by building objects directly and setting them through generated
 * injectors, factories or plain properties. Shared objects are lazy properties: each is built on
 * first use and reused by every later injection through this component. Presenters,
 * NativeDetector, RuntimePermissionsManager and IxsafenApiService are new on each inject call.
 * SdkController keeps one component per process, so the lazies and the cached Mixpanel interactor
 * live that long.
 */
package com.ixsafen.android.sdk.capture.common.di

import android.content.Context
import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor
import com.ixsafen.android.sdk.capture.analytics.MixpanelInteractor
import com.ixsafen.android.sdk.capture.common.cryptography.Cryptography
import com.ixsafen.android.sdk.capture.ui.DocumentSelectionFragment
import com.ixsafen.android.sdk.capture.ui.DocumentSelectionPresenter
import com.ixsafen.android.sdk.capture.ui.FinalScreenFragment
import com.ixsafen.android.sdk.capture.ui.FinalScreenPresenter
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager
import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector
import com.ixsafen.android.sdk.capture.network.IxsafenApiService
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow_MembersInjector
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlowPresenter_Factory
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragmentPresenter_Factory
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragment_MembersInjector
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment_MembersInjector
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoPresenter_Factory
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureResultFragment
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService_Factory
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.ui.nfc.NfcSelectFragment
import com.ixsafen.android.sdk.capture.ui.nfc.NfcSelectFragment_MembersInjector
import com.ixsafen.android.sdk.capture.utils.ImageUtils

/**
 * The SDK graph wired by hand: one analytics and one screen tracker for the whole SDK session,
 * handed to the screens through their generated members injectors and factories. What needs a
 * context or the SDK config is made from the activity being injected (its application context and
 * the config it was started with).
 */
internal class DefaultSdkComponent : SdkComponent {

    /**
     * screenTracker wraps this same instance, so events from every screen tracker made here land
     * in one list. Kotlin's default lazy is synchronized, so concurrent first access builds one
     * instance.
     */
    private val analytics: IxsafenAnalytics by lazy { IxsafenAnalytics() }
    private val screenTracker: ScreenTracker by lazy { ScreenTracker(analytics) }
    /**
     * One provider is shared by the liveness presenter, the liveness service, the capture
     * presenter and the auto-capture helper.
     */
    private val schedulersProvider: SchedulersProvider by lazy { SchedulersProvider() }
    private val imageUtils: ImageUtils by lazy { ImageUtils() }
    private val cryptography: Cryptography by lazy { Cryptography() }
    private val documentConfigurationManager: DocumentConfigurationManager by lazy { DocumentConfigurationManager() }

    /**
     * Only the screen tracker is set. The NFC screen's events therefore go to the same in-house
     * analytics as the other trackers built here.
     */
    override fun inject(fragment: NfcSelectFragment) {
        NfcSelectFragment_MembersInjector.injectScreenTracker(fragment, screenTracker)
    }

    override fun inject(activity: LivenessFlowStartActivity) {
        // The application context, not the activity, is passed to the objects built below, so none
        // of them keeps the activity alive.
        val context = activity.applicationContext
        // A missing config fails with IllegalStateException before any member is set, so the
        // activity is never left partly injected.
        val config = IntentHelper.getIxsafenConfig(activity.intent)
            ?: throw IllegalStateException("LivenessFlowStartActivity was started without an ixsafen config")
        activity.ixsafenConfig = config
        activity.runtimePermissionsManager = RuntimePermissionsManager(context)
        activity.presenter = CaptureFlowPresenter_Factory.newInstance(LivenessInteractor(context), imageUtils, schedulersProvider)
        // A new API service is built from the config read above, so each liveness start uses the
        // token, base URL and pins it was launched with.
        activity.livenessService = DocumentLivenessService_Factory.newInstance(
            IxsafenApiService(context, config), schedulersProvider, cryptography
        )
    }

    override fun inject(flow: BaseFlow) {
        BaseFlow_MembersInjector.injectDocumentConfigurationManager(flow, documentConfigurationManager)
    }

    override fun inject(fragment: CaptureFragment) {
        // Within one fragment, the presenter and the auto-capture helper share this
        // NativeDetector. Each injection makes a fresh pair.
        val nativeDetector = NativeDetector()
        CaptureFragment_MembersInjector.injectPresenter(
            fragment,
            CaptureFragmentPresenter_Factory.newInstance(
                nativeDetector, DocumentAutoCaptureHelper(nativeDetector, schedulersProvider), schedulersProvider
            )
        )
    }

    override fun inject(fragment: CaptureInfoFragment) {
        CaptureInfoFragment_MembersInjector.injectPresenter(fragment, CaptureInfoPresenter_Factory.newInstance())
    }

    /** The result screen has no injected members. */
    override fun inject(fragment: CaptureResultFragment) = Unit

    override fun inject(fragment: DocumentSelectionFragment) {
        // requireContext throws when the fragment is not attached, so this injection must run once
        // the fragment has a context.
        fragment.presenter = DocumentSelectionPresenter(analyticsInteractor(fragment.requireContext()))
    }

    override fun inject(fragment: FinalScreenFragment) {
        fragment.presenter = FinalScreenPresenter(analyticsInteractor(fragment.requireContext()))
    }

    /** The SDK's screen analytics on Mixpanel, made once for the SDK session. */
    @Synchronized
    private fun analyticsInteractor(context: Context): AnalyticsInteractor = analyticsInteractor
        ?: MixpanelInteractor(
            MixpanelAPI.getInstance(context.applicationContext, MIXPANEL_TOKEN),
            IdentityInteractor(context.applicationContext)
        ).also { analyticsInteractor = it }

    /**
     * Read and written only inside the synchronized analyticsInteractor(), so the document
     * selection and final screens share one interactor. The first context passed builds it;
     * contexts passed later are ignored.
     */
    private var analyticsInteractor: AnalyticsInteractor? = null

    private companion object {
        /** A local placeholder project token: it names no real Mixpanel project. */
        const val MIXPANEL_TOKEN = "ixsafen-sdk-local-placeholder"
    }
}
