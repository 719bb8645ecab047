/*
 * Moxy view-state strategy paired with PlusStrategyByTag. An incoming command removes the latest
 * saved command that has the same tag and used PlusStrategyByTag, and is then appended itself. The
 * minus therefore takes the place of the plus it undoes, and afterApply leaves the list unchanged.
 */
package com.core.stuffs.moxy

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

class MinusStrategyByTag : StateStrategy {
    override fun <View : MvpView?> beforeApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>
    ) {
        var indexOfPrevious = -1
        val iterator = currentState.listIterator(currentState.size)
        while (iterator.hasPrevious()) {
            val item = iterator.previous()
            if (item.tag == incomingCommand.tag &&
                item.strategyType == PlusStrategyByTag::class.java
            ) {
                // previous() has just returned the match, so nextIndex() is its index; with three
                // items and a match on the last, this gives 2.
                indexOfPrevious = iterator.nextIndex()
                break
            }
        }

        if (indexOfPrevious != -1) {
            currentState.removeAt(indexOfPrevious)
        }

        currentState.add(incomingCommand)
    }

    override fun <View : MvpView> afterApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>
    ) = Unit
}
