/*
 * Moxy view state for the photographing detail screen. Each view method wraps its arguments in a
 * command, queues it and then calls the attached views. showProgress, showError and showData keep
 * their latest command for replay. openMap, tryToCallOn and showMapDialog are meant to run only
 * once.
 */
package com.quararo.ticketsries.photographing.detail

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.quararo.ticketsries.data.photographing.PhotographingTicketUi
import com.veltario.coreandroid.map.OpenMapHelper

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `PhotographingDetailView$$State` : MvpViewState<PhotographingDetailView>(), PhotographingDetailView {

    override fun showProgress() {
        val command = ShowProgressCommand()
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and is applied once a view attaches.
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command stays in the queue.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showProgress()
        mViewCommands.afterApply(command)
    }

    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showError(e)
        mViewCommands.afterApply(command)
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        val command = OpenMapCommand(mapHelper)
        mViewCommands.beforeApply(command)

        // If no view is attached, the one-execution command stays queued, so a map request made
        // while detached still runs on the next attach.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.openMap(mapHelper)
        // For OneExecutionStateStrategy, afterApply removes the command once the views have run
        // it, so it is not replayed on a later attach.
        mViewCommands.afterApply(command)
    }

    override fun tryToCallOn(phoneNumber: String) {
        val command = TryToCallOnCommand(phoneNumber)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.tryToCallOn(phoneNumber)
        mViewCommands.afterApply(command)
    }

    override fun showMapDialog() {
        val command = ShowMapDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showMapDialog()
        mViewCommands.afterApply(command)
    }

    override fun showData(ticket: PhotographingTicketUi) {
        val command = ShowDataCommand(ticket)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showData(ticket)
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces only an earlier ShowProgressCommand. Queued error and data
     * commands stay, and on reattach all of them replay in the order they were last issued.
     */
    inner class ShowProgressCommand() :
        ViewCommand<PhotographingDetailView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotographingDetailView) = view.showProgress()
    }

    /**
     * Holds the throwable, so a replay shows the same error the view last got.
     */
    inner class ShowErrorCommand(@JvmField val e: Throwable) :
        ViewCommand<PhotographingDetailView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotographingDetailView) = view.showError(e)
    }

    inner class OpenMapCommand(@JvmField val mapHelper: OpenMapHelper) :
        ViewCommand<PhotographingDetailView>("openMap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhotographingDetailView) = view.openMap(mapHelper)
    }

    inner class TryToCallOnCommand(@JvmField val phoneNumber: String) :
        ViewCommand<PhotographingDetailView>("tryToCallOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhotographingDetailView) = view.tryToCallOn(phoneNumber)
    }

    inner class ShowMapDialogCommand() :
        ViewCommand<PhotographingDetailView>("showMapDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhotographingDetailView) = view.showMapDialog()
    }

    /**
     * Holds the ticket, so a reattached view is given the last ticket shown.
     */
    inner class ShowDataCommand(@JvmField val ticket: PhotographingTicketUi) :
        ViewCommand<PhotographingDetailView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotographingDetailView) = view.showData(ticket)
    }
}
