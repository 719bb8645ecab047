/*
 * Supplies the screen layout for a flat-purchase ticket. The contact, ticket and interregional
 * section matches the other create layouts, and flat-specific keys follow, each shown only when
 * its required-field value is present. Candidates are listed in display order, failed takeIf
 * checks yield null, and filterNotNull strips them. Comment and BigSpacing always end the list.
 */
package com.quararo.ticketsries.editold.factory

import com.core.models.data.ticket.ries.requiredfields.mnemonics.RequiredFieldsValues
import com.core.models.mnemonics.ticket.longId
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.data.ticket.interregional.AllowTicketTypeIds
import com.quararo.ticketsries.editold.adapter.EditTicketFactoryParams
import com.quararo.ticketsries.editold.adapter.EditTicketKeys
import com.quararo.ticketsries.editold.adapter.EditTicketScreenFactory

internal class BuyFlatTicketFactory(params: EditTicketFactoryParams) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditTicketScreenFactory(params)

    /**
     * Inside with, the unqualified contains calls check params.requiredFields. Renaming or
     * shadowing contains in this scope would silently change which keys appear.
     */
    override val screenElements: MutableList<ScreenElementKey> = with(params.requiredFields) {
        mutableListOf(
            EditTicketKeys.Spacing,
            EditTicketKeys.Phone(0),
            EditTicketKeys.Email,
            EditTicketKeys.FirstName,
            EditTicketKeys.Patronymic,
            EditTicketKeys.Surname,
            EditTicketKeys.Spacing,
            EditTicketKeys.TicketName,
            EditTicketKeys.TicketType,
            EditTicketKeys.Interregional.takeIf {
                // Interregional needs the ticket type's longId to be in AllowTicketTypeIds.value.
                // EstateCity is kept only when isInterregional is exactly true; null counts as
                // false.
                AllowTicketTypeIds.value.contains(params.ticketState.ticketType.longId())
            },
            EditTicketKeys.EstateCity.takeIf { params.ticketState.isInterregional == true },
            EditTicketKeys.Spacing,
            EditTicketKeys.District.takeIf { contains(RequiredFieldsValues.DISTRICT) },
            EditTicketKeys.Metro.takeIf { contains(RequiredFieldsValues.METRO) },
            EditTicketKeys.RoomSize.takeIf { contains(RequiredFieldsValues.ROOMINESS) },
            EditTicketKeys.AreaTotal.takeIf { contains(RequiredFieldsValues.TOTAL_AREA) },
            EditTicketKeys.FloorCount.takeIf { contains(RequiredFieldsValues.FLOOR_COUNT) },
            EditTicketKeys.Price.takeIf {
                // Price needs just one of its bounds. With PRICE_FROM required and PRICE_TO
                // absent, the key is still kept.
                contains(RequiredFieldsValues.PRICE_FROM) || contains(RequiredFieldsValues.PRICE_TO)
            },
            EditTicketKeys.PaymentSource.takeIf { contains(RequiredFieldsValues.PAYMENT_SOURCE) },
            EditTicketKeys.PurchaseDate.takeIf { contains(RequiredFieldsValues.PLANNED_DATE) },
            EditTicketKeys.PurposePurchase.takeIf { contains(RequiredFieldsValues.PURPOSE_PURCHASE) },
            EditTicketKeys.ReadinessDeal.takeIf { contains(RequiredFieldsValues.READINESS_DEAL) },
            EditTicketKeys.Comment,
            EditTicketKeys.BigSpacing
        ).filterNotNull().toMutableList()
    }
}
