/*
 * Interactor that hands flat lookups to the repository, passing every call straight through except
 * getByIdsFromCache. That method joins the requested cached flats with the whole cache, fills in a
 * missing floors count and orders the result by price.
 */
package com.quararo.objects.flat

import com.core.models.data.flat.NewHouseFlat
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

import java.util.ArrayList

class NewHouseFlatInteractorImpl(private val newHouseFlatRepository: NewHouseFlatRepository) : NewHouseFlatInteractor {

    override fun getByIdFromNetwork(flatId: Long): Single<NewHouseFlat> = newHouseFlatRepository.getByIdFromNetwork(flatId)

    override fun getFromCache(): Maybe<List<NewHouseFlat>> = newHouseFlatRepository.getFromCache()

    /**
     * toSingle makes the zip fail with NoSuchElementException if the cache Maybe completes empty.
     * Both sources must emit before map runs.
     */
    override fun getByIdsFromCache(ids: ArrayList<Long>): Single<List<NewHouseFlat>> =
            newHouseFlatRepository.getByIdsFromCache(ids)
                    .zipWith(newHouseFlatRepository.getFromCache().toSingle())
                    .map { (flats, allFlats) ->
                        // Flats without a floor count take the highest floor among cached flats of the same complex
                        val floor = allFlats
                                .filter { it.newcomplexId == flats.firstOrNull()?.newcomplexId }
                                .maxByOrNull { it.floor }
                                ?.floor
                        // A flat with floors of 0 or below takes the highest floor found; for
                        // example, cached floors 3, 7 and 12 give 12. If nothing matches, floor is
                        // null and the flat keeps its own value. The list is then sorted by
                        // ascending price.
                        flats.map { item ->
                            item.copy(floors = (if (item.floors <= 0) floor else null) ?: item.floors)
                        }.sortedBy { it.price }
                    }

    override fun getByIdFromCache(id: Long): Single<NewHouseFlat> = newHouseFlatRepository.getByIdFromCache(id)

    override fun getByIdsFromNetwork(ids: List<Long>, paginationParams: PaginationParams): Single<List<NewHouseFlat>> = newHouseFlatRepository.getByIdsFromNetwork(ids, paginationParams)
}
