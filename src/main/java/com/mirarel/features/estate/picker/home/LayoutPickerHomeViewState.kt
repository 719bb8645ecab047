/*
 * Stands between the presenter and the real views: each render call is recorded as a command and
 * then forwarded to any attached views.
 */
package com.mirarel.features.estate.picker.home

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `LayoutPickerHomeView$$State` : MvpViewState<LayoutPickerHomeView>(), LayoutPickerHomeView {

    override fun render(state: LayoutPickerHomePresenter.State) {
        val command = RenderCommand(state)
        // With AddToEndSingleStrategy the queue keeps only the newest render command, so a view
        // that attaches later replays just the latest state.
        mViewCommands.beforeApply(command)

        val views = mViews
        // When no view is attached, the call is not forwarded and afterApply is skipped, which
        // leaves the command queued for the next attach.
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.render(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class RenderCommand(val state: LayoutPickerHomePresenter.State)
        : ViewCommand<LayoutPickerHomeView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LayoutPickerHomeView) {
            view.render(state)
        }
    }
}
