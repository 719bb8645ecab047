/*
 * Toothpick factory that creates a new BanksRepository per call, injecting the Http instance bound
 * under the SpaceHttp qualifier.
 */
package com.quararo.catalogs.space.banks

import com.core.models.data.common.SpaceHttp

import network.Http

import toothpick.Factory
import toothpick.Scope

class `BanksRepository$$Factory` : Factory<BanksRepository> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): BanksRepository
        = BanksRepository(getTargetScope(scope).getInstance(Http::class.java, SpaceHttp::class.java.name))
}
