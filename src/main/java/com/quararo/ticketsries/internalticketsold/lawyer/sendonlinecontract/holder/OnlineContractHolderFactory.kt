/*
 * Tells Toothpick to build a new OnlineContractHolder for each request in the requesting scope,
 * because neither a scope annotation nor a singleton annotation is present.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.holder

import toothpick.Factory
import toothpick.Scope

class `OnlineContractHolder$$Factory` : Factory<OnlineContractHolder> {

    override fun createInstance(scope: Scope): OnlineContractHolder {
        return OnlineContractHolder()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
