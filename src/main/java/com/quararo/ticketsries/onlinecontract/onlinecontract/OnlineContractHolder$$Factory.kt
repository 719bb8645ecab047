/*
 * Lets Toothpick build OnlineContractHolder through its no-argument constructor. It declares no
 * scope or singleton annotation, so the requesting scope is the target scope.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import toothpick.Factory
import toothpick.Scope

class `OnlineContractHolder$$Factory` : Factory<OnlineContractHolder> {

    override fun createInstance(scope: Scope): OnlineContractHolder = OnlineContractHolder()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
