/*
 * Declares what the upload screen's presenter can ask the view to do; each annotation picks how a
 * call is kept for views that attach later.
 */
package com.mirarel.features.estate.upload

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface UploadEstateItemView : MvpView {

  /**
   * Latest-only: a recreated view gets just the newest state, not every render in between.
   */
  @StateStrategyType(AddToEndSingleStrategy::class)
  fun render(photos: UploadPhotosState)

  /**
   * One-shot: opening the camera is not repeated when the view is recreated after delivery.
   */
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun onGetFromCamera()

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun onGetFromGallery()

  /**
   * Callers that omit forAllObjects pass true.
   */
  @StateStrategyType(AddToEndSingleStrategy::class)
  fun setButtonsEnabled(isEnabled: Boolean, forAllObjects: Boolean = true)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun fillAlert(ui: AlertUi)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun setEditing(isEditing: Boolean)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun setRotateLoading(isLoading: Boolean)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun setSelectAllLoading(isLoading: Boolean, isAllSelect: Boolean)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showRotatePhotoTip()
}
