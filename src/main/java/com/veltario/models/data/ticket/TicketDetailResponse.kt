package com.veltario.models.data.ticket

import com.core.models.data.coordinates.LatLng
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.boolean_.orTrue
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.ticket.client.ClientInfo
import com.veltario.models.data.ticket.regionalRelation.RegionalRelationResponse
import com.veltario.models.data.ticket.rewardtask.RewardTaskResponse
import com.veltario.models.data.ticket.ticketstage.TicketStageItemResponse
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.google.gson.annotations.SerializedName

/**
 * Gson DTO of getMyTicketById. Every field is nullable or has a default because any key may be
 * missing from the JSON. The counts arrive as linkedTasks/linkedFiles/linkedDemands (see
 * TicketDetailEntity); linked tasks come as their type ids, so the count leaves out the stop-listed
 * types unless needOpenInsuranceAsWebView is on, as the internal tickets list does.
 */
class TicketDetailResponse {
    @SerializedName("id")
    private var id: Long = 0
    @SerializedName("client")
    private var client: ClientInfo? = null
    /**
     * Parsed with convertBySDF. deferredTo and canceledAt use convertBySDFOrNull instead and are
     * passed on as nullable dates.
     */
    @SerializedName("createdAt")
    private var dateCreated: String? = null
    @SerializedName("deferredTo")
    private var deferredTo: String? = null
    @SerializedName("canceledAt")
    private var canceledAt: String? = null
    /**
     * Mapped together with the ticket type through TicketStatus.get(status, TicketType.get(type)),
     * so both keys are needed to produce the status.
     */
    @SerializedName("status")
    private var status: Long = 0
    @SerializedName("type")
    private var type: Long = 0
    @SerializedName("title")
    private var title: String? = null
    @SerializedName("isEditableMainPhone")
    private var isEditableMainPhone: Boolean = false
    @SerializedName("isEditableTicketObject")
    private var isEditableTicketObject: Boolean = false
    /**
     * A missing value becomes true through orTrue. The other nullable Boolean fields of this class
     * fall back to false through orFalse.
     */
    @SerializedName("isCanEditTempObjType")
    private var isCanEditTempObjType: Boolean? = null
    @SerializedName("hasOnlineContractHistory")
    private var hasOnlineContractHistory: Boolean? = null
    /**
     * Mapped with ObjectClass.get only when present, and estateTypeId is mapped likewise with
     * ObjectType.get. The temp class and temp type ids below are passed on as raw numbers.
     */
    @SerializedName("estateClassId")
    private var estateClassId: Long? = null
    @SerializedName("estateTypeId")
    private var estateTypeId: Long? = null
    @SerializedName("tempObjectClassId")
    private var tempObjectClassId: Long? = null
    @SerializedName("tempObjectTypeId")
    private var tempObjectTypeId: Long? = null
    @SerializedName("sourceId")
    private var sourceId: Long? = null
    @SerializedName("address")
    private var address: TicketResponse.AddressResponse? = null
    @SerializedName("officeId")
    private var officeId: Long = 0
    @SerializedName("officeCoordinates")
    private var officeCoordinates: LatLng? = null
    @SerializedName("objectId")
    private var objectId: Long? = null
    @SerializedName("linkedTasksTypeIds")
    private var linkedTasksTypeIds: List<Long>? = null
    @SerializedName("linkedFilesCount")
    private var linkedFilesCount: Int? = null
    @SerializedName("commentsCount")
    private var commentsCount: Int? = null
    @SerializedName("linkedDemandsCount")
    private var linkedDemandsCount: Int? = null
    @SerializedName("isFavorite")
    private var isFavorite: Boolean = false
    @SerializedName("stages")
    private var stages: List<TicketStageItemResponse>? = null
    @SerializedName("regionalRelation")
    private var regionalRelation: RegionalRelationResponse? = null
    @SerializedName("rewardTask")
    private var rewardTask: RewardTaskResponse? = null
    @SerializedName("regionalCommission")
    private var regionalCommission: Long? = null
    @SerializedName("isNewBuilding")
    private var isNewBuilding: Boolean? = null
    @SerializedName("realtorSurveyStatusDone")
    private var realtorSurveyStatusDone: Boolean? = null
    /**
     * A missing currency becomes 0 through orZero, whereas regionalCommission and dealMember stay
     * null when missing.
     */
    @SerializedName("currencyId")
    private var currencyId: Long? = null
    @SerializedName("isCanFixClient")
    private var isCanFixClient: Boolean? = null
    @SerializedName("dealMember")
    private var dealMember: Long? = null

    /**
     * Example: if three ids are linked and one of them is on
     * InternalTaskType.internalTaskTypeIdsStopList, internalTasksCount is 2 with the flag off and
     * 3 with it on. TicketType.get(type) is called twice: once for the status and once for the
     * type field.
     */
    fun toDomain(needOpenInsuranceAsWebView: Boolean): TicketDetail = TicketDetail(
        id = id,
        client = client,
        dateCreated = dateCreated.convertBySDF("yyyy-MM-dd"),
        delayDate = deferredTo.convertBySDFOrNull("yyyy-MM-dd"),
        cancelDate = canceledAt.convertBySDFOrNull("yyyy-MM-dd"),
        status = TicketStatus.get(status, TicketType.get(type)),
        title = title,
        isEditableMainPhone = isEditableMainPhone,
        isEditableTicketObject = isEditableTicketObject,
        isCanEditTempObjType = isCanEditTempObjType.orTrue(),
        hasOnlineContractHistory = hasOnlineContractHistory.orFalse(),
        type = TicketType.get(type),
        estateClass = estateClassId?.let { ObjectClass.get(it) },
        estateType = estateTypeId?.let { ObjectType.get(it) },
        tempObjectClassId = tempObjectClassId,
        tempObjectTypeId = tempObjectTypeId,
        sourceId = sourceId,
        address = address?.toDomain(),
        officeId = officeId,
        officeCoordinates = officeCoordinates,
        objectId = objectId,
        internalTasksCount = linkedTasksTypeIds.orEmpty()
            .count { needOpenInsuranceAsWebView || !InternalTaskType.internalTaskTypeIdsStopList.contains(it) },
        attachmentsCount = linkedFilesCount.orZero(),
        commentsCount = commentsCount.orZero(),
        demandsCount = linkedDemandsCount.orZero(),
        isFavorite = isFavorite,
        allStages = stages.orEmpty().map { it.toDomain() },
        regionalRelation = regionalRelation?.toDomain(),
        rewardTask = rewardTask?.toDomain(),
        regionalCommission = regionalCommission,
        isNewBuilding = isNewBuilding.orFalse(),
        realtorSurveyStatusDone = realtorSurveyStatusDone.orFalse(),
        currencyId = currencyId.orZero(),
        isCanFixClient = isCanFixClient.orFalse(),
        dealMember = dealMember
    )
}
