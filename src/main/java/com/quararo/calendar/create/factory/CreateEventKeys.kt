/*
 * Singleton key objects for the create-event screen rows; element lookups compare these instances,
 * and Time names the row whose two halves are TimeStart and TimeEnd.
 */
package com.quararo.calendar.create.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object CreateEventKeys {

    object Date : ScreenElementKey

    object Description : ScreenElementKey

    object Location : ScreenElementKey

    object Spacing : ScreenElementKey

    object Ticket : ScreenElementKey

    object Time : ScreenElementKey

    object TimeEnd : ScreenElementKey

    object TimeStart : ScreenElementKey

    object Title : ScreenElementKey
}
