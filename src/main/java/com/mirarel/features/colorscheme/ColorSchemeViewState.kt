/*
 * Records each call to the color scheme view as a command in the view-state queue and forwards it
 * to every attached view, so views that attach later get the kept commands replayed.
 */
package com.mirarel.features.colorscheme

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ColorSchemeView$$State` : MvpViewState<ColorSchemeView>(), ColorSchemeView {

    override fun render(state: ColorSchemeState) {
        val command = RenderCommand(state)
        // The strategy queues the command here; for render it removes any earlier render command,
        // so only the latest state survives.
        mViewCommands.beforeApply(command)

        // With no view attached this returns before afterApply, so a one-shot recreateActivity
        // stays queued and runs once when a view attaches.
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.render(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun recreateActivity() {
        val command = RecreateActivityCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.recreateActivity()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the state so it can be replayed to a view that attaches later.
     */
    inner class RenderCommand(val state: ColorSchemeState) : ViewCommand<ColorSchemeView>(
        "render",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ColorSchemeView) {
            view.render(state)
        }
    }

    inner class RecreateActivityCommand : ViewCommand<ColorSchemeView>(
        "recreateActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ColorSchemeView) {
            view.recreateActivity()
        }
    }
}
