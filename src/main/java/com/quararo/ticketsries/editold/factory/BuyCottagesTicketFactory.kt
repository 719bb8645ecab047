/*
 * Supplies the screen layout for a cottage-purchase ticket. The shared contact and ticket keys
 * come first, then optional interregional keys, then property keys chosen by which required-field
 * values the params carry. Every candidate is written once in display order, and a failed
 * condition turns its entry into null. filterNotNull removes those nulls, so Comment and
 * BigSpacing always close the list.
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

internal class BuyCottagesTicketFactory(params: EditTicketFactoryParams) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditTicketScreenFactory(params)

    /**
     * Inside with, each bare contains call tests params.requiredFields, not the list being built.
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
                // Interregional is kept only when the ticket type's longId is in
                // AllowTicketTypeIds.value. EstateCity, just below, depends only on
                // isInterregional being exactly true.
                AllowTicketTypeIds.value.contains(params.ticketState.ticketType.longId())
            },
            EditTicketKeys.EstateCity.takeIf { params.ticketState.isInterregional == true },
            EditTicketKeys.Spacing,
            EditTicketKeys.District.takeIf { contains(RequiredFieldsValues.DISTRICT) },
            EditTicketKeys.Direction.takeIf { contains(RequiredFieldsValues.DIRECTION) },
            EditTicketKeys.Price.takeIf {
                // A range key is kept if either bound is required. With only PRICE_TO in
                // requiredFields, Price stays; with neither PRICE_FROM nor PRICE_TO, it is
                // dropped.
                contains(RequiredFieldsValues.PRICE_FROM) || contains(RequiredFieldsValues.PRICE_TO)
            },
            EditTicketKeys.AreaLand.takeIf {
                // AreaLand and AreaHouse follow the same either-bound rule, checked against the
                // plot bounds and the house bounds respectively.
                contains(RequiredFieldsValues.AREA_PLOT_FROM) || contains(RequiredFieldsValues.AREA_PLOT_TO)
            },
            EditTicketKeys.AreaHouse.takeIf {
                contains(RequiredFieldsValues.AREA_HOUSE_FROM) || contains(RequiredFieldsValues.AREA_HOUSE_TO)
            },
            EditTicketKeys.PaymentSource.takeIf { contains(RequiredFieldsValues.PAYMENT_SOURCE) },
            EditTicketKeys.PurchaseDate.takeIf { contains(RequiredFieldsValues.PLANNED_DATE) },
            EditTicketKeys.ReadinessDeal.takeIf { contains(RequiredFieldsValues.READINESS_DEAL) },
            EditTicketKeys.Comment,
            EditTicketKeys.BigSpacing
        ).filterNotNull().toMutableList()
    }
}
