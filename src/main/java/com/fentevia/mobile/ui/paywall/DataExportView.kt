/*
 * A CoordinatorLayout screen where the user requests a data export, driven by the presenter's
 * uiState. The constructor injects presenter and analytics through Mortar. onFinishInflate checks
 * the required children, wires the export button, starts collecting uiState and only then calls
 * takeView. Each model switches between loading and content, and a pending error or success dialog
 * is shown and then reported back to the presenter as an event. onDetachedFromWindow cancels the
 * collector and drops the view.
 */
package com.fentevia.mobile.ui.paywall

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ViewExportDataBinding
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DataExportView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs) {
    @Inject
    lateinit var presenter: DataExportPresenter

    @Inject
    lateinit var analytics: Analytics

    /**
     * Main.immediate keeps collection and view updates on the main thread without reposting when
     * already there; SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private lateinit var binding: ViewExportDataBinding

    init {
        // In edit mode injection is skipped, so presenter and analytics stay unset, and
        // onFinishInflate returns early rather than touch them.
        if (!isInEditMode) {
            Mortar.inject(context, this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return
        // Every view of the layout is required; a missing one aborts inflation.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val button = ViewBindings.findChildViewById<Button>(this, R.id.button_export_data)
            ?: throw missingView(R.id.button_export_data)
        // The container and disclaimer are only checked for presence; the binding keeps just the
        // button and the loading view.
        ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.content_container)
            ?: throw missingView(R.id.content_container)
        val loadingView = ViewBindings.findChildViewById<DefaultBaseLoadingView>(this, R.id.swipeable_content)
            ?: throw missingView(R.id.swipeable_content)
        ViewBindings.findChildViewById<TextView>(this, R.id.textview_disclaimer)
            ?: throw missingView(R.id.textview_disclaimer)
        binding = ViewExportDataBinding(button, loadingView, this)
        button.setOnClickListener {
            analytics.logSimpleEvent("data_export_select")
            presenter.events(DataExportPresenter.UiEvent.OnExportPressed)
        }
        // Launched from the main thread, immediate dispatch starts collecting before takeView
        // runs, and a StateFlow delivers its current value first, so the initial model is rendered
        // at once.
        scope.launch {
            presenter.uiState.asStateFlow().collect { model ->
                if (model.isLoading) {
                    binding.loadingView.showLoading()
                } else {
                    binding.loadingView.showContent()
                    // An errorMessage of -1 shows nothing and is not acknowledged; a real string
                    // id with errorPending true shows a snackbar and sends OnErrorDisplayed.
                    if (model.errorMessage != null && model.errorMessage != -1 && model.errorPending) {
                        AlertNotifier.showSnackbar(binding.exportView, model.errorMessage)
                        presenter.events(DataExportPresenter.UiEvent.OnErrorDisplayed)
                    } else if (model.exportSuccess) {
                        // With exportSuccess set but dialogPending false nothing is shown, so
                        // later models do not open the dialog again.
                        if (model.dialogPending) {
                            AlertDialog.Builder(context).apply {
                                setMessage(R.string.manage_account_export_data_success)
                                setPositiveButton(R.string.manage_account_ok, null)
                                create().show()
                            }
                            presenter.events(DataExportPresenter.UiEvent.OnDialogDisplayed)
                        }
                    }
                }
            }
        }
        presenter.takeView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
        presenter.dropView(this)
    }

}
