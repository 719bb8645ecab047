/*
 * Records each render call as a Moxy command and forwards it to the views that are attached at
 * that moment.
 */
package com.mirarel.featuresold.estate.picker.home

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `LayoutPickerHomeView$$State` : MvpViewState<LayoutPickerHomeView>(), LayoutPickerHomeView {

    override fun render(state: LayoutPickerHomePresenter.State) {
        val command = RenderCommand(state)

        // AddToEndSingleStrategy keeps only the newest render command, so a view that attaches
        // later is restored with the latest state alone.
        mViewCommands.beforeApply(command)

        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.render(state) }
            mViewCommands.afterApply(command)
        }
    }

    inner class RenderCommand(val state: LayoutPickerHomePresenter.State) : ViewCommand<LayoutPickerHomeView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LayoutPickerHomeView) = view.render(state)
    }
}
