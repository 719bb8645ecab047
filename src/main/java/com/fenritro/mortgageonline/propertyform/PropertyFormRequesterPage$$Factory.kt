/*
 * Builds a PropertyFormRequesterPage for Toothpick by fetching its one dependency, the catalogs
 * interactor, from the scope it is given and passing it to the constructor.
 */
package com.fenritro.mortgageonline.propertyform

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `PropertyFormRequesterPage$$Factory` : Factory<PropertyFormRequesterPage> {
    override fun createInstance(scope: Scope): PropertyFormRequesterPage {
        // The target scope is the given scope itself, so the interactor must be bound in that
        // scope or in one of its parents.
        val parentScope = getTargetScope(scope)
        val localmortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor =
            parentScope.getInstance(MortgageOnlineCatalogsInteractor::class.java)
        return PropertyFormRequesterPage(
            localmortgageOnlineCatalogsInteractor)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
