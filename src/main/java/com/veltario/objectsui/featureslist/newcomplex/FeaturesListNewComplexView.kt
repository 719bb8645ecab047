package com.veltario.objectsui.featureslist.newcomplex

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.veltario.objectsui.featureslist.BaseFeaturesListView

interface FeaturesListNewComplexView : BaseFeaturesListView {

    /**
     * The sheet command is executed once, so a dismissed sheet is not shown again when a view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFeatureSheet(feature: NewComplexCharacteristic)
}
