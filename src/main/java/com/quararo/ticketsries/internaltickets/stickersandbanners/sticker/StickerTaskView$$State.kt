/*
 * Sits between the presenter and its views. Each view method builds a command, lets the command
 * queue apply that command's strategy, and then runs the call on every attached view. All three
 * commands use AddToEndSingleStrategy, so the queue keeps only the latest of each kind for replay.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `StickerTaskView$$State` : MvpViewState<StickerTaskView>(), StickerTaskView {

    override fun showData(data: List<Any>) {
        val command = ShowDataCommand(data)
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached. The early return then skips afterApply, and the call waits in the queue until
        // a view attaches.
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showData(data)
        // afterApply lets the strategy keep or drop the command once every attached view has run
        // it.
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showLoader()
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showError(error)
        mViewCommands.afterApply(command)
    }

    inner class ShowDataCommand(@JvmField val data: List<Any>) :
        ViewCommand<StickerTaskView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickerTaskView) = view.showData(data)
    }

    inner class ShowLoaderCommand() :
        ViewCommand<StickerTaskView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickerTaskView) = view.showLoader()
    }

    inner class ShowErrorCommand(@JvmField val error: Throwable) :
        ViewCommand<StickerTaskView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickerTaskView) = view.showError(error)
    }
}
