/*
 * Toothpick factory for EmployeesNumberRequesterPage: createInstance resolves
 * MortgageOnlineCatalogsInteractor from the given scope and constructs a new page on each call,
 * and getTargetScope returns that scope unchanged, so a null scope fails at the assertion.
 */
package com.fenritro.mortgageonline.employeesnumber

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

internal class `EmployeesNumberRequesterPage$$Factory` : Factory<EmployeesNumberRequesterPage> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun createInstance(scope: Scope?): EmployeesNumberRequesterPage =
        EmployeesNumberRequesterPage(
            getTargetScope(scope)!!.getInstance(MortgageOnlineCatalogsInteractor::class.java),
        )
}
