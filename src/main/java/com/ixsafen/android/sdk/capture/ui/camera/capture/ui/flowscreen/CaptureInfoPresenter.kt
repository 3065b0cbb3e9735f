/*
 * Decides what the capture-info screen shows: the outline drawable, the main and secondary
 * strings, and the toolbar title. For automatic overlays, the outline depends on document type,
 * format and country. When the format is missing and folded formats are supported, the presenter
 * asks its view to show the format dialog instead of returning an outline. setup must be called
 * before getDocumentOverlay, because the view is lateinit.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import androidx.annotation.DrawableRes
import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.DocumentOverlay
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.ui.model.DocumentUITextModelMapper
import com.ixsafen.android.sdk.capture.utils.CountryCode

internal class CaptureInfoPresenter : BaseFlowPresenter() {

  private lateinit var view: CaptureInfoPresenter.View

  interface View {
    fun showDocumentFormatDialog(documentType: DocumentType)
  }

  @DrawableRes
  internal fun getDocumentOverlay(
    overlay: DocumentOverlay,
    dataBundle: CaptureStepDataBundle
  ): Int? {
    // Hardcoded returns the configured drawable and None returns null. Auto can also return null,
    // while the format is being asked for.
    return when (overlay) {
      is DocumentOverlay.Auto -> getDocumentOverlayOrRequestFormat(dataBundle)
      is DocumentOverlay.Hardcoded -> overlay.drawableResId
      is DocumentOverlay.None -> null
    }
  }

  @DrawableRes
  private fun getDocumentOverlay(dataBundle: CaptureStepDataBundle): Int {
    // Passport wins whatever the format. Worked cases: a folded ZA identity card gets the same
    // outline as a folded IT one; a folded FR licence gets the French outline; a card-format DE
    // licence falls through to the generic outline.
    return when {
      (dataBundle.documentType == DocumentType.PASSPORT) -> R.drawable.ixsafen_passport_overlay
      dataBundle.isFolded(DocumentType.NATIONAL_IDENTITY_CARD, CountryCode.ZA) ||
          dataBundle.isFolded(DocumentType.NATIONAL_IDENTITY_CARD, CountryCode.IT) -> {
        R.drawable.ixsafen_italian_identity_overlay
      }

      dataBundle.isFolded(DocumentType.DRIVING_LICENCE, CountryCode.FR) ->
        R.drawable.ixsafen_french_driving_licence_overlay

      dataBundle.isFolded(DocumentType.DRIVING_LICENCE, CountryCode.DE) ->
        R.drawable.ixsafen_german_driving_licence_overlay

      else -> R.drawable.ixsafen_overlay_document_generic
    }
  }

  @DrawableRes
  private fun getDocumentOverlayOrRequestFormat(dataBundle: CaptureStepDataBundle): Int? {
    return when {
      // The format is still unknown, so the user is asked for it before an overlay is picked
      dataBundle.documentFormat == null && dataBundle.isFoldedDocumentSupported() -> {
        // documentType must be non-null here, or the !! throws. The fragment also throws for any
        // type other than identity card or driving licence.
        view.showDocumentFormatDialog(dataBundle.documentType!!)
        null
      }

      else -> getDocumentOverlay(dataBundle)
    }
  }

  private fun CaptureStepDataBundle.isFolded(
    documentType: DocumentType,
    countryCode: CountryCode
  ): Boolean {
    // This is true only when the format is FOLDED and both type and country match. A null format
    // never matches.
    return DocumentFormat.FOLDED == documentFormat &&
        documentType == this.documentType &&
        countryCode == this.countryCode
  }

  internal fun getMainTextResId(screenConfig: ScreenConfig.CaptureInfo): Int {
    return when {
      // If no alternative is configured, the main string is used.
      screenConfig.metaData.isFoldedDocumentSupported() ->
        screenConfig.mainAlternativeStringResId ?: screenConfig.mainStringResId

      else -> screenConfig.mainStringResId
    }
  }

  internal fun getSecondaryTextResId(screenConfig: ScreenConfig.CaptureInfo): Int? {
    return when {
      // There is no fallback here: a missing alternative gives null, which the fragment turns into
      // a hidden secondary line.
      screenConfig.metaData.isFoldedDocumentSupported() -> screenConfig.secondaryAlternativeStringResId
      else -> screenConfig.secondaryStringResId
    }
  }

  internal fun getToolbarTitle(screenConfig: ScreenConfig.CaptureInfo): Int? {
    return screenConfig.metaData.run {
      // If the document type is null, or the mapper returns no model, there is no title and the
      // fragment does not notify its listener.
      documentType?.let { type ->
        DocumentUITextModelMapper.toDocumentUIModel(
          documentType = type,
          documentFormat = documentFormat,
          countryCode = countryCode
        )?.uppercaseLabel
      }
    }
  }

  internal fun setup(view: CaptureInfoPresenter.View) {
    this.view = view
  }
}
