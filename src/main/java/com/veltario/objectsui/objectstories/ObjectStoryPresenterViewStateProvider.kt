/*
 * Supplies the presenter's view state; each `getViewState` call returns a new
 * `ObjectStoryView$$State`.
 */
package com.veltario.objectsui.objectstories

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ObjectStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ObjectStoryView$$State`()
    }

}
