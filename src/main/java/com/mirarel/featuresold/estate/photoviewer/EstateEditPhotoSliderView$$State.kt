/*
 * Implements EstateEditPhotoSliderView on Moxy's view state. Each method builds a command and
 * queues it with beforeApply. Only when views are attached does it call them directly and then
 * afterApply.
 */
package com.mirarel.featuresold.estate.photoviewer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Mirrors every EstateEditPhotoSliderView call into a command queue, so calls made while no view is attached are kept
 * (by each command's strategy) and replayed when one attaches.
 */
class `EstateEditPhotoSliderView$$State` : MvpViewState<EstateEditPhotoSliderView>(), EstateEditPhotoSliderView {

    override fun downloadPhoto() {
        val command = DownloadPhotoCommand()
        mViewCommands.beforeApply(command)
        // With no view attached this returns before afterApply, so the command stays queued and is
        // applied to the next view that attaches. Under OneExecutionStateStrategy it is then
        // dropped, so each call reaches views once.
        if (mViews == null || mViews.isEmpty()) return
        // Every attached view receives the call, not only the first.
        mViews.forEach { it.downloadPhoto() }
        mViewCommands.afterApply(command)
    }

    /**
     * The name string identifies the command in the queue, and the strategy class is the same one
     * the interface method is annotated with.
     */
    inner class DownloadPhotoCommand() : ViewCommand<EstateEditPhotoSliderView>("downloadPhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateEditPhotoSliderView) = view.downloadPhoto()
    }

    override fun deletePhoto() {
        val command = DeletePhotoCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.deletePhoto() }
        mViewCommands.afterApply(command)
    }

    inner class DeletePhotoCommand() : ViewCommand<EstateEditPhotoSliderView>("deletePhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateEditPhotoSliderView) = view.deletePhoto()
    }

    override fun setAsMainPhoto() {
        val command = SetAsMainPhotoCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.setAsMainPhoto() }
        mViewCommands.afterApply(command)
    }

    inner class SetAsMainPhotoCommand() : ViewCommand<EstateEditPhotoSliderView>("setAsMainPhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateEditPhotoSliderView) = view.setAsMainPhoto()
    }
}
