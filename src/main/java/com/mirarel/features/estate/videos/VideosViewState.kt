/*
 * Records each VideosView call as a command and forwards it to the attached views. Each method
 * builds a command and hands it to mViewCommands.beforeApply, which keeps it according to its
 * strategy. It then calls every attached view directly and finally calls afterApply. With no view
 * attached, the method returns after beforeApply, so the command is held and replayed later
 * through its apply method.
 */
package com.mirarel.features.estate.videos

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `VideosView$$State` : MvpViewState<VideosView>(), VideosView {
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays pending; a showError with no view
        // attached, for example, is applied to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        // afterApply runs only after every attached view got the call, letting the strategy drop
        // one-shot commands that have now been shown.
        mViewCommands.afterApply(command)
    }

    override fun showVideos(data: List<VideoPreviewUi>) {
        val command = ShowVideosCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showVideos(data)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun tryOpenVideo(url: String) {
        val command = TryOpenVideoCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.tryOpenVideo(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Every command here except showVideos uses OneExecutionStateStrategy: it is applied to a view
     * once, then discarded. showVideos keeps its latest call so a view that attaches later gets it.
     */
    inner class TryOpenVideoCommand(val url: String) :
        ViewCommand<VideosView>("tryOpenVideo", OneExecutionStateStrategy::class.java) {
        /**
         * Used on replay, so a view that attaches later receives the url stored at creation.
         */
        override fun apply(view: VideosView) {
            view.tryOpenVideo(url)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<VideosView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideosView) {
            view.showError(error)
        }
    }

    inner class ShowVideosCommand(val data: List<VideoPreviewUi>) :
        ViewCommand<VideosView>("showVideos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VideosView) {
            view.showVideos(data)
        }
    }


    inner class ShowLoaderCommand :
        ViewCommand<VideosView>("showLoader", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideosView) {
            view.showLoader()
        }

    }
}
