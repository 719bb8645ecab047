/*
 * Builds WallsCottagesRequesterPage for Toothpick by resolving WallsInteractor from the scope
 * passed in, which is also the target scope; the factory reports no scope or singleton annotation.
 */
package com.fenritro.wall

import com.quararo.catalogs.wall.WallsInteractor
import toothpick.Factory
import toothpick.Scope

class `WallsCottagesRequesterPage$$Factory` : Factory<WallsCottagesRequesterPage> {

    override fun createInstance(scope: Scope): WallsCottagesRequesterPage {
        val wallsInteractor = getTargetScope(scope).getInstance(WallsInteractor::class.java)
        return WallsCottagesRequesterPage(wallsInteractor)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
