/*
 * Toothpick factory that builds a new NewHouseFlatInteractorImpl, resolving NewHouseFlatRepository
 * from the scope it is given. It reports no scope or singleton annotation, and it uses that scope
 * unchanged as the target.
 */
package com.quararo.objects.flat

import toothpick.Factory
import toothpick.Scope

class `NewHouseFlatInteractorImpl$$Factory` : Factory<NewHouseFlatInteractorImpl> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): NewHouseFlatInteractorImpl = NewHouseFlatInteractorImpl(getTargetScope(scope).getInstance(NewHouseFlatRepository::class.java))
}
