/*
 * Declares the calls a feedback screen accepts and, through the strategy annotations, how each is
 * kept for views that attach later.
 */
package com.mirarel.features.feedback

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

public interface FeedbackView : MvpView {

    /**
     * Only the latest draft is retained and replayed, so a recreated view gets back the current
     * title, description and documents.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun renderDraft(feedbackState: FeedbackState)

    /**
     * This and the methods below are one-shot: errors, the camera, gallery and document pickers,
     * alert content and button visibility are delivered once and not restored.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTitleError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun getPhotoFromCamera()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun getPhotoFromGallery()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun getDocument()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changeButtonVisibility(isVisible: Boolean)
}
