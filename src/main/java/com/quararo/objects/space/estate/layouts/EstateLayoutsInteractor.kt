/*
 * Forwards every layout call to EstateLayoutsRepository unchanged, with no extra logic, so
 * threading, error mapping and result shaping all come from the repository. Most calls are keyed
 * by a ticket id, but getLayouts and getCategoriesCounts take an objectId instead.
 */
package com.quararo.objects.space.estate.layouts

import com.veltario.models.data.media.Layout
import com.veltario.models.data.media.LayoutResponse
import com.veltario.models.data.media.flatslayouts.LayoutItem
import com.veltario.models.data.media.flatslayouts.LayoutsCount
import com.quararo.objects.estate.layouts.EstateLayoutClass
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class EstateLayoutsInteractor @Inject constructor(private val estateLayoutsRepository: EstateLayoutsRepository) {

    /**
     * The id is handed to the repository's getByTicketId, so it must be a ticket id; each pair
     * links a String to its list of Layout.
     */
    fun getById(ticketId: Long): Single<List<Pair<String, List<Layout>>>> = estateLayoutsRepository.getByTicketId(ticketId)

    fun deleteSelected(ticketId: Long, ids: List<Long>): Completable =
        estateLayoutsRepository.deleteSelected(ticketId, ids)

    fun getLayouts(objectId: Long, layoutClass: EstateLayoutClass): Single<List<LayoutItem>> =
        estateLayoutsRepository.getLayouts(objectId, layoutClass)

    fun getCategoriesCounts(objectId: Long): Single<LayoutsCount> =
        estateLayoutsRepository.getCategoriesCounts(objectId)

    fun addLayout(ticketId: Long, path: String, order: Int): Completable {
        return estateLayoutsRepository.addLayout(ticketId, path, order)
    }

    fun getCount(ticketId: Long): Single<Int> =
        estateLayoutsRepository.getCount(ticketId)

    fun updateById(
        ticketId: Long,
        photoId: Long,
        order: Int,
        isVisible: Boolean,
    ): Single<List<LayoutResponse>> {
        // Forwards to the repository's updatePhoto: order and isVisible apply to the one photoId,
        // yet the caller receives a list of LayoutResponse.
        return estateLayoutsRepository.updatePhoto(ticketId, photoId, order, isVisible)
    }

}
