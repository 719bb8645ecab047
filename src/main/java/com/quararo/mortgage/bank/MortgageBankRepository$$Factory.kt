/*
 * Assembles MortgageBankRepository for Toothpick by taking all four of its dependencies from the
 * given scope, which getTargetScope returns unchanged.
 */
package com.quararo.mortgage.bank

import com.core.models.data.mortgage.bank.MortgageBankEntity
import com.core.models.data.network.space.SpaceService
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `MortgageBankRepository$$Factory` : Factory<MortgageBankRepository> {
    override fun createInstance(scope: Scope): MortgageBankRepository {
        val scopeRoot = getTargetScope(scope)
        // The Http and Box lookups are keyed by name strings equal to the fully qualified names of
        // the @SpaceHttp and @MortgageBankBox annotations on the repository constructor, so those
        // strings must change if the annotations are renamed or moved. The Box comes back without
        // its element type and is cast to Box<MortgageBankEntity>.
        val spaceHttp = scopeRoot.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        val bankBox = scopeRoot.getInstance(
            Box::class.java,
            "com.core.models.di.MortgageBankBox"
        ) as Box<MortgageBankEntity>
        val service = scopeRoot.getInstance(SpaceService.MobileService::class.java)
        val relatedCitiesRepository = scopeRoot.getInstance(RelatedCitiesRepository::class.java)

        return MortgageBankRepository(spaceHttp, bankBox, service,relatedCitiesRepository)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
