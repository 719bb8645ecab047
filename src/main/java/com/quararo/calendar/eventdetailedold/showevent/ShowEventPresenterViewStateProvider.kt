package com.quararo.calendar.eventdetailedold.showevent

/**
 * Gives Moxy a fresh ShowEventView$$State for each presenter, which records view commands so they
 * can be replayed.
 */
open class `ShowEventPresenter$$ViewStateProvider` : com.arellomobile.mvp.ViewStateProvider() {
    override fun getViewState(): com.arellomobile.mvp.viewstate.MvpViewState<out com.arellomobile.mvp.MvpView> {
        return com.quararo.calendar.eventdetailedold.showevent.`ShowEventView$$State`()
    }
}
