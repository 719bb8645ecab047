/*
 * Declares the calls a presenter makes on the photo editing screen. Each call is annotated with
 * the Moxy strategy that decides whether it is kept and replayed to a view that attaches later.
 */
package com.mirarel.featuresold.estate.photos

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.estate.photos.EditPhotosMenuItem
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem

interface EditPhotosView: MvpView {


  /**
   * One-execution methods (the menu, opening a photo, clear all and select all) are delivered once
   * and are not replayed after they have run.
   */
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showMenu(items: List<EditPhotosMenuItem>)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun fillAlert(ui: AlertUi)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun replaceItems(newItems: List<Any>)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun clearAll()

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun selectAll()

  /**
   * startSelection and cancelSelection share the tag select_tag, so their stored commands are
   * keyed together rather than per method.
   */
  @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "select_tag")
  fun startSelection()

  @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "select_tag")
  fun cancelSelection()

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun updateCount(count: Int)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun render(state: EditPhotosPresenter.EditPhotosState)
}
