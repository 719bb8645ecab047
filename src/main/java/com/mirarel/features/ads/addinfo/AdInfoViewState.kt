/*
 * Implements the screen contract by turning every call into a command object, so the presenter can
 * call it whether or not a view is attached. Each method gives its command to the shared queue in
 * mViewCommands, passes the call on to every view in mViews, and then lets the strategy finish.
 * The inner command classes keep the call's arguments and run them again through apply when a view
 * attaches. The queue reads the strategy from each command, not from the interface annotation, so
 * the two must match.
 */
package com.mirarel.features.ads.addinfo

import androidx.annotation.StringRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.models.data.ads.AdvertUi
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.uikit.alert.AlertUi

open class `AdInfoView$$State`: MvpViewState<AdInfoView>(), AdInfoView{

    override fun showData(data: AdvertUi) {
        val command = ShowDataCommand(data)
        // Queues the command under its strategy before any view runs it, so the call is kept even
        // when no view is attached.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns here and skips afterApply. Even one-execution
        // commands then stay queued for the next view that attaches.
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showData(data) }
        // Runs after every view has handled the call. Add-to-end-single keeps the command here,
        // while one-execution removes it.
        mViewCommands.afterApply(command)
    }

    override fun showPhotos(photos: List<SquareBoxPhotoSliderElement>, isDividerVisible: Boolean) {
        val command = ShowPhotosCommand(photos, isDividerVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPhotos(photos, isDividerVisible) }
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showLoader() }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showError(error) }
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.fillAlert(ui) }
        mViewCommands.afterApply(command)
    }

    /**
     * If a view is attached it opens the link now and afterApply drops the command. Otherwise the
     * first view to attach gets it.
     */
    override fun tryToOpenLink(link: String) {
        val command = TryToOpenLinkCommand(link)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.tryToOpenLink(link) }
        mViewCommands.afterApply(command)
    }

    override fun showMenuSheet(items: List<ActionAdItem>) {
        val command = ShowMenuSheetCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showMenuSheet(items) }
        mViewCommands.afterApply(command)
    }

    override fun showSnackBar(@StringRes messageRes: Int) {
        val command = ShowSnackBarCommand(messageRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showSnackBar(messageRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string is how the queue finds earlier commands of the same kind. A new showData
     * replaces an older one by this tag, and two methods sharing a tag would replace each other's
     * calls.
     */
    inner class ShowDataCommand(val data: AdvertUi): ViewCommand<AdInfoView>("showData",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdInfoView) {
            view.showData(data)
        }
    }

    /**
     * Keeps the photo list and divider flag from the same call, so a replay restores both
     * together.
     */
    inner class ShowPhotosCommand(val photos: List<SquareBoxPhotoSliderElement>, val isDividerVisible: Boolean): ViewCommand<AdInfoView>("showPhotos",
        AddToEndSingleStrategy::class.java){
        override fun apply(view: AdInfoView) {
            view.showPhotos(photos, isDividerVisible)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<AdInfoView>("showLoader",
        AddToEndSingleStrategy::class.java){
        override fun apply(view: AdInfoView) {
            view.showLoader()
        }
    }

    /**
     * Keeps the Throwable, so a view that attaches after a failure still gets the error until a
     * later showError replaces it.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AdInfoView>("showError",
        AddToEndSingleStrategy::class.java){
        override fun apply(view: AdInfoView) {
            view.showError(error)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<AdInfoView>("fillAlert",
        AddToEndSingleStrategy::class.java){
        override fun apply(view: AdInfoView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Uses one-execution like the interface method, so once a view applies it the queue drops it
     * and a recreated screen does not open the link again.
     */
    inner class TryToOpenLinkCommand(val link: String) : ViewCommand<AdInfoView>("tryToOpenLink",
        OneExecutionStateStrategy::class.java){
        override fun apply(view: AdInfoView) {
            view.tryToOpenLink(link)
        }
    }

    /**
     * The menu items are shown once, then dropped, so reattaching does not reopen the sheet.
     */
    inner class ShowMenuSheetCommand(val items: List<ActionAdItem>) : ViewCommand<AdInfoView>("showMenuSheet",
        OneExecutionStateStrategy::class.java){
        override fun apply(view: AdInfoView) {
            view.showMenuSheet(items)
        }
    }

    /**
     * The message id is shown once and dropped in the same way as the link and menu sheet
     * commands.
     */
    inner class ShowSnackBarCommand(val messageRes: Int) : ViewCommand<AdInfoView>("showSnackBar",
        OneExecutionStateStrategy::class.java){
        override fun apply(view: AdInfoView) {
            view.showSnackBar(messageRes)
        }
    }

}
