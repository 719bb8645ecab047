/*
 * Moxy view-state strategy that keeps only the latest command of the incoming command's class.
 * Before a command is applied, it removes earlier commands of that class, then appends the new
 * one.
 */
package com.core.stuffs.moxy

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

class AddToEndSingleStrategySafe : StateStrategy {
    override fun <View : MvpView> beforeApply(
        currentState: MutableList<ViewCommand<View>>?,
        incomingCommand: ViewCommand<View>?
    ) {
        // Null entries are purged as well, so with a null incoming command only the nulls go and
        // nothing is appended.
        currentState?.removeAll { it == null || it.javaClass == incomingCommand?.javaClass }
        if (incomingCommand != null) {
            currentState?.add(incomingCommand)
        }
    }

    override fun <View : MvpView> afterApply(
        currentState: MutableList<ViewCommand<View>>?,
        incomingCommand: ViewCommand<View>?
    ) {
        return
    }
}
