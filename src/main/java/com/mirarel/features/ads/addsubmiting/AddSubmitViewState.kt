/*
 * Mirrors every AddSubmitView call so the screen can be rebuilt after its views detach and
 * reattach. Each override wraps its arguments in a matching command object and hands it to the
 * command queue through beforeApply. It then forwards the call to every attached view and finally
 * calls afterApply. The inner command classes at the end set each call's replay strategy: most use
 * AddToEndSingleStrategy and keep only the newest call of their class, while two use
 * OneExecutionStateStrategy and run just once. The queue and the view list are shared state
 * inherited from MvpViewState.
 */
package com.mirarel.features.ads.addsubmiting

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.models.data.ads.platforms.PlatformCost
import com.veltario.models.data.ads.platforms.PlatformUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState

/**
 * Presenters call this object instead of a view directly; because it implements the same
 * interface, they do not need to know whether any view is attached.
 */
class `AddSubmitView$$State` : MvpViewState<AddSubmitView>(), AddSubmitView {

    /**
     * Each stage has its own command class. So showFirstStage(true) followed by
     * showSecondStage(true) leaves both commands in the queue, and a newly attached view replays
     * them in that order, ending on the second stage.
     */
    override fun showFirstStage(isNext : Boolean) {
        val command = ShowFirstStageCommand(isNext)
        // beforeApply must run first. It applies the command's strategy to the queue, removing any
        // earlier ShowFirstStageCommand and appending this one, so the state is saved even when no
        // view is attached.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns here and afterApply is skipped. The command
        // already sits in the queue and is replayed to the next view that attaches, so the call is
        // not lost.
        if (mViews.isNullOrEmpty()) {
            return
        }

        // Every attached view receives the same call with the same argument.
        mViews.forEach {
            it.showFirstStage(isNext)
        }

        // afterApply lets the strategy adjust the queue after the views have run the call.
        // AddToEndSingleStrategy leaves the queue as it is, while OneExecutionStateStrategy
        // removes the command here.
        mViewCommands.afterApply(command)
    }
    
    override fun showSecondStage(isNext : Boolean) {
        val command = ShowSecondStageCommand(isNext)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showSecondStage(isNext)
        }

        mViewCommands.afterApply(command)
    }

    override fun showThirdStage(isNext : Boolean) {
        val command = ShowThirdStageCommand(isNext)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showThirdStage(isNext)
        }

        mViewCommands.afterApply(command)
    }

    override fun showFourthStage(isNext : Boolean) {
        val command = ShowFourthStageCommand(isNext)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showFourthStage(isNext)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Errors use AddToEndSingleStrategy. The last error therefore stays queued and is shown again
     * to each view that attaches later, until another showError call replaces it.
     */
    override fun showError(error : Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSecondStageEnabled(isEnabled : Boolean) {
        val command = SetSecondStageEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.setSecondStageEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun setThirdStageEnabled(isEnabled : Boolean) {
        val command = SetThirdStageEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.setThirdStageEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A second call replaces the first in the queue, so a reattached view receives only the latest
     * platform list.
     */
    override fun showPlatforms(values : List<PlatformUi>) {
        val command = ShowPlatformsCommand(values)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showPlatforms(values)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeSelectAllPlatformsState(state: ControlState) {
        val command = ChangeSelectAllPlatformsStateCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.changeSelectAllPlatformsState(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeDescriptionRestrictionsVisibility(gone : Boolean) {
        val command = ChangeDescriptionRestrictionsVisibilityCommand(gone)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.changeDescriptionRestrictionsVisibility(gone)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: setDescriptionRestrictionCount(200) and then setDescriptionRestrictionCount(500)
     * with no view attached leaves only the 500 command, so the view that attaches later sees 500
     * and never 200.
     */
    override fun setDescriptionRestrictionCount(maxCount : Int) {
        val command = SetDescriptionRestrictionCountCommand(maxCount)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.setDescriptionRestrictionCount(maxCount)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This call uses OneExecutionStateStrategy. If a view is attached, the text is delivered now
     * and afterApply drops the command, so a later reattach does not deliver it again. If no view
     * is attached, it waits in the queue and is delivered once.
     */
    override fun showDescriptionFromObject(text : String) {
        val command = ShowDescriptionFromObjectCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showDescriptionFromObject(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun changePhotosRestrictionsVisibility(gone : Boolean) {
        val command = ChangePhotosRestrictionsVisibilityCommand(gone)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.changePhotosRestrictionsVisibility(gone)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeSelectAllSwitcherState(isChecked : Boolean) {
        val command = ChangeSelectAllSwitcherStateCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.changeSelectAllSwitcherState(isChecked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The loader, the photo error and the photo list are separate command classes and survive
     * independently. After showPhotosLoader, showPhotosError and showPhotos, a reattached view
     * replays all three in that order and ends with the list.
     */
    override fun showPhotosLoader() {
        val command = ShowPhotosLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showPhotosLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPhotosError(error : Throwable) {
        val command = ShowPhotosErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showPhotosError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPhotos(items : List<SquareBoxPhotoElement>) {
        val command = ShowPhotosCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showPhotos(items)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A queued updatePhotos does not replace a queued showPhotos. Both replay, in the order of
     * their most recent calls, because each new call moves its command to the end.
     */
    override fun updatePhotos(links : List<SquareBoxPhotoElement>) {
        val command = UpdatePhotosCommand(links)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.updatePhotos(links)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: showSelectedPhotosCount(2) and then showSelectedPhotosCount(5) keeps only the
     * command holding 5, so a reattached view shows 5.
     */
    override fun showSelectedPhotosCount(count : Int) {
        val command = ShowSelectedPhotosCountCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showSelectedPhotosCount(count)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The value reaches the views as the same string that was passed in; nothing here formats or
     * parses it.
     */
    override fun showTotalCost(value : String) {
        val command = ShowTotalCostCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showTotalCost(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showAdsCost and showAdsCostWithBind are independent commands, so calling one does not remove
     * a queued call of the other, and both replay.
     */
    override fun showAdsCost(data : List<PlatformCost>) {
        val command = ShowAdsCostCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showAdsCost(data)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAdsCostWithBind(data : List<PlatformCost>) {
        val command = ShowAdsCostWithBindCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showAdsCostWithBind(data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Enabled state and visibility of the button are stored in separate commands, so replay
     * restores both, each to its latest value.
     */
    override fun changeButtonEnabled(isEnabled : Boolean) {
        val command = ChangeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.changeButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(gone : Boolean) {
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.changeButtonVisibility(gone)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest AlertUi is kept and replayed to each view that attaches later.
     */
    override fun fillAlert(ui : AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in one command. Under OneExecutionStateStrategy the sheet is shown
     * once, either to the current views or, when none are attached, to the next view that
     * attaches.
     */
    override fun showDescriptionRestrictionsSheet(titleRes : Int, message : String) {
        val command = ShowDescriptionRestrictionsSheetCommand(titleRes, message)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews.forEach {
            it.showDescriptionRestrictionsSheet(titleRes, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string passed to ViewCommand is the command's tag, set to the method name.
     * AddToEndSingleStrategy matches earlier commands by class, not by this tag, so the queue
     * holds at most one instance of each class like this one, and apply is what replay calls on an
     * attached view.
     */
    inner class ShowFirstStageCommand(val isNext : Boolean) : ViewCommand<AddSubmitView>("showFirstStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showFirstStage(isNext)
        }
    }

    inner class ShowSecondStageCommand(val isNext : Boolean) : ViewCommand<AddSubmitView>("showSecondStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showSecondStage(isNext)
        }
    }

    inner class ShowThirdStageCommand(val isNext : Boolean) : ViewCommand<AddSubmitView>("showThirdStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showThirdStage(isNext)
        }
    }

    inner class ShowFourthStageCommand(val isNext : Boolean) : ViewCommand<AddSubmitView>("showFourthStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showFourthStage(isNext)
        }
    }

    /**
     * The Throwable itself is held in the queue for as long as this command stays there.
     */
    inner class ShowErrorCommand(val error : Throwable) : ViewCommand<AddSubmitView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showError(error)
        }
    }

    inner class SetSecondStageEnabledCommand(val isEnabled : Boolean) : ViewCommand<AddSubmitView>("setSecondStageEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.setSecondStageEnabled(isEnabled)
        }
    }

    inner class SetThirdStageEnabledCommand(val isEnabled : Boolean) : ViewCommand<AddSubmitView>("setThirdStageEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.setThirdStageEnabled(isEnabled)
        }
    }

    /**
     * The list is kept in the command exactly as passed and handed unchanged to any view during
     * replay.
     */
    inner class ShowPlatformsCommand(val values : List<PlatformUi>) : ViewCommand<AddSubmitView>("showPlatforms", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showPlatforms(values)
        }
    }

    inner class ChangeSelectAllPlatformsStateCommand(val state: ControlState) : ViewCommand<AddSubmitView>("changeSelectAllPlatformsState", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.changeSelectAllPlatformsState(state)
        }
    }

    inner class ChangeDescriptionRestrictionsVisibilityCommand(val gone : Boolean) : ViewCommand<AddSubmitView>("changeDescriptionRestrictionsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.changeDescriptionRestrictionsVisibility(gone)
        }
    }

    inner class SetDescriptionRestrictionCountCommand(val maxCount : Int) : ViewCommand<AddSubmitView>("setDescriptionRestrictionCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.setDescriptionRestrictionCount(maxCount)
        }
    }

    /**
     * Unlike the commands around it, this one is dropped from the queue once it has run.
     */
    inner class ShowDescriptionFromObjectCommand(val text : String) : ViewCommand<AddSubmitView>("showDescriptionFromObject", OneExecutionStateStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showDescriptionFromObject(text)
        }
    }

    inner class ChangePhotosRestrictionsVisibilityCommand(val gone : Boolean) : ViewCommand<AddSubmitView>("changePhotosRestrictionsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.changePhotosRestrictionsVisibility(gone)
        }
    }

    inner class ChangeSelectAllSwitcherStateCommand(val isChecked : Boolean) : ViewCommand<AddSubmitView>("changeSelectAllSwitcherState", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.changeSelectAllSwitcherState(isChecked)
        }
    }

    /**
     * It has no arguments, so every instance is equivalent, and the strategy keeps a single one in
     * the queue.
     */
    inner class ShowPhotosLoaderCommand : ViewCommand<AddSubmitView>("showPhotosLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showPhotosLoader()
        }
    }

    inner class ShowPhotosErrorCommand(val error : Throwable) : ViewCommand<AddSubmitView>("showPhotosError", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showPhotosError(error)
        }
    }

    inner class ShowPhotosCommand(val items : List<SquareBoxPhotoElement>) : ViewCommand<AddSubmitView>("showPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showPhotos(items)
        }
    }

    inner class UpdatePhotosCommand(val links : List<SquareBoxPhotoElement>) : ViewCommand<AddSubmitView>("updatePhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.updatePhotos(links)
        }
    }

    /**
     * It holds the plain count. Replay shows the latest number passed to showSelectedPhotosCount,
     * not one worked out again.
     */
    inner class ShowSelectedPhotosCountCommand(val count : Int) : ViewCommand<AddSubmitView>("showSelectedPhotosCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showSelectedPhotosCount(count)
        }
    }

    inner class ShowTotalCostCommand(val value : String) : ViewCommand<AddSubmitView>("showTotalCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showTotalCost(value)
        }
    }

    inner class ShowAdsCostCommand(val data : List<PlatformCost>) : ViewCommand<AddSubmitView>("showAdsCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showAdsCost(data)
        }
    }

    /**
     * A separate class from ShowAdsCostCommand, so the strategy treats the two as unrelated even
     * though both carry a PlatformCost list.
     */
    inner class ShowAdsCostWithBindCommand(val data : List<PlatformCost>) : ViewCommand<AddSubmitView>("showAdsCostWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showAdsCostWithBind(data)
        }
    }

    inner class ChangeButtonEnabledCommand(val isEnabled : Boolean) : ViewCommand<AddSubmitView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.changeButtonEnabled(isEnabled)
        }
    }

    inner class ChangeButtonVisibilityCommand(val gone : Boolean) : ViewCommand<AddSubmitView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.changeButtonVisibility(gone)
        }
    }

    inner class FillAlertCommand(val ui : AlertUi) : ViewCommand<AddSubmitView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.fillAlert(ui)
        }
    }

    /**
     * One-execution strategy: after the sheet has been shown, this command is gone from the queue,
     * so reattaching a view does not open the sheet again.
     */
    inner class ShowDescriptionRestrictionsSheetCommand(val titleRes : Int, val message : String) : ViewCommand<AddSubmitView>("showDescriptionRestrictionsSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view : AddSubmitView) {
            view.showDescriptionRestrictionsSheet(titleRes, message)
        }
    }
}
