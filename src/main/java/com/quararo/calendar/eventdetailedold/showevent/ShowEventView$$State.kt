/*
 * Buffers and forwards ShowEventView calls for the Moxy MVP library. Each method wraps its
 * arguments in a command and passes it to the command queue through beforeApply. It then calls the
 * same method on every attached view and finishes with afterApply. When no view is attached, the
 * method returns before afterApply, so the queued command stays and is replayed to a view that
 * attaches later. The strategy named in each command decides how long it stays queued.
 */
package com.quararo.calendar.eventdetailedold.showevent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.map.OpenMapHelper

internal class `ShowEventView$$State` : MvpViewState<ShowEventView>(), ShowEventView {
    override fun render(state: ShowEventState) {
        val command = RenderCommand(state)
        // beforeApply must run before the early return because it is what stores the command, so a
        // call made while the screen is detached is not lost.
        mViewCommands.beforeApply(command)

        val views = this.mViews
        if (views == null || views.isEmpty()) {
            return
        }

        views.forEach { view -> view.render(state) }

        // For one-execution commands this removes the command from the queue once the views have
        // run it, so it is not replayed when a view reattaches.
        mViewCommands.afterApply(command)
    }

    override fun showMapSelector() {
        val command = ShowMapSelectorCommand()
        mViewCommands.beforeApply(command)

        val views = this.mViews
        if (views == null || views.isEmpty()) {
            return
        }

        views.forEach { view -> view.showMapSelector() }

        mViewCommands.afterApply(command)
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        val command = OpenMapCommand(mapHelper)
        mViewCommands.beforeApply(command)

        val views = this.mViews
        if (views == null || views.isEmpty()) {
            return
        }

        views.forEach { view -> view.openMap(mapHelper) }

        mViewCommands.afterApply(command)
    }

    override fun openContactsSheet(items: List<String>) {
        val command = OpenContactsSheetCommand(items = items)
        mViewCommands.beforeApply(command)

        val views = this.mViews
        if (views == null || views.isEmpty()) {
            return
        }

        views.forEach { view -> view.openContactsSheet(items) }

        mViewCommands.afterApply(command)
    }

    override fun tryToCall(phone: String) {
        val command = TryToCallCommand(phone = phone)
        mViewCommands.beforeApply(command)

        val views = this.mViews
        if (views == null || views.isEmpty()) {
            return
        }

        views.forEach { view -> view.tryToCall(phone) }

        mViewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single keeps only the newest render in the queue, so a reattached view receives
     * just the latest ShowEventState.
     */
    inner class RenderCommand(val state: ShowEventState) :
        ViewCommand<ShowEventView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShowEventView) {
            mvpView.render(state)
        }
    }

    /**
     * Map, contacts and call commands run once: if no view is attached they wait in the queue
     * until one attaches, and are dropped after running.
     */
    inner class ShowMapSelectorCommand :
        ViewCommand<ShowEventView>("showMapSelector", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ShowEventView) {
            mvpView.showMapSelector()
        }
    }

    inner class OpenMapCommand(val mapHelper: OpenMapHelper) :
        ViewCommand<ShowEventView>("openMap", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ShowEventView) {
            mvpView.openMap(mapHelper)
        }
    }

    inner class OpenContactsSheetCommand(val items: List<String>) :
        ViewCommand<ShowEventView>("openContactsSheet", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ShowEventView) {
            mvpView.openContactsSheet(items)
        }
    }

    inner class TryToCallCommand(val phone: String) :
        ViewCommand<ShowEventView>("tryToCall", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ShowEventView) {
            mvpView.tryToCall(phone)
        }
    }
}
