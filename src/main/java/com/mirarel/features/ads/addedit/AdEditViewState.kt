/*
 * Records and forwards every AdEditView call so a presenter can issue commands whether or not a
 * screen is attached. Each override wraps its arguments in a matching inner command and hands it
 * to mViewCommands.beforeApply, where the strategy queues it. It then runs the real method on
 * every attached view and calls afterApply. When no view is attached the call stops after queuing,
 * and the queued commands are what Moxy replays onto a view when it attaches. Because every
 * command uses AddToEndSingleStrategy, the queue holds at most one entry per command, the most
 * recent.
 */
package com.mirarel.features.ads.addedit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.models.data.ads.platforms.PlatformCost
import com.veltario.uikit.alert.AlertUi

/**
 * mViews holds the attached views and mViewCommands the command queue; both are inherited from
 * MvpViewState and shared by all overrides below.
 */
open class `AdEditView$$State` : MvpViewState<AdEditView>(), AdEditView {

    /**
     * Worked example of the queue: showFirstStage(true), showSecondStage(true), then
     * showFirstStage(false) leaves second(true) followed by first(false), so a view attaching
     * afterward replays them in that order and ends on the first stage.
     */
    override fun showFirstStage(isNext: Boolean) {
        val viewCommand = ShowFirstStageCommand(isNext)
        // Queuing comes first so the call is kept even when the check below returns early with no
        // view attached.
        mViewCommands.beforeApply(viewCommand)

        // With no attached view, returning here also skips afterApply, leaving the command queued
        // for later replay.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view gets the same call with the same arguments.
        for (view in mViews) {
            view.showFirstStage(isNext)
        }

        // afterApply runs only after the views have executed the command, giving the strategy its
        // post-delivery step.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Follows the showFirstStage pattern; as a separate command it does not evict a queued
     * first-stage call.
     */
    override fun showSecondStage(isNext: Boolean) {
        val viewCommand = ShowSecondStageCommand(isNext)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSecondStage(isNext)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * A queued third-stage call sits alongside any queued first and second stage calls; only a
     * repeat of showThirdStage replaces it.
     */
    override fun showThirdStage(isNext: Boolean) {
        val viewCommand = ShowThirdStageCommand(isNext)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showThirdStage(isNext)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The queued command keeps the Throwable, so an error reported while no view is attached still
     * reaches the next view that attaches, and is replayed on each later attach until another
     * showError replaces it.
     */
    override fun showError(error: Throwable) {
        val viewCommand = ShowErrorCommand(error)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The boolean is stored as given and replayed unchanged; a later call with the opposite value
     * replaces it in the queue.
     */
    override fun changeDescriptionRestrictionsVisibility(gone: Boolean) {
        val viewCommand = ChangeDescriptionRestrictionsVisibilityCommand(gone)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeDescriptionRestrictionsVisibility(gone)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Only the last maxCount passed survives in the queue, and replay sets that single value.
     */
    override fun setDescriptionRestrictionCount(maxCount: Int) {
        val viewCommand = SetDescriptionRestrictionCountCommand(maxCount)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDescriptionRestrictionCount(maxCount)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps the description text so a view that attaches later is filled with it.
     */
    override fun showDescription(text: String) {
        val viewCommand = ShowDescriptionCommand(text)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDescription(text)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Mirrors changeDescriptionRestrictionsVisibility for the photos hint, with its own queue
     * entry.
     */
    override fun changePhotosRestrictionsVisibility(gone: Boolean) {
        val viewCommand = ChangePhotosRestrictionsVisibilityCommand(gone)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changePhotosRestrictionsVisibility(gone)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The switch state is replayed as last set, independently of the photo list commands.
     */
    override fun changeSelectAllSwitcherState(isChecked: Boolean) {
        val viewCommand = ChangeSelectAllSwitcherStateCommand(isChecked)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeSelectAllSwitcherState(isChecked)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Takes no arguments, so its command carries no data; the queue only records that this call
     * was made and where it falls in order.
     */
    override fun showPhotosLoader() {
        val viewCommand = ShowPhotosLoaderCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPhotosLoader()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Separate from showError, so a photo error and a screen error can both be queued at once.
     */
    override fun showPhotosError(error: Throwable) {
        val viewCommand = ShowPhotosErrorCommand(error)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPhotosError(error)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * showPhotos and updatePhotos are different commands, so a later updatePhotos does not replace
     * a queued showPhotos, and replay runs both.
     */
    override fun showPhotos(items: List<SquareBoxPhotoElement>) {
        val viewCommand = ShowPhotosCommand(items)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPhotos(items)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Example: showPhotos(a), then updatePhotos(b), then showPhotos(c) leaves updatePhotos(b)
     * followed by showPhotos(c) for replay, because the second showPhotos removes the first.
     */
    override fun updatePhotos(items: List<SquareBoxPhotoElement>) {
        val viewCommand = UpdatePhotosCommand(items)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updatePhotos(items)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * count is forwarded and replayed unchanged; no range is checked here.
     */
    override fun showSelectedPhotosCount(count: Int) {
        val viewCommand = ShowSelectedPhotosCountCommand(count)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectedPhotosCount(count)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The total arrives as a String and is forwarded and replayed as received.
     */
    override fun showTotalCost(value: String) {
        val viewCommand = ShowTotalCostCommand(value)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTotalCost(value)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * showAdsCost and showAdsCostWithBind each keep their own last list in the queue, so both can
     * be replayed.
     */
    override fun showAdsCost(data: List<PlatformCost>) {
        val viewCommand = ShowAdsCostCommand(data)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAdsCost(data)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showAdsCostWithBind(data: List<PlatformCost>) {
        val viewCommand = ShowAdsCostWithBindCommand(data)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAdsCostWithBind(data)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Enabled state and visibility are separate commands, so the last enabled flag and the last
     * visibility flag are both replayed.
     */
    override fun changeButtonEnabled(isEnabled: Boolean) {
        val viewCommand = ChangeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun changeButtonVisibility(gone: Boolean) {
        val viewCommand = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeButtonVisibility(gone)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The AlertUi object is kept in the command and passed again on every replay.
     */
    override fun fillAlert(ui: AlertUi) {
        val viewCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each inner command names its method with the string given to ViewCommand and fixes
     * AddToEndSingleStrategy; apply reruns that method with the saved arguments on a view being
     * restored.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<AdEditView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.fillAlert(ui)
        }
    }

    /**
     * As an inner class, each command instance also holds a reference to the enclosing state
     * object.
     */
    inner class ChangeButtonVisibilityCommand(val gone: Boolean) : ViewCommand<AdEditView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.changeButtonVisibility(gone)
        }
    }

    /**
     * apply calls the view directly, not the override above, so replaying a command does not queue
     * it again.
     */
    inner class ChangeButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<AdEditView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.changeButtonEnabled(isEnabled)
        }
    }

    /**
     * Keeps the list reference it receives, and replay hands that same reference to the view.
     */
    inner class ShowAdsCostWithBindCommand(val data: List<PlatformCost> ) : ViewCommand<AdEditView>("showAdsCostWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showAdsCostWithBind(data)
        }
    }

    inner class ShowAdsCostCommand(val data: List<PlatformCost>) : ViewCommand<AdEditView>("showAdsCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showAdsCost(data)
        }
    }

    /**
     * The saved String is the exact value last passed to showTotalCost.
     */
    inner class ShowTotalCostCommand(val value: String) : ViewCommand<AdEditView>("showTotalCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showTotalCost(value)
        }
    }

    inner class ShowSelectedPhotosCountCommand(val count: Int) : ViewCommand<AdEditView>("showSelectedPhotosCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showSelectedPhotosCount(count)
        }
    }

    /**
     * Holds the items from the latest updatePhotos call only; earlier update lists have been
     * dropped from the queue.
     */
    inner class UpdatePhotosCommand(val items: List<SquareBoxPhotoElement>) : ViewCommand<AdEditView>("updatePhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.updatePhotos(items)
        }
    }

    inner class ShowPhotosCommand(val items: List<SquareBoxPhotoElement>) : ViewCommand<AdEditView>("showPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showPhotos(items)
        }
    }

    /**
     * Holds the photo error so replay shows the same failure object.
     */
    inner class ShowPhotosErrorCommand(val error: Throwable) : ViewCommand<AdEditView>("showPhotosError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showPhotosError(error)
        }
    }

    /**
     * Has no fields, so every instance replays the same argument-free call.
     */
    inner class ShowPhotosLoaderCommand : ViewCommand<AdEditView>("showPhotosLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showPhotosLoader()
        }
    }

    inner class ChangeSelectAllSwitcherStateCommand(val isChecked: Boolean) : ViewCommand<AdEditView>("changeSelectAllSwitcherState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.changeSelectAllSwitcherState(isChecked)
        }
    }

    inner class ChangePhotosRestrictionsVisibilityCommand(val gone: Boolean) : ViewCommand<AdEditView>("changePhotosRestrictionsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.changePhotosRestrictionsVisibility(gone)
        }
    }

    /**
     * Replays the last description text verbatim.
     */
    inner class ShowDescriptionCommand(val text: String) : ViewCommand<AdEditView>("showDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showDescription(text)
        }
    }

    inner class SetDescriptionRestrictionCountCommand(val maxCount: Int) : ViewCommand<AdEditView>("setDescriptionRestrictionCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.setDescriptionRestrictionCount(maxCount)
        }
    }

    inner class ChangeDescriptionRestrictionsVisibilityCommand(val gone: Boolean) : ViewCommand<AdEditView>("changeDescriptionRestrictionsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.changeDescriptionRestrictionsVisibility(gone)
        }
    }

    /**
     * Keeps the screen-level error apart from ShowPhotosErrorCommand.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AdEditView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showError(error)
        }
    }

    /**
     * The three stage commands each save only isNext and differ solely in which view method they
     * call.
     */
    inner class ShowThirdStageCommand(val isNext: Boolean) : ViewCommand<AdEditView>("showThirdStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showThirdStage(isNext)
        }
    }

    inner class ShowSecondStageCommand(val isNext: Boolean) : ViewCommand<AdEditView>("showSecondStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showSecondStage(isNext)
        }
    }

    inner class ShowFirstStageCommand(val isNext: Boolean) : ViewCommand<AdEditView>("showFirstStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdEditView) {
            view.showFirstStage(isNext)
        }
    }
}
