/*
 * Creates MortgagePropertyTransportTypeRequesterPage instances for Toothpick, resolving the
 * catalogs interactor from the supplied scope and handing it to the constructor.
 */
package com.fenritro.mortgageonline.propertytransporttype

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `MortgagePropertyTransportTypeRequesterPage$$Factory` : Factory<MortgagePropertyTransportTypeRequesterPage> {
    override fun createInstance(scope: Scope): MortgagePropertyTransportTypeRequesterPage {
        val parentScope = getTargetScope(scope)
        val localmortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor =
            parentScope.getInstance(MortgageOnlineCatalogsInteractor::class.java)
        return MortgagePropertyTransportTypeRequesterPage(
            localmortgageOnlineCatalogsInteractor)
    }

    /**
     * Resolving against the given scope itself means the interactor binding must be visible from
     * that scope or from one of its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false: the page is neither a scoped singleton nor tied to a particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
