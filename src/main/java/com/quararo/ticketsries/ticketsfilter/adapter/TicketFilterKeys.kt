/*
 * Declares singleton ScreenElementKey objects under one namespace; each is an object, so every
 * reference to a key is the same instance and can serve as a stable identifier for a screen
 * element.
 */
package com.quararo.ticketsries.ticketsfilter.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object TicketFilterKeys {

    object Source : ScreenElementKey

    object TypeObject : ScreenElementKey

    object Spacing : ScreenElementKey

    object Client : ScreenElementKey

    object TypeClient : ScreenElementKey

    object Stage : ScreenElementKey

    object DateCreateHeader : ScreenElementKey

    object DateCreate : ScreenElementKey

    object Realtor : ScreenElementKey

    object IsInterregional : ScreenElementKey
}
