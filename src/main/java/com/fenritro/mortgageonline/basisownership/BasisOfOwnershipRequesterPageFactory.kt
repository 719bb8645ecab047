/*
 * Builds BasisOfOwnershipRequesterPage for Toothpick, resolving MortgageOnlineCatalogsInteractor
 * from the given scope. getTargetScope hands back that scope itself.
 */
package com.fenritro.mortgageonline.basisownership

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `BasisOfOwnershipRequesterPage$$Factory` : Factory<BasisOfOwnershipRequesterPage> {
    override fun createInstance(scope: Scope): BasisOfOwnershipRequesterPage {
        return BasisOfOwnershipRequesterPage(
            getTargetScope(scope).getInstance(MortgageOnlineCatalogsInteractor::class.java)
        )
    }

    /**
     * Returning false here means no scope annotation applies, and the next flag says no singleton
     * is cached in the scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
