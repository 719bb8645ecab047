/*
 * Toothpick factory that builds a new BanksInteractor on each createInstance call, resolving its
 * repository from the same scope it is given. Neither annotation flag is set, so no instance is
 * reused.
 */
package com.quararo.catalogs.space.banks

import toothpick.Factory
import toothpick.Scope

class `BanksInteractor$$Factory` : Factory<BanksInteractor> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): BanksInteractor
        = BanksInteractor(getTargetScope(scope).getInstance(BanksRepository::class.java))
}
