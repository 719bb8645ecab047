/*
 * Wraps dialog arguments as a navigation screen that builds the alert dialog fragment on request.
 */
package com.veltario.coreandroid.dialogs.alertdialog

import androidx.fragment.app.DialogFragment

import com.veltario.client.smartnavigation.DialogScreen

class AlertDialogScreen(private val arguments: AlertDialogFragment.Arguments) : DialogScreen() {
    override fun create(): DialogFragment = AlertDialogFragment.newInstance(arguments)
}
