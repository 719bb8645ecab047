/*
 * Profile use cases that mostly delegate to ProfileRepositoryRies and write results back into the
 * cached profile. load fetches the profile and stores it. clear overwrites the cache with
 * unauthorizedProfile. getBusinessCard and buildPersonalLink merge network results into the cached
 * copy.
 */
package com.quararo.profile.ries

import com.core.stuffs.numbers.isNotNullOrBlank
import com.quararo.profile.ries.data.Profile
import com.quararo.profile.ries.data.unauthorizedProfile
import com.dorroro.profile.core.data.balance.Balance
import com.dorroro.profile.core.data.personallink.PersonalLink
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ProfileInteractorImpl @Inject constructor(
    private val profileRepository: ProfileRepositoryRies
) : ProfileInteractorRies {

    /**
     * Answers from the cached profile only, synchronously and without any request.
     */
    override fun isAuthorized(): Boolean {
        return getFromCache().isAuthorized
    }

    override fun observe(): Observable<Profile> {
        return profileRepository.observe()
    }

    override fun load(): Completable {
        // The fetched profile is cached inside the Completable, so completion means the cache is
        // updated; the profile itself is not emitted.
        return profileRepository.get().flatMapCompletable { Completable.fromAction { put(it) } }
    }

    /**
     * Unlike load, returns the fetched profile without caching it.
     */
    override fun get(): Single<Profile> {
        return profileRepository.get()
    }

    override fun put(profile: Profile) {
        return profileRepository.putInCache(profile)
    }

    override fun clear(): Completable {
        // Deferred: the cache is not reset until the Completable is subscribed.
        return Completable.fromAction { put(unauthorizedProfile) }
    }

    override fun getFromCache(): Profile {
        return profileRepository.getFromCache()
    }

    override fun getBalance(): Single<Balance> {
        return profileRepository.getBalance()
    }

    override fun getBusinessCard(): Single<String> {
        // A cached link that passes isNotNullOrBlank is reused without a request; otherwise the
        // repository fetches it.
        val existingBusinessCardLink = profileRepository.getFromCache().businessCardLink
        val fromNetwork =
            if (existingBusinessCardLink.isNotNullOrBlank()) Single.just(existingBusinessCardLink.orEmpty())
            else profileRepository.getBusinessCard()

        // Both branches rewrite the cache; the profile is re-read at success time, so only
        // businessCardLink changes and other fields keep their latest cached values.
        return fromNetwork.doOnSuccess {
            put(
                getFromCache().copy(
                    businessCardLink = it
                )
            )
        }
    }

    override fun buildPersonalLink(): Single<PersonalLink> {
        // Only the link field of the freshly read cached profile is replaced.
        return profileRepository.buildPersonalLink().doOnSuccess {
            put(
                getFromCache().copy(
                    link = it.link
                )
            )
        }
    }

    override fun saveCallDetectionIsAllowed(isAllowed: Boolean): Profile {
        return profileRepository.saveCallDetectionIsAllowed(isAllowed)
    }

}
