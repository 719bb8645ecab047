package com.quararo.objects.estate.layouts

import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.quararo.objects.R
import com.quararo.objects.estate.photos.SuccessResponse

import io.reactivex.Completable
import io.reactivex.Single

import network.UploadFile

class EstateLayoutsInteractor(
    private val notificationBannerInteractor: NotificationBannerInteractor,
    private val estateLayoutsRepository: EstateLayoutsRepository,
    private val resourceManager: ResourceManager,
) {
    /**
     * The Triple's order is generic, series, replanning; each string count goes through
     * toIntOrNull, so "12" gives 12 while "abc" gives null before orZero.
     */
    fun getCategoriesCounts(objectId: Long): Single<Triple<Int, Int, Int>> {
        return estateLayoutsRepository.getLayoutsCategoriesCount(objectId)
            .map {
                Triple(
                    first = it.generic.toIntOrNull().orZero(),
                    second = it.series.toIntOrNull().orZero(),
                    third = it.replanning.toIntOrNull().orZero(),
                )
            }
    }

    /**
     * Always yields three titled groups in a fixed order (ready, not outlined, 3D), even when some
     * lists are empty.
     */
    fun getById(id: Long): Single<List<Pair<String, List<EstateLayout>>>> {
        return estateLayoutsRepository.getByObjectId(id)
            .map { items ->
                items.map { it.toDomain() }
            }
            .map { layouts ->
                groupByCategory(layouts)
            }
    }

    fun getLayouts(
        id: Long,
        layoutsClass: EstateLayoutClass,
        isNewhouseId: Boolean? = null,
        roomsCnt: Int? = null,
    ): Single<List<LayoutItem>> {
        // The class travels as its key string, so Series sends "series-layouts"; isNewhouseId and
        // roomsCnt are forwarded even when null.
        return estateLayoutsRepository.getLayouts(id, layoutsClass.key, isNewhouseId, roomsCnt)
            .map { items ->
                items.map { it.toDomain() }
            }
    }

    fun uploadLayoutByData(
        data: ByteArray,
        name: String,
        objectId: Long,
    ): Single<EstateLayout> {
        // Both upload variants return the layout the repository creates; only the source differs,
        // raw bytes with a name here and an UploadFile below.
        return estateLayoutsRepository.uploadLayout(data, name, objectId)
            .also { notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED) }
    }

    fun uploadLayoutByUrl(
        file: UploadFile,
        objectId: Long,
    ): Single<EstateLayout> {
        return estateLayoutsRepository.uploadLayout(file, objectId)
            .also { notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED) }
    }

    fun addLayout(
        uri: String,
        objectId: Long,
        order: Int,
    ): Completable {
        return estateLayoutsRepository.addLayout(uri, objectId, order)
            .also { notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED) }
    }

    /**
     * The count stays the string the repository returns; unlike getCategoriesCounts, nothing is
     * parsed.
     */
    fun getCount(id: Long): Single<String> {
        return estateLayoutsRepository.getCountByObjectId(id)
            .map { it.count }
    }

    fun updateById(
        photoId: Long,
        order: Int,
        isVisible: Boolean,
    ): Single<ObjectLayoutResponse> {
        return estateLayoutsRepository.updatePhoto(
            photoId,
            request = UpdateLayoutRequest(
                order = order,
                type = when {
                    // true maps to READY and false to DRAFT; the request carries the enum's value,
                    // not the enum itself.
                    isVisible -> LayoutType.READY
                    else -> LayoutType.DRAFT
                }.value
            )
        ).also { notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED) }
    }

    fun deleteSelected(
        objectId: Long,
        selectedIds: List<Long>,
    ): Single<SuccessResponse> {
        return estateLayoutsRepository.deleteSelected(
            objectId,
            selectedIds.joinToString(",", "[", "]")
        )
            .also { notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED) }
    }

    /**
     * Each type filter is sorted by order descending, so orders 1, 5, 3 come out as 5, 3, 1. A
     * layout whose type is none of READY, DRAFT or VIRTUAL lands in no group.
     */
    private fun groupByCategory(layouts: List<EstateLayout>): List<Pair<String, List<EstateLayout>>> {
        val visible = layouts
            .filter { it.layoutType == LayoutType.READY }
            .sortedByDescending { it.order }
        val hidden = layouts
            .filter { it.layoutType == LayoutType.DRAFT }
            .sortedByDescending { it.order }
        val type3d = layouts
            .filter { it.layoutType == LayoutType.VIRTUAL }
            .sortedByDescending { it.order }

        return listOf(
            resourceManager.getString(R.string.estate_edit_layouts_ready) to visible,
            resourceManager.getString(R.string.estate_edit_layouts_not_outlined) to hidden,
            resourceManager.getString(R.string.estate_edit_layouts_3d) to type3d,
        )
    }
}
