/*
 * Routes every call on the add-submit screen's view through a command queue, so a screen that is
 * detached or recreated can be brought back to its last state. Each interface method wraps its
 * arguments in a matching inner command and lets the command's strategy update the queue. It then
 * forwards the call to every attached view and runs the strategy's post-execution hook. The inner
 * commands only store the arguments and re-invoke the same view method in `apply`, which is how
 * queued state is replayed onto a view that attaches later. Queue order and retention come
 * entirely from each command's strategy, so adding a view method means adding both the override
 * and a command class with a matching strategy.
 */
package com.mirarel.featuresold.ads.addsubmiting

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.ads.AdsCostData
import com.core.models.data.ads.AdsPlatformUi
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState

/**
 * Implements the view interface itself, so a presenter can call it as if it were the real screen;
 * the inherited mViewCommands queue and mViews set are the only shared state, and every override
 * touches them in the same order.
 */
class `AddSubmitView$$State` : MvpViewState<AddSubmitView>(), AddSubmitView {
    /**
     * Sets the pattern every override follows: build a command, let its strategy update the queue,
     * call each live view, then let the strategy run its post-execution step. The queue is updated
     * before the views are checked, so a call made while no screen is attached is still
     * remembered.
     */
    override fun showFirstStage(isNext: Boolean) {
        // The command captures isNext so that a later replay restores the same navigation
        // direction, not just the stage.
        ShowFirstStageCommand(isNext).apply {
            // Under AddToEndSingleStrategy this drops an earlier queued command of the same kind
            // and appends this one, so only the latest showFirstStage survives in the queue.
            mViewCommands.beforeApply(this)

            // The return exits showFirstStage itself, not just the apply block, because apply is
            // inline. That skips afterApply as well, so with no views attached the command stays
            // queued exactly as beforeApply left it.
            if (mViews == null || mViews.isEmpty()) {
                return
            }

            // Every attached view receives the call directly; replay through the command's apply
            // only happens for views that attach later.
            mViews.forEach {
                it.showFirstStage(isNext)
            }

            // Runs only after at least one view has executed the call; this is the hook a one-shot
            // strategy uses to remove the command once it has been shown.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Each stage has its own command class, so this does not replace a queued first-stage command.
     * After showFirstStage(true) then showSecondStage(true), both stay queued and replay in that
     * order, first stage then second.
     */
    override fun showSecondStage(isNext: Boolean) {
        ShowSecondStageCommand(isNext).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showSecondStage(isNext)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun showThirdStage(isNext: Boolean) {
        ShowThirdStageCommand(isNext).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showThirdStage(isNext)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun showFourthStage(isNext: Boolean) {
        ShowFourthStageCommand(isNext).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showFourthStage(isNext)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Uses the interface's default AddToEndSingleStrategy, so the last error stays in the queue
     * and is replayed to a re-attached view until a newer showError replaces it.
     */
    override fun showError(error: Throwable) {
        ShowErrorCommand(error).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showError(error)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Both values travel in one command, so a replay never shows a name paired with an avatar from
     * a different call.
     */
    override fun showObjectOwner(fio: String, avatarUrl: String) {
        ShowObjectOwnerCommand(fio, avatarUrl).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showObjectOwner(fio, avatarUrl)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * A later showPlatforms replaces the queued list as a whole; the queue never merges two
     * platform lists.
     */
    override fun showPlatforms(values: List<AdsPlatformUi>) {
        ShowPlatformsCommand(values).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showPlatforms(values)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun changeSelectAllPlatformsState(state: ControlState) {
        ChangeSelectAllPlatformsStateCommand(state).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.changeSelectAllPlatformsState(state)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun changeDescriptionRestrictionsVisibility(gone: Boolean) {
        ChangeDescriptionRestrictionsVisibilityCommand(gone).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.changeDescriptionRestrictionsVisibility(gone)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Follows the interface's OneExecutionStateStrategy override, so the text is delivered once
     * rather than replayed on every attach. If no view is attached, the early return keeps it
     * queued until the first view attaches and receives it.
     */
    override fun showDescriptionFromObject(text: String) {
        ShowDescriptionFromObjectCommand(text).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showDescriptionFromObject(text)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun changePhotosRestrictionsVisibility(gone: Boolean) {
        ChangePhotosRestrictionsVisibilityCommand(gone).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.changePhotosRestrictionsVisibility(gone)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun changeSelectAllSwitcherState(isChecked: Boolean) {
        ChangeSelectAllSwitcherStateCommand(isChecked).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.changeSelectAllSwitcherState(isChecked)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Has no arguments to capture. Being a separate command kind from showPhotos and updatePhotos,
     * it does not evict a queued photo list, and neither do they evict it.
     */
    override fun showEmptyPhotos() {
        ShowEmptyPhotosCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showEmptyPhotos()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Shares the replacement rule with updatePhotos only per kind: a queued showPhotos and a
     * queued updatePhotos coexist and replay in the order they were last called.
     */
    override fun showPhotos(links: List<SquareBoxPhotoElement>) {
        ShowPhotosCommand(links).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showPhotos(links)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun updatePhotos(links: List<SquareBoxPhotoElement>) {
        UpdatePhotosCommand(links).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.updatePhotos(links)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest count is kept for replay; earlier counts are discarded by the strategy.
     */
    override fun showSelectedPhotosCount(count: Int) {
        ShowSelectedPhotosCountCommand(count).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showSelectedPhotosCount(count)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The value is passed through already formatted; nothing here parses or recalculates the cost.
     */
    override fun showTotalCost(value: String) {
        ShowTotalCostCommand(value).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showTotalCost(value)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun showAdsCost(data: List<AdsCostData>) {
        ShowAdsCostCommand(data).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showAdsCost(data)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The enabled state and the visibility of the button are separate command kinds, so setting
     * one never clears a queued value of the other.
     */
    override fun changeButtonEnabled(isEnabled: Boolean) {
        ChangeButtonEnabledCommand(isEnabled).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.changeButtonEnabled(isEnabled)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun changeButtonVisibility(gone: Boolean) {
        ChangeButtonVisibilityCommand(gone).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.changeButtonVisibility(gone)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        FillAlertCommand(ui).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.fillAlert(ui)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, like showDescriptionFromObject. Calling
     * showInfoSheet(titleRes, text) with two views attached shows the sheet on both, then
     * afterApply removes it, so a later re-attach does not open it again.
     */
    override fun showInfoSheet(titleRes: Int, text: String) {
        ShowInfoSheetCommand(titleRes, text).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            mViews.forEach {
                it.showInfoSheet(titleRes, text)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The tag string and strategy class given to ViewCommand must match the interface method and
     * its annotation. Otherwise queue handling would differ between direct calls and replays.
     */
    inner class ShowInfoSheetCommand(
        val titleRes: Int,
        val text: String
    ) : ViewCommand<AddSubmitView>("showInfoSheet", OneExecutionStateStrategy::class.java) {

        /**
         * Called when queued state is replayed onto a view, using the arguments stored at the
         * original call.
         */
        override fun apply(mvpView: AddSubmitView) {
            mvpView.showInfoSheet(titleRes, text)
        }
    }

    /**
     * Holds the whole AlertUi, so replay refills the alert with the exact object from the last
     * fillAlert call.
     */
    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<AddSubmitView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.fillAlert(ui)
        }
    }

    inner class ChangeButtonVisibilityCommand(
        val gone: Boolean
    ) : ViewCommand<AddSubmitView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.changeButtonVisibility(gone)
        }
    }

    inner class ChangeButtonEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<AddSubmitView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.changeButtonEnabled(isEnabled)
        }
    }

    /**
     * Keeps a reference to the passed list; replay shows whatever that list holds at replay time.
     */
    inner class ShowAdsCostCommand(
        val data: List<AdsCostData>
    ) : ViewCommand<AddSubmitView>("showAdsCost", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showAdsCost(data)
        }
    }

    inner class ShowTotalCostCommand(
        val value: String
    ) : ViewCommand<AddSubmitView>("showTotalCost", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showTotalCost(value)
        }
    }

    /**
     * The strategy here keeps only the newest count in the queue.
     */
    inner class ShowSelectedPhotosCountCommand(
        val count: Int
    ) : ViewCommand<AddSubmitView>(
        "showSelectedPhotosCount",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showSelectedPhotosCount(count)
        }
    }

    inner class UpdatePhotosCommand(
        val links: List<SquareBoxPhotoElement>
    ) : ViewCommand<AddSubmitView>("updatePhotos", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.updatePhotos(links)
        }
    }

    inner class ShowPhotosCommand(
        val links: List<SquareBoxPhotoElement>
    ) : ViewCommand<AddSubmitView>("showPhotos", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showPhotos(links)
        }
    }

    /**
     * Has no fields, because the view method takes no arguments.
     */
    inner class ShowEmptyPhotosCommand : ViewCommand<AddSubmitView>(
        "showEmptyPhotos",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showEmptyPhotos()
        }
    }

    inner class ChangeSelectAllSwitcherStateCommand(
        val isChecked: Boolean
    ) : ViewCommand<AddSubmitView>(
        "changeSelectAllSwitcherState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.changeSelectAllSwitcherState(isChecked)
        }
    }

    inner class ChangePhotosRestrictionsVisibilityCommand(
        val gone: Boolean
    ) : ViewCommand<AddSubmitView>(
        "changePhotosRestrictionsVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.changePhotosRestrictionsVisibility(gone)
        }
    }

    /**
     * One-shot strategy, matching the interface; it is removed from the queue after its first
     * successful execution.
     */
    inner class ShowDescriptionFromObjectCommand(
        val text: String
    ) : ViewCommand<AddSubmitView>(
        "showDescriptionFromObject",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showDescriptionFromObject(text)
        }
    }

    inner class ChangeDescriptionRestrictionsVisibilityCommand(
        val gone: Boolean
    ) : ViewCommand<AddSubmitView>(
        "changeDescriptionRestrictionsVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.changeDescriptionRestrictionsVisibility(gone)
        }
    }

    /**
     * Stores the ControlState value as given and forwards it unchanged on replay.
     */
    inner class ChangeSelectAllPlatformsStateCommand(
        val state: ControlState
    ) : ViewCommand<AddSubmitView>(
        "changeSelectAllPlatformsState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.changeSelectAllPlatformsState(state)
        }
    }

    inner class ShowPlatformsCommand(
        val values: List<AdsPlatformUi>
    ) : ViewCommand<AddSubmitView>("showPlatforms", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showPlatforms(values)
        }
    }

    inner class ShowObjectOwnerCommand(
        val fio: String,
        val avatarUrl: String
    ) : ViewCommand<AddSubmitView>("showObjectOwner", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showObjectOwner(fio, avatarUrl)
        }
    }

    /**
     * The Throwable object itself is kept for replay, so a re-attached view receives the same
     * error instance.
     */
    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<AddSubmitView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showError(error)
        }
    }

    inner class ShowFourthStageCommand(
        val isNext: Boolean
    ) : ViewCommand<AddSubmitView>("showFourthStage", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showFourthStage(isNext)
        }
    }

    inner class ShowThirdStageCommand(
        val isNext: Boolean
    ) : ViewCommand<AddSubmitView>("showThirdStage", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showThirdStage(isNext)
        }
    }

    inner class ShowSecondStageCommand(
        val isNext: Boolean
    ) : ViewCommand<AddSubmitView>("showSecondStage", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showSecondStage(isNext)
        }
    }

    /**
     * The stored isNext lets a replay repeat the navigation direction of the original call.
     */
    inner class ShowFirstStageCommand(
        val isNext: Boolean
    ) : ViewCommand<AddSubmitView>("showFirstStage", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddSubmitView) {
            mvpView.showFirstStage(isNext)
        }
    }
}
