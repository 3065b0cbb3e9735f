/*
 * Runs the flow as a chain of steps: the applicant activity, a document-type fragment, the
 * document capture activity, then a final fragment. Activity steps answer through onActivityResult
 * keyed by request code, fragments through NextActionListener. The document step's captures wait
 * in a field until the final screen's submit hands them to the caller.
 */
package com.ixsafen.android.sdk.capture.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenImpl
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.flow.CaptureVariant
import com.ixsafen.android.sdk.capture.ui.applicant.ApplicantActivity
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.upload.Captures

/**
 * Hosts the SDK flow: the applicant's details ([ApplicantActivity]), the document type
 * ([DocumentSelectionFragment]), the document capture and upload ([LivenessFlowStartActivity]) and
 * the final screen ([FinalScreenFragment]); then finishes with the extras [IxsafenImpl] reads.
 * Leaving a step before its end ends the flow as the user's exit.
 */
class IxsafenActivity : BaseActivity(), BaseFragment.NextActionListener {

    private lateinit var config: IxsafenConfig
    private var captures: Captures? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ixsafen_activity_flow)
        // The flow cannot run without a config; an intent lacking the one createIntent puts in
        // fails here.
        config = IntentHelper.getIxsafenConfig(intent)
            ?: throw IllegalStateException("IxsafenActivity was started without an ixsafen config")
        // Only on first creation: after a recreation the fragment manager restores the shown
        // fragment and a pending step still answers through onActivityResult.
        if (savedInstanceState == null) {
            startActivityForResult(ApplicantActivity.createIntent(this, config), APPLICANT_REQUEST)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A step ending other than with RESULT_OK, the back button included, ends the whole flow
        // as the user's exit.
        if (resultCode != Activity.RESULT_OK) {
            finishWithResult(Activity.RESULT_CANCELED,
                Intent().putExtra(IxsafenImpl.EXTRA_EXIT_CODE, ExitCode.USER_LEFT_ACTIVITY))
            return
        }
        when (requestCode) {
            APPLICANT_REQUEST -> show(DocumentSelectionFragment.createInstance())
            DOCUMENT_REQUEST -> {
                // Either side may be null, or the whole response when the extra is missing; the
                // third Captures argument is left null.
                val document = data?.getParcelableExtra<DocumentLivenessResponse>(IntentHelper.KEY_DOCUMENT_LIVENESS_RESPONSE)
                captures = Captures(document?.frontSide, document?.backSide, null)
                show(FinalScreenFragment.createInstance())
            }
        }
    }

    override fun onDocumentTypeSelected(documentType: DocumentType) {
        // The document step is started as a video capture.
        val bundle = CaptureStepDataBundle(CaptureType.DOCUMENT, documentType, captureVariant = CaptureVariant.VIDEO)
        startActivityForResult(LivenessFlowStartActivity.createDocumentIntent(this, config, bundle), DOCUMENT_REQUEST)
    }

    /** The final screen's submit: the flow is complete. */
    override fun onNextClicked() {
        // captures is still null if this runs before the document step has returned.
        finishWithResult(Activity.RESULT_OK, Intent().putExtra(IxsafenImpl.EXTRA_CAPTURES, captures))
    }

    private fun show(fragment: Fragment) {
        // Replaces without adding to the back stack, so the container holds one flow screen at a
        // time.
        supportFragmentManager.beginTransaction().replace(R.id.ixsafen_flow_content, fragment).commit()
    }

    companion object {
        private const val APPLICANT_REQUEST = 1
        private const val DOCUMENT_REQUEST = 2

        @JvmStatic
        fun createIntent(context: Context, config: IxsafenConfig): Intent =
            IntentHelper.putIxsafenConfig(Intent(context, IxsafenActivity::class.java), config)
    }
}
