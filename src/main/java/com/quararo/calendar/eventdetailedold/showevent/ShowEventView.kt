/*
 * Declares the calls made on the event screen. Rendering defaults to keeping the latest state for
 * replay, while the map, contacts and call actions are one-shot, so a recreated view does not
 * reopen them.
 */
package com.quararo.calendar.eventdetailedold.showevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.map.OpenMapHelper

@StateStrategyType(AddToEndSingleStrategy::class)
interface ShowEventView : MvpView {
    fun render(state: ShowEventState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMapSelector()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMap(mapHelper: OpenMapHelper)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openContactsSheet(items: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToCall(phone: String)
}
