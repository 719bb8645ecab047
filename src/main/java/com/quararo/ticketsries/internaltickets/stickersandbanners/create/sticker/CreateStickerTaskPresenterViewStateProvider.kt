/*
 * Gives the Moxy MVP library a new CreateStickerTaskView$$State as the view state for this
 * presenter's view.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateStickerTaskPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateStickerTaskView$$State`()
}
