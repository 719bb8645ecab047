/*
 * Builds a GroundsOfResidenceRequesterPage for Toothpick. createInstance asks the incoming scope
 * for the MortgageOnlineCatalogsInteractor and passes it to the constructor.
 */
package com.fenritro.mortgageonline.groundsresidence

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `GroundsOfResidenceRequesterPage$$Factory` : Factory<GroundsOfResidenceRequesterPage> {

    override fun createInstance(scope: Scope): GroundsOfResidenceRequesterPage {
        return GroundsOfResidenceRequesterPage(
            getTargetScope(scope).getInstance(
                MortgageOnlineCatalogsInteractor::class.java
            )
        )
    }

    /**
     * Returns the scope it is given, so the interactor is looked up in whichever scope requested
     * the page.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With no singleton or scope annotation reported, Toothpick does not keep this page as a
     * singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
