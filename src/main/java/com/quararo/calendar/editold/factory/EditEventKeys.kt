/*
 * Declares the keys that name each row of the event-editing form. Factories map these keys to
 * elements, and error lists hold them to flag fields.
 */
package com.quararo.calendar.editold.factory

import androidx.annotation.StringRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

internal object EditEventKeys {

    object Title : ScreenElementKey

    object Location : ScreenElementKey

    object Description : ScreenElementKey

    object Date : ScreenElementKey

    object DateStart : ScreenElementKey

    object DateEnd : ScreenElementKey

    object Time : ScreenElementKey

    object TimeStart : ScreenElementKey

    object TimeEnd : ScreenElementKey

    object DateTimeStart : ScreenElementKey

    object DateTimeEnd : ScreenElementKey

    object Spacing : ScreenElementKey

    /**
     * Header is a data class, so two headers with the same text resource are equal keys and match
     * in list contains checks.
     */
    data class Header(
        @StringRes val textRes: Int
    ) : ScreenElementKey
}
