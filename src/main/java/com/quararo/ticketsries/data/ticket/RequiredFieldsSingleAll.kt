/*
 * A Callable that loads every TicketRequiredFieldsEntity stored in the ObjectBox box; each call
 * reads box.all again, so the result reflects the box's current contents.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFieldsEntity

import io.objectbox.Box

import java.util.concurrent.Callable

class RequiredFieldsSingleAll<V>(
    private val box: Box<TicketRequiredFieldsEntity>
) : Callable<List<TicketRequiredFieldsEntity>> {
    override fun call(): List<TicketRequiredFieldsEntity> {
        return box.all
    }
}
