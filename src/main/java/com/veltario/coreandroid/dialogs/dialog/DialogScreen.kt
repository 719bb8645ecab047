/*
 * Opens a dialog: showDialog wraps the arguments in a private DialogScreen whose create builds the
 * fragment through DialogFragment.newInstance, then forwards that screen on the router.
 */
package com.veltario.coreandroid.dialogs.dialog

import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter

private class AlertDialogScreen(private val arguments: DialogFragment.Arguments) : DialogScreen() {

    override fun create(): DialogFragment {
        return DialogFragment.newInstance(arguments)
    }

}

infix fun DialogRouter.showDialog(arguments: DialogFragment.Arguments) {
    forward(AlertDialogScreen(arguments))
}
