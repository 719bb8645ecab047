/*
 * Declares the contract that builds one edit-screen ScreenElement from a ScreenElementKey.
 */
package com.quararo.ticketsries.editold.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

interface EditTicketElementFactory {
    fun createFromKey(key: ScreenElementKey): ScreenElement
}
