/*
 * Builds ApplicationCityInteractorImpl for Toothpick by resolving ApplicationCityRepository from
 * the scope passed in.
 */
package com.quararo.applicationcity

import toothpick.Factory
import toothpick.Scope

class `ApplicationCityInteractorImpl$$Factory` : Factory<ApplicationCityInteractorImpl> {
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    /**
     * Returns the scope unchanged, so the dependency comes from whichever scope asks for this
     * object.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun createInstance(scope: Scope): ApplicationCityInteractorImpl {
        val targetScope = getTargetScope(scope)
        val applicationCityRepository = targetScope.getInstance(ApplicationCityRepository::class.java)
        return ApplicationCityInteractorImpl(applicationCityRepository)
    }
}
