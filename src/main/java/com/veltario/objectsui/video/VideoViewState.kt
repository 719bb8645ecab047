/*
 * Stands between the presenter and the attached VideoViews. Each VideoView call becomes a command
 * object that is handed to the command queue, forwarded to every attached view, then reported back
 * as applied. Every command uses OneExecutionStateStrategy, so a command stays queued only until
 * it is delivered. When no view is attached, the command waits and is replayed to the next view
 * that attaches. The nested command classes carry the call's arguments so the queue can apply them
 * later.
 */
package com.veltario.objectsui.video

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `VideoView$$State` : MvpViewState<VideoView>(), VideoView {

    override fun loadUrl() {
        val command = LoadUrlCommand()
        // beforeApply runs first so the command is queued even when no view is there to receive
        // it.
        mViewCommands.beforeApply(command)
        val mViews = mViews
        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.loadUrl()
        }
        // afterApply lets the one-execution strategy drop the command now that the views have
        // received it, so it is not replayed.
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        val mViews = mViews
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showNetworkErrorStub() {
        val command = ShowNetworkErrorStubCommand()
        mViewCommands.beforeApply(command)
        val mViews = mViews
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNetworkErrorStub()
        }
        mViewCommands.afterApply(command)
    }

    override fun changeFullscreenMode(isFullscreenEnabled: Boolean) {
        // For example, setFullscreenEnabled(true) with no view attached queues this command
        // holding true, and the next attached view gets changeFullscreenMode(true).
        val command = ChangeFullscreenModeCommand(isFullscreenEnabled)
        mViewCommands.beforeApply(command)
        val mViews = mViews
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeFullscreenMode(isFullscreenEnabled)
        }
        mViewCommands.afterApply(command)
    }

    override fun changeRotationMode(autoRotationEnabled: Boolean) {
        val command = ChangeRotationModeCommand(autoRotationEnabled)
        mViewCommands.beforeApply(command)
        val mViews = mViews
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeRotationMode(autoRotationEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the flag captured at call time, so a replay passes the value the presenter sent rather
     * than any later one.
     */
    inner class ChangeRotationModeCommand(@JvmField val isEnabled: Boolean) : ViewCommand<VideoView>("changeRotationMode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: VideoView) {
            view.changeRotationMode(isEnabled)
        }
    }

    inner class ChangeFullscreenModeCommand(@JvmField val isEnabled: Boolean) : ViewCommand<VideoView>("changeFullscreenMode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: VideoView) {
            view.changeFullscreenMode(isEnabled)
        }
    }

    inner class ShowNetworkErrorStubCommand : ViewCommand<VideoView>("showNetworkErrorStub", OneExecutionStateStrategy::class.java) {

        override fun apply(view: VideoView) {
            view.showNetworkErrorStub()
        }
    }

    inner class ShowProgressCommand : ViewCommand<VideoView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(view: VideoView) {
            view.showProgress()
        }
    }

    inner class LoadUrlCommand : ViewCommand<VideoView>("loadUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(view: VideoView) {
            view.loadUrl()
        }
    }
}
