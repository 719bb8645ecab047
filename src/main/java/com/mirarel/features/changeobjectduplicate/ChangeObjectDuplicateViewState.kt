/*
 * Buffers and forwards every ChangeObjectDuplicateView call. Each override wraps its arguments in
 * a ViewCommand, hands that command to the inherited command queue, then calls every attached
 * view. The queue keeps commands according to their strategy, and a view that attaches later gets
 * them replayed through each command's apply. A new interface method needs a matching override and
 * command class here, with the same strategy as its annotation.
 */
package com.mirarel.features.changeobjectduplicate

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * Extends MvpViewState, which owns mViews (the attached views) and mViewCommands (the queue
 * replayed to views on attach).
 */
class `ChangeObjectDuplicateView$$State` :
    MvpViewState<ChangeObjectDuplicateView>(),
    ChangeObjectDuplicateView {

    override fun changeCreateButtonVisibility(isVisible: Boolean) {
        val command = ChangeCreateButtonVisibilityCommand(isVisible)
        // beforeApply runs before the empty-view check, so the command is queued even with no view
        // attached. Under AddToEndSingleStrategy it replaces any earlier command with the same
        // tag, so only the latest visibility value is replayed.
        mViewCommands.beforeApply(command)

        // With no views, the method returns without reaching afterApply, and the queued command is
        // delivered when a view attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.changeCreateButtonVisibility(isVisible)
        }
        // afterApply runs only after views have received the call. Under AddToEndSingleStrategy
        // the command stays queued for later attaches.
        mViewCommands.afterApply(command)
    }

    override fun showData(ui : FullDoubleObjectUi) {
        val command = ShowDataCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showData(ui)
        }
        mViewCommands.afterApply(command)
    }

    override fun showReasonError() {
        val command = ShowReasonErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showReasonError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        val command = ShowPlaceholderCommand(uiData)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showPlaceholder(uiData)
        }
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    override fun callToSpecialist(phone: String) {
        val command = CallToSpecialistCommand(phone)
        // Under OneExecutionStateStrategy the command is queued here and removed in afterApply, so
        // it survives only while no view is attached. For example, a call made while the screen is
        // detached runs once on reattach and not on later restores.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.callToSpecialist(phone)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string passed to ViewCommand is what the strategy compares to find earlier commands
     * of the same kind, so each command class needs its own tag.
     */
    inner class ChangeCreateButtonVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ChangeObjectDuplicateView>(
        "changeCreateButtonVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeObjectDuplicateView) {
            view.changeCreateButtonVisibility(isVisible)
        }
    }

    inner class ShowDataCommand(
        val ui: FullDoubleObjectUi
    ) : ViewCommand<ChangeObjectDuplicateView>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeObjectDuplicateView) {
            view.showData(ui)
        }
    }

    inner class ShowReasonErrorCommand : ViewCommand<ChangeObjectDuplicateView>(
        "showReasonError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeObjectDuplicateView) {
            view.showReasonError()
        }
    }

    inner class ShowLoaderCommand : ViewCommand<ChangeObjectDuplicateView>(
        "showLoader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeObjectDuplicateView) {
            view.showLoader()
        }
    }

    inner class ShowPlaceholderCommand (
        val uiData: PlaceholderUiData
    ) : ViewCommand<ChangeObjectDuplicateView>(
        "showPlaceholder",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeObjectDuplicateView) {
            view.showPlaceholder(uiData)
        }
    }

    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<ChangeObjectDuplicateView>(
        "fillAlert",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeObjectDuplicateView) {
            view.fillAlert(ui)
        }
    }

    /**
     * This is the only command using OneExecutionStateStrategy, matching the annotation on
     * callToSpecialist in ChangeObjectDuplicateView; the two must stay in sync.
     */
    inner class CallToSpecialistCommand(
        val phone: String
    ) : ViewCommand<ChangeObjectDuplicateView>(
        "callToSpecialist",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ChangeObjectDuplicateView) {
            view.callToSpecialist(phone)
        }
    }
}
