/*
 * Extends the base features list view with one extra command, which opens a sheet for a single
 * characteristic.
 */
package com.veltario.objectsui.featureslistold.newcomplex

import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.veltario.objectsui.featureslistold.BaseFeaturesListView

interface FeaturesListNewComplexView : BaseFeaturesListView {
    fun showFeatureSheet(feature: NewComplexCharacteristic)
}
