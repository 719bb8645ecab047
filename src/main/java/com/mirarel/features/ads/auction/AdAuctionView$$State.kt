/*
 * Moxy view state for AdAuctionView. run wraps every view method in a ViewCommand whose tag and
 * strategy match the interface's annotations, so views that attach later replay the commands that
 * were kept.
 */
package com.mirarel.features.ads.auction

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.mirarel.features.ads.auction.AdAuctionView.Companion.CONTENT_TAG
import com.veltario.models.data.ads.premium.auction.AuctionUi
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Proxy view: each call is recorded under its strategy and forwarded to the attached views; loader,
 * error and content replace each other.
 */
class `AdAuctionView$$State` : MvpViewState<AdAuctionView>(), AdAuctionView {

    private fun run(tag: String, strategy: Class<out StateStrategy>, action: (AdAuctionView) -> Unit) {
        val command = object : ViewCommand<AdAuctionView>(tag, strategy) {
            override fun apply(mvpView: AdAuctionView) = action(mvpView)
        }
        // Order matters: the command is recorded before the view check, so a call made with no
        // view attached is still replayed on attach; afterApply runs only after views received it,
        // so a one-execution command stays queued until a view has shown it.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    override fun showLoader() =
        run(CONTENT_TAG, AddToEndSingleStrategyByTag::class.java) { it.showLoader() }

    override fun showError(error: Throwable) =
        run(CONTENT_TAG, AddToEndSingleStrategyByTag::class.java) { it.showError(error) }

    override fun showContent(auction: AuctionUi) =
        run(CONTENT_TAG, AddToEndSingleStrategyByTag::class.java) { it.showContent(auction) }

    /**
     * fillAlert and showDatePicker use their own method names as tags; only the three content
     * calls share CONTENT_TAG.
     */
    override fun fillAlert(ui: AlertUi) =
        run("fillAlert", AddToEndSingleStrategy::class.java) { it.fillAlert(ui) }

    override fun showDatePicker(itemDate: Date, minDate: Date?, maxDate: Date?) =
        run("showDatePicker", OneExecutionStateStrategy::class.java) { it.showDatePicker(itemDate, minDate, maxDate) }
}
