/*
 * Supplies the view state for VideosPresenter, building a new VideosView$$State on each call.
 */
package com.mirarel.features.estate.videos

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VideosPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `VideosView$$State`()
    }

}
