/*
 * Open router that turns fragment navigation calls into command arrays for the buffer. Every
 * method sends a single command except newRoot, which sends Clear and then Replace. The order
 * matters because the navigator applies commands in array order, so the stack is emptied before
 * the new screen is placed.
 */
package com.veltario.client.smartnavigation.android.fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.client.smartnavigation.android.BaseRouter

open class FragmentRouter: BaseRouter<FragmentCommand>() {
    fun forward(screen: FragmentScreen) = executeCommands(arrayOf(
        FragmentCommand.Forward(screen)))
    fun newRoot(screen: FragmentScreen) = executeCommands(arrayOf(
        FragmentCommand.Clear,
        FragmentCommand.Replace(screen)))
    fun replace(screen: FragmentScreen) = executeCommands(arrayOf(
        FragmentCommand.Replace(screen)))
    fun forwardOverlay(screen: FragmentScreen) = executeCommands(arrayOf(
        FragmentCommand.ForwardOverlay(screen)))
    fun forwardOrReplace(screen: FragmentScreen) = executeCommands(arrayOf(
        FragmentCommand.ForwardOrReplace(screen)))
    fun exit() = executeCommands(arrayOf(FragmentCommand.Back))
}
