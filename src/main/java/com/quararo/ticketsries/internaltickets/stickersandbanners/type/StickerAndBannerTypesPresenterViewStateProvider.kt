/*
 * Supplies the generated view state that stands between the presenter and its view.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.type

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `StickerAndBannerTypesPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call makes a new state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `StickerAndBannerTypesView$$State`()
}
