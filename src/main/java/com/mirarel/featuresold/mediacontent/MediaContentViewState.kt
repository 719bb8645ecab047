/*
 * Turns every view call into a command so that a view that attaches later still gets it. Each
 * method builds a command and passes it to mViewCommands.beforeApply. If no view is attached it
 * returns there. Otherwise it calls every attached view and then afterApply. All three commands
 * use AddToEndStrategy, so each one is appended to the queue and replayed in the order it was
 * issued.
 */
package com.mirarel.featuresold.mediacontent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoItem

class MediaContentViewState : MvpViewState<MediaContentView>(), MediaContentView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        // The command is already queued by beforeApply, so returning here still lets it reach the
        // next view that attaches; only afterApply is skipped.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showMediaContent(list: List<MediaPhotoItem>) {
        val command = ShowMediaContentCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showMediaContent(list)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand : ViewCommand<MediaContentView>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(view: MediaContentView) {
            view.showLoader()
        }
    }

    /**
     * Holds the list by reference, so a replay shows the same list object that was first passed
     * in.
     */
    inner class ShowMediaContentCommand(val list: List<MediaPhotoItem>) : ViewCommand<MediaContentView>("showMediaContent", AddToEndStrategy::class.java) {

        override fun apply(view: MediaContentView) {
            view.showMediaContent(list)
        }
    }

    /**
     * Keeps the throwable so that a view which attaches again shows the same error.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<MediaContentView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: MediaContentView) {
            view.showError(error)
        }
    }

}
