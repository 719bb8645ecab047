package com.quararo.ticketsries.documents.camera

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

/**
 * Forwards each call to the attached views and records it, so a view that attaches later gets the
 * latest stage.
 */
class `CameraFragmentView$$State` : MvpViewState<CameraFragmentView>(), CameraFragmentView {

    override fun showStage(stage: CameraStage) {
        val command = ShowStageCommand(stage)
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.showStage(stage)
        mViewCommands.afterApply(command)
    }

    inner class ShowStageCommand(@JvmField val stage: CameraStage) :
        ViewCommand<CameraFragmentView>("showStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CameraFragmentView) = view.showStage(stage)
    }
}
