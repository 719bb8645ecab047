/*
 * Queues each removeFragment call as a command, then forwards it to every attached view;
 * RemoveFragmentCommand lets the queue repeat it to a view later.
 */
package com.veltario.coreandroid.mediapicker

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

/**
 * View state queue for MediaPickerView: the command is recorded, then delivered to each attached view.
 */
class `MediaPickerView$$State` : MvpViewState<MediaPickerView>(), MediaPickerView {

    override fun removeFragment() {
        val command = RemoveFragmentCommand()
        // Queued first, so it is kept even when no view is attached and the return skips
        // afterApply.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.removeFragment() }

        mViewCommands.afterApply(command)
    }

    inner class RemoveFragmentCommand : ViewCommand<MediaPickerView>("removeFragment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MediaPickerView) {
            view.removeFragment()
        }
    }
}
