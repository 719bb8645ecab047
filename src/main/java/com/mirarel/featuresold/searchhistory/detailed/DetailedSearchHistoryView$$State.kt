/*
 * Buffers calls to DetailedSearchHistoryView so that views attached later still get them. Each
 * method wraps its argument in a command and records it with beforeApply. Only when views are
 * attached does it forward the call to each view and then mark the command applied with
 * afterApply. All three commands use AddToEndSingleStrategy, so a repeated call of one kind
 * replaces the earlier command, and a newly attached view replays only the latest data, date and
 * count.
 */
package com.mirarel.featuresold.searchhistory.detailed

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.common.Count
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

/**
 * Состояние вью, отображающего данные фильтров
 */
class `DetailedSearchHistoryView$$State` :
    MvpViewState<DetailedSearchHistoryView>(), DetailedSearchHistoryView {

    // region override methods

    override fun showData(parameters: List<ScreenElement>) {
        val command = ShowDataCommand(parameters)
        mViewCommands.beforeApply(command)
        val views = mViews
        // With no views attached, the command stays queued and is later delivered through apply.
        if (views != null && views.isNotEmpty()) {
            views.forEach { it.showData(parameters) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach { it.setDate(date) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setCount(count: Count) {
        val command = SetCountCommand(count)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach { it.setCount(count) }
            mViewCommands.afterApply(command)
        }
    }

    // endregion

    // region implement command classes

    inner class ShowDataCommand(val parameters: List<ScreenElement>):
        ViewCommand<DetailedSearchHistoryView>("showData", AddToEndSingleStrategy::class.java) {

        /**
         * apply is used when queued commands are replayed to a view that attaches after the call.
         */
        override fun apply(view: DetailedSearchHistoryView) {
            view.showData(parameters)
        }
    }

    inner class SetDateCommand(val date: String):
        ViewCommand<DetailedSearchHistoryView>("setDate", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedSearchHistoryView) {
            view.setDate(date)
        }
    }

    inner class SetCountCommand(val count: Count):
        ViewCommand<DetailedSearchHistoryView>("setCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedSearchHistoryView) {
            view.setCount(count)
        }
    }

    // endregion
}
