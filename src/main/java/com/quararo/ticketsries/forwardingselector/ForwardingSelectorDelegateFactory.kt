/*
 * Chooses the ForwardingSelectorDelegate for a string key within a given Toothpick dependency
 * scope.
 */
package com.quararo.ticketsries.forwardingselector

import toothpick.Scope

/**
 * Factory for delegate instance
 */
interface ForwardingSelectorDelegateFactory {

    fun getDelegate(key: String, scope: Scope): ForwardingSelectorDelegate
}
