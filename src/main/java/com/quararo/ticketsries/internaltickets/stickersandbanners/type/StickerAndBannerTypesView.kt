/*
 * Declares the one call the presenter uses to give the view its list of radio cells.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.type

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement

interface StickerAndBannerTypesView: MvpView {
    fun showTaskType(tasks: List<RadioCellElement>)
}
