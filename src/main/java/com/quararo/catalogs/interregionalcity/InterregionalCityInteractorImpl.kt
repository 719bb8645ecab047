/*
 * Implements the interactor by passing each call unchanged to the injected
 * InterregionalCityRepository. Caching, network fallback and errors therefore all come from the
 * repository, and no threading is added here.
 */
package com.quararo.catalogs.interregionalcity

import com.core.models.data.interregionalcity.InterregionalCity
import io.reactivex.Single

class InterregionalCityInteractorImpl(
    private val interregionalCityRepository: InterregionalCityRepository,
) : InterregionalCityInteractor {

    override fun findByName(name: String): Single<List<InterregionalCity>> {
        return interregionalCityRepository.findByName(name)
    }

    override fun getById(id: Long): Single<InterregionalCity> {
        return interregionalCityRepository.getById(id)
    }

    override fun getFromNetwork(name: String): Single<List<InterregionalCity>> {
        return interregionalCityRepository.getFromNetwork(name)
    }
}
