/*
 * Lists the three screen states the queue object presenter can drive: loading, an error
 * placeholder and loaded content. Each method is stored and replayed by the generated view state.
 */
package com.mirarel.features.cottagevillage.queueobject

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.space.data.cottagevillage.queue.queueobject.CottageVillageQueueObjectUi
import com.veltario.uikit.placeholder.PlaceholderUiData

interface CottageVillageQueueObjectView : MvpView {

  /**
   * AddToEndSingleStrategy keeps only the newest command of this type in the queue, so repeated
   * calls never pile up.
   */
  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showLoader()

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun fillErrorPlaceholder(uiData: PlaceholderUiData)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showCottageVillageQueueObject(queueUi: CottageVillageQueueObjectUi)


}
