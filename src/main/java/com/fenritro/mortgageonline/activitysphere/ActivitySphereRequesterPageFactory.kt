/*
 * Toothpick factory for ActivitySphereRequesterPage. It pulls the catalog interactor from the
 * scope passed in, since getTargetScope returns that same scope unchanged.
 */
package com.fenritro.mortgageonline.activitysphere

import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `ActivitySphereRequesterPage$$Factory` : Factory<ActivitySphereRequesterPage> {
    override fun createInstance(scope: Scope): ActivitySphereRequesterPage {
        return ActivitySphereRequesterPage(
            getTargetScope(scope).getInstance(MortgageOnlineCatalogsInteractor::class.java)
        )
    }

    /**
     * With both flags false, the page is neither bound to a scope nor kept as a scope singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
