package com.veltario.objectsui.featureslist.newcomplex

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.veltario.objectsui.featureslist.BaseFeaturesListView

interface FeaturesListNewComplexView : BaseFeaturesListView {

    /**
     * Only the latest sheet command is kept, so the last opened sheet is shown again when a view
     * reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFeatureSheet(feature: NewComplexCharacteristic)
}
