/*
 * Records each render call as a command in Moxy's view-command queue and forwards it to every
 * attached view, so a view that attaches later is replayed the stored state.
 */
package com.mirarel.featuresold.estate.picker

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `LayoutPickerView$$State` : MvpViewState<LayoutPickerView>(), LayoutPickerView {

    override fun render(state: LayoutPickerPresenter.LayoutPickerState) {
        val command = RenderCommand(state)
        // beforeApply runs before the early return, so with no views attached the command stays
        // queued and is replayed on attach.
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views.isNullOrEmpty()) return
        views.forEach { view -> view.render(state) }
        mViewCommands.afterApply(command)
    }

    open inner class RenderCommand(
        val state: LayoutPickerPresenter.LayoutPickerState
    ) : ViewCommand<LayoutPickerView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LayoutPickerView) {
            view.render(state)
        }
    }
}
