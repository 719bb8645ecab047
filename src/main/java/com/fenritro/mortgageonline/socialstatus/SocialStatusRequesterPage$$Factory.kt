/*
 * Builds SocialStatusRequesterPage objects for Toothpick by resolving a
 * MortgageOnlineCatalogsInteractor from the given scope and passing it to the constructor, with no
 * scope binding or singleton caching.
 */
package com.fenritro.mortgageonline.socialstatus

import toothpick.Factory
import toothpick.Scope

class `SocialStatusRequesterPage$$Factory` : Factory<SocialStatusRequesterPage> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SocialStatusRequesterPage {
        val targetScope = getTargetScope(scope)
        // The interactor must be resolvable from this scope or one of its ancestors.
        val param1 = targetScope.getInstance(com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor::class.java)
        return SocialStatusRequesterPage(param1)
    }

    /**
     * Returning false leaves the page unscoped, so every createInstance call builds a new page.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
