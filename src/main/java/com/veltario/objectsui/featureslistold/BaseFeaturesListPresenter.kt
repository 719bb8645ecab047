/*
 * Lists the user actions a features screen forwards: going back, and tapping a card with its id.
 */
package com.veltario.objectsui.featureslistold

interface BaseFeaturesListPresenter {
    fun onBackClick()
    fun onFeatureCardClick(id: Int)
}
