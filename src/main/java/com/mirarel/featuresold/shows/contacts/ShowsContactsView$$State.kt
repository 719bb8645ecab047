/*
 * Moxy view state for ShowsContactsView: each method wraps the call in a command, lets the command
 * queue record it, then forwards it to every attached view. With no view attached, the method
 * returns after beforeApply, so the command stays queued for replay and afterApply is skipped.
 * showLoader and showData use AddToEndSingleStrategy, so only the latest command of each kind is
 * kept. tryToCall uses OneExecutionStateStrategy, so a call request runs once and is not replayed.
 */
package com.mirarel.featuresold.shows.contacts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `ShowsContactsView$$State` : MvpViewState<ShowsContactsView>(), ShowsContactsView {
    override fun showLoader() {
        val command: ViewCommand<ShowsContactsView> = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showData(data: ShowsContactsData) {
        val command: ViewCommand<ShowsContactsView> = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showData(data)
        }
        mViewCommands.afterApply(command)
    }

    override fun tryToCall(phone: String) {
        val command: ViewCommand<ShowsContactsView> = TryToCallCommand(phone)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.tryToCall(phone)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag strings group commands for the strategies, so each kind of command replaces only its
     * own earlier ones.
     */
    inner class ShowDataCommand constructor(val data: ShowsContactsData) :
        ViewCommand<ShowsContactsView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowsContactsView) {
            view.showData(data)
        }
    }

    inner class ShowLoaderCommand constructor() :
        ViewCommand<ShowsContactsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowsContactsView) {
            view.showLoader()
        }
    }

    inner class TryToCallCommand constructor(val phone: String) :
        ViewCommand<ShowsContactsView>("tryToCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShowsContactsView) {
            view.tryToCall(phone)
        }
    }
}
