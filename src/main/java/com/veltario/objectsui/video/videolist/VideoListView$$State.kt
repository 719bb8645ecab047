/*
 * Records calls on VideoListView as commands so that a view attached later still receives them.
 * Each method builds a command, lets the queue apply its strategy, calls the attached views, and
 * only then marks the command applied.
 */
package com.veltario.objectsui.video.videolist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `VideoListView$$State` : MvpViewState<VideoListView>(), VideoListView {

    inner class ShowContentCommand(
            val videoListItem: VideoListItem
    ) : ViewCommand<VideoListView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VideoListView) = view.showContent(videoListItem)
    }

    override fun showContent(videoListItem: VideoListItem) {
        val command = ShowContentCommand(videoListItem)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews?.forEach {
                it.showContent(videoListItem)
            }
            // When no view is attached this is skipped, and the command stays queued for the next
            // view.
            mViewCommands?.afterApply(command)
        }
    }

    inner class ShowErrorStubCommand
        : ViewCommand<VideoListView>("showErrorStub", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideoListView) = view.showErrorStub()
    }

    override fun showErrorStub() {
        val command = ShowErrorStubCommand()
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews?.forEach {
                it.showErrorStub()
            }
            mViewCommands?.afterApply(command)
        }
    }
}
