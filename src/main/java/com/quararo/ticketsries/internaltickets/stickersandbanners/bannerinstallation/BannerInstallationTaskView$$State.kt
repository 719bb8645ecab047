/*
 * Moxy view state for the banner installation task screen with three commands, all under
 * AddToEndSingle, so a view that attaches later gets the latest showData, showLoader and showError
 * calls, each once, in the order they were last made.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `BannerInstallationTaskView$$State` : MvpViewState<BannerInstallationTaskView>(), BannerInstallationTaskView {

    override fun showData(data: List<Any>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)

        // isNullOrEmpty treats a null view set like an empty one; the command is already recorded,
        // and afterApply is skipped.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showData(data)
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
        ViewCommand<BannerInstallationTaskView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerInstallationTaskView) = view.showData(data)
    }

    inner class ShowLoaderCommand() :
        ViewCommand<BannerInstallationTaskView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerInstallationTaskView) = view.showLoader()
    }

    /**
     * The error is likewise kept for replay, so a late view shows the same failure.
     */
    inner class ShowErrorCommand(@JvmField val error: Throwable) :
        ViewCommand<BannerInstallationTaskView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerInstallationTaskView) = view.showError(error)
    }
}
