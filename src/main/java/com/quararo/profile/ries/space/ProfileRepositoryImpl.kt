/*
 * Keeps the profile as Gson JSON under one KeyValueStorage key and gets the profile, business card
 * link and balances by posting SpaceRequest bodies to the space Http client. Network reads return
 * mapped values without touching the cache; the interactor stores them through putInCache. The
 * call detection flag lives under its own per-id key, and each read of the profile takes the flag
 * from there instead of from the JSON.
 */
package com.quararo.profile.ries.space

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.quararo.profile.ries.dataspace.Balance
import com.quararo.profile.ries.dataspace.BalanceResponse
import com.quararo.profile.ries.dataspace.BusinessCardResponse
import com.quararo.profile.ries.dataspace.Profile
import com.quararo.profile.ries.dataspace.ProfileResponse
import com.quararo.profile.ries.dataspace.unauthorizedProfile
import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import io.reactivex.Observable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class ProfileRepositoryImpl(
    @SpaceHttp private val spaceHttp: Http,
    private val keyValueStorage: KeyValueStorage,
    private val gson: Gson
) : ProfileRepositoryRies {

    override fun observe(): Observable<Profile> =
        keyValueStorage.observe(SPACE_PROFILE_KEY)
            .map { getFromCache() }
            .startWith(getFromCache())

    override fun get(): Single<Profile> = spaceHttp.post<Single<ProfileResponse>> {
        QueriesBuilders(this).to("method", MobileInternalBusiness.usersMethod.getUserProfile.operationId)
        jsonBody(SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.usersMethod.getUserProfile))
    }.map { profileResponse ->
        with(getFromCache()) {
            // Fields the response lacks are carried over from the cached profile; !! needs the
            // cached notify to be non-null, or the Single fails.
            profileResponse.toDomain(callDetection, notify!!, businessCardLink)
        }
    }

    override fun getFromCache(): Profile =
        keyValueStorage.getString(SPACE_PROFILE_KEY)
            ?.let { gson.fromJson(it, Profile::class.java) }
            ?.let { obtainCallDetectionIsAllowed(it) }
            ?: unauthorizedProfile


    override fun putInCache(profile: Profile) {
        keyValueStorage.putString(SPACE_PROFILE_KEY, gson.toJson(profile))
    }

    override fun getBusinessCard(): Single<String> = spaceHttp.post<Single<BusinessCardResponse>> {
        QueriesBuilders(this).to("method", MobileInternalBusiness.usersMethod.getUserBusinessCard.operationId)
        jsonBody(SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.usersMethod.getUserBusinessCard))
    }.map { it.link.orEmpty() }

    override fun saveCallDetectionIsAllowed(isAllowed: Boolean): Profile {
        val updatedProfile = getFromCache().copy(callDetection = isAllowed)
        // The key is the constant followed directly by the id, so id 42 gives
        // SPACE_PROFILE_CALL_DETECTION_IS_ALLOWED42. This write is what keeps the change, since
        // getFromCache overrides the JSON value with it.
        keyValueStorage.putBoolean("${SPACE_PROFILE_CALL_DETECTION_IS_ALLOWED}${updatedProfile.id}", isAllowed)
        return updatedProfile.also { putInCache(it) }
    }

    // The call detection flag is kept under a separate key per profile id
    private fun obtainCallDetectionIsAllowed(profile: Profile): Profile {
        val areCallsAllowed = keyValueStorage.getBoolean("${SPACE_PROFILE_CALL_DETECTION_IS_ALLOWED}${profile.id}")
        return profile.copy(callDetection = areCallsAllowed)
    }

    override fun getMyBalance(): Single<List<Balance>> = spaceHttp.post<Single<List<BalanceResponse>>> {
        QueriesBuilders(this).to("method", MobileInternalBusiness.paymentsMethod.getMyBalance.operationId)
        jsonBody(SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.paymentsMethod.getMyBalance))
    }.map { response -> response.map { it.toDomain() } }

    companion object {
        private const val SPACE_PROFILE_KEY = "SPACE_PROFILE_KEY"
        private const val SPACE_PROFILE_CALL_DETECTION_IS_ALLOWED = "SPACE_PROFILE_CALL_DETECTION_IS_ALLOWED"
    }
}
