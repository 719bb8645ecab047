/*
 * Stands between the presenter and the real views. It records each call as a command in a queue
 * and forwards it to every attached view, so a view that attaches later still receives the stored
 * commands. Each method follows the same steps: build the command, let its strategy update the
 * queue, stop if no view is attached, call each view, then let the strategy finish. The four inner
 * command classes hold the call's arguments and repeat the call in apply when the queue is
 * replayed.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictUi

class `StickingDistrictView$$State` : MvpViewState<StickingDistrictView>(), StickingDistrictView {
    override fun showData(totalStickerCount: Long, districts: List<StickingDistrictUi>) {
        val command = ShowDataCommand(totalStickerCount, districts)
        // beforeApply runs first so the command is queued even when no view is attached. Under
        // AddToEndSingleStrategy, an earlier showData command is removed and this one is added at
        // the end.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply and the command stays queued
        // until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (controller in mViews) {
            controller.showData(totalStickerCount, districts)
        }

        // afterApply runs only after every attached view has been called, letting the strategy act
        // on the queue once delivery is done.
        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(gone: Boolean) {
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (controller in mViews) {
            controller.changeButtonVisibility(gone)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (controller in mViews) {
            controller.clearFocus()
        }

        mViewCommands.afterApply(command)
    }

    override fun scrollToError(itemPosition: Int) {
        val command = ScrollToErrorCommand(itemPosition)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (controller in mViews) {
            controller.scrollToError(itemPosition)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val totalStickerCount: Long, val districts: List<StickingDistrictUi>) :
        ViewCommand<StickingDistrictView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickingDistrictView) {
            view.showData(totalStickerCount, districts)
        }
    }

    inner class ChangeButtonVisibilityCommand(val gone: Boolean) :
        ViewCommand<StickingDistrictView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickingDistrictView) {
            view.changeButtonVisibility(gone)
        }
    }

    inner class ClearFocusCommand() :
        ViewCommand<StickingDistrictView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickingDistrictView) {
            view.clearFocus()
        }
    }

    /**
     * Under OneExecutionStateStrategy the command stays queued until it reaches a view, and
     * afterApply then removes it, so it is never replayed twice.
     */
    inner class ScrollToErrorCommand(val itemPosition: Int) :
        ViewCommand<StickingDistrictView>("scrollToError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StickingDistrictView) {
            view.scrollToError(itemPosition)
        }
    }
}
