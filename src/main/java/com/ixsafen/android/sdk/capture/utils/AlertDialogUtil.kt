/*
 * Builds and shows error dialogs styled with IxsafenAlertDialogTheme. One pair of overloads takes
 * string resource ids, optional callbacks and an optional secondary button. The other pair takes
 * ready strings and shows a single OK button that dismisses the dialog. Each Fragment overload
 * gets its Context through requireContext, which throws when the fragment is not attached, and
 * then calls the matching Context overload.
 */
package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.R

internal fun Fragment.showErrorDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveButtonTextRes: Int = R.string.ixsafen_ok,
    @StringRes secondaryButtonTextRes: Int? = null,
    cancelable: Boolean = false,
    secondaryButtonAction: ((DialogInterface) -> Unit)? = null,
    positiveButtonAction: (DialogInterface) -> Unit = {}
) = requireContext().showErrorDialog(
    titleRes,
    messageRes,
    positiveButtonTextRes,
    secondaryButtonTextRes,
    cancelable,
    secondaryButtonAction,
    positiveButtonAction
)

internal fun Context.showErrorDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveButtonTextRes: Int = R.string.ixsafen_ok,
    @StringRes secondaryButtonTextRes: Int? = null,
    cancelable: Boolean = false,
    secondaryButtonAction: ((DialogInterface) -> Unit)? = null,
    positiveButtonAction: (DialogInterface) -> Unit = {}
) = AlertDialog.Builder(this, R.style.IxsafenAlertDialogTheme).also {
    // A null title id passes null to setTitle, so the dialog shows no title. A null message id on
    // the next lines works the same way.
    it.setTitle(titleRes?.let { id -> getString(id) })
    it.setCancelable(cancelable)
    it.setMessage(messageRes?.let { id -> getString(id) })
    // The positive button is always added. Its default action does nothing, so closing the dialog
    // is left to AlertDialog's own dismiss on a button click.
    it.setPositiveButton(positiveButtonTextRes) { dialog, _ ->
        positiveButtonAction(dialog)
    }
    // The secondary button is only shown when both its text and its action are given
    if (secondaryButtonTextRes != null && secondaryButtonAction != null) {
        it.setNegativeButton(secondaryButtonTextRes) { dialog, _ ->
            secondaryButtonAction(dialog)
        }
    }
}.create().also {
    // The created dialog is shown and then returned, so callers can keep it or dismiss it later.
    it.show()
}

/**
 * The defaults are generic network-error strings, read from the receiver only when the argument is
 * left out.
 */
internal fun Fragment.showErrorDialog(
    message: String? = getString(R.string.ixsafen_generic_error_network_detail),
    title: String? = getString(R.string.ixsafen_generic_error_network_title)
) = requireContext().showErrorDialog(message, title)

internal fun Context.showErrorDialog(
    message: String? = getString(R.string.ixsafen_generic_error_network_detail),
    title: String? = getString(R.string.ixsafen_generic_error_network_title)
) {
    // This overload returns Unit rather than the dialog, so callers cannot hold on to it.
    AlertDialog.Builder(this, R.style.IxsafenAlertDialogTheme).apply {
        setTitle(title)
        setMessage(message)
        setPositiveButton(R.string.ixsafen_ok) { dialog, _ ->
            dialog.dismiss()
        }
    }.create().show()
}
