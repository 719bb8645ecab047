/*
 * Supplies the screen layout for editing an existing ticket: an EditTicketScreenFactory built from
 * the params and a fixed list of element keys.
 */
package com.quararo.ticketsries.editold.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.editold.adapter.EditTicketFactoryParams
import com.quararo.ticketsries.editold.adapter.EditTicketKeys
import com.quararo.ticketsries.editold.adapter.EditTicketScreenFactory

internal class BaseEditTicketFactory(params: EditTicketFactoryParams) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditTicketScreenFactory(params)

    /**
     * Nothing here is conditional, so the list is used as built, with no null filtering. It starts
     * with AdditionalPhone instead of Phone(0) and has no Comment, Spacing-led header or
     * interregional keys.
     */
    override val screenElements: MutableList<ScreenElementKey> = mutableListOf(
        EditTicketKeys.AdditionalPhone,
        EditTicketKeys.Email,
        EditTicketKeys.FirstName,
        EditTicketKeys.Patronymic,
        EditTicketKeys.Surname,
        EditTicketKeys.Spacing,
        EditTicketKeys.TicketName,
        EditTicketKeys.TicketType,
        EditTicketKeys.BigSpacing
    )
}
