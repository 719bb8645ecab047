/*
 * Records each AdInfoView call as a command, delivers it to the attached views and keeps it for
 * views that attach later. Like the editor's state, each override calls beforeApply first and
 * returns early when no view is attached. Unlike the editor's state, it mixes two strategies.
 * Data, photos, loader, error and alert commands use AddToEndSingleStrategy and are replayed on
 * every attach. Link, menu and snackbar commands use OneExecutionStateStrategy and are run once.
 */
package com.mirarel.featuresold.ads.addinfo

import androidx.annotation.StringRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.ads.AdInfoUi
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.uikit.alert.AlertUi

/**
 * Mirrors every AdInfoView call into a command queue, so calls made while no view is attached are kept
 * (by each command's strategy) and replayed when one attaches.
 */
class `AdInfoView$$State` : MvpViewState<AdInfoView>(), AdInfoView {

    /**
     * The loader and the data are separate command classes, so both remain queued, and replay
     * follows the order of their latest calls. Example: showLoader, then showData, then showLoader
     * again gives the queue ShowData, ShowLoader, so an attaching view ends on the loader.
     */
    override fun showData(data: AdInfoUi) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showData(data) }
        mViewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val data: AdInfoUi) : ViewCommand<AdInfoView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdInfoView) = view.showData(data)
    }

    override fun showPhotos(photos: List<SquareBoxPhotoSliderElement>) {
        val command = ShowPhotosCommand(photos)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPhotos(photos) }
        mViewCommands.afterApply(command)
    }

    inner class ShowPhotosCommand(val photos: List<SquareBoxPhotoSliderElement>) : ViewCommand<AdInfoView>("showPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdInfoView) = view.showPhotos(photos)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showLoader() }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand() : ViewCommand<AdInfoView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdInfoView) = view.showLoader()
    }

    /**
     * The error is kept next to the data and photo commands instead of replacing them, so a replay
     * runs all of them in order of their latest calls.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showError(error) }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AdInfoView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdInfoView) = view.showError(error)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.fillAlert(ui) }
        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<AdInfoView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdInfoView) = view.fillAlert(ui)
    }

    /**
     * With OneExecutionStateStrategy, a call made while no view is attached waits in the queue.
     * Once a view receives it, afterApply removes it, so the link is opened once and is not opened
     * again when a view reattaches.
     */
    override fun tryToOpenLink(link: String) {
        val command = TryToOpenLinkCommand(link)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.tryToOpenLink(link) }
        mViewCommands.afterApply(command)
    }

    inner class TryToOpenLinkCommand(val link: String) : ViewCommand<AdInfoView>("tryToOpenLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdInfoView) = view.tryToOpenLink(link)
    }

    /**
     * The menu sheet uses the same one-shot handling, so it is not reopened when the view is
     * recreated.
     */
    override fun showMenuSheet() {
        val command = ShowMenuSheetCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showMenuSheet() }
        mViewCommands.afterApply(command)
    }

    inner class ShowMenuSheetCommand() : ViewCommand<AdInfoView>("showMenuSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdInfoView) = view.showMenuSheet()
    }

    /**
     * textRes is a plain Int resource id passed through as is; like the other one-shot commands,
     * it is dropped after one delivery.
     */
    override fun showSnackbar(textRes: Int) {
        val command = ShowSnackbarCommand(textRes)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showSnackbar(textRes) }
        mViewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(val textRes: Int) : ViewCommand<AdInfoView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdInfoView) = view.showSnackbar(textRes)
    }
}
