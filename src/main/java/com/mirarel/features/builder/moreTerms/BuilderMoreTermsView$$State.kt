package com.mirarel.features.builder.moreTerms

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `BuilderMoreTermsView$$State`: MvpViewState<BuilderMoreTermsView>(), BuilderMoreTermsView {

  override fun copyToClipboard(text: String) {
    val command = CopyToClipboardCommand(text)
    // Queued before delivery. With the one-execution strategy, afterApply removes the command once
    // it has run. If no view is attached, it stays queued for the next view.
    mViewCommands.beforeApply(command)

    if (!mViews.isNullOrEmpty()) {
      mViews.forEach { it.copyToClipboard(text) }

      mViewCommands.afterApply(command)
    }
  }

  /**
   * Replays the copy with its stored text when the library applies the queued command to a view.
   */
  inner class CopyToClipboardCommand(val text: String): ViewCommand<BuilderMoreTermsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {

    override fun apply(view: BuilderMoreTermsView) {
      view.copyToClipboard(text)
    }
  }
}
