/*
 * Loads omni chat tokens for the user's work office when the remote flag IsOmniChatEnabled is on,
 * and returns an empty list otherwise. The office id comes from the RIES profile cache, with the
 * other profile interactor's cache as a fallback. Token responses fetched for that id are mapped
 * to domain tokens and handed to putTokens, which comes from OmniTokensRepository.
 */
package com.mirarel.business.omni

import com.core.models.data.chat.omni.token.OmniToken
import com.core.models.data.chat.omni.token.OmniTokenResponse
import com.quararo.chat.omnichat.OmniTokensRepository
import com.quararo.chat.remoteconfig.IsOmniChatEnabled
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.dorroro.profile.core.ProfileInteractor
import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import io.reactivex.Single
import network.Http
import network.types.TypeToken

class OmniTokensRepositoryImpl(
    private val profileInteractorRies: ProfileInteractorRies,
    private val profileInteractor: ProfileInteractor<Profile>,
    private val http: Http,
    override val gson: Gson,
    override val keyValueStorage: KeyValueStorage
) : OmniTokensRepository {

    override fun loadTokens(): Single<List<OmniToken>> {
        return if (IsOmniChatEnabled.isEnabled) {
            // A null id makes fromCallable emit an error, so a missing or non-positive RIES id
            // falls back to the second cache just like a throwing read; if that id is also null,
            // the Single fails.
            Single
                .fromCallable { loadWorkAddressId() }
                .onErrorReturn { loadWorkAddressIdFromCache(it) }
                .flatMap { loadTokensFor(it!!) }
                .map { tokens -> tokens.map { it.toDomain() } }
                .doOnSuccess { putTokens(it) }
        } else {
            // With the flag off, no profile is read, no request is made and nothing is stored.
            Single.just(emptyList())
        }
    }

    private fun loadWorkAddressId(): Long? {
        val workAddressId = profileInteractorRies.getFromCache().workAddressId
        // Zero and negative ids count as absent, so -1 returns null and triggers the fallback.
        if (workAddressId == null || workAddressId <= 0) return null
        return workAddressId
    }

    // Used when no positive work address id is available from the RIES profile
    private fun loadWorkAddressIdFromCache(it: Throwable) =
        profileInteractor.getFromCache().workAddressId

    private fun loadTokensFor(
        officeId: Long
    ): Single<List<OmniTokenResponse>> {
        // An officeId of 42 requests v1/catalogs/omni-tokens/42.
        return http.get("v1/catalogs/omni-tokens/$officeId")
    }
}
