/*
 * Records each AdEditView call as a command, runs it on every attached view, and keeps it so Moxy
 * can replay it when a view attaches later. Every override follows the same order: build the
 * command, pass it to mViewCommands.beforeApply so the strategy updates the queue, then, only if
 * views are attached, call them and afterApply. All commands here use AddToEndSingleStrategy, so
 * the queue holds at most one command of each class, ordered by their latest calls. Each inner
 * command class stores the call's arguments so apply can repeat the call on a view that attaches
 * later.
 */
package com.mirarel.featuresold.ads.addedit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.uikit.alert.AlertUi

/**
 * Mirrors every AdEditView call into a command queue, so calls made while no view is attached are kept
 * (by each command's strategy) and replayed when one attaches.
 */
class `AdEditView$$State` : MvpViewState<AdEditView>(), AdEditView {

    override fun showFirstStage(isNext: Boolean) {
        val command = ShowFirstStageCommand(isNext)
        // beforeApply has to come before the early return: the command enters the queue even when
        // no view is attached, and that is what makes a later replay possible.
        mViewCommands.beforeApply(command)
        // While no view is attached, mViews is null or empty, so the call waits in the queue and
        // afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showFirstStage(isNext) }
        // afterApply is the strategy's step after delivery; with AddToEndSingleStrategy the
        // command stays queued for views that attach later.
        mViewCommands.afterApply(command)
    }

    /**
     * isNext lives in the command, so a replay shows the first stage with the direction of the
     * latest call. Example: showFirstStage(true), then showSecondStage(), then
     * showFirstStage(false) leave the queue as ShowSecondStage, ShowFirstStage(false), so an
     * attaching view ends on the first stage.
     */
    inner class ShowFirstStageCommand(val isNext: Boolean) : ViewCommand<AdEditView>("showFirstStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.showFirstStage(isNext)
    }

    override fun showSecondStage() {
        val command = ShowSecondStageCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showSecondStage() }
        mViewCommands.afterApply(command)
    }

    inner class ShowSecondStageCommand() : ViewCommand<AdEditView>("showSecondStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.showSecondStage()
    }

    /**
     * The error is held by the queued command until a later showError replaces it, and every view
     * that attaches in the meantime receives it again.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showError(error) }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AdEditView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.showError(error)
    }

    override fun showDescriptionRestrictions() {
        val command = ShowDescriptionRestrictionsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showDescriptionRestrictions() }
        mViewCommands.afterApply(command)
    }

    inner class ShowDescriptionRestrictionsCommand() : ViewCommand<AdEditView>("showDescriptionRestrictions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.showDescriptionRestrictions()
    }

    /**
     * A null description is queued and replayed as null, the same as a direct call.
     */
    override fun showDescription(description: String?) {
        val command = ShowDescriptionCommand(description)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showDescription(description) }
        mViewCommands.afterApply(command)
    }

    inner class ShowDescriptionCommand(val description: String?) : ViewCommand<AdEditView>("showDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.showDescription(description)
    }

    override fun showPhotosRestrictions() {
        val command = ShowPhotosRestrictionsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPhotosRestrictions() }
        mViewCommands.afterApply(command)
    }

    inner class ShowPhotosRestrictionsCommand() : ViewCommand<AdEditView>("showPhotosRestrictions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.showPhotosRestrictions()
    }

    override fun showEmptyPhotos() {
        val command = ShowEmptyPhotosCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showEmptyPhotos() }
        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyPhotosCommand() : ViewCommand<AdEditView>("showEmptyPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.showEmptyPhotos()
    }

    /**
     * ShowPhotosCommand and UpdatePhotosCommand are different classes, so neither replaces the
     * other. Both are replayed, in the order of their latest calls.
     */
    override fun showPhotos(links: List<SquareBoxPhotoElement>) {
        val command = ShowPhotosCommand(links)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPhotos(links) }
        mViewCommands.afterApply(command)
    }

    inner class ShowPhotosCommand(val links: List<SquareBoxPhotoElement>) : ViewCommand<AdEditView>("showPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.showPhotos(links)
    }

    override fun updatePhotos(links: List<SquareBoxPhotoElement>) {
        val command = UpdatePhotosCommand(links)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.updatePhotos(links) }
        mViewCommands.afterApply(command)
    }

    inner class UpdatePhotosCommand(val links: List<SquareBoxPhotoElement>) : ViewCommand<AdEditView>("updatePhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.updatePhotos(links)
    }

    /**
     * Only the latest count survives. Example: calls with 2 and then 5 while detached replay just
     * 5.
     */
    override fun showSelectedPhotosCount(count: Int) {
        val command = ShowSelectedPhotosCountCommand(count)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showSelectedPhotosCount(count) }
        mViewCommands.afterApply(command)
    }

    inner class ShowSelectedPhotosCountCommand(val count: Int) : ViewCommand<AdEditView>("showSelectedPhotosCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.showSelectedPhotosCount(count)
    }

    override fun changeSelectAllSwitcherState(isChecked: Boolean) {
        val command = ChangeSelectAllSwitcherStateCommand(isChecked)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.changeSelectAllSwitcherState(isChecked) }
        mViewCommands.afterApply(command)
    }

    inner class ChangeSelectAllSwitcherStateCommand(val isChecked: Boolean) : ViewCommand<AdEditView>("changeSelectAllSwitcherState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.changeSelectAllSwitcherState(isChecked)
    }

    /**
     * Enabled state and visibility are separate command classes, so the latest value of each is
     * kept independently of the other.
     */
    override fun changeButtonEnabled(isEnabled: Boolean) {
        val command = ChangeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.changeButtonEnabled(isEnabled) }
        mViewCommands.afterApply(command)
    }

    inner class ChangeButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<AdEditView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.changeButtonEnabled(isEnabled)
    }

    override fun changeButtonVisibility(gone: Boolean) {
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.changeButtonVisibility(gone) }
        mViewCommands.afterApply(command)
    }

    inner class ChangeButtonVisibilityCommand(val gone: Boolean) : ViewCommand<AdEditView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.changeButtonVisibility(gone)
    }

    /**
     * The AlertUi object is held by the command and handed unchanged to each view on replay.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.fillAlert(ui) }
        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<AdEditView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) = view.fillAlert(ui)
    }
}
