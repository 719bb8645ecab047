/*
 * Hands the MVP framework a new TransferToInterregionalView$$State each time a view state is
 * requested.
 */
package com.quararo.ticketsries.interregional

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TransferToInterregionalPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TransferToInterregionalView$$State`()
    }
}
