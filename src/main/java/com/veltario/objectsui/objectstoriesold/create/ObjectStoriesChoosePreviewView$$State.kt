/*
 * Stands between the presenter and any attached ObjectStoriesChoosePreviewView. Each call is
 * wrapped in a command object, recorded in mViewCommands, delivered to every attached view, and
 * then marked as applied. The commands are queued under AddToEndSingleStrategy, so a view that
 * attaches later, such as after a configuration change, still receives the loader, alert, bitmaps
 * and error-images state in the order it was last set.
 */
package com.veltario.objectsui.objectstoriesold.create

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import android.graphics.Bitmap
import com.veltario.uikit.alert.AlertUi

/**
 * Records the commands of ObjectStoriesChoosePreviewView and replays them to views that attach later; each command
 * keeps only its latest call.
 */
class `ObjectStoriesChoosePreviewView$$State` : MvpViewState<ObjectStoriesChoosePreviewView>(), ObjectStoriesChoosePreviewView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply runs even when no view is attached, so the call is remembered for a view
        // that attaches later.
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        // With no view attached (null or empty), the command stays recorded but afterApply is
        // skipped; it reaches the view when one attaches.
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.showLoader() }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.fillAlert(ui) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command holds the same list instances it was given, so a replay delivers those lists.
     * Nothing here checks that bitmaps and times have matching sizes.
     */
    override fun setBitmaps(bitmaps: List<Bitmap>, times: List<Long>) {
        val command = SetBitmapsCommand(bitmaps, times)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.setBitmaps(bitmaps, times) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorImages() {
        val command = ShowErrorImagesCommand()
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.showErrorImages() }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowLoaderCommand() : ViewCommand<ObjectStoriesChoosePreviewView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoriesChoosePreviewView) = view.showLoader()
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<ObjectStoriesChoosePreviewView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoriesChoosePreviewView) = view.fillAlert(ui)
    }

    /**
     * Keeps both lists so a replay passes the frames and their times together, exactly as the last
     * setBitmaps call did.
     */
    inner class SetBitmapsCommand(val bitmaps: List<Bitmap>, val times: List<Long>) : ViewCommand<ObjectStoriesChoosePreviewView>("setBitmaps", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoriesChoosePreviewView) = view.setBitmaps(bitmaps, times)
    }

    inner class ShowErrorImagesCommand() : ViewCommand<ObjectStoriesChoosePreviewView>("showErrorImages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoriesChoosePreviewView) = view.showErrorImages()
    }
}
