/*
 * Lists the four states the picker screen can show: task list, empty stub, loader and error.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi

/**
 * Выбор задачи на изготовление баннера
 */
interface MakingBannerTasksView: MvpView {
  /**
   * AddToEndSingleStrategy keeps only the latest command of each kind in the replay history.
   */
  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showData(data: List<InternalTaskPreviewUi>)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showEmptyStub()

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showLoader()

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showError(error: Throwable)
}
