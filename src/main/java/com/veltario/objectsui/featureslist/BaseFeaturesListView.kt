package com.veltario.objectsui.featureslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement

/** Базовый View-компонент экрана со списком особенностей. */
interface BaseFeaturesListView : MvpView {

    /** Отображение особенностей в виде списка. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showData(items: List<FeatureCardElement>)

    /** Отображение ошибки. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    /** Отображение лоадера. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoader()
}
