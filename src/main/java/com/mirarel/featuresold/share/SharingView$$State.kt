/*
 * Moxy view state for SharingView that turns each view call into a command object. Each call
 * records its command in the queue with beforeApply, forwards it to every attached view, and then
 * calls afterApply. Both commands use AddToEndSingleStrategy, so the queue holds only the latest
 * command of each kind. A view that attaches later is replayed with the last sharing type and the
 * last sending limits.
 */
package com.mirarel.featuresold.share

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.mirarel.features.share.SharingType

class `SharingView$$State`: MvpViewState<SharingView>(), SharingView {
    override fun updateState(type: SharingType) {
        val command = UpdateStateCommand(type)
        mViewCommands.beforeApply(command)
        // With no view attached, the command has still been queued by beforeApply, so it reaches
        // the next view that attaches, but afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.updateState(type)
        mViewCommands.afterApply(command)
    }

    override fun limitChoiceSending(
        hideStoriesRies: Boolean,
        hideStoriesSpace: Boolean,
        isSpaceNewhouse: Boolean,
        hasVideo: Boolean,
        hasOtherFile: Boolean,
        deniedStories: List<DeniedStories>
    ) {
        val command = LimitChoiceSendingCommand(hideStoriesRies, hideStoriesSpace, isSpaceNewhouse, hasVideo, hasOtherFile, deniedStories)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.limitChoiceSending(hideStoriesRies, hideStoriesSpace, isSpaceNewhouse, hasVideo, hasOtherFile, deniedStories)
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the argument so the same call can be replayed on a view that attaches after the
     * original call.
     */
    inner class UpdateStateCommand(val type: SharingType) : ViewCommand<SharingView>("updateState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.updateState(type)
        }
    }

    /**
     * Holds all six arguments, so a replay passes them unchanged, including the same deniedStories
     * list instance.
     */
    inner class LimitChoiceSendingCommand(val hideStoriesRies: Boolean,
                                          val hideStoriesSpace: Boolean,
                                          val isSpaceNewhouse: Boolean,
                                          val hasVideo: Boolean,
                                          val hasOtherFile: Boolean,
                                          val deniedStories: List<DeniedStories>
    ) : ViewCommand<SharingView>("limitChoiceSending", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.limitChoiceSending(hideStoriesRies, hideStoriesSpace, isSpaceNewhouse, hasVideo, hasOtherFile, deniedStories)
        }
    }
}
