/*
 * Builds a MortgagePropertyEstateTypeRequesterPage for Toothpick. createInstance pulls the
 * catalogs interactor from the passed scope and passes it to the constructor.
 */
package com.fenritro.mortgageonline.propertyestatetype

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `MortgagePropertyEstateTypeRequesterPage$$Factory` : Factory<MortgagePropertyEstateTypeRequesterPage> {

    override fun createInstance(scope: Scope): MortgagePropertyEstateTypeRequesterPage {
        return MortgagePropertyEstateTypeRequesterPage(
            getTargetScope(scope).getInstance(
                MortgageOnlineCatalogsInteractor::class.java
            )
        )
    }

    /**
     * Dependencies come from the caller's own scope, because this returns that scope unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
