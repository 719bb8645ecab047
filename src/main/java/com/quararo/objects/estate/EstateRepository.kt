/*
 * Contract for estate data access, used by EstateInteractorImpl. Estates can be read by id from
 * the network or from a cache. They can also be queried as filtered, paged and ordered lists, or
 * counted and located by filter. The same contract covers cottage villages, deposit info, key
 * locations and url resolution.
 */
package com.quararo.objects.estate

import com.core.models.data.common.Count
import com.core.models.data.depositInfo.DepositInfo
import com.core.models.data.estate.CottageVillage
import com.core.models.data.estate.Estate
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.estate.keys.KeyLocation
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface EstateRepository {

    fun getByIdFromNetwork(id: Long): Single<Estate>

    fun getByIdFromCache(id: Long): Single<Estate>

    /**
     * Only filter, paginationParams and order are required. classType, needSaveToHistory and
     * likvidCity default to null or false. paginationParams is nullable, so callers may omit
     * paging.
     */
    fun get(
        filter: String,
        paginationParams: PaginationParams?,
        order: String,
        classType: String? = null,
        needSaveToHistory: Boolean = false,
        likvidCity: Long? = null
    ): Single<List<Estate>>

    /**
     * Returns Unit, not a reactive type, so the store happens when called rather than on
     * subscription.
     */
    fun put(estates: List<Estate>)

    fun count(filter: String?, estateClass: EstateClass?, likvidCity: Long?): Single<Count>

    fun getCoordinates(filter: String?, estateClass: EstateClass?, likvidCity: Long?): Single<List<ObjectCoordinates>>

    /**
     * Takes a list of ids and answers with one list, so several villages come back in one call.
     */
    fun getCottageVillagesByIds(id: List<Long>): Single<List<CottageVillage>>

    fun depositInfoObject(objectId: Long): Single<DepositInfo>

    fun depositInfoTicket(ticketId: Long): Single<DepositInfo>

    fun getEstateByUrl(url: String): Single<EstateUrl>

    fun getObjectKeysLocations(objectId: Long): Single<List<KeyLocation>>
}
