/*
 * Buffers and forwards the banner installation screen's view calls for the Moxy MVP library. Each
 * overridden method wraps its arguments in a command object, lets the command queue apply that
 * command's strategy, calls the same method on every attached view, and then lets the queue finish
 * the command. The queue is what replays calls to a view that attaches later, so the strategy
 * given to each command class decides what survives between attachments.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * MvpViewState supplies mViews, the views attached now, and mViewCommands, the queue every method
 * below shares.
 */
class `CreateBannerInstallationTaskView$$State` :
        MvpViewState<CreateBannerInstallationTaskView>(), CreateBannerInstallationTaskView {
    override fun setDataWithBind(list: List<ScreenElement>) {
        // The command keeps the list reference, not a copy, so a later replay hands the view the
        // same list object, with any changes made to it since.
        val command = SetDataWithBindCommand(list)
        // beforeApply runs AddToEndSingleStrategy, which drops any earlier queued setDataWithBind
        // command and appends this one, so at most one waits.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply and leaves the command
        // queued, to reach the view through replay when one attaches.
        if (mViews.isNullOrEmpty()) {
            return
        }

        // Attached views get the call directly, not through the queue.
        for (o in mViews) {
            o.setDataWithBind(list)
        }
        // For AddToEndSingleStrategy afterApply leaves the command in the queue, which is what
        // lets it be replayed to the next view.
        mViewCommands.afterApply(command)
    }

    /**
     * Same steps as setDataWithBind under a different tag, so one command of each can sit in the
     * queue and replay in the order they were last called.
     */
    override fun setDataWithoutBind(list: List<ScreenElement>) {
        val command = SetDataWithoutBindCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.setDataWithoutBind(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun changeCreateButtonVisibility(isVisible: Boolean) {
        val command = ChangeCreateButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.changeCreateButtonVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Repeated calls collapse to one queued ClearFocusCommand, which is replayed each time a view
     * attaches.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.clearFocus()
        }
        mViewCommands.afterApply(command)
    }

    override fun setPrice(price: String) {
        val command = SetPriceCommand(price)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.setPrice(price)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hidePrice and setPrice have different tags, so both can be queued; each call moves its own
     * command to the end, so replay ends with the latest, e.g. setPrice, hidePrice, setPrice
     * replays hidePrice then setPrice and the price stays shown.
     */
    override fun hidePrice() {
        val command = HidePriceCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.hidePrice()
        }
        mViewCommands.afterApply(command)
    }

    override fun showSingleSelectorByType(type: BannerInstallationSheetTypes,
                                          key: ScreenElementKey,
                                          selectedItem: SpaceMnemonic) {
        val command = ShowSingleSelectorByTypeCommand(type, key, selectedItem)
        // For OneExecutionStateStrategy beforeApply appends the command and afterApply at the end
        // removes it, so once attached views have shown the selector it is never replayed.
        mViewCommands.beforeApply(command)

        // An early return here skips that removal: the selector stays queued and opens once, on
        // the next attach.
        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.showSingleSelectorByType(type, key, selectedItem)
        }
        mViewCommands.afterApply(command)
    }

    override fun showPhotoUploadSelector() {
        val command = ShowPhotoUploadSelectorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.showPhotoUploadSelector()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the selector; this strategy does not merge calls, so several made while no
     * view is attached each stay queued and each runs once on attach.
     */
    override fun onGetFromCamera() {
        val command = OnGetFromCameraCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.onGetFromCamera()
        }
        mViewCommands.afterApply(command)
    }

    override fun onGetFromGallery() {
        val command = OnGetFromGalleryCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.onGetFromGallery()
        }
        mViewCommands.afterApply(command)
    }

    override fun scrollToError(key: ScreenElementKey) {
        val command = ScrollToErrorCommand(key)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.scrollToError(key)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both Date objects are kept by reference in the command, so a delayed delivery shows them as
     * they are at delivery.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.showDatePicker(selectedDate, minDate)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (o in mViews) {
            o.showTimePicker(time)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The string given to ViewCommand is the tag AddToEndSingleStrategy matches when replacing a
     * queued command; each class uses its own method name, so no two methods share a tag.
     */
    inner class SetDataWithBindCommand internal constructor(val list: List<ScreenElement>) : ViewCommand<CreateBannerInstallationTaskView>("setDataWithBind", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when replaying to an attaching view; it repeats the original call
         * with the captured arguments.
         */
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.setDataWithBind(list)
        }
    }

    inner class SetDataWithoutBindCommand internal constructor(val list: List<ScreenElement>) : ViewCommand<CreateBannerInstallationTaskView>("setDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.setDataWithoutBind(list)
        }
    }

    inner class ChangeCreateButtonVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<CreateBannerInstallationTaskView>("changeCreateButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.changeCreateButtonVisibility(isVisible)
        }
    }

    inner class FillAlertCommand internal constructor(val ui: AlertUi) : ViewCommand<CreateBannerInstallationTaskView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.fillAlert(ui)
        }
    }

    inner class ClearFocusCommand internal constructor() : ViewCommand<CreateBannerInstallationTaskView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.clearFocus()
        }
    }

    inner class SetPriceCommand internal constructor(val price: String) : ViewCommand<CreateBannerInstallationTaskView>("setPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.setPrice(price)
        }
    }

    inner class HidePriceCommand internal constructor() : ViewCommand<CreateBannerInstallationTaskView>("hidePrice", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.hidePrice()
        }
    }

    /**
     * Keeps all three arguments so a selector held while no view is attached opens with the same
     * sheet type, field key and preselected item.
     */
    inner class ShowSingleSelectorByTypeCommand internal constructor(val type: BannerInstallationSheetTypes,
                                                                     val key: ScreenElementKey,
                                                                     val selectedItem: SpaceMnemonic) : ViewCommand<CreateBannerInstallationTaskView>("showSingleSelectorByType", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.showSingleSelectorByType(type, key, selectedItem)
        }
    }

    inner class ShowPhotoUploadSelectorCommand internal constructor() : ViewCommand<CreateBannerInstallationTaskView>("showPhotoUploadSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.showPhotoUploadSelector()
        }
    }

    inner class OnGetFromCameraCommand internal constructor() : ViewCommand<CreateBannerInstallationTaskView>("onGetFromCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.onGetFromCamera()
        }
    }

    inner class OnGetFromGalleryCommand internal constructor() : ViewCommand<CreateBannerInstallationTaskView>("onGetFromGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.onGetFromGallery()
        }
    }

    inner class ScrollToErrorCommand internal constructor(val key: ScreenElementKey) : ViewCommand<CreateBannerInstallationTaskView>("scrollToError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.scrollToError(key)
        }
    }

    inner class ShowDatePickerCommand internal constructor(val selectedDate: Date, val minDate: Date) : ViewCommand<CreateBannerInstallationTaskView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.showDatePicker(selectedDate, minDate)
        }
    }

    /**
     * Like the other one-shot commands, it leaves the queue after it is applied.
     */
    inner class ShowTimePickerCommand internal constructor(val time: Time) : ViewCommand<CreateBannerInstallationTaskView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateBannerInstallationTaskView) {
            mvpView.showTimePicker(time)
        }
    }
}
