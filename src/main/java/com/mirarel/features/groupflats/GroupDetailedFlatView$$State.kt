/*
 * Sits between the presenter and its attached views. Each show call is wrapped in a command,
 * recorded in the command queue and forwarded to every attached view, and Moxy replays recorded
 * commands to views that attach later. Both commands use AddToEndSingleStrategy, which keeps only
 * the newest command of each kind in the queue.
 */
package com.mirarel.features.groupflats

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.flat.DetailedFlatsUi
import com.core.models.data.flat.FlatMiniPreviewUI

@Suppress("RedundantVisibilityModifier")
class `GroupDetailedFlatView$$State` :
    MvpViewState<GroupDetailedFlatView>(), GroupDetailedFlatView {
    public override fun showFlat(ui: DetailedFlatsUi) {
          // beforeApply records the command first; with no view attached, afterApply is skipped
          // and the recorded command waits for the next attach.
          this.ShowFlatCommand(ui).let { command ->
              mViewCommands.beforeApply(command)
              mViews?.takeIf { views -> views.isNotEmpty() }?.let { views ->
                  views.forEach { it.showFlat(ui) }
                  mViewCommands.afterApply(command)
              }
          }
      }
      public override fun showFlats(flatsList: List<FlatMiniPreviewUI>) {
          this.ShowFlatsCommand(flatsList).let { command ->
              mViewCommands.beforeApply(command)
              mViews?.takeIf { views -> views.isNotEmpty() }?.let { views ->
                  views.forEach { it.showFlats(flatsList) }
                  mViewCommands.afterApply(command)
              }
          }
      }
      /**
       * Holds the detailed model so apply can send it again to a view that attaches later.
       */
      public inner class ShowFlatCommand(
          public val arg0: DetailedFlatsUi
      ) : ViewCommand<GroupDetailedFlatView>("showFlat", AddToEndSingleStrategy::class.java) {
          public override fun apply(view: GroupDetailedFlatView) {
              view.showFlat(arg0)
          }
      }
      /**
       * Holds the preview list, selection flags included, for replay to views that attach later.
       */
      public inner class ShowFlatsCommand(
          public val arg0: List<FlatMiniPreviewUI>
      ) : ViewCommand<GroupDetailedFlatView>("showFlats", AddToEndSingleStrategy::class.java)
      {
          public override fun apply(view: GroupDetailedFlatView) {
              view.showFlats(arg0)
          }
      }
}
