/*
 * Supplies Moxy with the view state for VideoPresenter: a fresh VideoView$$State that queues and
 * relays its view commands.
 */
package com.veltario.objectsui.video

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `VideoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `VideoView$$State`()
}
