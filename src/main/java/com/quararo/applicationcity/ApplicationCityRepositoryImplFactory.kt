/*
 * Builds ApplicationCityRepositoryImpl for Toothpick from the profile repository and
 * CityInteractor found in the requesting scope.
 */
package com.quararo.applicationcity

import com.quararo.catalogs.city.CityInteractor
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile

import toothpick.Factory
import toothpick.Scope

class `ApplicationCityRepositoryImpl$$Factory` : Factory<ApplicationCityRepositoryImpl> {
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope
    override fun createInstance(scope: Scope): ApplicationCityRepositoryImpl {
        val targetScope = getTargetScope(scope)
        // The lookup key is the raw ProfileRepository class, and generic arguments are erased at
        // runtime, so the cast to ProfileRepository<CommonProfile> is unchecked.
        val profileRepository = targetScope.getInstance(ProfileRepository::class.java) as ProfileRepository<CommonProfile>
        val cityInteractor = targetScope.getInstance(CityInteractor::class.java)
        return ApplicationCityRepositoryImpl(profileRepository, cityInteractor)
    }
}
