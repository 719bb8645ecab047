/*
 * Sits between the presenter and attached views. Each render becomes a RenderCommand kept under
 * AddToEndSingleStrategy, so only the latest state is stored and replayed to views that attach
 * later.
 */
package com.mirarel.featuresold.estate.estateedit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `EstateEditingView$$State` : MvpViewState<EstateEditingView>(), EstateEditingView {

    override fun render(state: EstateEditingState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)
        // The command is recorded before this return, so a state set while no view is attached
        // still reaches the next one.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.render(state)
        }
        mViewCommands.afterApply(command)
    }

    open inner class RenderCommand(@JvmField val state: EstateEditingState) : ViewCommand<EstateEditingView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateEditingView) = view.render(state)
    }
}
