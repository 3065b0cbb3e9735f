/*
 * Turns steps of the capture flow into Mixpanel analytics events. identifyUser sets the user's
 * identifier and registers super properties (locale, host app, SDK version and, when known, the
 * Play Services version), which Mixpanel attaches to events tracked afterwards, so it should run
 * before the track methods. Each track method builds a JSONObject from the companion's keys and
 * values and hands it to sendEvent, which tracks and flushes through the shared MixpanelAPI
 * instance. Events use one of three names: SCREEN for screen lifecycle, PERMISSION for camera
 * permission, and FLOW for the overall flow state.
 */
package com.ixsafen.android.sdk.capture.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.CaptureType
import com.ixsafen.android.sdk.capture.upload.UploadErrorType
import com.ixsafen.api.client.data.DocSide
import org.json.JSONObject

/**
 * Open so it can be subclassed; the only state is the two injected collaborators, so the class
 * holds no data between calls beyond what Mixpanel itself keeps.
 */
open class MixpanelInteractor(
    private val mixpanelApi: MixpanelAPI,
    private val identityInteractor: IdentityInteractor
) : AnalyticsInteractor {

    /**
     * The same identifier goes to both identify calls, so tracked events and the people profile
     * are keyed alike; the SDK version sent is the literal "3.0.0", not read from build config.
     */
    override fun identifyUser() {
        mixpanelApi.identify(identityInteractor.getUserUniqueIdentifier())
        mixpanelApi.people.identify(identityInteractor.getUserUniqueIdentifier())
        val profile = JSONObject()
        profile.put(USER_LOCALE_KEY, identityInteractor.getCurrentLocale())
        profile.put(HOST_APP_NAME, identityInteractor.getAppPackageName())
        profile.put(SDK_VERSION, "3.0.0")
        // A negative Play Services version is treated as unknown and the key is left out rather
        // than sent as a negative number.
        if (identityInteractor.getGooglePlayServicesVersion() >= 0) {
            profile.put(PLAY_SERVICES_VERSION_KEY, identityInteractor.getGooglePlayServicesVersion())
        }
        // Registered as super properties, so these keys are merged into every later event's
        // properties rather than stored on the people profile.
        mixpanelApi.registerSuperProperties(profile)
    }

    /**
     * With org.json, putting a null value removes the key, so when granted is null the event
     * carries no "granted" field at all.
     */
    override fun trackCameraPermission(request: Boolean, granted: Boolean?) {
        val eventData = JSONObject()
        eventData.put(PERMISSION_GRANTED_KEY, granted)
        eventData.put(PERMISSION_REQUEST_KEY, request)
        eventData.put(PERMISSION_REQUIRED_HW_KEY, PERMISSION_GRANTED_HW_CAMERA)
        sendEvent(PERMISSION_EVENT_NAME, eventData)
    }

    /**
     * The step number is appended to the screen name, so step 2 yields
     * "VIDEO_FACIAL_CAPTURE_STEP_2"; this event is always sent as VISIBLE.
     */
    override fun trackChallenge(step: Int, type: String) {
        val eventData = JSONObject()
        eventData.put(SCREEN_NAME_KEY, SCREEN_NAME_VIDEO_CHALLENGE + step.toString())
        eventData.put(SCREEN_LIFECYCLE_KEY, SCREEN_LIFECYCLE_VISIBLE)
        eventData.put(SCREEN_VIDEO_CHALLENGE_TYPE_KEY, type)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    override fun trackCountrySelection(isScreenVisible: Boolean) {
        val eventData = JSONObject()
        eventData.put(SCREEN_LIFECYCLE_KEY, if (isScreenVisible) SCREEN_LIFECYCLE_VISIBLE else SCREEN_LIFECYCLE_NOT_VISIBLE)
        eventData.put(SCREEN_NAME_KEY, SCREEN_NAME_COUNTRY_SELECTION)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    /**
     * The screen name comes from docSide and isDocumentSide: a null side gives the generic capture
     * or confirmation name, FRONT or BACK give the side-specific ones, and isDocumentSide true
     * selects the confirmation variant.
     */
    override fun trackDocumentCapture(isScreenVisible: Boolean, isDocumentSide: Boolean, isSingleDocument: Boolean, documentType: DocumentType, docSide: DocSide?) {
        val screenName = when {
            docSide == null && !isDocumentSide -> SCREEN_NAME_DOCUMENT_CAPTURE
            docSide == null && isDocumentSide -> SCREEN_NAME_DOCUMENT_CONFIRMATION
            docSide == DocSide.FRONT && !isDocumentSide -> SCREEN_NAME_DOCUMENT_CAPTURE_FRONT
            docSide == DocSide.BACK && !isDocumentSide -> SCREEN_NAME_DOCUMENT_BACK
            // Any case not matched above lands here; for example docSide BACK with isDocumentSide
            // true yields "DOCUMENT_CAPTURE_CONFIRMATION_BACK".
            docSide == DocSide.FRONT && isDocumentSide -> SCREEN_NAME_DOCUMENT_FRONT_CONFIRMATION
            else -> SCREEN_NAME_DOCUMENT_BACK_CONFIRMATION
        }
        val modeSettings = JSONObject()
        // Orientation is nested, so the event holds "mode": {"orientation": "PORTRAIT"} for a
        // single document and "LANDSCAPE" otherwise.
        modeSettings.put(SCREEN_ORIENTATION_KEY, if (isSingleDocument) SCREEN_ORIENTATION_PORTRAIT else SCREEN_ORIENTATION_LANDSCAPE)
        val eventData = JSONObject()
        eventData.put(SCREEN_LIFECYCLE_KEY, if (isScreenVisible) SCREEN_LIFECYCLE_VISIBLE else SCREEN_LIFECYCLE_NOT_VISIBLE)
        eventData.put(SCREEN_NAME_KEY, screenName)
        eventData.put(SCREEN_MODE_KEY, modeSettings)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    override fun trackDocumentCaptureError(isScreenVisible: Boolean, errorType: UploadErrorType) {
        val eventData = JSONObject()
        eventData.put(SCREEN_LIFECYCLE_KEY, if (isScreenVisible) SCREEN_LIFECYCLE_VISIBLE else SCREEN_LIFECYCLE_NOT_VISIBLE)
        eventData.put(SCREEN_NAME_KEY, SCREEN_NAME_DOCUMENT_CONFIRMATION_ERROR)
        // The cause is the error type's key, not the enum name.
        eventData.put(ERROR_CAUSE_KEY, errorType.key)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    override fun trackDocumentTypeSelection(isScreenVisible: Boolean) {
        val eventData = JSONObject()
        eventData.put(SCREEN_LIFECYCLE_KEY, if (isScreenVisible) SCREEN_LIFECYCLE_VISIBLE else SCREEN_LIFECYCLE_NOT_VISIBLE)
        eventData.put(SCREEN_NAME_KEY, SCREEN_NAME_DOCUMENT_TYPE_SELECTION)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    /**
     * Mode settings follow the same single-document-to-portrait rule as trackDocumentCapture.
     */
    override fun trackFaceCapture(isScreenVisible: Boolean, isSelective: Boolean, isSingleDocument: Boolean, captureType: CaptureType) {
        val modeSettings = JSONObject()
        modeSettings.put(SCREEN_ORIENTATION_KEY, if (isSingleDocument) SCREEN_ORIENTATION_PORTRAIT else SCREEN_ORIENTATION_LANDSCAPE)
        val eventData = JSONObject()
        eventData.put(SCREEN_LIFECYCLE_KEY, if (isScreenVisible) SCREEN_LIFECYCLE_VISIBLE else SCREEN_LIFECYCLE_NOT_VISIBLE)
        // isSelective picks confirmation over capture, and the prefix adds "VIDEO_" only for
        // video, so a non-selective video capture is "VIDEO_FACIAL_CAPTURE" and any other type
        // gives plain "FACIAL_CAPTURE".
        val baseScreenName = when (isSelective) {
            true -> screenPrefixFor(captureType) + SCREEN_NAME_FACIAL_CONFIRMATION
            else -> screenPrefixFor(captureType) + SCREEN_NAME_FACIAL_CAPTURE
        }
        eventData.put(SCREEN_NAME_KEY, baseScreenName)
        eventData.put(SCREEN_MODE_KEY, modeSettings)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    override fun trackFaceCaptureError(isScreenVisible: Boolean, captureType: CaptureType, errorType: UploadErrorType) {
        val eventData = JSONObject()
        eventData.put(SCREEN_LIFECYCLE_KEY, if (isScreenVisible) SCREEN_LIFECYCLE_VISIBLE else SCREEN_LIFECYCLE_NOT_VISIBLE)
        // Uses the same prefix rule, so a video error screen is
        // "VIDEO_FACIAL_CAPTURE_CONFIRMATION_ERROR".
        eventData.put(SCREEN_NAME_KEY, screenPrefixFor(captureType) + SCREEN_NAME_FACIAL_CONFIRMATION_ERROR)
        eventData.put(ERROR_CAUSE_KEY, errorType.key)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    override fun trackFaceIntro(isScreenVisible: Boolean, captureType: CaptureType) {
        val eventData = JSONObject()
        eventData.put(SCREEN_LIFECYCLE_KEY, if (isScreenVisible) SCREEN_LIFECYCLE_VISIBLE else SCREEN_LIFECYCLE_NOT_VISIBLE)
        eventData.put(SCREEN_NAME_KEY, screenPrefixFor(captureType) + SCREEN_NAME_FACIAL_INTRO)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    override fun trackFinalScreen(isScreenVisible: Boolean) {
        val eventData = JSONObject()
        eventData.put(SCREEN_LIFECYCLE_KEY, if (isScreenVisible) SCREEN_LIFECYCLE_VISIBLE else SCREEN_LIFECYCLE_NOT_VISIBLE)
        eventData.put(SCREEN_NAME_KEY, SCREEN_NAME_FINAL)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    /**
     * The four flow methods send the same FLOW event name and differ only in the "state" value:
     * CANCELED, COMPLETED, ERROR or START.
     */
    override fun trackFlowCancellation() {
        val eventData = JSONObject()
        eventData.put(FLOW_STATE_KEY, FLOW_CANCELED_VALUE)
        sendEvent(FLOW_EVENT_NAME, eventData)
    }

    override fun trackFlowCompletion() {
        val eventData = JSONObject()
        eventData.put(FLOW_STATE_KEY, FLOW_COMPLETED_VALUE)
        sendEvent(FLOW_EVENT_NAME, eventData)
    }

    override fun trackFlowError() {
        val eventData = JSONObject()
        eventData.put(FLOW_STATE_KEY, FLOW_ERROR_VALUE)
        sendEvent(FLOW_EVENT_NAME, eventData)
    }

    override fun trackFlowStart() {
        val eventData = JSONObject()
        eventData.put(FLOW_STATE_KEY, FLOW_START_VALUE)
        sendEvent(FLOW_EVENT_NAME, eventData)
    }

    /**
     * The screen name is the enum constant's name plus "_UPLOAD", e.g. VIDEO becomes
     * "VIDEO_UPLOAD"; unlike other screen events, no lifecycle key is sent.
     */
    override fun trackUploadingScreen(captureType: CaptureType) {
        val eventData = JSONObject()
        eventData.put(SCREEN_NAME_KEY, captureType.name + SCREEN_NAME_UPLOAD)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    override fun trackWelcome(isScreenVisible: Boolean) {
        val eventData = JSONObject()
        eventData.put(SCREEN_LIFECYCLE_KEY, if (isScreenVisible) SCREEN_LIFECYCLE_VISIBLE else SCREEN_LIFECYCLE_NOT_VISIBLE)
        eventData.put(SCREEN_NAME_KEY, SCREEN_NAME_WELCOME)
        sendEvent(SCREEN_EVENT_NAME, eventData)
    }

    /**
     * Returns "VIDEO_" for video capture and an empty prefix for every other capture type, so
     * non-video names are unchanged.
     */
    private fun screenPrefixFor(captureType: CaptureType): String = when (captureType) {
        CaptureType.VIDEO -> SCREEN_NAME_VIDEO_CAPTURE_PREFIX
        else -> ""
    }

    /**
     * These constants are the exact event names, property keys and values sent to Mixpanel;
     * changing one changes what reaches existing analytics reports.
     */
    companion object {
        const val SCREEN_EVENT_NAME = "SCREEN"
        const val PERMISSION_EVENT_NAME = "PERMISSION"
        const val FLOW_EVENT_NAME = "FLOW"

        const val SCREEN_NAME_KEY = "name"
        const val SCREEN_LIFECYCLE_KEY = "lifecycle"
        const val SCREEN_MODE_KEY = "mode"
        const val SCREEN_ORIENTATION_KEY = "orientation"
        const val SCREEN_VIDEO_CHALLENGE_TYPE_KEY = "challenge_type"

        const val PERMISSION_GRANTED_KEY = "granted"
        const val PERMISSION_REQUEST_KEY = "request"
        const val PERMISSION_REQUIRED_HW_KEY = "required_hardware"

        const val FLOW_STATE_KEY = "state"
        const val ERROR_CAUSE_KEY = "cause"

        const val SCREEN_LIFECYCLE_VISIBLE = "VISIBLE"
        const val SCREEN_LIFECYCLE_NOT_VISIBLE = "NOT_VISIBLE"

        const val USER_LOCALE_KEY = "locale"
        const val HOST_APP_NAME = "host_app_name"
        const val PLAY_SERVICES_VERSION_KEY = "play_services_version"
        const val SDK_VERSION = "sdk_version"

        const val PERMISSION_GRANTED_HW_CAMERA = "CAMERA"

        const val FLOW_CANCELED_VALUE = "CANCELED"
        const val FLOW_COMPLETED_VALUE = "COMPLETED"
        const val FLOW_ERROR_VALUE = "ERROR"
        const val FLOW_START_VALUE = "START"

        const val SCREEN_NAME_COUNTRY_SELECTION = "COUNTRY_SELECTION"
        const val SCREEN_NAME_DOCUMENT_BACK = "DOCUMENT_CAPTURE_BACK"
        const val SCREEN_NAME_DOCUMENT_BACK_CONFIRMATION = "DOCUMENT_CAPTURE_CONFIRMATION_BACK"
        const val SCREEN_NAME_DOCUMENT_CAPTURE = "DOCUMENT_CAPTURE"
        const val SCREEN_NAME_DOCUMENT_CAPTURE_FRONT = "DOCUMENT_CAPTURE_FRONT"
        const val SCREEN_NAME_DOCUMENT_CONFIRMATION = "DOCUMENT_CAPTURE_CONFIRMATION"
        const val SCREEN_NAME_DOCUMENT_CONFIRMATION_ERROR = "DOCUMENT_CAPTURE_CONFIRMATION_ERROR"
        const val SCREEN_NAME_DOCUMENT_FRONT_CONFIRMATION = "DOCUMENT_CAPTURE_CONFIRMATION_FRONT"
        const val SCREEN_NAME_DOCUMENT_TYPE_SELECTION = "DOCUMENT_TYPE_SELECTION"
        const val SCREEN_NAME_FACIAL_CAPTURE = "FACIAL_CAPTURE"
        const val SCREEN_NAME_FACIAL_CONFIRMATION = "FACIAL_CAPTURE_CONFIRMATION"
        const val SCREEN_NAME_FACIAL_CONFIRMATION_ERROR = "FACIAL_CAPTURE_CONFIRMATION_ERROR"
        const val SCREEN_NAME_FACIAL_INTRO = "FACIAL_INTRO"
        const val SCREEN_NAME_FINAL = "FINAL"
        const val SCREEN_NAME_WELCOME = "WELCOME"

        const val SCREEN_NAME_VIDEO_CAPTURE_PREFIX = "VIDEO_"
        /**
         * Already includes the "VIDEO_" prefix, so trackChallenge does not add screenPrefixFor.
         */
        const val SCREEN_NAME_VIDEO_CHALLENGE = "VIDEO_FACIAL_CAPTURE_STEP_"
        const val SCREEN_NAME_UPLOAD = "_UPLOAD"

        const val SCREEN_ORIENTATION_PORTRAIT = "PORTRAIT"
        const val SCREEN_ORIENTATION_LANDSCAPE = "LANDSCAPE"
    }

    /**
     * Every track method sends through here, so each event is followed by the flush() call.
     */
    private fun sendEvent(eventName: String, eventData: JSONObject){
        // Mixpanel merges the super properties registered in identifyUser into eventData when
        // recording the event.
        mixpanelApi.track(eventName, eventData)
        mixpanelApi.flush()
    }
}
