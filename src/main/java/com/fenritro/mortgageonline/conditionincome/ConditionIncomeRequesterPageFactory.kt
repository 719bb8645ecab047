/*
 * Toothpick factory that creates ConditionIncomeRequesterPage, taking its catalog interactor from
 * the scope received, because getTargetScope returns it directly.
 */
package com.fenritro.mortgageonline.conditionincome

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `ConditionIncomeRequesterPage$$Factory` : Factory<ConditionIncomeRequesterPage> {
    override fun createInstance(scope: Scope): ConditionIncomeRequesterPage {
        return ConditionIncomeRequesterPage(
            getTargetScope(scope).getInstance(MortgageOnlineCatalogsInteractor::class.java)
        )
    }

    /**
     * Neither a scope annotation nor a scope-singleton rule is declared, so the page has no scope
     * binding.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
