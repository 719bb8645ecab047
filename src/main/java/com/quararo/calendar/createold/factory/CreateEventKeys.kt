/*
 * Provides identity keys for create-event screen elements. Each key is a singleton object, so when
 * branches match keys by identity, and TimeStart and TimeEnd name the two halves inside the Time
 * pair.
 */
package com.quararo.calendar.createold.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object CreateEventKeys {
    object Title : ScreenElementKey
    object Description : ScreenElementKey
    object Location : ScreenElementKey
    object Date : ScreenElementKey
    object Time : ScreenElementKey
    object TimeStart : ScreenElementKey
    object TimeEnd : ScreenElementKey
    object Spacing : ScreenElementKey
    object Ticket : ScreenElementKey
    object BigSpacing : ScreenElementKey
}
