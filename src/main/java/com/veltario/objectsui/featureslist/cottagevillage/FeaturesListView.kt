package com.veltario.objectsui.featureslist.cottagevillage

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.veltario.objectsui.featureslist.BaseFeaturesListView

/**
 * Applies to methods without their own strategy: only the latest call of each is kept and
 * replayed to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FeaturesListView : BaseFeaturesListView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFeatureSheet(feature: CottageVillageCharacteristic)
}
