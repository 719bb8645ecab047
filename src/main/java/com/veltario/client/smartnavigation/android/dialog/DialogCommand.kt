/*
 * Closed set of dialog commands: open a dialog screen, go back, or clear all.
 */
package com.veltario.client.smartnavigation.android.dialog

import com.veltario.client.smartnavigation.DialogScreen

sealed class DialogCommand {
    data class Forward(val screen: DialogScreen): DialogCommand()
    object Back: DialogCommand()
    object Clear: DialogCommand()
}
