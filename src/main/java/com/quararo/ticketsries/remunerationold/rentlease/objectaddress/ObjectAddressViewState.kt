/*
 * Moxy view state for ObjectAddressView: each call is recorded as a command in mViewCommands, then
 * forwarded to every view attached in mViews. The command is recorded before the attachment check,
 * so a call made while no view is attached is not lost. It waits in the queue and is applied to
 * the next view that attaches. Every method follows the same steps, and each nested command class
 * holds one call's arguments for that replay.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectaddress

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.ticketsries.data.remuneration.agency.Agency

// Moxy resolves the view state by this name
class `ObjectAddressView$$State`: MvpViewState<ObjectAddressView>(), ObjectAddressView {
    /**
     * beforeApply hands the command to AddToEndSingleStrategy, which drops any queued
     * ShowDataCommand and appends this one, so at most one is kept for replay.
     */
    override fun showData(agency: Agency) {
        val command = ShowDataCommand(agency)
        // Recording must come before the early return, because with no view attached the queue is
        // the only place the agency is kept.
        mViewCommands.beforeApply(command)
        // With no attached view the method returns here and afterApply is never reached; the view
        // gets the agency from the queue when it attaches.
        if (mViews.isNullOrEmpty()) return
        // Attached views receive the call directly, not through ShowDataCommand.apply, which
        // serves replay.
        mViews.forEach {
            it.showData(agency)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The strategy matches commands by class, so this replaces only an earlier
     * SetDistrictNameCommand and leaves a queued clear in place. Example: setDistrictName("A"),
     * clearDistrictName(), setDistrictName("B") leaves [Clear, Set("B")], and replay ends with "B"
     * shown.
     */
    override fun setDistrictName(name: String?) {
        val command = SetDistrictNameCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setDistrictName(name)
        }
        mViewCommands.afterApply(command)
    }

    override fun setStreetName(name: String?) {
        val command = SetStreetNameCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setStreetName(name)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * After setDistrictName("A") then clearDistrictName() the queue holds [Set("A"), Clear], so
     * replay sets the name and then clears it, and the field ends empty.
     */
    override fun clearDistrictName() {
        val command = ClearDistrictNameCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.clearDistrictName()
        }
        mViewCommands.afterApply(command)
    }

    override fun clearStreetName() {
        val command = ClearStreetNameCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.clearStreetName()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Repeated calls collapse to one queued error. Name commands are other classes and do not
     * remove it, so replay applies the error and the newest name in the order they were last
     * called.
     */
    override fun showDistrictError() {
        val command = ShowDistrictErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showDistrictError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showStreetError() {
        val command = ShowStreetErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showStreetError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last visibility value is kept: showing and then hiding leaves one command with
     * isVisible = false.
     */
    override fun changeCreateButtonVisibility(isVisible: Boolean) {
        val command = ChangeCreateButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.changeCreateButtonVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Loader and error are separate command classes, so both can be queued. showLoader() then
     * showError(e) replays the loader first and the error last.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showError(error)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Holds the agency passed to showData so apply can repeat the call on a view that attaches
     * later. The tag string names the method it replays.
     */
    inner class ShowDataCommand(val agency: Agency): ViewCommand<ObjectAddressView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.showData(agency)
        }
    }
    inner class SetDistrictNameCommand(val name: String?): ViewCommand<ObjectAddressView>("setDistrictName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.setDistrictName(name)
        }
    }
    inner class SetStreetNameCommand(val name: String?): ViewCommand<ObjectAddressView>("setStreetName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.setStreetName(name)
        }
    }
    /**
     * Carries no arguments. A new instance per call still replaces the earlier one, because the
     * strategy compares classes, not instances.
     */
    inner class ClearDistrictNameCommand: ViewCommand<ObjectAddressView>("clearDistrictName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.clearDistrictName()
        }
    }
    inner class ClearStreetNameCommand: ViewCommand<ObjectAddressView>("clearStreetName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.clearStreetName()
        }
    }
    inner class ShowDistrictErrorCommand: ViewCommand<ObjectAddressView>("showDistrictError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.showDistrictError()
        }
    }
    inner class ShowStreetErrorCommand: ViewCommand<ObjectAddressView>("showStreetError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.showStreetError()
        }
    }
    /**
     * The Boolean is captured at call time and replay passes that same value.
     */
    inner class ChangeCreateButtonVisibilityCommand(val isVisible: Boolean): ViewCommand<ObjectAddressView>("changeCreateButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.changeCreateButtonVisibility(isVisible)
        }
    }
    inner class ShowLoaderCommand: ViewCommand<ObjectAddressView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.showLoader()
        }
    }
    /**
     * Keeps the Throwable so a reattached view is shown the same error object.
     */
    inner class ShowErrorCommand(val error: Throwable): ViewCommand<ObjectAddressView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectAddressView) {
            view.showError(error)
        }
    }
}
