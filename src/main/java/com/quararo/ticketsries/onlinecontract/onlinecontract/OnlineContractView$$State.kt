/*
 * Records each call made on OnlineContractView as a command so that it can be replayed to views
 * that attach later, which lets the screen state survive view recreation. Every override builds
 * its command and passes it to mViewCommands.beforeApply. It then forwards the call directly to
 * each attached view and finishes with afterApply. Most commands use AddToEndSingleStrategy, which
 * keeps only the newest command of each tag. showActionsSelector and showSnackBar use
 * OneExecutionStateStrategy, so each of those is delivered once and is not replayed.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

open class `OnlineContractView$$State` : MvpViewState<OnlineContractView>(), OnlineContractView {

    /**
     * Each command stores the call's arguments so that apply can repeat the same call on a later
     * view. The first constructor argument is the tag the strategy uses to match commands of the
     * same kind.
     */
    inner class SetTitleCommand constructor(
        val title: String
    ) : ViewCommand<OnlineContractView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val setTitleCommand =
            SetTitleCommand(title)
        // beforeApply runs before the views are checked, so the command is recorded under its
        // strategy even when no view is attached.
        mViewCommands.beforeApply(setTitleCommand)

        // With no attached view the method stops here and skips afterApply. The recorded command
        // is applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        // afterApply comes after every view has received the call, so the strategy can adjust the
        // stored queue once delivery has happened.
        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * A second showTargetDestination call replaces the first stored one, so a view that attaches
     * late gets only the newest list.
     */
    inner class ShowTargetDestinationCommand constructor(
        val data: List<Any>
    ) : ViewCommand<OnlineContractView>("showTargetDestination", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.showTargetDestination(data)
        }
    }

    override fun showTargetDestination(data: List<Any>) {
        val showTargetDestinationCommand = ShowTargetDestinationCommand(data)
        mViewCommands.beforeApply(showTargetDestinationCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTargetDestination(data)
        }

        mViewCommands.afterApply(showTargetDestinationCommand)
    }

    inner class ShowContentCommand constructor(

    ) : ViewCommand<OnlineContractView>("showContent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.showContent()
        }
    }

    /**
     * For example, showLoader followed by showContent leaves the queue ending with content,
     * because the newest command of a tag moves to the end. A reattached view therefore runs the
     * loader first and finishes on content.
     */
    override fun showContent() {
        val showContentCommand = ShowContentCommand()
        mViewCommands.beforeApply(showContentCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(showContentCommand)
    }

    inner class ShowLoaderCommand constructor(

    ) : ViewCommand<OnlineContractView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val showLoaderCommand = ShowLoaderCommand()
        mViewCommands.beforeApply(showLoaderCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(showLoaderCommand)
    }

    inner class ShowPlaceholderCommand constructor(
        val uiData: PlaceholderUiData
    ) : ViewCommand<OnlineContractView>("showPlaceholder", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.showPlaceholder(uiData)
        }
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        val showPlaceholderCommand = ShowPlaceholderCommand(uiData)
        mViewCommands.beforeApply(showPlaceholderCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPlaceholder(uiData)
        }

        mViewCommands.afterApply(showPlaceholderCommand)
    }

    /**
     * Each visibility command keeps one stored flag. Calling it with true and then false leaves
     * only the false command for replay.
     */
    inner class ChangeEmptyBlankSwitchVisibilityCommand constructor(
        val isVisible: Boolean
    ) : ViewCommand<OnlineContractView>("changeEmptyBlankSwitchVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.changeEmptyBlankSwitchVisibility(isVisible)
        }
    }

    override fun changeEmptyBlankSwitchVisibility(isVisible: Boolean) {
        val changeEmptyBlankSwitchVisibilityCommand = ChangeEmptyBlankSwitchVisibilityCommand(isVisible)
        mViewCommands.beforeApply(changeEmptyBlankSwitchVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeEmptyBlankSwitchVisibility(isVisible)
        }

        mViewCommands.afterApply(changeEmptyBlankSwitchVisibilityCommand)
    }

    inner class ChangeContractInfoVisibilityCommand constructor(
        val isVisible: Boolean
    ) : ViewCommand<OnlineContractView>("changeContractInfoVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.changeContractInfoVisibility(isVisible)
        }
    }

    override fun changeContractInfoVisibility(isVisible: Boolean) {
        val changeContractInfoVisibilityCommand = ChangeContractInfoVisibilityCommand(isVisible)
        mViewCommands.beforeApply(changeContractInfoVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeContractInfoVisibility(isVisible)
        }

        mViewCommands.afterApply(changeContractInfoVisibilityCommand)
    }

    /**
     * OneExecutionStateStrategy lets this command reach a view once. If a view is attached,
     * afterApply drops the command. If not, the command waits for the next attach and is dropped
     * after that delivery.
     */
    inner class ShowActionsSelectorCommand constructor(

    ) : ViewCommand<OnlineContractView>("showActionsSelector", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.showActionsSelector()
        }
    }

    override fun showActionsSelector() {
        val showActionsSelectorCommand = ShowActionsSelectorCommand()
        mViewCommands.beforeApply(showActionsSelectorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showActionsSelector()
        }

        mViewCommands.afterApply(showActionsSelectorCommand)
    }

    /**
     * messageRes is passed through unchanged. As with the actions selector, the message is
     * delivered once and is not shown again when the view is recreated.
     */
    inner class ShowSnackBarCommand constructor(
        val messageRes: Int
    ) : ViewCommand<OnlineContractView>("showSnackBar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.showSnackBar(messageRes)
        }
    }

    override fun showSnackBar(messageRes: Int) {
        val showSnackBarCommand = ShowSnackBarCommand(messageRes)
        mViewCommands.beforeApply(showSnackBarCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSnackBar(messageRes)
        }

        mViewCommands.afterApply(showSnackBarCommand)
    }

    /**
     * Only the latest field state is kept for replay, so a new view gets the current state and not
     * the history.
     */
    inner class SetClientInfoStateCommand constructor(
        val state: OnlineContractFieldState
    ) : ViewCommand<OnlineContractView>("setClientInfoState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.setClientInfoState(state)
        }
    }

    override fun setClientInfoState(state: OnlineContractFieldState) {
        val setClientInfoStateCommand = SetClientInfoStateCommand(state)
        mViewCommands.beforeApply(setClientInfoStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setClientInfoState(state)
        }

        mViewCommands.afterApply(setClientInfoStateCommand)
    }

    /**
     * The alert follows the same pattern: the newest AlertUi replaces any earlier one in the
     * stored queue.
     */
    inner class FillAlertCommand constructor(
        val ui: AlertUi
    ) : ViewCommand<OnlineContractView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnlineContractView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val fillAlertCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(fillAlertCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(fillAlertCommand)
    }
}
