/*
 * Implements both denied-action interfaces by passing the synchronous city lookups straight to the
 * checker repository. The two Rx methods answer with fixed values and never call the repository.
 */
package com.mirarel.business.deniedactions

import com.core.models.data.deniedaction.DeniedAction
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerRepository
import com.quararo.catalogs.deniedaction.DeniedActionInteractor

import io.reactivex.Single

class DeniedActionInteractorImpl(
    private val deniedActionRepository: DeniedActionCheckerRepository
) : DeniedActionInteractor, DeniedActionCheckerInteractor {

    override fun checkDeniedAction(cityId: Long, deniedAction: String): Boolean
        = deniedActionRepository.checkDeniedAction(cityId, deniedAction)

    override fun getDeniedAction(cityId: Long): List<DeniedAction> = deniedActionRepository.getDeniedAction(cityId)

    /**
     * Emits false for every city id on subscription, without touching the repository or network.
     */
    override fun singleCheckDisplayHouseNumByCityId(cityId: Long) = Single.just(false)

    override fun getAllDeniedActionsByCityId(cityId: Long): Single<List<String>> = Single.just(listOf())
}
