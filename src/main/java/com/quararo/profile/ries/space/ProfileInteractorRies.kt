/*
 * Extends the generic ProfileInteractor contract, fixed to this module's Profile, with business
 * card lookup, call detection saving and balance retrieval.
 */
package com.quararo.profile.ries.space

import com.quararo.profile.ries.dataspace.Balance
import com.quararo.profile.ries.dataspace.Profile
import com.dorroro.profile.core.space.ProfileInteractor
import io.reactivex.Single

interface ProfileInteractorRies : ProfileInteractor<Profile> {
    fun getBusinessCard(): Single<String>
    fun saveCallDetectionIsAllowed(isAllowed: Boolean): Profile
    fun getMyBalance(): Single<List<Balance>>
}
