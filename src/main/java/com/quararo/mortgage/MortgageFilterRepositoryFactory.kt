/*
 * Toothpick factory that builds MortgageFilterRepository by looking up its two dependencies in the
 * given scope by type plus a qualifier name string.
 */
package com.quararo.mortgage

import com.core.models.data.mortgage.filter.MortgageFilterEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `MortgageFilterRepository$$Factory` : Factory<MortgageFilterRepository> {
    override fun createInstance(scope: Scope): MortgageFilterRepository {
        val targetScope = getTargetScope(scope)
        val spaceHttp = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        // Looking up the raw Box class gives an untyped Box, so it is cast to the filter entity's
        // Box. The qualifier string chooses which Box binding is used.
        val mortgageFilterBox = targetScope.getInstance(Box::class.java, "com.core.models.di.MortgageFilterBox") as Box<MortgageFilterEntity>
        return MortgageFilterRepository(spaceHttp, mortgageFilterBox)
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
