/*
 * Provides MortgagePropertyTypeRequesterPage through Toothpick: the catalogs interactor is looked
 * up in the given scope and passed in through the constructor.
 */
package com.fenritro.mortgageonline.propertytype

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `MortgagePropertyTypeRequesterPage$$Factory` : Factory<MortgagePropertyTypeRequesterPage> {
    override fun createInstance(scope: Scope): MortgagePropertyTypeRequesterPage {
        val parentScope = getTargetScope(scope)
        val localmortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor =
            parentScope.getInstance(MortgageOnlineCatalogsInteractor::class.java)
        return MortgagePropertyTypeRequesterPage(
            localmortgageOnlineCatalogsInteractor)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false: the page is neither a scoped singleton nor bound to a particular
     * scope, so each injection request builds a fresh instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
