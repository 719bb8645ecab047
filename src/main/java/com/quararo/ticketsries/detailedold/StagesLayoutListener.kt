package com.quararo.ticketsries.detailedold

import android.view.View
import com.veltario.uikit.stages.StageItem
import com.veltario.uikit.stages.StagesContainerView

/**
 * Once the stages are laid out, scrolls them to the current stage. With no current stage the index
 * is -1 and nothing scrolls.
 */
internal class StagesLayoutListener(
    private val stagesContainerView: StagesContainerView,
    private val stages: List<StageItem>,
    private val currentStage: StageItem?
) {
  val onLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
    stagesContainerView.scrollToStage(stages.indexOf(currentStage))
  }
}
