/*
 * Keeps this screen's view calls alive across view detach and reattach. Each method wraps its
 * arguments in a command object and hands it to the shared queue mViewCommands. It then forwards
 * the call to every view in mViews and finally notifies the queue. The strategy class given to
 * each command decides what the queue keeps. AddToEndSingleStrategy commands replace earlier
 * commands of the same class and stay to be replayed on each attach, while
 * OneExecutionStateStrategy commands are removed once they have run.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.mnemonic.banner.BannerOrderMaterial
import com.veltario.models.mnemonic.banner.BannerOrderType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * Both the command queue and the set of attached views come from MvpViewState; this class only
 * chooses which command object records each call.
 */
class `CreateBannerOrderTaskView$$State`: MvpViewState<CreateBannerOrderTaskView>(), CreateBannerOrderTaskView {
    override fun setDataWithoutBind(list: List<ScreenElement>) {
        // The arguments are captured in the command so the same list can be reapplied to a view
        // that attaches later.
        val command: ViewCommand<CreateBannerOrderTaskView> = SetDataWithoutBindCommand(list)
        // beforeApply lets the command's strategy edit the queue first; for AddToEndSingleStrategy
        // it drops any earlier command of the same class and appends this one.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here and afterApply is skipped, so the command
        // stays queued and runs when a view attaches.
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.setDataWithoutBind(list)
        // afterApply runs only after the views received the call; for one-shot strategies this is
        // the step that takes the command back out of the queue.
        mViewCommands.afterApply(command)
    }
    
    /**
     * Follows the same path as setDataWithoutBind, but with a separate command class, so a later
     * call to one does not replace a queued call to the other.
     */
    override fun setDataWithBind(list: List<ScreenElement>) {
        val command: ViewCommand<CreateBannerOrderTaskView> = SetDataWithBindCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.setDataWithBind(list)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest price survives in the queue: calls with "100" and then "120" leave just the
     * "120" command for a reattached view.
     */
    override fun setPrice(price: String) {
        val command: ViewCommand<CreateBannerOrderTaskView> = SetPriceCommand(price)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.setPrice(price)
        mViewCommands.afterApply(command)
    }

    /**
     * A reattached view gets the last visibility set here, not the whole history of toggles.
     */
    override fun changeCreateButtonVisibility(isVisible: Boolean) {
        val command: ViewCommand<CreateBannerOrderTaskView> = ChangeCreateButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.changeCreateButtonVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command: ViewCommand<CreateBannerOrderTaskView> = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.fillAlert(ui)
        mViewCommands.afterApply(command)
    }

    /**
     * This call takes no argument, yet it is still queued under AddToEndSingleStrategy, so a
     * reattached view runs clearFocus again.
     */
    override fun clearFocus() {
        val command: ViewCommand<CreateBannerOrderTaskView> = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.clearFocus()
        mViewCommands.afterApply(command)
    }

    /**
     * Uses a one-shot command. With a view attached, the scroll runs once and the command is
     * removed; without one, it waits for the next attach, runs there, and is then dropped.
     */
    override fun scrollToError(key: ScreenElementKey) {
        val command: ViewCommand<CreateBannerOrderTaskView> = ScrollToErrorCommand(key)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.scrollToError(key)
        mViewCommands.afterApply(command)
    }

    /**
     * The list becomes the dialog options and type the preselected entry. Being one-shot, a
     * delivered dialog call is not replayed when the view reattaches.
     */
    override fun showTypeDialogSelector(list: List<BannerOrderType>, type: BannerOrderType){
        val command: ViewCommand<CreateBannerOrderTaskView> = ShowTypeDialogSelectorCommand(list, type)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.showTypeDialogSelector(list, type)
        mViewCommands.afterApply(command)
    }

    /**
     * Queued the same way as showTypeDialogSelector, under a separate command class, so both
     * pickers can be pending at once.
     */
    override fun showMaterialDialogSelector(list: List<BannerOrderMaterial>, material: BannerOrderMaterial){
        val command: ViewCommand<CreateBannerOrderTaskView> = ShowMaterialDialogSelectorCommand(list, material)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.showMaterialDialogSelector(list, material)
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, like the dialog selectors: the source chooser opens at most once per call.
     */
    override fun showPhotoUploadSelector() {
        val command: ViewCommand<CreateBannerOrderTaskView> = ShowPhotoUploadSelectorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.showPhotoUploadSelector()
        mViewCommands.afterApply(command)
    }

    /**
     * Although named like a callback, this is a presenter-to-view command and is delivered once
     * under OneExecutionStateStrategy.
     */
    override fun onGetFromCamera() {
        val command: ViewCommand<CreateBannerOrderTaskView> = OnGetFromCameraCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.onGetFromCamera()
        mViewCommands.afterApply(command)
    }

    override fun onGetFromGallery() {
        val command: ViewCommand<CreateBannerOrderTaskView> = OnGetFromGalleryCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.onGetFromGallery()
        mViewCommands.afterApply(command)
    }

    /**
     * The queue keeps the last showLoader next to the last fillPlaceholder and data commands and
     * replays them in queue order, so whichever was called most recently is applied last.
     */
    override fun showLoader() {
        val command: ViewCommand<CreateBannerOrderTaskView> = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.showLoader()
        mViewCommands.afterApply(command)
    }

    /**
     * Each new placeholder replaces the previously queued one, because they share a command class.
     */
    override fun fillPlaceholder(data: PlaceholderUiData) {
        val command: ViewCommand<CreateBannerOrderTaskView> = FillPlaceholderCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for(view in mViews) view.fillPlaceholder(data)
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class passed to ViewCommand tell the queue how to treat this
     * command; apply re-runs the captured call on one view during delivery or replay.
     */
    inner class SetDataWithoutBindCommand constructor(
        val list: List<ScreenElement>
    ) : ViewCommand<CreateBannerOrderTaskView>("setDataWithoutBind",AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.setDataWithoutBind(list)
        }
    }
    
    inner class SetDataWithBindCommand constructor(
        val list: List<ScreenElement>
    ) : ViewCommand<CreateBannerOrderTaskView>("setDataWithBind",AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.setDataWithBind(list)
        }
    }

    inner class SetPriceCommand constructor(
        val price: String
    ) : ViewCommand<CreateBannerOrderTaskView>("setPrice",AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.setPrice(price)
        }
    }

    inner class ChangeCreateButtonVisibilityCommand constructor(
        val isVisible: Boolean
    ) : ViewCommand<CreateBannerOrderTaskView>("changeCreateButtonVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.changeCreateButtonVisibility(isVisible)
        }

    }

    inner class FillAlertCommand constructor(
        val ui: AlertUi
    ) : ViewCommand<CreateBannerOrderTaskView>("fillAlert",AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.fillAlert(ui)
        }
    }

    /**
     * This class has no fields, so every instance is interchangeable and the queue holds at most
     * one.
     */
    inner class ClearFocusCommand: ViewCommand<CreateBannerOrderTaskView>("clearFocus",AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.clearFocus()
        }
    }

    /**
     * The key is kept so that a scroll issued while no view was attached still targets the right
     * element when it is delivered.
     */
    inner class ScrollToErrorCommand constructor(
        val key: ScreenElementKey
    ) : ViewCommand<CreateBannerOrderTaskView>("scrollToError",OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.scrollToError(key)
        }
    }

    /**
     * options and currentType are reused unchanged if the command is delivered only after a view
     * attaches.
     */
    inner class ShowTypeDialogSelectorCommand constructor(
        val options: List<BannerOrderType>,
        val currentType: BannerOrderType
    ) : ViewCommand<CreateBannerOrderTaskView>("showTypeDialogSelector",OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.showTypeDialogSelector(options, currentType)
        }
    }

    /**
     * The field named currentType here holds the preselected material among options.
     */
    inner class ShowMaterialDialogSelectorCommand constructor(
        val options: List<BannerOrderMaterial>,
        val currentType: BannerOrderMaterial
    ) : ViewCommand<CreateBannerOrderTaskView>("showMaterialDialogSelector",OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.showMaterialDialogSelector(options, currentType)
        }
    }

    inner class ShowPhotoUploadSelectorCommand: ViewCommand<CreateBannerOrderTaskView>("showPhotoUploadSelector",OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.showPhotoUploadSelector()
        }
    }

    /**
     * Unlike the AddToEndSingle commands, it is not present in the queue for later attaches once
     * it has run.
     */
    inner class OnGetFromCameraCommand: ViewCommand<CreateBannerOrderTaskView>("onGetFromCamera",OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.onGetFromCamera()
        }
    }

    inner class OnGetFromGalleryCommand: ViewCommand<CreateBannerOrderTaskView>("onGetFromGallery",OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.onGetFromGallery()
        }
    }

    /**
     * showLoader is kept for replay, so a view reattaching mid-load shows the loader again unless
     * a later command follows it in the queue.
     */
    inner class ShowLoaderCommand: ViewCommand<CreateBannerOrderTaskView>("showLoader",AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.showLoader()
        }
    }

    /**
     * The placeholder data is held in the queue until another fillPlaceholder call replaces it.
     */
    inner class FillPlaceholderCommand constructor(
        val ui: PlaceholderUiData
    ) : ViewCommand<CreateBannerOrderTaskView>("fillPlaceholder",AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateBannerOrderTaskView) {
            view.fillPlaceholder(ui)
        }
    }

}
