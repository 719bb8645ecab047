/*
 * Defines the view contract the presenter drives, where showData hands over the full set of cards
 * to display.
 */
package com.veltario.objectsui.featureslistold

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement

interface BaseFeaturesListView : MvpView {
    fun showData(items: List<FeatureCardElement>)
}
