/*
 * Wraps an ObjectBox lookup by id as a Callable; call returns null when no entity has that id.
 */
package com.quararo.ticketsries.data.ticket

import io.objectbox.Box

import java.util.concurrent.Callable

class CacheSingleById<V>(
    private val box: Box<V>,
    private val id: Long
) : Callable<V> {

    override fun call(): V? {
        return box.get(id)
    }
}
