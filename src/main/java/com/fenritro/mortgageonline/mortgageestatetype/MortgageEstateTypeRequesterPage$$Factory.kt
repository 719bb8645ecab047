/*
 * Builds a MortgageEstateTypeRequesterPage for Toothpick. createInstance takes the catalogs
 * interactor from the given scope and passes it to the constructor.
 */
package com.fenritro.mortgageonline.mortgageestatetype

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `MortgageEstateTypeRequesterPage$$Factory` : Factory<MortgageEstateTypeRequesterPage> {

    override fun createInstance(scope: Scope): MortgageEstateTypeRequesterPage {
        return MortgageEstateTypeRequesterPage(
            getTargetScope(scope).getInstance(
                MortgageOnlineCatalogsInteractor::class.java
            )
        )
    }

    /**
     * Using the caller's scope unchanged means the interactor binding must be visible from that
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Neither annotation is reported, so no cached instance is implied.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
