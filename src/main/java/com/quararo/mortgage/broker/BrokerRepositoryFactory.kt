/*
 * Builds a BrokerRepository for Toothpick, taking its one dependency, an Http client bound under
 * the SpaceHttp qualifier name, from the requesting scope.
 */
package com.quararo.mortgage.broker

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.veltario.models.data.internaltickets.mortgage.MortgageSpecialistRequest
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `BrokerRepository$$Factory` : Factory<BrokerRepository> {

    override fun createInstance(scope: Scope): BrokerRepository {
        val targetScope = getTargetScope(scope)
        // The client is looked up by that name, so an unnamed Http binding in the scope is not the
        // one used here.
        return BrokerRepository(
            targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        )
    }

    /**
     * Every lookup goes to the scope that asked, and with both flags false the repository is
     * neither tied to a scope nor kept as that scope's singleton.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
