/*
 * Relays each sharing view call to the attached views and keeps it as a command that can be
 * replayed. Each method builds a command and registers it with the queue first. It then forwards
 * the call to every attached view and marks the command applied. With no view attached, the
 * command stays queued and its apply method delivers it once a view attaches. Both commands use
 * the add-to-end-single strategy, so only the newest call of each kind is kept.
 */
package com.mirarel.features.share

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.mnemonics.deniedaction.DeniedStories

open class `SharingView$$State`: MvpViewState<SharingView>(), SharingView {
    override fun updateState(type: SharingType) {
        val command = UpdateStateCommand(type)
        mViewCommands.beforeApply(command)

        // This returns before afterApply, so with no views the queued command waits for the next
        // view to attach.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.updateState(type)

        mViewCommands.afterApply(command)
    }

    open inner class UpdateStateCommand(
        val type: SharingType
    ) : ViewCommand<SharingView>(
        "updateState",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replays the stored type on a view that attaches after the original call.
         */
        override fun apply(view: SharingView) {
            view.updateState(type)
        }
    }

    override fun limitChoiceSending(
        hideStories: Boolean, hasVideo: Boolean, hasOtherFile: Boolean, deniedStories: List<DeniedStories>
    ) {
        val command = LimitChoiceSendingCommand(hideStories, hasVideo, hasOtherFile, deniedStories)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.limitChoiceSending(hideStories, hasVideo, hasOtherFile, deniedStories)

        mViewCommands.afterApply(command)
    }

    /**
     * Holds all four arguments so the whole restriction can be replayed together on a view
     * attached later.
     */
    open inner class LimitChoiceSendingCommand(
            val hideStories: Boolean, val hasVideo: Boolean, val hasOtherFile: Boolean, val deniedStories: List<DeniedStories>
    ): ViewCommand<SharingView>(
            "limitChoiceSending",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SharingView) {
            view.limitChoiceSending(hideStories,hasVideo, hasOtherFile, deniedStories)
        }
    }
}
