/*
 * Alert dialog builder that styles the dialog title whenever the dialog is shown, through a show
 * listener set in create and again right after show.
 */
package com.veltario.coreandroid.dialogs.alertdialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

class CustomAlertDialogBuilder : AlertDialog.Builder {
    constructor(context: Context, themeId: Int = 0) : super(context, themeId)

    override fun show(): AlertDialog {
        return super.show().also {
            it?.applyTitleStyle()
        }
    }

    override fun create(): AlertDialog {
        return super.create().apply {
            setOnShowListener {
                applyTitleStyle()
            }
        }
    }
}
