/*
 * Toothpick factory that builds a new ActualCostHolder on each request. Both annotation flags
 * return false, so the instance is not bound as a scope singleton.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

import toothpick.Factory
import toothpick.Scope

class `ActualCostHolder$$Factory` : Factory<ActualCostHolder> {

    override fun createInstance(scope: Scope) = ActualCostHolder()

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

}
