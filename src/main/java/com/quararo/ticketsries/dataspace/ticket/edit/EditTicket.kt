/*
 * Turns a loaded ticket into an editable snapshot and builds from it the payloads the app sends: a
 * create request, an edit request, or the form state of the editing screen. toEditTicket fills the
 * snapshot from TicketDetail and wraps the client's phones in an EditPhoneState. Both request
 * builders read that state's phone list at the moment they run. Many fields are sent only for
 * certain ticket types or flags, and blank or unset values become null rather than being sent
 * empty.
 */
package com.quararo.ticketsries.dataspace.ticket.edit

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.mnemonic.ticket.TicketStage
import com.quararo.parsecatalogs.dealsmembers.DealsMembersInteractor
import com.core.models.data.country.DEFAULT_COUNTRY_SPACE
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.isBuyOrRent
import com.core.models.space.mnemonics.ticket.isSellOrRentOut
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import com.core.stuffs.string.trimSpaces
import com.veltario.models.data.dealsmembers.DealsMembers
import com.veltario.models.data.offices.OfficeSpace
import com.veltario.models.data.ticket.advancedsource.AdvancedSource
import com.veltario.models.data.ticket.client.ContactParams
import com.veltario.models.data.ticket.client.PhonesParams
import com.veltario.models.data.ticket.create.ClientTicketRequest
import com.veltario.models.data.ticket.create.CreateTicketRequest
import com.veltario.models.data.ticket.create.TicketRequest
import com.veltario.models.data.ticket.edit.EditTicketRequest
import com.veltario.models.data.ticket.edit.EmailRequest
import com.veltario.models.data.ticket.edit.PhoneRequest
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedSpecialist
import com.quararo.ticketsries.dataspace.ticket.edit.phones.PhoneState

/**
 * Only the client's first email is kept, and a missing class or type falls back to FLATS and FLAT.
 * Source starts as null. The deal member is looked up by id through the interactor, and the stage
 * comes from the first active entry in allStages, if there is one.
 */
fun TicketDetail.toEditTicket(
   phoneNumberFormatter: PhoneNumberFormatter,
   dealsMembersInteractor: DealsMembersInteractor
): EditTicket =
      EditTicket(
         id = id,
         email = client?.email?.firstOrNull(),
         firstName = client?.name,
         patronymic = client?.patronymic,
         lastName = client?.lastName,
         isEditableTicketObject = isEditableTicketObject,
         isCanEditTempObjType = isCanEditTempObjType,
         estateClass = estateClass ?: ObjectClass.FLATS,
         estateType = estateType ?: ObjectType.FLAT,
         ticketType = type,
         ticketName = title,
         source = null,
         phoneState = EditPhoneState(
            phones = client?.phones.orEmpty(),
            phoneNumberFormatter = phoneNumberFormatter
         ),
         isNewBuilding = isNewBuilding,
         dealMember = dealMember?.let { dealsMembersInteractor.getById(it.toLong()) },
         officeId = officeId,
         ticketStage = allStages.firstOrNull { it.isActive }?.let { TicketStage[it.stageId] },
         objectId = objectId
      )

data class EditTicket(
    private val id: Long? = null,
    val comment: String? = null,
    val email: ContactParams? = null,
    val ticketType: TicketType,
    val estateClass: ObjectClass,
    val estateType: ObjectType,
    private val isEditableTicketObject: Boolean = true,
    private val isCanEditTempObjType: Boolean = true,
    val ticketName: String?,
    private val phoneState: PhoneState,
    private val duplicatesId: Long? = null,
    private val realtorId: Long? = null,
    val firstName: String?,
    val patronymic: String?,
    val lastName: String?,
    private val source: AdvancedSource?,
    private val isInterregional: Boolean = false,
    private val estateOffice: OfficeSpace? = null,
    private val ticketOffice: OfficeSpace? = null,
    private val recommendedRealtor: RecommendedSpecialist? = null,
    private val demand: Map<String, Any>? = null,
    private val isNewBuilding: Boolean = false,
    private val countryIsoCode: String? = null,
    private val dealMember: DealsMembers? = null,
    private val officeId: Long? = null,
    private val ticketStage: TicketStage? = null,
    private val objectId: Long? = null,
) {

    companion object {
        /**
         * An empty string when the default country has no ISO code. It is used wherever no code is
         * set or found.
         */
        private val DEFAULT_ISO_CODE: String = DEFAULT_COUNTRY_SPACE.countryIsoCode.orEmpty()
    }

    fun toRequest(): CreateTicketRequest {
        // A known duplicate client is referenced by id; otherwise the client data is sent
        val client = if (duplicatesId.isNullOrZero() || duplicatesId == -1L) {
            // Only the first phone in phoneList is sent, whether archived or not. With no phones,
            // an empty string goes out.
            val phones = phoneState.phoneList.firstOrNull()?.getFormattedPhone() ?: String.empty()

            ClientTicketRequest.ClientInfoRequest(
                firstName = firstName?.trim().orEmpty(),
                patronymic = patronymic?.trim().takeIf { it.isNotNullOrEmpty() },
                lastName = lastName?.trim().takeIf { it.isNotNullOrEmpty() },
                phone = phones,
                countryCode = countryIsoCode ?: DEFAULT_ISO_CODE,
            )
        } else {
            val phones = phoneState.phoneList.firstOrNull()?.getFormattedPhone() ?: String.empty()

            ClientTicketRequest.DuplicateClientRequest(
                id = duplicatesId!!,
                phone = phones,
                countryCode = countryIsoCode ?: DEFAULT_ISO_CODE
            )
        }

        // An empty title falls back to the name in last, first, patronymic order: lastName "Doe",
        // firstName "Jane" and a null patronymic give "Doe Jane". Empty but non-null parts leave
        // extra inner spaces.
        val ticketName = ticketName?.takeIf { it.isNotEmpty() }
            ?: listOfNotNull(lastName, firstName, patronymic).joinToString(separator = " ").trim()

        val dataTicket = TicketRequest(
            title = ticketName,
            typeId = ticketType.id,
            officeId = ticketOffice?.officeId,
            regionalOfficeId = estateOffice?.officeId.takeIf { isInterregional },
            recommendedRealtor = recommendedRealtor?.id,
            realtorId = realtorId,
            comment = comment?.trim().takeIf { it.isNotNullOrEmpty() },
            tempObjectClassId = estateClass.id.takeIf { ticketType.isBuyOrRent },
            tempObjectTypeId = estateType.id.takeIf { ticketType.isSellOrRentOut },
            sourceIds = source?.let { listOf(it.id) },
            isNewBuilding = ticketType.takeIf { it == TicketType.BUY }?.let { isNewBuilding },
        )

        return CreateTicketRequest(client, dataTicket, demand)
    }

    private fun PhonesParams.getFormattedPhone(): String {
        // The value passes through trimSpaces, and then one leading plus sign is removed.
        return value.trimSpaces().removePrefix("+")
    }

    // Unlike toRequest, this sends every phone, archived ones included, each with its flags.
    // Fields the user may not change are sent as null: the type when the ticket object isn't
    // editable, and the temporary class and type when isCanEditTempObjType is false. A missing id
    // becomes 0.
    fun toEditTicketRequest(phoneNumberFormatter: PhoneNumberFormatter): EditTicketRequest {
        return EditTicketRequest(
            id = id.orZero(),
            ticketName = ticketName?.takeIf { it.isNotBlank() },
            type = ticketType.id.takeIf { isEditableTicketObject },
            tempObjectClassId = estateClass.id.takeIf { ticketType.isBuyOrRent && isCanEditTempObjType },
            tempObjectTypeId = estateType.id.takeIf { ticketType.isSellOrRentOut && isCanEditTempObjType },
            contacts = phoneState.phoneList.takeIf { it.isNotEmpty() }?.map {
                PhoneRequest(
                    contactId = it.id.takeIf { id -> id >= 0 },
                    value = it.getFormattedPhone(),
                    archive = it.isArchive,
                    isConfirmed = it.isConfirmed,
                    primary = it.isPrimary,
                    isCanEdit = it.isCanEdit,
                    countryCode = phoneNumberFormatter.getCountryIsoCode(it.value) ?: DEFAULT_ISO_CODE
                )
            },
            emails = email?.takeIf { it.id != -1L && it.value.isNotNullOrEmpty() }?.let {
                EmailRequest(
                    contactId = it.id,
                    value = it.value,
                )
            },
            newEmails = email?.takeIf { it.id == -1L && it.value.isNotNullOrEmpty() }?.let { listOf(it.value) },
            firstName = firstName?.takeIf { it.isNotBlank() },
            lastName = lastName?.takeIf { it.isNotBlank() },
            patronymic = patronymic?.takeIf { it.isNotBlank() },
            isNewBuilding = ticketType.takeIf { it == TicketType.BUY }?.let { isNewBuilding },
            dealMember = ticketType.takeIf { it == TicketType.BUY && estateClass == ObjectClass.COTTAGES && isNewBuilding }?.let { dealMember?.id },
        )
    }

    /**
     * A missing email becomes a -1 placeholder, so toEditTicketRequest treats whatever is typed
     * there as a new email. The state is always an editing one.
     */
    fun toTicketState(): CreateTicketState {
        // Passes this same PhoneState instance along, so changes made through it to the phone list
        // are also seen by this EditTicket.
        return CreateTicketState(
            phoneState = phoneState,
            firstName = firstName,
            patronymic = patronymic,
            lastName = lastName,
            email = email ?: ContactParams(-1L, String.empty()),
            source = source,
            ticketType = ticketType,
            estateClass = estateClass,
            estateType = estateType,
            isEditableTicketObject = isEditableTicketObject,
            isCanEditTempObjType = isCanEditTempObjType,
            ticketName = ticketName,
            isInterregional = isInterregional,
            estateOffice = estateOffice,
            ticketOffice = ticketOffice,
            isNewBuilding = isNewBuilding,
            isEditTicket = true,
            demand = demand,
            dealMember = dealMember,
            officeId = officeId,
            ticketStage = ticketStage,
            objectId = objectId,
        )
    }
}
