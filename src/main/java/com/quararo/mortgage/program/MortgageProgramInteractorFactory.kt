package com.quararo.mortgage.program

import com.core.models.data.mortgage.bankwithprogram.MortgageBankWithProgram
import com.core.models.data.mortgage.filter.MortgageFilter
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `MortgageProgramInteractor$$Factory` : Factory<MortgageProgramInteractor> {

    override fun createInstance(scope: Scope): MortgageProgramInteractor {
        val targetScope = getTargetScope(scope)
        return MortgageProgramInteractor(
            targetScope.getInstance(MortgageProgramRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
