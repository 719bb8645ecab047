/*
 * Toothpick factory that builds ParseCatalogsInteractorImpl with the ParseCatalogsRepository from
 * the given scope. It uses the scope unchanged and makes no singleton itself.
 */
package com.quararo.parsecatalogs

import toothpick.Factory
import toothpick.Scope

class `ParseCatalogsInteractorImpl$$Factory` : Factory<ParseCatalogsInteractorImpl> {

    override fun createInstance(scope: Scope?): ParseCatalogsInteractorImpl = ParseCatalogsInteractorImpl(
            getTargetScope(scope)!!.getInstance(ParseCatalogsRepository::class.java)
    )

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
