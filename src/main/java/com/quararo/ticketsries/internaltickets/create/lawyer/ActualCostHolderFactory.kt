/*
 * Supplies ActualCostHolder to Toothpick; with no scope or singleton flags, each instance request
 * creates a new holder.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import toothpick.Factory
import toothpick.Scope

class `ActualCostHolder$$Factory` : Factory<ActualCostHolder> {

    override fun createInstance(scope: Scope?): ActualCostHolder {
        return ActualCostHolder()
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * The holder is created in whatever scope requests it.
     */
    override fun getTargetScope(scope: Scope?): Scope? = scope
}
