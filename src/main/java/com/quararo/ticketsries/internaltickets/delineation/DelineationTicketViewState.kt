/*
 * Records each call made on the delineation ticket view as a command, passes it to every attached
 * view, and keeps a command queue that replays state to views attaching later. Each method builds
 * its command and lets the queue apply that command's strategy through beforeApply. It then calls
 * all attached views and finishes with afterApply. Loader, placeholder, data and comment-count
 * commands persist as the latest screen state, while the map dialog and map opening are meant to
 * run once.
 */
package com.quararo.ticketsries.internaltickets.delineation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.models.data.internaltickets.delineation.DelineationTicketUi
import com.veltario.uikit.placeholder.PlaceholderUiData

class `DelineationTicketView$$State` : MvpViewState<DelineationTicketView>(), DelineationTicketView {
    override fun showPlaceholder(data: PlaceholderUiData) {
        val command = ShowPlaceholderCommand(data)
        // The command enters the queue before any view is called, so a view that attaches later
        // still receives it on replay.
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        // With no attached views, nothing is called and afterApply is skipped, so even a
        // one-execution command stays queued until a view attaches and replays it.
        if (views.isNullOrEmpty().not()) {
            for (view in this.mViews) {
                view.showPlaceholder(data)
            }
            // afterApply lets the strategy drop one-execution commands once delivered, while
            // persistent commands stay queued for replay.
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views.isNullOrEmpty().not()) {
            for (view in this.mViews) {
                view.showLoader()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showData(ui: DelineationTicketUi) {
        val command = ShowDataCommand(ui)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views.isNullOrEmpty().not()) {
            for (view in this.mViews) {
                view.showData(ui)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun updateCommentsCount(count: Int) {
        val command = UpdateCommentsCountCommand(count)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views.isNullOrEmpty().not()) {
            for (view in this.mViews) {
                view.updateCommentsCount(count)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showMapDialog() {
        val command = ShowMapDialogCommand()
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views.isNullOrEmpty().not()) {
            for (view in this.mViews) {
                view.showMapDialog()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun openMap(helper: OpenMapHelper) {
        val command = OpenMapCommand(helper)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views.isNullOrEmpty().not()) {
            for (view in this.mViews) {
                view.openMap(helper)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution strategy: once delivered, opening the map is not repeated when a view
     * reattaches.
     */
    inner class OpenMapCommand constructor(@JvmField val mapHelper: OpenMapHelper) :
        ViewCommand<DelineationTicketView>(
            "openMap",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DelineationTicketView) {
            view.openMap(this.mapHelper)
        }
    }

    inner class ShowMapDialogCommand :
        ViewCommand<DelineationTicketView>(
            "showMapDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DelineationTicketView) {
            view.showMapDialog()
        }
    }

    /**
     * Add-to-end-single strategy: a new count replaces the earlier queued count, so if the count
     * is updated to 3 and then 5, replay shows only 5.
     */
    inner class UpdateCommentsCountCommand constructor(@JvmField val count: Int) :
        ViewCommand<DelineationTicketView>(
            "updateCommentsCount",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DelineationTicketView) {
            view.updateCommentsCount(this.count)
        }
    }

    inner class ShowDataCommand constructor(@JvmField val taskUi: DelineationTicketUi) :
        ViewCommand<DelineationTicketView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DelineationTicketView) {
            view.showData(this.taskUi)
        }
    }

    /**
     * Loader, placeholder and data each keep only their own latest command, so all three can sit
     * in the queue together and replay in queue order.
     */
    inner class ShowLoaderCommand :
        ViewCommand<DelineationTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DelineationTicketView) {
            view.showLoader()
        }
    }

    inner class ShowPlaceholderCommand constructor(@JvmField val uiData: PlaceholderUiData) :
        ViewCommand<DelineationTicketView>("showPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DelineationTicketView) {
            view.showPlaceholder(this.uiData)
        }
    }
}
