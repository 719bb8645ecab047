/*
 * Queues each showTaskType call as a command and passes it to every attached view, so a view that
 * attaches later gets the list replayed.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.type

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement

open class `StickerAndBannerTypesView$$State` : MvpViewState<StickerAndBannerTypesView>(), StickerAndBannerTypesView {

    override fun showTaskType(tasks: List<RadioCellElement>) {
        val command = ShowTaskTypeCommand(tasks)
        // The command is queued before the empty check, so it is kept for later replay even when
        // no view is attached.
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()){
            return
        }
        for (view in mViews) {
            view.showTaskType(tasks)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest showTaskType command in the queue, so a replay
     * shows just the last list.
     */
    open inner class ShowTaskTypeCommand internal constructor(@JvmField val tasks: List<RadioCellElement>) : ViewCommand<StickerAndBannerTypesView>(
        "showTaskType",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StickerAndBannerTypesView) = view.showTaskType(tasks)
    }
}
