/*
 * Builds SplashScreenInteractor for Toothpick with no dependencies and ignores the scope argument.
 * Both scope-annotation flags are false, and getTargetScope returns the scope it is given.
 */
package com.core.models.data.splashscreen

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `SplashScreenInteractor$$Factory` : Factory<SplashScreenInteractor> {
    override fun createInstance(scope: Scope?): SplashScreenInteractor =
        SplashScreenInteractor()

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope?): Scope? = scope
}
