/*
 * Toothpick factory for FamilyStatusRequesterPage that reports no scope annotations and passes the
 * given scope through unchanged; createInstance builds a new page from the interactor resolved
 * there and fails on a null scope.
 */
package com.fenritro.mortgageonline.familystatus

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

internal class `FamilyStatusRequesterPage$$Factory` : Factory<FamilyStatusRequesterPage> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun createInstance(scope: Scope?): FamilyStatusRequesterPage =
        FamilyStatusRequesterPage(
            getTargetScope(scope)!!.getInstance(MortgageOnlineCatalogsInteractor::class.java),
        )
}
