/*
 * Stands between the presenter and the fragment for showData: each call is stored as a command
 * under a strategy that keeps only the latest one, so a view attaching later still gets the last
 * title.
 */
package com.mirarel.features.shows.detail

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

//@formatter:off
class `ShowDetailHomeView$$State`: MvpViewState<ShowDetailHomeView>(), ShowDetailHomeView {
override fun showData(title: String, subtitle: String?) {
  val command = ShowDataCommand(title, subtitle)
   mViewCommands.beforeApply(command)
   // With no view attached the call ends here, and the stored command is what a later view
   // receives.
   if (mViews == null || mViews.isEmpty()) return
   for (view in mViews) {
   view.showData(title, subtitle)
   }
   mViewCommands.afterApply(command)
}


inner class ShowDataCommand(val title: String, val subtitle: String?): ViewCommand<ShowDetailHomeView>("showData", AddToEndSingleStrategy::class.java) {
   override fun apply(view: ShowDetailHomeView) {
   view.showData(title, subtitle)
   }
}
}
