/*
 * Dialog helpers: a single-choice picker that reports the confirmed option, and a title styler.
 * The picker keeps the most recently tapped option locally and passes it to onSuccess only on OK;
 * Cancel discards it.
 */
package com.veltario.coreandroid.dialogs.alertdialog

import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.core.models.mnemonics.Mnemonic
import com.veltario.coreandroid.R
import com.veltario.uikit.extensions.applyTextAppearance

fun <T : Mnemonic> Fragment.showSingleSelectOptionsDialog(
        title: Int, options: List<T>, selected: T, onSuccess: (T) -> Unit
): AlertDialog? {
    val context = requireContext()
    // Starts as the preselected value, so OK without a tap returns it unchanged; if selected is
    // not in options, indexOf gives -1 and no row is checked.
    var selectedKey = selected
    return CustomAlertDialogBuilder(context)
            .setTitle(getString(title))
            .setSingleChoiceItems(
                    options.map {
                        getString(it.stringRes)
                    }.toTypedArray(),
                    options.indexOf(selected)
            ) { _, which -> selectedKey = options[which] }
            .setPositiveButton(R.string.shared_ok) { dialog, _ ->
                onSuccess(selectedKey)
                dialog.dismiss()
            }.setNegativeButton(R.string.shared_cancel) { dialog, _ ->
                dialog.cancel()
            }.show()
            ?.apply {
                applyTitleStyle()
            }
}

internal fun AlertDialog.applyTitleStyle() {
    val textViewTitle = findViewById<TextView?>(androidx.appcompat.R.id.alertTitle)
    textViewTitle?.let {
        it.applyTextAppearance(R.style.Title2)
    }
}
