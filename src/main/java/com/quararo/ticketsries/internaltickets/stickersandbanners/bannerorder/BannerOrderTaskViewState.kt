/*
 * Records each call to the banner order view as a Moxy view command and forwards it to the
 * attached views, so the queued commands can be replayed to a view that attaches later. Each
 * interface method builds its command, hands it to the command queue, and only then calls the
 * views. All four commands use AddToEndSingleStrategy, which keeps only the latest command of each
 * kind in the queue. As a result, a reattached view gets the last subtitle, list, loader and error
 * state rather than the full history.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `BannerOrderTaskView$$State` : MvpViewState<BannerOrderTaskView>(), BannerOrderTaskView {
    /**
     * The tag string names the view method the command stands for, and apply re-sends the stored
     * subtitle on replay.
     */
    inner class SetTopBarSubtitleCommand(val status: String)
        : ViewCommand<BannerOrderTaskView>("setTopBarSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrderTaskView) = view.setTopBarSubtitle(status)
    }

    inner class ShowDataCommand(val data: List<Any>) : ViewCommand<BannerOrderTaskView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrderTaskView) = view.showData(data)
    }

    inner class ShowLoaderCommand : ViewCommand<BannerOrderTaskView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrderTaskView) = view.showLoader()
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<BannerOrderTaskView>("showError",  AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrderTaskView) = view.showError(error)
    }


    // A command is only marked as applied when at least one view is attached
    override fun setTopBarSubtitle(status: String) {
        SetTopBarSubtitleCommand(status).apply {
            // Queueing comes before the view check, so with no view attached the command still
            // waits in the queue for the next attach.
            mViewCommands.beforeApply(this)
            mViews?.takeIf { it.isNotEmpty() }?.let { views ->
                views.forEach { it.setTopBarSubtitle(status) }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun showData(data: List<Any>) {
        ShowDataCommand(data).apply {
            mViewCommands.beforeApply(this)
            mViews?.takeIf { it.isNotEmpty() }?.let { views ->
                views.forEach { it.showData(data) }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun showLoader() {
        ShowLoaderCommand().apply {
            mViewCommands.beforeApply(this)
            mViews?.takeIf { it.isNotEmpty() }?.let { views ->
                views.forEach { it.showLoader() }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * The parameter is named t here, while the command stores it as error; both refer to the same
     * Throwable.
     */
    override fun showError(t: Throwable) {
        ShowErrorCommand(t).apply {
            mViewCommands.beforeApply(this)
            mViews?.takeIf { it.isNotEmpty() }?.let { views ->
                views.forEach { it.showError(t) }
                mViewCommands.afterApply(this)
            }
        }
    }
}
