/*
 * Checks a ticket's state and returns the keys of the screen elements that fail, in the order the
 * checks run. Email, first name and estate city are checked on every call. The
 * isCreateTicketAction flag then chooses between required-field checks driven by the given list
 * and length checks on the additional-info fields.
 */
package com.quararo.ticketsries.editold

import com.core.models.data.ticket.ries.requiredfields.mnemonics.RequiredFieldsValues
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.numbers.isNullOrEmptyOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.data.ticket.edit.AdditionalInfoRestrictions
import com.quararo.ticketsries.data.ticket.edit.CreateTicketState
import com.quararo.ticketsries.data.ticket.interregional.AllowTicketTypeIds
import com.quararo.ticketsries.editold.adapter.EditAdditionalInfoKeys
import com.quararo.ticketsries.editold.adapter.EditTicketKeys
import com.dorroro.profile.core.data.email.Email

/**
 * An empty result means no field failed. A key is added once per failed check, so a
 * RequiredFieldsValues entry listed twice adds its keys twice.
 */
fun CreateTicketState.getFieldsWithError(isCreateTicketAction: Boolean, requiredFields: List<RequiredFieldsValues>): MutableList<ScreenElementKey> {
    val fieldsWithError = mutableListOf<ScreenElementKey>()
    // A null or blank email is accepted; only a non-blank value that Email rejects is flagged.
    if (!email.isNullOrBlank() && !validateEmail(email)) {
        fieldsWithError.add(EditTicketKeys.Email)
    }
    // Only an empty first name is flagged; a null one passes because null == true is false.
    if (firstName?.isEmpty() == true) fieldsWithError.add(EditTicketKeys.FirstName)
    // Estate city is required only when the ticket type id is in AllowTicketTypeIds.value and
    // isInterregional is exactly true; a null isInterregional skips this check.
    if (ticketType.longId() in AllowTicketTypeIds.value && isInterregional == true && estateCity == null) fieldsWithError.add(EditTicketKeys.EstateCity)
    if (isCreateTicketAction) {
        requiredFields.forEach {
            when(it) {
                RequiredFieldsValues.DISTRICT -> {
                    if (districts.size.isNullOrZero()) fieldsWithError.add(EditTicketKeys.District)
                }

                RequiredFieldsValues.DIRECTION -> {
                    // Direction counts only for BUY_COTTAGE; for any other ticket type a DIRECTION
                    // entry adds nothing.
                    if (ticketType == TicketName.BUY_COTTAGE) {
                        if (directions.size.isNullOrZero()) fieldsWithError.add(EditTicketKeys.Direction)
                    }
                }

                RequiredFieldsValues.ROOMINESS -> {
                    if (roomSize.isNullOrEmpty()) fieldsWithError.add(EditTicketKeys.RoomSize)
                }

                RequiredFieldsValues.TOTAL_AREA -> {
                    if (totalArea.isNullOrEmpty()) fieldsWithError.add(EditTicketKeys.AreaTotal)
                }

                RequiredFieldsValues.PAYMENT_SOURCE -> {
                    if (paymentSource.size.isNullOrZero()) fieldsWithError.add(EditTicketKeys.PaymentSource)
                }

                RequiredFieldsValues.PURPOSE_PURCHASE -> {
                    if (purposePurchase == null) fieldsWithError.add(EditTicketKeys.PurposePurchase)
                }

                RequiredFieldsValues.PLANNED_DATE -> {
                    if (purchaseDate == null) fieldsWithError.add(EditTicketKeys.PurchaseDate)
                }

                RequiredFieldsValues.READINESS_DEAL -> {
                    if (readinessDeal == null) fieldsWithError.add(EditTicketKeys.ReadinessDeal)
                }

                // One required entry checks both ends of the range, and each end is flagged on its
                // own. A from of 100 with a null to adds only PriceTo, while both ends null or 0
                // add PriceFrom and then PriceTo.
                RequiredFieldsValues.PRICE_FROM -> {
                    if (price.from.isNullOrZero()) fieldsWithError.add(EditTicketKeys.PriceFrom)
                    if (price.to.isNullOrZero()) fieldsWithError.add(EditTicketKeys.PriceTo)
                }

                RequiredFieldsValues.AREA_HOUSE_FROM -> {
                    if (areaHouse.from.isNullOrZero()) fieldsWithError.add(EditTicketKeys.AreaHouseFrom)
                    if (areaHouse.to.isNullOrZero()) fieldsWithError.add(EditTicketKeys.AreaHouseTo)
                }

                RequiredFieldsValues.AREA_PLOT_FROM -> {
                    if (areaLand.from.isNullOrZero()) fieldsWithError.add(EditTicketKeys.AreaLandFrom)
                    if (areaLand.to.isNullOrZero()) fieldsWithError.add(EditTicketKeys.AreaLandTo)
                }

                RequiredFieldsValues.METRO -> {
                    if (metroStations.isNullOrEmpty()) fieldsWithError.add(EditTicketKeys.Metro)
                }

                RequiredFieldsValues.FLOOR_COUNT -> {
                    if (floorCount.isNullOrEmptyOrZero()) fieldsWithError.add(EditTicketKeys.FloorCount)
                }

                else -> Unit
            }
        }
    }
    else {
        // Each additional-info value is checked only when it is non-empty, and it is flagged when
        // its length is below the restriction's maxLength. With a maxLength of 10, a 7-character
        // value is flagged and a 10-character value passes. The INN limit depends on clientType.
        if (!ogrn.isNullOrEmpty() && ogrn.length < AdditionalInfoRestrictions.OGRN.maxLength) {
            fieldsWithError.add(EditAdditionalInfoKeys.OGRN)
        }
        if (!inn.isNullOrEmpty() && inn.length < AdditionalInfoRestrictions.INN(clientType).maxLength) {
            fieldsWithError.add(EditAdditionalInfoKeys.INN)
        }
        if (!kpp.isNullOrEmpty() && kpp.length < AdditionalInfoRestrictions.KPP.maxLength) {
            fieldsWithError.add(EditAdditionalInfoKeys.KPP)
        }
        if (!bankBIC.isNullOrEmpty() && bankBIC.length < AdditionalInfoRestrictions.BIC.maxLength) {
            fieldsWithError.add(EditAdditionalInfoKeys.BIC)
        }
        if (!ogrnip.isNullOrEmpty() && ogrnip.length < AdditionalInfoRestrictions.OGRNIP.maxLength) {
            fieldsWithError.add(EditAdditionalInfoKeys.OGRNIP)
        }
    }

    return fieldsWithError
}

/**
 * Called from getFieldsWithError only for a non-blank email.
 */
private fun validateEmail(email: String) = Email(email).isValid()
