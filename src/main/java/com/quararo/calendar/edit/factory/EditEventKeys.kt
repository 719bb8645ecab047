/*
 * Declares keys naming elements of the event-editing screen. The factory matches on them and the
 * error list holds them.
 */
package com.quararo.calendar.edit.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

internal object EditEventKeys {

    object Spacing : ScreenElementKey

    object Title : ScreenElementKey

    object Date : ScreenElementKey

    object DateStart : ScreenElementKey

    object DateEnd : ScreenElementKey

    object Time : ScreenElementKey

    object TimeStart : ScreenElementKey

    object TimeEnd : ScreenElementKey

    object DateTimeStart : ScreenElementKey

    object DateTimeEnd : ScreenElementKey

    /**
     * Two headers are equal as keys when their text resource matches.
     */
    data class Header(val textRes: Int) : ScreenElementKey

    object DividerKey : ScreenElementKey

    object Location : ScreenElementKey

    object Description : ScreenElementKey

    object AddGuest : ScreenElementKey

    /**
     * Equality follows the mail, so two guests with the same mail share a key.
     */
    data class GuestKey(val mail: String) : ScreenElementKey

    object GuestsHeader : ScreenElementKey
}
