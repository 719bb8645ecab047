/*
 * Relays `render` calls to attached views and records each one as a `RenderCommand`. The
 * `AddToEndSingle` strategy keeps only the latest render, so a view that attaches later is
 * replayed just the current state.
 */
package com.mirarel.features.estate.estateedit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `EstateEditingView$$State` : MvpViewState<EstateEditingView>(), EstateEditingView {
  override fun render(state: EstateEditingState) {
    val command = RenderCommand(state)

    mViewCommands.beforeApply(command)
    val views = mViews
    // With no views attached, the command stays recorded but `afterApply` is skipped.
    if (!views.isNullOrEmpty()) {
      views.forEach { it.render(state) }

      mViewCommands.afterApply(command)
    }
  }

  inner class RenderCommand(val state: EstateEditingState) :
    ViewCommand<EstateEditingView>("render", AddToEndSingleStrategy::class.java) {
    override fun apply(view: EstateEditingView) = view.render(state)
  }
}
