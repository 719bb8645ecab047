/*
 * Supplies the presenter's view state, creating a new VideoListView$$State on each call.
 */
package com.veltario.objectsui.video.videolist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `VideoListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `VideoListView$$State`()
}
