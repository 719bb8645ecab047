/*
 * Builds the edit-ticket screen from a mutable key list, in list order, so keys removed before
 * create are left out.
 */
package com.quararo.ticketsries.editold.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

abstract class EditTicketFactory {

    abstract val factory: EditTicketElementFactory

    abstract val editTicketElements : MutableList<ScreenElementKey>

    /**
     * Removes only the first matching key, and returns false when none was present.
     */
    fun removeByKey(key: ScreenElementKey): Boolean {
        return editTicketElements.remove(key)
    }

    fun create() : List<ScreenElement> {
        return editTicketElements.map { factory.createFromKey(it) }
    }

}
