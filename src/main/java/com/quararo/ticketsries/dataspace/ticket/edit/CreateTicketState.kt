/*
 * Holds the form data for creating or editing a ticket as one immutable value, which callers
 * change through copy. The state starts from a default first-stage value, is edited, and is then
 * turned into an EditTicket request by toEditTicket. The caller's isCreateState flag decides
 * whether the creation-only fields are sent. Two extension functions reset parts of the form: the
 * first stage clears the contact's names, phone and duplicate check, and the second restores the
 * default ticket and estate kinds. The phone list is read through a filtered view that hides
 * archived numbers.
 */
package com.quararo.ticketsries.dataspace.ticket.edit

import com.core.models.data.country.CountrySpace
import com.core.models.data.country.DEFAULT_COUNTRY_SPACE
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import com.veltario.models.data.dealsmembers.DealsMembers
import com.veltario.models.data.offices.OfficeSpace
import com.veltario.models.data.ticket.advancedsource.AdvancedSource
import com.veltario.models.data.ticket.client.ContactParams
import com.veltario.models.data.ticket.client.PhonesParams
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedSpecialist
import com.veltario.models.mnemonic.ticket.TicketStage
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicateState
import com.quararo.ticketsries.dataspace.ticket.edit.phones.CreatePhoneState
import com.quararo.ticketsries.dataspace.ticket.edit.phones.PhoneState
import com.core.stuffs.format.PhoneNumberFormatter

/**
 * Defaults describe a sell ticket for a flat, with editable object fields, an awaited duplicate
 * check and the default country. phoneState, firstName, email, ticketName and isEditTicket have no
 * default and must always be given.
 */
data class CreateTicketState(
    val country: CountrySpace? = DEFAULT_COUNTRY_SPACE,
    val phoneState: PhoneState,
    val firstName: String?,
    val patronymic: String? = null,
    val lastName: String? = null,
    val email: ContactParams,
    val source: AdvancedSource? = null,
    val ticketType: TicketType = TicketType.SELL,
    val estateClass: ObjectClass = ObjectClass.FLATS,
    val estateType: ObjectType = ObjectType.FLAT,
    val isEditableTicketObject: Boolean = true,
    val isCanEditTempObjType: Boolean = true,
    val ticketName: String?,
    val isInterregional: Boolean = false,
    val estateOffice: OfficeSpace? = null,
    val ticketOffice: OfficeSpace? = null,
    val recommendedRealtor: RecommendedSpecialist? = null,
    val immutableRealtor: Boolean = false,
    val userOffices: List<Long>? = null,
    val comment: String? = null,
    val duplicateState: DuplicateState = DuplicateState.Await,
    val isEditTicket: Boolean,
    val isCreateTicketWithDemand: Boolean = false,
    val demand: Map<String, Any?>? = null,
    val isNewBuilding: Boolean = false,
    val dealMember: DealsMembers? = null,
    val officeId: Long? = null,
    val ticketStage: TicketStage? = null,
    val objectId: Long? = null
) {
    // Phones that are not archived
    val getActualPhoneList: List<PhonesParams>
        get() = phoneState.phoneList.filter {
            // The filter runs on every read, so the list always reflects the current phoneState. A
            // state whose phones are all archived yields an empty list.
            !it.isArchive
        }

    /**
     * Builds the request from this state. Source and estate office are sent only when
     * isCreateState is true and are null otherwise. A missing duplicate selection becomes 0
     * in duplicatesId. Only the country's ISO code is
     * sent, so a null country gives a null code.
     */
    @Suppress("UNCHECKED_CAST")
    fun toEditTicket(ticketId: Long, userId: Long, isCreateState: Boolean): EditTicket =
        EditTicket(
            id = ticketId,
            comment = comment,
            email = email,
            ticketType = ticketType,
            estateClass = estateClass,
            estateType = estateType,
            isEditableTicketObject = isEditableTicketObject,
            isCanEditTempObjType = isCanEditTempObjType,
            ticketName = ticketName,
            phoneState = phoneState,
            duplicatesId = duplicateState.getSelected().orZero(),
            realtorId = userId,
            firstName = firstName,
            patronymic = patronymic,
            lastName = lastName,
            source = if (isCreateState) source else null,
            isInterregional = isInterregional,
            estateOffice = if (isCreateState) estateOffice else null,
            ticketOffice = ticketOffice,
            recommendedRealtor = recommendedRealtor,
            demand = demand as Map<String, Any>?,
            isNewBuilding = isNewBuilding,
            countryIsoCode = country?.countryIsoCode,
            dealMember = dealMember,
            officeId = officeId,
            ticketStage = ticketStage,
            objectId = objectId
        )

    companion object {
        // Returns a blank new-ticket form. The phone and email both carry id -1, and the names,
        // ticket name and comment are empty strings rather than null. isEditTicket is false, and
        // every other field takes its constructor default.
        fun getDefaultFirstState() = CreateTicketState(
            phoneState = CreatePhoneState(PhonesParams(id = -1, value = "7")),
            firstName = "",
            patronymic = "",
            lastName = "",
            email = ContactParams(id = -1, value = String.empty()),
            ticketName = "",
            comment = "",
            isEditTicket = false
        )
    }
}

/**
 * Clears the contact stage but keeps email, comment, ticket kind, offices and deal member. The
 * phone's starting value is looked up from the receiver's own country before the default is
 * applied, so a null country passes a null ISO code to the formatter even though the copy gets
 * DEFAULT_COUNTRY_SPACE. Resetting duplicateState to Await means no earlier duplicate selection
 * reaches duplicatesId in toEditTicket.
 */
fun CreateTicketState.toClearFirstStage(
   phoneNumberFormatter: PhoneNumberFormatter
): CreateTicketState =
   copy(
      country = country ?: DEFAULT_COUNTRY_SPACE,
      phoneState = CreatePhoneState(
         phone = PhonesParams(
            id = -1,
            value = phoneNumberFormatter.getCountryCodeByIsoCode(country?.countryIsoCode)
         )
      ),
      firstName = "",
      lastName = "",
      patronymic = "",
      duplicateState = DuplicateState.Await
   )

/**
 * Resets the object stage to a sell ticket for a flat and clears the chosen deal member.
 */
fun CreateTicketState.toClearSecondStage(): CreateTicketState =
   copy(
      ticketType = TicketType.SELL,
      estateClass = ObjectClass.FLATS,
      estateType = ObjectType.FLAT,
      dealMember = null
   )
