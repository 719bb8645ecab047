/*
 * Gives the MVP library a fresh BaseCreateEventView$$State for CreateCallEventPresenter, which
 * records view commands so they can be replayed to a reattached view.
 */
package com.quararo.calendar.create.call

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.create.`BaseCreateEventView$$State`

class `CreateCallEventPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BaseCreateEventView$$State`()
}
