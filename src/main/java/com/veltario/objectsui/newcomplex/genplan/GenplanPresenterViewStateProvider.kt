/*
 * Gives Moxy a new GenplanView$$State, the view state that holds the commands GenplanPresenter
 * sends to its view.
 */
package com.veltario.objectsui.newcomplex.genplan

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `GenplanPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `GenplanView$$State`()
    }

}
