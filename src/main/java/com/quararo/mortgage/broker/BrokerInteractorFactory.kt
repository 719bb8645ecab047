package com.quararo.mortgage.broker

import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `BrokerInteractor$$Factory` : Factory<BrokerInteractor> {

    override fun createInstance(scope: Scope): BrokerInteractor {
        val targetScope = getTargetScope(scope)
        return BrokerInteractor(
            targetScope.getInstance(BrokerRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
