/*
 * Exposes the Russian region search as a single-result stream, passing pagination unchanged to
 * RegionRepository.
 */
package com.quararo.catalogs.space.regions

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.regions.Region
import io.reactivex.Single

class RegionInteractor(private val regionsRepository: RegionRepository) {
    fun getRussianRegions(params: PaginationParams): Single<List<Region>> = regionsRepository.getRussianRegions(params)
}
