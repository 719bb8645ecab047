/*
 * Records each ObjectSearchView call as a Moxy ViewCommand, so views that attach later can replay
 * it, and passes the call on to views attached now. Each method keeps the same order: build the
 * command, register it with beforeApply, stop if no view is attached, call each view, then call
 * afterApply. Each inner command class replays one call with the argument it captured.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.ticketsries.data.remuneration.rentobject.RentObjectUi

class `ObjectSearchView$$State` : MvpViewState<ObjectSearchView>(), ObjectSearchView {

    override fun showData(data: List<RentObjectUi>) {
        val command = ShowDataCommand(data)

        // beforeApply runs before the check for views, so the command is queued even when no view
        // is attached and is applied once one attaches.
        mViewCommands.beforeApply(command)

        // Returning here skips both the loop and afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: ObjectSearchView in mViews) {
            view.showData(data)
        }

        mViewCommands.afterApply(command)
    }

    override fun setConfirmButtonDisabled(isDisable: Boolean) {
        val command = SetConfirmButtonDisabledCommand(isDisable)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: ObjectSearchView in mViews) {
            view.setConfirmButtonDisabled(isDisable)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: ObjectSearchView in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: ObjectSearchView in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showStartStub() {
        val command = ShowStartStubCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: ObjectSearchView in mViews) {
            view.showStartStub()
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyStub() {
        val command = ShowEmptyStubCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: ObjectSearchView in mViews) {
            view.showEmptyStub()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val data: List<RentObjectUi>) :
        ViewCommand<ObjectSearchView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ObjectSearchView) {
            view.showData(data)
        }
    }

    /**
     * Its tag differs from showData, so the latest button state and the latest list are both kept
     * and replayed together.
     */
    inner class SetConfirmButtonDisabledCommand(val isDisable: Boolean) :
        ViewCommand<ObjectSearchView>(
            "setConfirmButtonDisabled",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ObjectSearchView) {
            view.setConfirmButtonDisabled(isDisable)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<ObjectSearchView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ObjectSearchView) {
            view.showLoader()
        }
    }

    /**
     * The captured Throwable stays in the queue, so a view that attaches later is shown the same
     * error.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<ObjectSearchView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ObjectSearchView) {
            view.showError(error)
        }
    }

    inner class ShowStartStubCommand :
        ViewCommand<ObjectSearchView>("showStartStub", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ObjectSearchView) {
            view.showStartStub()
        }
    }

    /**
     * As with the other commands, only the most recent empty-stub command is kept for replay.
     */
    inner class ShowEmptyStubCommand :
        ViewCommand<ObjectSearchView>("showEmptyStub", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ObjectSearchView) {
            view.showEmptyStub()
        }
    }
}
