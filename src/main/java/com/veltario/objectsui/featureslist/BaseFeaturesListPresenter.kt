package com.veltario.objectsui.featureslist

import com.veltario.uikit.placeholder.PlaceholderView

/** Базовый контроллер экрана со списком особенностей. */
interface BaseFeaturesListPresenter : PlaceholderView.Listener {

    /** Закрытие экрана. */
    fun onBackClick()

    /** Click по особенности. */
    fun onFeatureCardClick(id: Int)
}
