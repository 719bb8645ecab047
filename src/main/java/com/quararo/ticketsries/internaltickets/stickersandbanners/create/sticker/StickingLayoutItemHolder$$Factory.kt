/*
 * Lets the Toothpick injector build StickingLayoutItemHolder with its no-argument constructor,
 * without a scope or singleton annotation. Each createInstance call returns a new holder, and the
 * requesting scope is used as is.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import toothpick.Factory
import toothpick.Scope

class `StickingLayoutItemHolder$$Factory` : Factory<StickingLayoutItemHolder> {
    override fun createInstance(scope: Scope): StickingLayoutItemHolder {
        return StickingLayoutItemHolder()
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
