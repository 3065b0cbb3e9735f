/*
 * Picks a camera overlay layout for a capture step, inflates it into a container and places
 * instruction views using the overlay's rectangle. attachOverlay clears overlayContainer, then
 * picks a layout from the step's capture type, document type, format and country. It registers
 * this fragment as the overlay's listener, sets the blur colour outside the frame and adds the
 * view. Subclasses must assign overlayContainer before calling attachOverlay. onDestroyView passes
 * null to the overlay's setListener before the view is torn down.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.ui.CaptureType
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.android.sdk.capture.utils.changeLayoutParams
import com.ixsafen.android.sdk.capture.utils.dimen
import com.ixsafen.android.sdk.capture.utils.toVisible
import kotlin.math.roundToInt

internal abstract class BaseCaptureFragment : FlowFragment(), OverlayView.Listener {

    /**
     * Parent for the inflated overlay. It is read by attachOverlay and inflateOverlayView, so it
     * must be set first.
     */
    abstract val overlayContainer: ViewGroup

    /**
     * Stays null until attachOverlay runs. It is kept so onDestroyView can reach the overlay to
     * detach the listener.
     */
    private var overlayView: OverlayView? = null

    @LayoutRes private fun findDocumentOverlay(
        documentType: DocumentType,
        documentFormat: DocumentFormat?,
        countryCode: CountryCode?
    ): Int {

        val isFoldedDrivingLicense = isFoldedDrivingLicense(documentFormat, documentType)
        val isFoldedId = isFoldedId(documentFormat, documentType)

        val isGenericDocument = documentType == DocumentType.GENERIC

        // Branch order matters: passport and visa win whatever the format. Folded licences get
        // their own layout only for FR or DE. Other folded documents fall through. For example, a
        // folded driving licence with country IT matches no folded branch, is not GENERIC, and
        // gets the default document layout.
        return when {
            setOf(DocumentType.PASSPORT, DocumentType.VISA).contains(documentType) ->
                R.layout.ixsafen_view_overlay_passport

            isFoldedDrivingLicense && CountryCode.FR == countryCode ->
                R.layout.ixsafen_view_overlay_french_dl

            isFoldedDrivingLicense && CountryCode.DE == countryCode ->
                R.layout.ixsafen_view_overlay_german_dl

            // Since && binds tighter than ||, this reads as a folded ID from IT or a folded ID
            // from ZA, and both share one layout.
            isFoldedId && CountryCode.IT == countryCode ||
                    isFoldedId && CountryCode.ZA == countryCode ->
                R.layout.ixsafen_view_overlay_italian_id

            isGenericDocument ->
                R.layout.ixsafen_view_overlay_generic

            else ->
                R.layout.ixsafen_view_overlay_document
        }
    }

    @LayoutRes private fun findOverlay(
        captureType: CaptureType,
        documentType: DocumentType,
        documentFormat: DocumentFormat?,
        countryCode: CountryCode?
    ): Int {
        return when (captureType) {
            CaptureType.DOCUMENT -> findDocumentOverlay(documentType, documentFormat, countryCode)
            CaptureType.FACE -> R.layout.ixsafen_view_overlay_face
            CaptureType.VIDEO -> R.layout.ixsafen_view_overlay_video
        }
    }

    private fun inflateOverlayView(
        captureType: CaptureType,
        documentType: DocumentType,
        documentFormat: DocumentFormat?,
        countryCode: CountryCode?
    ): OverlayView {
        @LayoutRes val overlay =
            findOverlay(captureType, documentType, documentFormat, countryCode)
        // Passing false for attachToRoot lets the container create the layout params while
        // attachOverlay adds the view itself. The cast throws if the layout's root is not an
        // OverlayView.
        return layoutInflater.inflate(overlay, overlayContainer, false) as OverlayView
    }

    /**
     * A null format never equals FOLDED, so a missing format gives false.
     */
    private fun isFoldedDrivingLicense(documentFormat: DocumentFormat?, documentType: DocumentType) =
        DocumentFormat.FOLDED == documentFormat && DocumentType.DRIVING_LICENCE == documentType

    private fun isFoldedId(documentFormat: DocumentFormat?, documentType: DocumentType) =
        DocumentFormat.FOLDED == documentFormat && DocumentType.NATIONAL_IDENTITY_CARD == documentType

    fun attachOverlay(config: ScreenConfig) {
        // Clearing first keeps repeated calls from stacking overlays in the container.
        overlayContainer.removeAllViews()
        val view =
            inflateOverlayView(
                captureType = config.documentData.captureType,
                documentType = config.documentData.documentType!!,
                documentFormat = config.documentData.documentFormat,
                countryCode = config.documentData.countryCode
            )
                .apply {
                    setUp(config.documentData.captureType, this@BaseCaptureFragment)
                    setColorOutsideOverlay(
                        ContextCompat.getColor(requireContext(), R.color.ixsafen_camera_blur), false
                    )
                }

        overlayView = view
        overlayContainer.addView(view)
    }

    override fun onDestroyView() {
        overlayView?.setListener(null)
        super.onDestroyView()
    }

    fun setBottomContainerMargin(
        containerView: View,
        overlayRectBottom: Float
    ) {
        // The new top margin is the overlay's bottom edge plus a fixed outer margin, rounded. For
        // example, 412.4 + 16 = 428.4 gives 428. The cast below requires the view's parent to use
        // RelativeLayout params. Left, right and bottom margins are kept as they were.
        val outerMargin = requireContext().dimen(R.dimen.ixsafen_capture_instructions_outer_margin)
        val finalMargin = (overlayRectBottom + outerMargin).roundToInt()

        containerView.changeLayoutParams {
            val params = it as RelativeLayout.LayoutParams
            params.setMargins(
                params.leftMargin,
                finalMargin,
                params.rightMargin,
                params.bottomMargin
            )
        }
    }

    /**
     * Sizes the image to the rectangle with truncated width and height, and uses rect.left for
     * both side margins. This centres the image only when the rectangle is centred horizontally.
     * For example, rect (24, 100, 336, 300) gives 312x200 with margins 24, 100, 24, 0.
     */
    fun ImageView.showOverlay(
        @DrawableRes drawableRes: Int,
        rect: RectF
    ) {
        layoutParams = RelativeLayout.LayoutParams(
            rect.width().toInt(),
            rect.height().toInt()
        ).apply {
            val sideMargin = rect.left.toInt()
            setMargins(sideMargin, rect.top.toInt(), sideMargin, 0)
        }
        setImageResource(drawableRes)
        toVisible()
    }
}
