/*
 * Records downloadPhoto as a Moxy view command and forwards it to each attached PhotoSliderView.
 * The command queue lets it reach a view that attaches later.
 */
package com.veltario.coreandroid.photoslider

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `PhotoSliderView$$State` : MvpViewState<PhotoSliderView>(), PhotoSliderView {

    override fun downloadPhoto() {
        val command = DownloadPhotoCommand()

        // The command is queued before the view check, so with no view attached it stays pending
        // for the next attach.
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.downloadPhoto()
        }
        mViewCommands.afterApply(command)
    }

    inner class DownloadPhotoCommand : ViewCommand<PhotoSliderView>(
        "downloadPhoto",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: PhotoSliderView) {
            view.downloadPhoto()
        }
    }
}
