/*
 * Declares the event-details view contract: rendering a state plus one-off map, contacts and
 * calling actions.
 */
package com.quararo.calendar.eventdetailed.showevent

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.map.OpenMapHelper

interface ShowEventView : MvpView {

    fun render(state: ShowEventState)

    fun showMapSelector()

    fun openMap(mapHelper: OpenMapHelper)

    fun openContactsSheet(items: List<String>)

    fun tryToCall(phone: String)
}
