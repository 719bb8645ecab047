/*
 * Toothpick factory that builds an EducationRequesterPage on each createInstance call, taking the
 * catalog interactor from the given scope; a null scope fails at the non-null assertion.
 */
package com.fenritro.mortgageonline.education

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

internal class `EducationRequesterPage$$Factory` : Factory<EducationRequesterPage> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun createInstance(scope: Scope?): EducationRequesterPage = EducationRequesterPage(
        getTargetScope(scope)!!.getInstance(MortgageOnlineCatalogsInteractor::class.java),
    )
}
