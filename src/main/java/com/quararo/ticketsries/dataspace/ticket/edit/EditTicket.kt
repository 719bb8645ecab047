package com.quararo.ticketsries.dataspace.ticket.edit

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.mnemonic.ticket.TicketStage
import com.quararo.parsecatalogs.dealsmembers.DealsMembersInteractor

/**
 * Builds the edit form from a loaded ticket. It takes the first email and the first active stage.
 * Missing estate class and type become flats and flat, and missing phones become an empty list.
 * clientId is 0 and fio null.
 */
fun TicketDetail.toEditTicket(
   phoneNumberFormatter: PhoneNumberFormatter,
   dealsMembersInteractor: DealsMembersInteractor
): EditTicket =
      EditTicket(
         id = id,
         email = client?.email?.firstOrNull(),
         name = client?.name,
         patronymic = client?.patronymic,
         lastName = client?.lastName,
         isEditableTicketObject = isEditableTicketObject,
         isCanEditTempObjType = isCanEditTempObjType,
         estateClass = estateClass ?: ObjectClass.FLATS,
         estateType = estateType ?: ObjectType.FLAT,
         ticketType = type,
         title = title,
         clientId = 0L,
         fio = null,
         phoneState = EditPhoneState(
            phones = client?.phones.orEmpty(),
            phoneNumberFormatter = phoneNumberFormatter
         ),
         isNewBuilding = isNewBuilding,
         dealMember = dealMember?.let { dealsMembersInteractor.getById(it.toLong()) },
         officeId = officeId,
         stage = allStages.firstOrNull { it.isActive }?.let { TicketStage[it.stageId] },
         objectId = objectId
      )
