package com.veltario.models.data.ticket

import com.core.models.data.coordinates.LatLng
import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.boolean_.orTrue
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.ticket.client.ClientInfo
import com.veltario.models.data.ticket.client.ContactParams
import com.veltario.models.data.ticket.client.PhonesParams
import com.veltario.models.data.ticket.regionalRelation.RegionalRelation
import com.veltario.models.data.ticket.rewardtask.RewardTask
import com.veltario.models.data.ticket.ticketstage.TicketStageItem
import io.objectbox.annotation.Entity
import java.util.Date

@Entity
data class TicketDetailEntity(
    var id: Long,
    val clientId: Long? = null,

    val clientFio: String? = null,
    val clientPhones: List<PhonesParams>? = null,
    val clientEmail: List<ContactParams>? = null,
    val viberLink: String? = null,
    val whatsAppLink: String? = null,
    val telegramLink: String? = null,
    val clientLastName: String? = null,
    val clientName: String? = null,
    val clientPatronymic: String? = null,
    val isEditableMainPhone: Boolean,
    val isEditableTicketObject: Boolean,
    val isCanEditTempObjType: Boolean? = null,
    val hasOnlineContractHistory: Boolean? = null,
    val isNewBuilding: Boolean,
    val realtorSurveyStatusDone: Boolean,
    val dateCreated: Date,
    val delayDate: Date? = null,
    val cancelDate: Date? = null,
    val statusId: Long,
    val title: String? = null,
    val estateClassId: Long? = null,
    val estateTypeId: Long? = null,
    val tempObjectClassId: Long? = null,
    val tempObjectTypeId: Long? = null,
    val sourceId: Long? = null,
    val typeId: Long,
    val objectId: Long? = null,
    val officeId: Long,
    val officeCoordinates: LatLng?,
    val address: Address? = null,
    val internalTasksCount: Int,
    val attachmentsCount: Int,
    val commentsCount: Int,
    val demandsCount: Int,
    val isFavorite: Boolean,
    val allStages: List<TicketStageItem>,
    val regionalRelation: RegionalRelation? = null,
    val regionalCommission: Long? = null,
    val rewardTask: RewardTask? = null,
    val currencyId: Long? = null,
    val isCanFixClient: Boolean,
    val dealMember: Long? = null
) {
    // Builds a new TicketDetail on each call and never writes back to the entity. client becomes
    // null only when all ten client fields are null. An empty clientPhones list is not null, so it
    // still produces a ClientInfo with every other field null. The same happens when only
    // telegramLink is set. status is looked up from both statusId and the TicketType for typeId,
    // so one statusId can resolve differently under different ticket types. estateClass and
    // estateType skip their lookups and stay null when their ids are null. isCanEditTempObjType,
    // hasOnlineContractHistory and currencyId pass through orTrue, orFalse and orZero, so a
    // missing stored value takes the default each of those helpers gives.
    fun toDomain(): TicketDetail =
        TicketDetail(
            id = id,
            client = if (listOf(
                    clientId, clientFio, clientName, clientPatronymic, clientLastName,
                    clientPhones, clientEmail, viberLink, whatsAppLink, telegramLink
                ).all { it == null }
            ) null else ClientInfo(
                id = clientId,
                fio = clientFio,
                name = clientName,
                patronymic = clientPatronymic,
                lastName = clientLastName,
                phones = clientPhones,
                email = clientEmail,
                viberLink = viberLink,
                whatsAppLink = whatsAppLink,
                telegramLink = telegramLink
            ),
            isEditableMainPhone = isEditableMainPhone,
            isEditableTicketObject = isEditableTicketObject,
            isCanEditTempObjType = isCanEditTempObjType.orTrue(),
            hasOnlineContractHistory = hasOnlineContractHistory.orFalse(),
            sourceId = sourceId,
            dateCreated = dateCreated,
            delayDate = delayDate,
            cancelDate = cancelDate,
            status = TicketStatus.get(statusId, TicketType.get(typeId)),
            title = title,
            type = TicketType.get(typeId),
            officeId = officeId,
            officeCoordinates = officeCoordinates,
            objectId = objectId,
            estateClass = estateClassId?.toLong()?.let { ObjectClass.get(it) },
            estateType = estateTypeId?.toLong()?.let { ObjectType.get(it) },
            tempObjectClassId = tempObjectClassId,
            tempObjectTypeId = tempObjectTypeId,
            address = address,
            internalTasksCount = internalTasksCount,
            attachmentsCount = attachmentsCount,
            commentsCount = commentsCount,
            demandsCount = demandsCount,
            isFavorite = isFavorite,
            allStages = allStages,
            regionalRelation = regionalRelation,
            rewardTask = rewardTask,
            regionalCommission = regionalCommission,
            isNewBuilding = isNewBuilding,
            realtorSurveyStatusDone = realtorSurveyStatusDone,
            currencyId = currencyId.orZero(),
            isCanFixClient = isCanFixClient,
            dealMember = dealMember
        )
}
