/*
 * Gives Moxy the view state for the transfer presenter. Each getViewState call returns a new
 * TransferToInterregionalView$$State instance.
 */
package com.quararo.ticketsries.interregionalold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TransferToInterregionalPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TransferToInterregionalView$$State`()
    }

}
