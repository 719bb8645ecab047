/*
 * Data-side counterpart of ProfileInteractorRies: the generic ProfileRepository contract for
 * Profile, plus the business card, call detection and balance operations.
 */
package com.quararo.profile.ries.space

import com.quararo.profile.ries.dataspace.Balance
import com.quararo.profile.ries.dataspace.Profile
import com.dorroro.profile.core.space.ProfileRepository
import io.reactivex.Single

interface ProfileRepositoryRies : ProfileRepository<Profile> {
    fun getBusinessCard(): Single<String>
    fun saveCallDetectionIsAllowed(isAllowed: Boolean): Profile
    fun getMyBalance(): Single<List<Balance>>
}
