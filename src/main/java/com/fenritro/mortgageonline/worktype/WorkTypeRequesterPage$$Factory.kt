/*
 * Builds WorkTypeRequesterPage objects for Toothpick. It resolves a
 * MortgageOnlineCatalogsInteractor from the given scope and hands it to the constructor, declaring
 * neither a scope nor singleton caching.
 */
package com.fenritro.mortgageonline.worktype

import toothpick.Factory
import toothpick.Scope

class `WorkTypeRequesterPage$$Factory` : Factory<com.fenritro.mortgageonline.worktype.WorkTypeRequesterPage> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): com.fenritro.mortgageonline.worktype.WorkTypeRequesterPage {
        val targetScope = getTargetScope(scope)
        // The scope or an ancestor must be able to provide the interactor.
        val param1 = targetScope.getInstance(com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor::class.java)
        return com.fenritro.mortgageonline.worktype.WorkTypeRequesterPage(param1)
    }

    /**
     * With no scope annotation, each createInstance call produces a new page instead of a shared
     * one.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
