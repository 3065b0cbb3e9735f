/*
 * Builds the NFC prompt screen, which asks the user to scan a document's chip or to skip. It reads
 * the document type from the fragment arguments, fills the texts and image with the passport set
 * or the card set, and sends both button taps to a view model owned by the parent fragment. Use
 * createInstance so the arguments carry the type. Dependencies are injected in onAttach, before
 * any view is created.
 */
package com.ixsafen.android.sdk.capture.ui.nfc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.component.document.internal.utils.viewModels
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import com.ixsafen.android.sdk.capture.ui.widget.Button

@InternalIxsafenApi
class NfcSelectFragment : Fragment() {

    /**
     * Set by the SDK component injection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var screenTracker: ScreenTracker

    /**
     * Scoped to the parent fragment, so this fragment must be nested in one (requireParentFragment
     * throws otherwise), and its state is shared with the other screens under that parent.
     */
    private val nfcViewModel: NfcHostViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        SdkController.getInstance().getSdkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.ixsafen_fragment_nfc_select, container, false).apply {
            // Missing arguments, a missing key, or a value of another type all give null here.
            val documentType = arguments?.getSerializable(DOCUMENT_TYPE_KEY) as? DocumentType

            // Only PASSPORT gets the passport resources; every other value, including null, falls
            // to the card set, e.g. a fragment built without arguments shows the card texts.
            if (documentType == DocumentType.PASSPORT) {
                findViewById<TextView>(R.id.title).setText(R.string.ixsafen_nfc_select_title_passport)
                findViewById<TextView>(R.id.subtitle).setText(R.string.ixsafen_nfc_select_subtitle_passport)
                findViewById<TextView>(R.id.stepTitle).setText(R.string.ixsafen_nfc_select_body_passport)
                findViewById<ImageView>(R.id.docTypeImage).setImageResource(R.drawable.ixsafen_ic_nfc_passport)
                findViewById<Button>(R.id.primaryAction).setText(R.string.ixsafen_nfc_select_button_primary_passport)
                findViewById<Button>(R.id.secondaryAction).setText(R.string.ixsafen_nfc_select_button_secondary_passport)
            } else {
                findViewById<TextView>(R.id.title).setText(R.string.ixsafen_nfc_select_title_card)
                findViewById<TextView>(R.id.subtitle).setText(R.string.ixsafen_nfc_select_subtitle_card)
                findViewById<TextView>(R.id.stepTitle).setText(R.string.ixsafen_nfc_select_body_card)
                findViewById<ImageView>(R.id.docTypeImage).setImageResource(R.drawable.ixsafen_ic_nfc_card)
                findViewById<Button>(R.id.primaryAction).setText(R.string.ixsafen_nfc_select_button_primary_card)
                findViewById<Button>(R.id.secondaryAction).setText(R.string.ixsafen_nfc_select_button_secondary_card)
            }

            with(findViewById<Button>(R.id.primaryAction)) {
                setOnClickListener { onScanButtonClick(this@NfcSelectFragment, it) }
            }

            with(findViewById<Button>(R.id.secondaryAction)) {
                setOnClickListener { onSkipButtonClick(this@NfcSelectFragment, it) }
            }
        }
    }

    /**
     * onStart runs each time the fragment becomes started again, so onNfcIntro can fire more than
     * once, for example after returning from the background.
     */
    override fun onStart() {
        super.onStart()
        nfcViewModel.onNfcIntro()
    }

    companion object {
        private const val DOCUMENT_TYPE_KEY = "document_type_key"
        /**
         * The type, which may be null, goes into the arguments bundle so it survives recreation of
         * the fragment by the system.
         */
        fun createInstance(documentType: DocumentType?) =
            NfcSelectFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DOCUMENT_TYPE_KEY, documentType)
                }
            }

        /**
         * Forwards the scan tap to the shared view model, which decides what happens next.
         */
        private fun onScanButtonClick(fragment: NfcSelectFragment, view: View) {
            with(fragment) {
                nfcViewModel.onNfcScanClicked()
            }
        }

        /**
         * Forwards the skip tap to the shared view model.
         */
        private fun onSkipButtonClick(fragment: NfcSelectFragment, view: View) {
            with(fragment) {
                nfcViewModel.onSkipNfcScanAtInitialPromptClicked()
            }
        }
    }
}
