/*
 * Extends the generic ProfileInteractor for this module's Profile type with balance, business
 * card, personal link and call-detection operations; ProfileInteractorImpl implements them by
 * delegation.
 */
package com.quararo.profile.ries

import com.quararo.profile.ries.data.Profile
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.balance.Balance
import com.dorroro.profile.core.data.personallink.PersonalLink
import io.reactivex.Single

interface ProfileInteractorRies: ProfileInteractor<Profile> {
    fun getBalance(): Single<Balance>
    fun getBusinessCard(): Single<String>
    fun buildPersonalLink(): Single<PersonalLink>
    fun saveCallDetectionIsAllowed(isAllowed: Boolean): Profile
}
