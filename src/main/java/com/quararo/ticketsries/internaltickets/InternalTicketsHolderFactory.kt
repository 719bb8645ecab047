/*
 * Toothpick factory that builds a new InternalTicketsHolder on each createInstance call; it
 * reports no scope or singleton annotation and returns the given scope unchanged as its target.
 */
package com.quararo.ticketsries.internaltickets

import toothpick.Factory
import toothpick.Scope

internal class `InternalTicketsHolder$$Factory` : Factory<InternalTicketsHolder> {

    override fun createInstance(scope: Scope): InternalTicketsHolder = InternalTicketsHolder()

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
