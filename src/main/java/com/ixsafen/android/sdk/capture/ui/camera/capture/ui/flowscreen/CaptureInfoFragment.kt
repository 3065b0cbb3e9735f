/*
 * Shows an informational capture step: an action button, a main and a secondary text, and a
 * document outline drawn over the visible capture area. When overlay metrics arrive, the fragment
 * asks the presenter which outline to draw. For documents whose format is still unknown, the
 * presenter calls back showDocumentFormatDialog instead, and no outline is drawn until the user
 * picks card or folded in a bottom sheet. That choice rebuilds the screen config with the format,
 * reattaches the overlay and passes the enriched data to the listener.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.OverlayTextView
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.ui.widget.Button
import com.ixsafen.android.sdk.capture.utils.getVectorDrawable
import com.ixsafen.android.sdk.capture.utils.toVisible
import com.ixsafen.android.sdk.capture.utils.Visibility
import java.lang.ref.WeakReference
import javax.inject.Inject

internal class CaptureInfoFragment : BaseCaptureFragment(), CaptureInfoPresenter.View {

  @Inject lateinit var presenter: CaptureInfoPresenter
  private lateinit var screenConfig: ScreenConfig.CaptureInfo
  private lateinit var contentContainer: FrameLayout
  /**
   * Stops a second format sheet from opening while one is already shown; it is cleared in
   * onDocumentFormatSelected.
   */
  private var isDocumentFormatDialogVisible = false

  /**
   * Holds the last metrics applied. It lets repeated equal callbacks return early, and
   * onDocumentFormatSelected only applies a format once this is set.
   */
  private var overlayMetrics: OverlayMetrics? = null
  /**
   * The listener is held weakly so the fragment does not keep its host alive. Every call goes
   * through get() and is skipped once the reference is cleared.
   */
  private var infoActionListener: WeakReference<CaptureInfoStepActionListener>? = null

  override val layoutId = R.layout.ixsafen_fragment_flow_capture_info
  override val overlayContainer: FrameLayout
    get() = contentContainer

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    SdkController.getInstance()
      .getSdkComponent()
      .inject(this)

    presenter.setup(this)
    // This must have run before onCreateView and onViewCreated, which both read screenConfig.
    screenConfig = getScreenConfig() as ScreenConfig.CaptureInfo? ?: return
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = super.onCreateView(inflater, parent, savedInstanceState)!!
    contentContainer = view.findViewById(R.id.frameOverlayContainer)
    attachOverlay(screenConfig)
    return view
  }

  override fun onDestroy() {
    infoActionListener?.clear()
    super.onDestroy()
  }

  override fun onOverlayMetrics(overlayMetrics: OverlayMetrics) {
    // Equal metrics return early, so repeated layout passes neither redraw the outline nor ask for
    // the format again.
    if (overlayMetrics == this.overlayMetrics) {
      return
    }

    val rect = overlayMetrics.visibleCaptureRect
    this.overlayMetrics = overlayMetrics

    // Moves the text container's bottom margin to the bottom edge of the visible capture rect, so
    // the texts line up with the outline.
    requireView()
      .findViewById<OverlayTextView>(R.id.overlayTextContainer)
      .setBottomContainerMargin(rect.bottom)

    // A null result means either that no overlay is configured or that the format sheet was
    // requested. In both cases the texts, outline and toolbar title are skipped here.
    presenter.getDocumentOverlay(
      overlay = screenConfig.documentOverlay,
      dataBundle = screenConfig.metaData
    )?.let { overlay ->
      showOverlayTexts()

      requireView().findViewById<ImageView>(R.id.documentOverlay).showOverlay(overlay,
                  overlayMetrics.visibleCaptureRect)

      presenter.getToolbarTitle(screenConfig)?.let { toolbarTitle ->
        infoActionListener?.get()?.onInfoStepToolbarTitle(toolbarTitle)
      }
    }

    // The text container is made visible on every new metrics, whether or not an outline was
    // drawn.
    requireView().findViewById<OverlayTextView>(R.id.overlayTextContainer)
      .toVisible()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<Button>(R.id.btnAction).text =
      getString(screenConfig.buttonStringResId)
    requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
      // The step id must be in the arguments under this key, or the !! throws on click.
      infoActionListener?.get()?.onInfoStepAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
    }
  }

  /**
   * Set this before metrics arrive, because the toolbar title and the button action reach the host
   * only through this listener.
   */
  fun setInfoActionListener(captureInfoListener: CaptureInfoStepActionListener) {
    infoActionListener = WeakReference(captureInfoListener)
  }

  override fun showDocumentFormatDialog(documentType: DocumentType) {
    if (isDocumentFormatDialogVisible) {
      return
    }
    isDocumentFormatDialogVisible = true
    // Only these two types have a sheet title; any other type throws. Example: a passport request
    // would throw here.
    val title = when (documentType) {
      DocumentType.NATIONAL_IDENTITY_CARD -> R.string.ixsafen_doc_capture_prompt_title_id
      DocumentType.DRIVING_LICENCE -> R.string.ixsafen_doc_capture_prompt_title_license
      else -> throw IllegalStateException("showDocumentFormatDialog() shouldn't be showed for this $documentType")
    }
    val plasticCardIcon = requireContext().getVectorDrawable(R.drawable.ixsafen_plastic_card)
    val foldedCardIcon = requireContext().getVectorDrawable(R.drawable.ixsafen_folded_document)
    BottomSheetDialog(requireContext()).apply {
      setContentView(R.layout.ixsafen_view_document_format_selection)
      findViewById<TextView>(R.id.title)!!.setText(title)
      findViewById<TextView>(R.id.cardFormat)!!
        .setCompoundDrawablesWithIntrinsicBounds(plasticCardIcon, null, null, null)
      findViewById<TextView>(R.id.cardFormat)!!
        .setOnClickListener { onDocumentFormatSelected(this, DocumentFormat.CARD) }
      findViewById<TextView>(R.id.foldedFormat)!!
        .setCompoundDrawablesWithIntrinsicBounds(foldedCardIcon, null, null, null)
      findViewById<TextView>(R.id.foldedFormat)!!
        .setOnClickListener { onDocumentFormatSelected(this, DocumentFormat.FOLDED) }
      // Cancelling the sheet without a choice counts as choosing the card format.
      setOnCancelListener { onDocumentFormatSelected(this, DocumentFormat.CARD) }
    }.show()
  }

  private fun showOverlayTexts() {
    requireView().findViewById<OverlayTextView>(R.id.overlayTextContainer)
      .setMainText(presenter.getMainTextResId(screenConfig))

    // A null secondary string hides the secondary line instead of leaving earlier text in place.
    presenter.getSecondaryTextResId(screenConfig)
      ?.apply {
        requireView().findViewById<OverlayTextView>(R.id.overlayTextContainer)
          .setSecondaryText(this)
      } ?: requireView().findViewById<OverlayTextView>(R.id.overlayTextContainer)
      .setSecondaryTextVisibility(Visibility.GONE)
  }

  private fun onDocumentFormatSelected(dialog: Dialog, format: DocumentFormat) {
    // The format is applied only if metrics were already received; otherwise the code only resets
    // the flag and dismisses the dialog.
    overlayMetrics?.let {
      val dataBundle = CaptureStepDataBundle(
        captureType = screenConfig.metaData.captureType,
        documentType = screenConfig.metaData.documentType,
        countryCode = screenConfig.metaData.countryCode,
        documentFormat = format,
        captureVariant = screenConfig.metaData.captureVariant,
        docSide = screenConfig.metaData.docSide
      )
      // copy replaces metaData, and documentData on the new copy is set to the same bundle, so
      // both fields agree.
      screenConfig = screenConfig.copy(metaData = dataBundle)
      screenConfig.documentData = dataBundle

      showOverlayTexts()
      // Reattaches the overlay with the updated config, whose documentFormat is now set.
      attachOverlay(screenConfig)
      infoActionListener?.get()?.onMetaDataEnriched(dataBundle)
    }
    // This is reset even when no metrics were present, so a later request can open the sheet
    // again.
    isDocumentFormatDialogVisible = false

    dialog.dismiss()
  }

  companion object {

    /**
     * Stores the step tag and config in the fragment arguments, which Android keeps when it
     * recreates the fragment.
     */
    internal fun newInstance(
      stepTag: String,
      config: ScreenConfig.CaptureInfo
    ) = CaptureInfoFragment().apply {
      this.arguments = newBundle(stepTag, config)
    }
  }
}
