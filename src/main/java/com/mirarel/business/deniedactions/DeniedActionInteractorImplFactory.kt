/*
 * Builds DeniedActionInteractorImpl for Toothpick by resolving DeniedActionCheckerRepository from
 * the scope it is given. Because neither a scope annotation nor a singleton flag is reported, each
 * createInstance call yields a new instance.
 */
package com.mirarel.business.deniedactions

import com.quararo.catalogs.deniedaction.DeniedActionCheckerRepository

import toothpick.Factory
import toothpick.Scope

class `DeniedActionInteractorImpl$$Factory` : Factory<DeniedActionInteractorImpl> {

    override fun createInstance(scope: Scope): DeniedActionInteractorImpl =
        DeniedActionInteractorImpl(
            getTargetScope(scope).getInstance(
                DeniedActionCheckerRepository::class.java
            )
        )
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
