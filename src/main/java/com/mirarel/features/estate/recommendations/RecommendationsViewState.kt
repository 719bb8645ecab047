/*
 * Records every RecommendationsView call as a command in mViewCommands and then forwards it to the
 * currently attached views. Because the command is queued before the views are checked, a call
 * made while no view is attached is still kept. Each command type uses AddToEndSingleStrategy, so
 * a newer command of that type replaces the older one in the queue.
 */
package com.mirarel.features.estate.recommendations

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * State
 */
class `RecommendationsView$$State` : MvpViewState<RecommendationsView>(), RecommendationsView {

    override fun showData(
        content: List<RecommendationsItem>,
        ads: List<RecommendationsItem>,
    ) {
        // The command is registered with the queue first, so that state survives even when the
        // early return below skips delivery.
        val command = ShowDataCommand(content, ads)
        mViewCommands.beforeApply(command)

        // With no attached views the call goes no further and afterApply is not reached; the
        // queued command carries the state instead.
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view -> view.showData(content, ads) }

        mViewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view -> view.showLoading() }

        mViewCommands.afterApply(command)
    }

    override fun showPlaceholder(data: PlaceholderUiData) {
        val command = ShowPlaceholderCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { view -> view.showPlaceholder(data) }

        mViewCommands.afterApply(command)
    }

    /**
     * Команды
     */
    inner class ShowPlaceholderCommand(
        val data: PlaceholderUiData
    ) : ViewCommand<RecommendationsView>(
        "showPlaceholder", AddToEndSingleStrategy::class.java
    ) {

        /**
         * Runs when the queue replays a stored command to a view, repeating the original call with
         * the saved argument.
         */
        override fun apply(view: RecommendationsView) {
            view.showPlaceholder(data)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<RecommendationsView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: RecommendationsView) {
            view.showLoading()
        }
    }

    /**
     * Keeps both lists together so that a replay restores content and ads in one showData call,
     * matching the single-call contract of the view.
     */
    inner class ShowDataCommand(
        val content: List<RecommendationsItem>,
        val ads: List<RecommendationsItem>,
    ) : ViewCommand<RecommendationsView>(
        "showData", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: RecommendationsView) {
            view.showData(content, ads)
        }
    }


}
