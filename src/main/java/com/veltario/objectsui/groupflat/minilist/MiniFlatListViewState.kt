/*
 * Stands between the presenter and its views: each showFlats call is wrapped in a command,
 * recorded in the command queue, sent to every attached view, then marked as applied.
 */
package com.veltario.objectsui.groupflat.minilist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.flat.FlatMiniPreviewUI

@SuppressWarnings("ParameterName")
open class `MiniFlatListView$$State` : MvpViewState<MiniFlatListView>(), MiniFlatListView {
  override fun showFlats(flats: List<FlatMiniPreviewUI>) {
    val x_showFlats = ShowFlatsCommand(flats)
    mViewCommands.beforeApply(x_showFlats)
    // With no attached view the command stays recorded for replay on attach, and afterApply is
    // skipped.
    if (mViews == null || mViews!!.isEmpty()) return

    for (x_view in mViews!!) {
      x_view.showFlats(flats)
    }
    mViewCommands.afterApply(x_showFlats)
  }


  /**
   * Keeps the list so the same call can be applied again to a view that attaches later.
   */
  inner class ShowFlatsCommand(
        val flats : List<FlatMiniPreviewUI>): ViewCommand<MiniFlatListView>("showFlats", AddToEndSingleStrategy::class.java) {
    override fun apply(view: MiniFlatListView) {
      view.showFlats(flats)
    }
  }

}
