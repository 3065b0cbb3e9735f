/*
 * Shows four document-type buttons and reports the chosen DocumentType to the fragment's
 * nextActionListener. It also sets the toolbar title and records an analytics event through an
 * injected presenter whenever the fragment starts.
 */
package com.ixsafen.android.sdk.capture.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.document.selection.DocumentSelectionButton
import javax.inject.Inject
import kotlin.jvm.JvmStatic

internal class DocumentSelectionFragment : BaseFragment() {

    @Inject
    lateinit var presenter: DocumentSelectionPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ixsafen_fragment_document_selection, container, false)
        // Injection happens here, so presenter is set before onStart uses it. onStart would fail
        // if this ran later.
        SdkController.getInstance().getSdkComponent().inject(this)

        // Each button forwards one fixed DocumentType. If nextActionListener is null, the click
        // does nothing.
        view.findViewById<DocumentSelectionButton>(R.id.passport).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.PASSPORT)
        }

        view.findViewById<DocumentSelectionButton>(R.id.drivingLicence).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.DRIVING_LICENCE)
        }

        view.findViewById<DocumentSelectionButton>(R.id.identityCard).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.NATIONAL_IDENTITY_CARD)
        }

        view.findViewById<DocumentSelectionButton>(R.id.residencePermit).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.RESIDENCE_PERMIT)
        }

        (activity as IxsafenActivity?)?.supportActionBar?.setTitle(getString(R.string.ixsafen_welcome_view_toolbar_title))

        return view
    }

    /**
     * Runs on every start, including returns to this screen, so the selection event can be tracked
     * more than once.
     */
    override fun onStart() {
        super.onStart()
        presenter.trackDocumentSelection()
    }

    companion object {
        @JvmStatic
        fun createInstance(): DocumentSelectionFragment = DocumentSelectionFragment()
    }

}
