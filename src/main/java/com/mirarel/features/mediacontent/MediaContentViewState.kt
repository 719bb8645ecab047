/*
 * Moxy view state for MediaContentView: each view method wraps its arguments in a command, records
 * it in the command queue and forwards the call to every attached view. All three commands use
 * AddToEndStrategy, so they are appended to the queue and replayed in order to views attached
 * later.
 */
package com.mirarel.features.mediacontent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoItem

class `MediaContentView$$State` : MvpViewState<MediaContentView>(), MediaContentView {

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        // beforeApply runs even with no view attached, so the command is kept for later replay.
        // afterApply runs only after at least one view has received the call.
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.showError(error)
                }
                mViewCommands.afterApply(command)
            } else false
        } ?: false

    }

    /**
     * Replays showError with the stored throwable when the queue applies it to a newly attached
     * view.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<MediaContentView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: MediaContentView) = view.showError(error)
    }

    override fun showMediaContent(list: List<MediaPhotoItem>) {
        val command = ShowMediaContentCommand(list)
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.showMediaContent(list)
                }
                mViewCommands.afterApply(command)
            } else false
        } ?: false

    }

    inner class ShowMediaContentCommand(val list: List<MediaPhotoItem>) : ViewCommand<MediaContentView>("showMediaContent", AddToEndStrategy::class.java) {
        override fun apply(view: MediaContentView) = view.showMediaContent(list)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.showLoader()
                }
                mViewCommands.afterApply(command)
            } else false
        } ?: false

    }

    inner class ShowLoaderCommand : ViewCommand<MediaContentView>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(view: MediaContentView) = view.showLoader()
    }
}
