/*
 * Builds WallsRequesterPage for Toothpick by resolving WallsInteractor from the given scope, which
 * is also the target scope; the factory reports no scope or singleton annotation.
 */
package com.fenritro.wall

import com.quararo.catalogs.wall.WallsInteractor
import toothpick.Factory
import toothpick.Scope

class `WallsRequesterPage$$Factory` : Factory<WallsRequesterPage> {

    override fun createInstance(scope: Scope): WallsRequesterPage {
        val wallsInteractor = getTargetScope(scope).getInstance(WallsInteractor::class.java)
        return WallsRequesterPage(wallsInteractor)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
