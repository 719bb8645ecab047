/*
 * Extends the generic ProfileRepository for this module's Profile type with balance, business
 * card, personal link and call-detection operations that ProfileRepositoryImpl provides.
 */
package com.quararo.profile.ries

import com.quararo.profile.ries.data.Profile
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.balance.Balance
import com.dorroro.profile.core.data.personallink.PersonalLink
import io.reactivex.Single

interface ProfileRepositoryRies : ProfileRepository<Profile> {
    fun getBalance(): Single<Balance>
    fun getBusinessCard(): Single<String>
    fun buildPersonalLink(): Single<PersonalLink>
    fun saveCallDetectionIsAllowed(isAllowed: Boolean): Profile
}
