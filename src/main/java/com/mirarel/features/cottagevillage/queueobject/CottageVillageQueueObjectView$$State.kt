/*
 * Records each view call as a Moxy command and forwards it to the attached views. A command is
 * queued through its strategy before the view check, so a call made with no views attached is
 * still kept and replayed later. All three commands use AddToEndSingleStrategy, so only the latest
 * of each kind stays in the queue.
 */
package com.mirarel.features.cottagevillage.queueobject

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.space.data.cottagevillage.queue.queueobject.CottageVillageQueueObjectUi
import com.veltario.uikit.placeholder.PlaceholderUiData

open class `CottageVillageQueueObjectView$$State`() : MvpViewState<CottageVillageQueueObjectView>(), CottageVillageQueueObjectView {
  override fun showLoader() {
      val command = ShowLoaderCommand()
      // The command is queued first, so it is kept even when the early return below skips
      // delivery.
      mViewCommands.beforeApply(command)
      // With no attached views nothing is drawn now, and the queued command reaches the view when
      // it attaches.
      if (mViews == null || mViews.isEmpty()) {
          return
      }

      for (view in mViews) {
          view.showLoader()
      }
      // afterApply runs only when views were updated, giving the strategy its post-delivery hook.
      mViewCommands.afterApply(command)
  }

  override fun fillErrorPlaceholder(uiData: PlaceholderUiData) {
      val command = FillErrorPlaceholderCommand(uiData)
      mViewCommands.beforeApply(command)
      if (mViews == null || mViews.isEmpty()) {
          return
      }

      for (view in mViews) {
          view.fillErrorPlaceholder(uiData)
      }
      mViewCommands.afterApply(command)
  }

  override fun showCottageVillageQueueObject(queueUi: CottageVillageQueueObjectUi) {
      val command = ShowCottageVillageQueueObjectCommand(queueUi)
      mViewCommands.beforeApply(command)
      if (mViews == null || mViews.isEmpty()) {
          return
      }

      for (view in mViews) {
          view.showCottageVillageQueueObject(queueUi)
      }
      mViewCommands.afterApply(command)
  }

  /**
   * The command's tag and strategy class decide which earlier command this one replaces in the
   * queue.
   */
  inner class ShowLoaderCommand : ViewCommand<CottageVillageQueueObjectView>("showLoader", AddToEndSingleStrategy::class.java) {
      override fun apply(view: CottageVillageQueueObjectView) {
          view.showLoader()
      }
  }

  /**
   * Holds the placeholder data so that a view attaching later gets the same error screen.
   */
  inner class FillErrorPlaceholderCommand : ViewCommand<CottageVillageQueueObjectView> {
      val uiData : PlaceholderUiData

      constructor(uiData: PlaceholderUiData) : super("fillErrorPlaceholder", AddToEndSingleStrategy::class.java) {
          this.uiData = uiData
      }

      override fun apply(view: CottageVillageQueueObjectView) {
          view.fillErrorPlaceholder(uiData)
      }
  }

  /**
   * Holds the mapped UI model so that the loaded content can be replayed to a recreated view.
   */
  inner class ShowCottageVillageQueueObjectCommand : ViewCommand<CottageVillageQueueObjectView> {
      val queueUi : CottageVillageQueueObjectUi

      constructor(queueUi: CottageVillageQueueObjectUi) : super("showCottageVillageQueueObject", AddToEndSingleStrategy::class.java) {
          this.queueUi = queueUi
      }

      override fun apply(view: CottageVillageQueueObjectView) {
          view.showCottageVillageQueueObject(queueUi)
      }
  }

}
