/*
 * Declares the one view call, which draws a whole LayoutState.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts

import com.arellomobile.mvp.MvpView

interface StickingLayoutsView : MvpView {

    fun render(state: LayoutState)

}
