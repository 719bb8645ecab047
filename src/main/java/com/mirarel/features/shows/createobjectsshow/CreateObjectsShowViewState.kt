/*
 * Sits between the presenter and the attached CreateObjectsShowView instances, recording each call
 * as a command so it can be replayed to views that attach later. Every override takes the same
 * path: build a command holding the arguments, hand it to mViewCommands.beforeApply, call the
 * method on each attached view, then call afterApply. Each inner command class keeps the arguments
 * and reapplies them through apply when the queue is replayed to a view.
 */
package com.mirarel.features.shows.createobjectsshow

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.alert.AlertUi

/**
 * mViews and mViewCommands come from MvpViewState; mViews is nullable here and holds the views
 * currently attached.
 */
class `CreateObjectsShowView$$State` : MvpViewState<CreateObjectsShowView>(), CreateObjectsShowView {

    override fun showTopBarInfo(ticketId: Long, ticketTypeRes: Int) {
        // The command is built before any view is touched, so the call is recorded even when
        // nothing is attached.
        val command = ShowTopBarInfoCommand(ticketId, ticketTypeRes)
        // beforeApply comes first, so the AddToEndSingleStrategy named in the command drops any
        // earlier command of the same class and appends this one before views run it.
        mViewCommands.beforeApply(command)

        // With a null or empty mViews nothing runs and afterApply is skipped, leaving the command
        // queued for replay on attach.
        mViews?.let { views ->
            if (views.isNotEmpty()) {
                views.forEach {
                    it.showTopBarInfo(ticketId, ticketTypeRes)
                }

                // afterApply is reached only after every attached view has run the method.
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Stores both arguments, so a replayed showTopBarInfo gets the same ticket id and resource as
     * the original call.
     */
    inner class ShowTopBarInfoCommand internal constructor(val ticketId: Long, val ticketTypeRes: Int)
        : ViewCommand<CreateObjectsShowView>("showTopBarInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectsShowView) {
            view.showTopBarInfo(ticketId, ticketTypeRes)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                views.forEach {
                    it.showError(error)
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Keeps the Throwable itself, so a view that attaches later sees the same error until a newer
     * showError replaces this command.
     */
    inner class ShowErrorCommand internal constructor(val error: Throwable)
        : ViewCommand<CreateObjectsShowView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectsShowView) {
            view.showError(error)
        }
    }

    /**
     * The list reference goes both to attached views and into the command, so replay hands later
     * views that same list object.
     */
    override fun showData(data: List<EstateObjectPreviewRies>, isDisabledButton: Boolean) {
        val command = ShowDataCommand(data, isDisabledButton)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                views.forEach {
                    it.showData(data, isDisabledButton)
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Holds the list and the button flag together; a newer showData replaces both at once in the
     * queue.
     */
    inner class ShowDataCommand internal constructor(val data: List<EstateObjectPreviewRies>, val isDisabledButton: Boolean)
        : ViewCommand<CreateObjectsShowView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectsShowView) {
            view.showData(data, isDisabledButton)
        }
    }

    override fun showEmptyProgress() {
        val command = ShowEmptyProgressCommand()
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                views.forEach {
                    it.showEmptyProgress()
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Has no arguments, so replay repeats the bare call; the strategy still keeps only the most
     * recent one.
     */
    inner class ShowEmptyProgressCommand internal constructor()
        : ViewCommand<CreateObjectsShowView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectsShowView) {
            view.showEmptyProgress()
        }
    }

    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                views.forEach {
                    it.showPageLoadingError()
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowPageLoadingErrorCommand internal constructor()
        : ViewCommand<CreateObjectsShowView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectsShowView) {
            view.showPageLoadingError()
        }
    }

    /**
     * HidePageLoadingErrorCommand is a different class from ShowPageLoadingErrorCommand, so the
     * strategy never removes one for the other. Each new call moves its own command to the end, so
     * replay ends in the state of the last call. For example, show then hide leaves a queue ending
     * with hide, and a new view ends with the error hidden.
     */
    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                views.forEach {
                    it.hidePageLoadingError()
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    inner class HidePageLoadingErrorCommand internal constructor()
        : ViewCommand<CreateObjectsShowView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectsShowView) {
            view.hidePageLoadingError()
        }
    }

    /**
     * Paired with hidePageLoadingProgress in the same way as the error toggles: both commands can
     * stay queued, and the later call ends up last.
     */
    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                views.forEach {
                    it.showPageLoadingProgress()
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowPageLoadingProgressCommand internal constructor()
        : ViewCommand<CreateObjectsShowView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectsShowView) {
            view.showPageLoadingProgress()
        }
    }

    /**
     * Calling this after showPageLoadingProgress moves the hide command to the end, so a
     * reattached view finishes with the progress hidden.
     */
    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                views.forEach {
                    it.hidePageLoadingProgress()
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    inner class HidePageLoadingProgressCommand internal constructor()
        : ViewCommand<CreateObjectsShowView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectsShowView) {
            view.hidePageLoadingProgress()
        }
    }

    /**
     * Each call replaces the queued alert, so only the latest AlertUi is reapplied to views that
     * attach later.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                views.forEach {
                    it.fillAlert(ui)
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Holds the AlertUi by reference for apply to pass back to fillAlert on replay.
     */
    inner class FillAlertCommand internal constructor(val ui: AlertUi)
        : ViewCommand<CreateObjectsShowView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectsShowView) {
            view.fillAlert(ui)
        }
    }
}
