/*
 * Wraps a CommonProfile and delegates every CommonProfile member to it, adding a first name and a
 * user role that depend on which concrete profile type was wrapped. The create factory picks which
 * cached profile gets wrapped, based on whether Space is enabled in the current city.
 */
package com.quararo.profile.ries.data

import com.core.stuffs.string.empty
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.dataspace.Profile as SpaceProfile
import com.quararo.profile.ries.space.ProfileInteractorRies as SpaceProfileInteractorRies
import com.dorroro.profile.core.data.CommonProfile

class ProfileProvider(
        // todo подумать над тем чтобы получение профиля проходило выше по слоям
        private val profile: CommonProfile
) : CommonProfile by profile {

    /**
     * Computed once at construction, so later changes to the wrapped profile are not reflected; a
     * Profile's value goes through orEmpty, and any type other than the two handled ones yields an
     * empty string.
     */
    val firstName: String = when (profile) {
        is Profile -> profile.firstName.orEmpty()
        is SpaceProfile -> profile.firstName
        else -> String.empty()
    }

    /**
     * isPhotograph is read only on the Space branch; a Profile ignores it, and any other profile
     * type gives UNKNOWN.
     */
    fun getUserRole(isPhotograph: Boolean): UserRole = when (profile) {
        is Profile -> profile.getUserRole()
        is SpaceProfile -> profile.getUserRole(isPhotograph)
        else -> UserRole.UNKNOWN
    }

    companion object {
        fun create(
                oldProfileInteractor: ProfileInteractorRies,
                profileInteractor: SpaceProfileInteractorRies,
                citiesWithEnabledSpaceInteractor: CitiesWithEnabledSpaceInteractor
        ): ProfileProvider = ProfileProvider(
                // профиль из кэша Space, если он включён в текущем городе, иначе старый профиль
                when {
                    // The city check runs once per create call, so an existing provider keeps its
                    // profile even if the current city changes later.
                    citiesWithEnabledSpaceInteractor.isSpaceInCurrentCity() -> profileInteractor.getFromCache()
                    else -> oldProfileInteractor.getFromCache()
                }
        )
    }
}
