/*
 * Lets Toothpick build a TipsInteractor from the ScreenActionInteractor found in the requesting
 * scope. The target scope is that same scope, and neither a scope nor a singleton annotation is
 * reported, so the instance stays unscoped.
 */
package com.mirarel.business.tips

import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import toothpick.Factory
import toothpick.Scope

class `TipsInteractor$$Factory` : Factory<TipsInteractor> {
    override fun createInstance(scope: Scope): TipsInteractor {
        val screenActionInteractor: ScreenActionInteractor =
            getTargetScope(scope).getInstance(ScreenActionInteractor::class.java)
        return TipsInteractor(screenActionInteractor)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
