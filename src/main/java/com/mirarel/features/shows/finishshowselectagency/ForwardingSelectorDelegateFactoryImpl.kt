package com.mirarel.features.shows.finishshowselectagency

import com.quararo.ticketsries.forwardingselector.ForwardingSelectorDelegate
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorDelegateFactory
import com.mirarel.features.shows.finishshowselectnewhouse.FinishShowSelectNewHouseDelegate

import toothpick.Scope

/**
 * Resolves a ForwardingSelectorDelegate by its companion key, from the scope of the selector
 * screen. An unknown key throws IllegalArgumentException.
 */
class ForwardingSelectorDelegateFactoryImpl : ForwardingSelectorDelegateFactory {

    override fun getDelegate(key: String, scope: Scope): ForwardingSelectorDelegate {
        return when (key) {
            FinishShowSelectNewHouseDelegate.key -> scope.getInstance(FinishShowSelectNewHouseDelegate::class.java)
            else -> throw IllegalArgumentException("No forwarding selector delegate for key [$key]")
        }
    }
}
