/*
 * Gives Moxy the view state for this presenter; each getViewState call returns a new
 * ObjectStoryView$$State.
 */
package com.veltario.objectsui.objectstoriesold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ObjectStoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ObjectStoryView$$State`()
    }
}
