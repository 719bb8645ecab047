/*
 * Sits between callers and ProfileRepositoryRies. Cache reads and writes go straight to the
 * repository, while load and getBusinessCard fetch from the network and write results back through
 * put, so observers of the stored profile see each update. clear and load are built with
 * fromAction and flatMapCompletable, so they do nothing until subscribed.
 */
package com.quararo.profile.ries.space

import com.core.models.data.navigationspace.NavigationType
import com.core.stuffs.numbers.isNotNullOrBlank
import com.quararo.profile.ries.dataspace.Balance
import com.quararo.profile.ries.dataspace.Profile
import com.quararo.profile.ries.dataspace.unauthorizedProfile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ProfileInteractorImpl(
    private val profileRepository: ProfileRepositoryRies
) : ProfileInteractorRies {

    override fun observe(): Observable<Profile> = profileRepository.observe()

    override fun getFromCache(): Profile = profileRepository.getFromCache()

    override fun put(profile: Profile) {
        profileRepository.putInCache(profile)
    }

    override fun clear(): Completable =
        Completable.fromAction {
            // Clearing stores unauthorizedProfile instead of removing the entry.
            put(unauthorizedProfile)
        }

    override fun load(): Completable =
        profileRepository.get()
            .flatMapCompletable { profile -> Completable.fromAction { put(profile) } }
            .onErrorResumeNext { error ->
                if (NavigationType.isSpaceCity()) Completable.error(error)
                else Completable.complete()
            }

    override fun getBusinessCard(): Single<String> =
        profileRepository.getFromCache()
            .businessCardLink
            .let { if (it.isNotNullOrBlank()) Single.just(it.orEmpty()) else profileRepository.getBusinessCard() }
            .doOnSuccess { link ->
                put(getFromCache().copy(businessCardLink = link))
            }

    override fun saveCallDetectionIsAllowed(isAllowed: Boolean): Profile =
        profileRepository.saveCallDetectionIsAllowed(isAllowed)

    override fun getMyBalance(): Single<List<Balance>> =
        profileRepository.getMyBalance()
}
