/*
 * A CoordinatorLayout screen for deactivating or deleting the account, driven by the presenter's
 * uiState. After Mortar injection in the constructor, onFinishInflate checks every required child
 * and builds the binding. It then wires the deactivate button, a text watcher that gates the
 * confirm button, and the confirm click, starts the state collector, and only then calls takeView.
 * Each model toggles the loading view, reports errors through a snackbar, logs delete outcomes and
 * can show a result dialog whose OK button asks the presenter to log out. Detaching cancels the
 * collector and drops the view.
 */
package com.fentevia.mobile.ui.paywall

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ViewDeactivateAccountBinding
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

class DeactivateAccountView(context: Context, attrs: AttributeSet) :
    CoordinatorLayout(context, attrs) {
    @Inject
    lateinit var presenter: DeactivateAccountPresenter

    @Inject
    lateinit var analytics: Analytics

    /**
     * Launched from the main thread, immediate dispatch starts the collector at once, so the
     * current state is rendered before takeView; the scope is cancelled in onDetachedFromWindow.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private lateinit var binding: ViewDeactivateAccountBinding

    init {
        if (!isInEditMode) {
            Mortar.inject(context, this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In edit mode nothing was injected, so the method stops before touching presenter or
        // analytics.
        if (isInEditMode) return
        // Every view of the layout is required; a missing one aborts inflation.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val buttonDeactivate = ViewBindings.findChildViewById<Button>(this, R.id.button_deactivate)
            ?: throw missingView(R.id.button_deactivate)
        val buttonDelete = ViewBindings.findChildViewById<Button>(this, R.id.button_delete)
            ?: throw missingView(R.id.button_delete)
        // The container, separator and disclaimer texts are only checked for presence; the binding
        // keeps the two buttons, the text field and the loading view.
        ViewBindings.findChildViewById<NestedScrollView>(this, R.id.content_container)
            ?: throw missingView(R.id.content_container)
        val editTextEmail = ViewBindings.findChildViewById<EditText>(this, R.id.edit_text_email)
            ?: throw missingView(R.id.edit_text_email)
        ViewBindings.findChildViewById<View>(this, R.id.horizontal_separator)
            ?: throw missingView(R.id.horizontal_separator)
        val loadingView = ViewBindings.findChildViewById<DefaultBaseLoadingView>(this, R.id.swipeable_content)
            ?: throw missingView(R.id.swipeable_content)
        ViewBindings.findChildViewById<TextView>(this, R.id.textview_deactivate_disclaimer)
            ?: throw missingView(R.id.textview_deactivate_disclaimer)
        ViewBindings.findChildViewById<TextView>(this, R.id.textview_delete_disclaimer)
            ?: throw missingView(R.id.textview_delete_disclaimer)
        ViewBindings.findChildViewById<TextView>(this, R.id.textview_delete_prompt)
            ?: throw missingView(R.id.textview_delete_prompt)
        binding = ViewDeactivateAccountBinding(buttonDeactivate, buttonDelete, editTextEmail, loadingView, this)
        buttonDeactivate.setOnClickListener {
            presenter.events(DeactivateAccountPresenter.UiEvent.OnDeactivatePressed)
        }
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The value is true only when the text has at least one character: an empty or
                // null editable gives false and disables confirmButton, and typing one character
                // enables it.
                val emptyText = editable?.isNotEmpty() == true
                binding.confirmButton.isEnabled = emptyText
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.confirmButton.setOnClickListener {
            // The field's current text is sent as a String with the delete event; no trimming
            // happens here.
            presenter.events(
                DeactivateAccountPresenter.UiEvent.OnDeletePressed(
                    binding.passwordInput.text.toString()
                )
            )
        }
        scope.launch {
            presenter.uiState.asStateFlow().collect { model ->
                if (model.isLoading) {
                    binding.loadingView.showLoading()
                } else {
                    binding.loadingView.showContent()
                    // The branches are exclusive and checked in order, so a pending error hides
                    // any success or failure flag in the same model.
                    if (model.errorMessage != null && model.errorPending) {
                        // A -1 message skips the snackbar, but the error is still acknowledged
                        // with OnErrorDisplayed.
                        if (model.errorMessage != -1) {
                            AlertNotifier.showSnackbar(binding.deactivateView, model.errorMessage)
                        }
                        presenter.events(DeactivateAccountPresenter.UiEvent.OnErrorDisplayed)
                    } else if (model.deactivateSuccess) {
                        showResultDialog(
                            view = this@DeactivateAccountView,
                            messageId = R.string.manage_account_deactivate_success_dialog
                        )
                    } else if (model.deleteSuccess) {
                        // The success event is logged before the dialog opens; a failure further
                        // down only logs and shows nothing.
                        analytics.logSimpleEvent("delete_account_request_succeeded")
                        showResultDialog(
                            view = this@DeactivateAccountView,
                            messageId = R.string.manage_account_delete_success_dialog
                        )
                    } else if (model.deleteFailure) {
                        analytics.logSimpleEvent("delete_account_request_failed")
                    }
                }
            }
        }
        presenter.takeView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
        // Cancelling first ends the collector before the presenter drops the view.
        presenter.dropView(this)
    }

    companion object {
        /**
         * Only the OK button sends OnLogout, since the dialog gets no other listener. Taking the
         * view as a parameter lets this companion function reach the instance's context and
         * presenter.
         */
        private fun showResultDialog(view: DeactivateAccountView, @StringRes messageId: Int) {
            AlertDialog.Builder(view.context)
                .apply {
                    setMessage(messageId)
                    setPositiveButton(R.string.manage_account_ok) { _, _ ->
                        view.presenter.events(DeactivateAccountPresenter.UiEvent.OnLogout)
                    }
                }.create().show()
        }
    }

}
