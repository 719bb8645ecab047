/*
 * Builds a MortgagePaymentRepository for Toothpick from three scope bindings, passed in
 * constructor order: the SpaceHttp-named Http client, SpaceService.MobileService and
 * RelatedCitiesRepository.
 */
package com.quararo.mortgage.payment

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceService
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import javax.inject.Inject
import network.Http
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `MortgagePaymentRepository$$Factory` : Factory<MortgagePaymentRepository> {

    override fun createInstance(scope: Scope): MortgagePaymentRepository {
        val targetScope = getTargetScope(scope)
        // Only the Http argument is looked up by name; the other two use their unnamed class
        // bindings.
        return MortgagePaymentRepository(
            targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
            targetScope.getInstance(SpaceService.MobileService::class.java),
            targetScope.getInstance(RelatedCitiesRepository::class.java)
        )
    }

    /**
     * The scope passed in serves every lookup, and nothing here pins the repository to another
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
