/*
 * Wraps the space HTTP service's media methods for an estate's layouts: it reads, adds, updates
 * and deletes them and maps the responses to domain types. Every call posts a SpaceRequest and
 * also sends that method's operation id as the method query parameter. The ticket-based reads
 * share getMedia, and the object-based reads share getAllTypeLayouts. The calls that change data
 * set the OBJECT_EDITED banner trigger only after the server call succeeds.
 */
package com.quararo.objects.space.estate.layouts

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.models.data.media.Layout
import com.veltario.models.data.media.LayoutResponse
import com.veltario.models.data.media.LayoutType
import com.veltario.models.data.media.flatslayouts.FlatsLayoutsResponse
import com.veltario.models.data.media.flatslayouts.LayoutItem
import com.veltario.models.data.media.flatslayouts.LayoutsCount
import com.veltario.models.data.media.flatslayouts.LayoutsResponse
import com.quararo.objects.R
import com.quararo.objects.estate.layouts.EstateLayoutClass
import com.quararo.objects.space.estate.AttachmentRequest
import com.quararo.objects.space.estate.EstateDeleteMediaBodyRequest
import com.quararo.objects.space.estate.EstateMediaEntityRequest
import com.quararo.objects.space.estate.EstateMediaRequest
import com.quararo.objects.space.estate.EstateUpdateMediaRequestBody
import com.quararo.objects.space.estate.FieldsUpdateRequest
import com.quararo.objects.space.estate.MediaRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.jsonBody
import network.dsl.queries

class EstateLayoutsRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http,
    private val resourceManager: ResourceManager,
    private val notificationBannerInteractor: NotificationBannerInteractor,
) {

    /**
     * Always yields three title and list pairs in the fixed order ready, not outlined, 3D. A
     * category with no layouts still appears with an empty list, and layouts of any other type are
     * dropped.
     */
    fun getByTicketId(ticketId: Long): Single<List<Pair<String, List<Layout>>>> = getMedia(ticketId)
        .map { photos -> photos.map(LayoutResponse::toDomain) }
        .map(this@EstateLayoutsRepository::groupByCategory)

    /**
     * The Generic class selects the typical layouts, and every other class gets the full-series
     * list.
     */
    fun getLayouts(
        objectId: Long,
        layoutClass: EstateLayoutClass,
    ): Single<List<LayoutItem>> = getAllTypeLayouts(objectId)
            .map { layouts -> if (layoutClass is EstateLayoutClass.Generic) layouts.typical else layouts.fullSeries }
            .map { layouts -> layouts.map(LayoutsResponse::toDomain) }

    /**
     * Sends all selected ids in one request tied to the ticket relation. The banner trigger runs
     * only on completion, so a failed request leaves it unset.
     */
    fun deleteSelected(ticketId: Long, selectedIds: List<Long>): Completable = spaceHttp.post<Completable> {
        queries { to("method", MobileInternalBusiness.mediaMethod.deleteFromRelation.operationId) }
        jsonBody(
            SpaceRequest.create(
                service = MobileInternalBusiness,
                method = MobileInternalBusiness.mediaMethod.deleteFromRelation,
                body = EstateDeleteMediaBodyRequest(
                    ids = selectedIds,
                    relation = EstateMediaRequest(ticketId = ticketId),
                )
            )
        )
    }.doOnComplete { notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED) }

    /**
     * The extension is the text after the last dot of path, so plans/flat.png gives png, and a
     * path with no dot is sent whole as ext. The order argument is stored as the layout's weight,
     * and dir is always the fixed ecosystem value.
     */
    fun addLayout(ticketId: Long, path: String, order: Int): Completable = spaceHttp.post<Completable> {
        queries { to("method", MobileInternalBusiness.mediaMethod.addFlatLayouts.operationId) }
        jsonBody(SpaceRequest.create(
            service = MobileInternalBusiness,
            method = MobileInternalBusiness.mediaMethod.addFlatLayouts,
            body = AddFlatLayoutsRequest(
                path = path,
                dir = "ecosystem",
                ext = path.substringAfterLast("."),
                fields = MediaLayoutIsMainRequest(
                    weight = order,
                )
            ),
            params = EstateMediaEntityRequest(
                ticketId = ticketId,
            )
        ))
    }.doOnComplete { notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED) }

    /**
     * Counts every returned item whatever its type, so the result can exceed the total of the
     * three groups from getByTicketId.
     */
    fun getCount(ticketId: Long): Single<Int> = getMedia(ticketId).map(List<LayoutResponse>::count)

    /**
     * Same object-level request as getLayouts, reduced to per-category counts instead of items.
     */
    fun getCategoriesCounts(objectId: Long): Single<LayoutsCount> = getAllTypeLayouts(objectId)
        .map(FlatsLayoutsResponse::toCount)

    /**
     * Shared by getLayouts and getCategoriesCounts. Nothing is cached, so each call makes its own
     * network request.
     */
    private fun getAllTypeLayouts(objectId: Long) = spaceHttp.post<Single<FlatsLayoutsResponse>> {
        queries { to("method", MobileInternalBusiness.mediaMethod.getFlatsLayouts.operationId) }
        jsonBody(SpaceRequest.create(
            service = MobileInternalBusiness,
            method = MobileInternalBusiness.mediaMethod.getFlatsLayouts,
            params = FlatsLayoutRequest(objectId)
        ))
    }

    /**
     * Ticket-level media list shared by getByTicketId and getCount.
     */
    private fun getMedia(ticketId: Long) = spaceHttp.post<Single<List<LayoutResponse>>> {
        queries { to("method", MobileInternalBusiness.mediaMethod.getLayouts.operationId) }
        jsonBody(SpaceRequest.create(
            service = MobileInternalBusiness,
            method = MobileInternalBusiness.mediaMethod.getLayouts,
            params = EstateMediaRequest(ticketId = ticketId)
        ))
    }

    /**
     * One flag drives the type and both visibility fields. True sends READY with showOnSite and
     * isMain set, and false sends DRAFT with both cleared. Each call updates a single attachment,
     * and the banner trigger runs on success.
     */
    fun updatePhoto(ticketId: Long, photoId: Long, order: Int, isVisible: Boolean) =
        spaceHttp.post<Single<List<LayoutResponse>>> {
            queries { to("method", MobileInternalBusiness.mediaMethod.updateLayouts.operationId) }
            jsonBody(SpaceRequest.create(
                service = MobileInternalBusiness,
                method = MobileInternalBusiness.mediaMethod.updateLayouts,
                body = EstateUpdateMediaRequestBody(
                    entityId = ticketId,
                    attachments = listOf(
                        AttachmentRequest(
                            attachmentId = photoId,
                            media = MediaRequest((if (isVisible) LayoutType.READY else LayoutType.DRAFT).key.toLong()),
                            fields = FieldsUpdateRequest(
                                showOnSite = isVisible,
                                isMain = isVisible,
                                weight = order,
                            ),
                        )
                    ),
                )
            ))
        }.doOnSuccess { notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED) }

    /**
     * sortedBy is stable, so layouts with equal order keep their server order within a group.
     */
    private fun groupByCategory(layouts: List<Layout>): List<Pair<String, List<Layout>>> {
        val ready = layouts.filter { it.type == LayoutType.READY }.sortedBy(Layout::order)
        val notOutlined = layouts.filter { it.type == LayoutType.DRAFT }.sortedBy(Layout::order)
        val threeD = layouts.filter { it.type == LayoutType.LAYOUTS_3D }.sortedBy(Layout::order)
        return listOf(
            resourceManager.getString(R.string.estate_edit_layouts_ready) to ready,
            resourceManager.getString(R.string.estate_edit_layouts_not_outlined) to notOutlined,
            resourceManager.getString(R.string.estate_edit_layouts_3d) to threeD,
        )
    }
}
