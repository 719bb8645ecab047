package com.quararo.ticketsries.dataspace.ticket.edit

import com.core.models.data.country.DEFAULT_COUNTRY_SPACE
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.models.data.ticket.client.PhonesParams
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicateState
import com.quararo.ticketsries.dataspace.ticket.edit.phones.CreatePhoneState

/**
 * Resets the contact stage: name fields are blanked, duplicate search goes back to Await and the
 * phone input is replaced by a fresh draft with id -1, prefilled from the formatter's code for the
 * country. A null country becomes DEFAULT_COUNTRY_SPACE.
 */
fun CreateTicketState.toClearFirstStage(
   phoneNumberFormatter: PhoneNumberFormatter
): CreateTicketState =
   copy(
      country = country ?: DEFAULT_COUNTRY_SPACE,
      phoneState = CreatePhoneState(
         additionalPhone = PhonesParams(
            id = -1,
            value = phoneNumberFormatter.getCountryCodeByIsoCode(country?.countryIsoCode)
         )
      ),
      name = "",
      lastName = "",
      patronymic = "",
      selectedDuplicateType = DuplicateState.Await
   )

/**
 * Resets the object stage to a sell ticket for a flat, clears the chosen estate class, type, deal
 * member and validation error, and collapses the stage drop-down and duplicates section.
 */
fun CreateTicketState.toClearSecondStage(): CreateTicketState =
   copy(
      tempTicketType = TicketType.SELL,
      tempEstateClass = ObjectClass.FLATS,
      tempEstateType = ObjectType.FLAT,
      estateType = null,
      estateClass = null,
      userNameHasError = false,
      isStageDropDownExtended = false,
      showDuplicatesSection = false,
      selectedDealMember = null,
      validateError = null
   )
