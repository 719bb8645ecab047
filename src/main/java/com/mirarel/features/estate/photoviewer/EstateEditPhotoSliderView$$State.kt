/*
 * Turns the slider view's three calls into commands that share one helper, run, which builds the
 * command, records it, delivers it and then lets the queue drop it.
 */
package com.mirarel.features.estate.photoviewer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Proxy view: each call is kept until a view receives it once, then dropped.
 */
class `EstateEditPhotoSliderView$$State` : MvpViewState<EstateEditPhotoSliderView>(), EstateEditPhotoSliderView {

    private fun run(tag: String, action: (EstateEditPhotoSliderView) -> Unit) {
        val command = object : ViewCommand<EstateEditPhotoSliderView>(tag, OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: EstateEditPhotoSliderView) = action(mvpView)
        }
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply, so the command stays queued
        // and reaches the next view that attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    override fun downloadPhoto() = run("downloadPhoto") { it.downloadPhoto() }

    override fun deletePhoto() = run("deletePhoto") { it.deletePhoto() }

    override fun editAsMainPhoto() = run("editAsMainPhoto") { it.editAsMainPhoto() }
}
