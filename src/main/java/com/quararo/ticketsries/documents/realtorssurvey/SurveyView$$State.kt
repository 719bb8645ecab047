/*
 * Records every SurveyView call as a command and also forwards it to whichever views are attached,
 * so a view that attaches later can be put back in the same state. Each override builds a command
 * and passes it to the command queue's beforeApply. Under AddToEndSingleStrategy that drops any
 * older command of the same class and appends the new one. The override then calls the same method
 * on each attached view and finally calls afterApply. The inner command classes hold the call's
 * arguments, and their apply repeats the call when the queue restores a view.
 */
package com.quararo.ticketsries.documents.realtorssurvey

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

class `SurveyView$$State` : MvpViewState<SurveyView>(), SurveyView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // The command is queued before the attach check, so a call made while no view is attached
        // is still kept and is replayed once a view attaches.
        mViewCommands.beforeApply(command)

        val views = mViews
        // When no view is attached the method returns here and skips afterApply, but the command
        // stays queued.
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.showLoader()
        }

        // afterApply runs only after the command has reached at least one attached view.
        mViewCommands.afterApply(command)
    }

    override fun showData(elements: List<Any>) {
        // Only the newest list survives in the queue: calls with 3 elements and then 5 elements
        // leave one command holding the 5 elements.
        val command = ShowDataCommand(elements)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.showData(elements)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateTopBarNavigation(canGoBack: Boolean) {
        val command = UpdateTopBarNavigationCommand(canGoBack)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.updateTopBarNavigation(canGoBack)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateButton(isLastElement: Boolean) {
        val command = UpdateButtonCommand(isLastElement)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.updateButton(isLastElement)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        val command = ChangeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.changeButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun scrollToPosition(position: Int) {
        // A reattached view gets only the last scroll target. Scrolling to 2 and then to 4 replays
        // only position 4.
        val command = ScrollToPositionCommand(position)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.scrollToPosition(position)
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command passes the method name as its tag and the strategy class to ViewCommand. apply
     * repeats the matching view call with the stored arguments.
     */
    inner class ShowLoaderCommand internal constructor()
        : ViewCommand<SurveyView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) = view.showLoader()
    }

    inner class ShowDataCommand internal constructor(val elements: List<Any>)
        : ViewCommand<SurveyView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) = view.showData(elements)
    }

    inner class UpdateTopBarNavigationCommand internal constructor(val canGoBack: Boolean)
        : ViewCommand<SurveyView>("updateTopBarNavigation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) = view.updateTopBarNavigation(canGoBack)
    }

    inner class UpdateButtonCommand internal constructor(val isLastElement: Boolean)
        : ViewCommand<SurveyView>("updateButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) = view.updateButton(isLastElement)
    }

    inner class ChangeButtonEnabledCommand internal constructor(val isEnabled: Boolean)
        : ViewCommand<SurveyView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) = view.changeButtonEnabled(isEnabled)
    }

    inner class ScrollToPositionCommand internal constructor(val position: Int)
        : ViewCommand<SurveyView>("scrollToPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) = view.scrollToPosition(position)
    }

    inner class FillAlertCommand internal constructor(val ui: AlertUi)
        : ViewCommand<SurveyView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) = view.fillAlert(ui)
    }

    /**
     * The latest error stays queued like the other commands, so showError is called again on a
     * view that attaches later.
     */
    inner class ShowErrorCommand internal constructor(val error: Throwable)
        : ViewCommand<SurveyView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) = view.showError(error)
    }
}
