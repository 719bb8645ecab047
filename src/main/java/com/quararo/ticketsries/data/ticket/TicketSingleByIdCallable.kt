/*
 * Reads the entity with the given id from an ObjectBox box, returning null when no such entity
 * exists.
 */
package com.quararo.ticketsries.data.ticket

import io.objectbox.Box
import java.util.concurrent.Callable

class TicketSingleByIdCallable<out V>(
    private val box: Box<*>,
    private val id: Long,
) : Callable<Any?> {

    override fun call(): Any? = box[id]
}
