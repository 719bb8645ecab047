/*
 * Holds one ticket's full detail as an immutable value and flattens it into a TicketDetailEntity
 * for storage. The mapping spreads the nested client into separate nullable fields and stores the
 * status, type, estate class and estate type by their ids. All other values pass through
 * unchanged.
 */
package com.veltario.models.data.ticket

import com.core.models.data.coordinates.LatLng
import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.ticket.client.ClientInfo
import com.veltario.models.data.ticket.regionalRelation.RegionalRelation
import com.veltario.models.data.ticket.rewardtask.RewardTask
import com.veltario.models.data.ticket.ticketstage.TicketStageItem
import java.util.Date

/**
 * A null client, estateClass or estateType is allowed. Each one then yields null for every value
 * taken from it in toDb, so a ticket without a client stores null for all eleven client values.
 */
data class TicketDetail(
    val id: Long,
    val client: ClientInfo?,
    val dateCreated: Date,
    val delayDate: Date?,
    val cancelDate: Date?,
    val status: TicketStatus,
    val title: String?,
    val isEditableMainPhone: Boolean,
    val isEditableTicketObject: Boolean,
    val isCanEditTempObjType: Boolean,
    val hasOnlineContractHistory: Boolean,
    val type: TicketType,
    val estateClass: ObjectClass?,
    val estateType: ObjectType?,
    val tempObjectClassId: Long?,
    val tempObjectTypeId: Long?,
    val sourceId: Long?,
    val address: Address?,
    val officeId: Long,
    val officeCoordinates: LatLng?,
    val objectId: Long?,
    val internalTasksCount: Int,
    val attachmentsCount: Int,
    val commentsCount: Int,
    val demandsCount: Int,
    val isFavorite: Boolean,
    val allStages: List<TicketStageItem>,
    val regionalRelation: RegionalRelation?,
    val rewardTask: RewardTask?,
    val regionalCommission: Long?,
    val isNewBuilding: Boolean,
    val realtorSurveyStatusDone: Boolean,
    val currencyId: Long,
    val isCanFixClient: Boolean,
    val dealMember: Long?
) {

    /**
     * Arguments are positional, so their order must match the TicketDetailEntity constructor, and
     * it differs from this class's own declaration order. For example, isNewBuilding follows
     * hasOnlineContractHistory here. Swapping two same-typed values, such as officeId and objectId
     * or two of the four Int counts, still compiles but stores the wrong data.
     */
    fun toDb(): TicketDetailEntity = TicketDetailEntity(
        id,
        client?.id,
        client?.fio,
        client?.phones,
        client?.email,
        client?.viberLink,
        client?.whatsAppLink,
        client?.telegramLink,
        client?.lastName,
        client?.name,
        client?.patronymic,
        isEditableMainPhone,
        isEditableTicketObject,
        isCanEditTempObjType,
        hasOnlineContractHistory,
        isNewBuilding,
        realtorSurveyStatusDone,
        dateCreated,
        delayDate,
        cancelDate,
        status.id,
        title,
        estateClass?.id,
        estateType?.id,
        tempObjectClassId,
        tempObjectTypeId,
        sourceId,
        type.id,
        objectId,
        officeId,
        officeCoordinates,
        address,
        internalTasksCount,
        attachmentsCount,
        commentsCount,
        demandsCount,
        isFavorite,
        allStages,
        regionalRelation,
        regionalCommission,
        rewardTask,
        currencyId,
        isCanFixClient,
        dealMember
    )
}
