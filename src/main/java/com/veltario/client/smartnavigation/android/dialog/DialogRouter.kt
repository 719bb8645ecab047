/*
 * Turns dialog calls into single-command arrays: forward opens a screen, exit sends Back, closeAll
 * sends Clear, all passed to the inherited buffer.
 */
package com.veltario.client.smartnavigation.android.dialog

import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.BaseRouter

class DialogRouter: BaseRouter<DialogCommand>() {
    fun forward(screen: DialogScreen) = executeCommands(arrayOf(
        DialogCommand.Forward(screen)))
    fun exit() = executeCommands(arrayOf(DialogCommand.Back))
    fun closeAll() = executeCommands(arrayOf(DialogCommand.Clear))
}
