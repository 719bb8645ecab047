/*
 * Searches houses by city and by gp text, then caches them. It builds a filter and hands it, with
 * the paging values, to DefinitionObjectRepository, which loads, converts and stores the results.
 * The lookup by street and house number and the lookup by id pass straight through to the
 * repository: the first goes to the network and the second reads only the local house box.
 */
package com.quararo.objects.create.definitionobject

import com.core.models.data.createobject.flat.DefinitionObject
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

class DefinitionObjectInteractor(
    private val definitionObjectRepository: DefinitionObjectRepository
) {
    fun getAndPutToCache(
        cityId: Long,
        paginationParams: PaginationParams
    ): Single<List<DefinitionObject>> {

        val filterBuilder = FilterBuilder()
        filterBuilder
            .apply {
                // The two conditions are joined with and: city_id must equal the city exactly,
                // while gp is compared with like against the user's query text.
                and {
                    "city_id" equals cityId.toString()
                    "gp" like paginationParams.query
                }
            }


        // build() turns the filter into the string the repository sends as the filter query
        // parameter.
        return definitionObjectRepository.getAndPutToCache(
            filterBuilder.build(),
            paginationParams
        )
    }

    fun getByStreetIdAndHouseNumber(
        streetId: Long,
        houseNumber: String
    ): Single<DefinitionObject> =
        definitionObjectRepository.getByStreetIdAndHouseNumber(
            streetId = streetId,
            houseNumber = houseNumber
        )

    companion object {}

    fun getFromCacheById(gpId: Long): Single<DefinitionObject> {
        return definitionObjectRepository.getFromCacheById(gpId)
    }
}
