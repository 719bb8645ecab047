/*
 * One feature card: id is passed to click callbacks, photoUrl to the image, and text to the
 * caption.
 */
package com.veltario.coreandroid.recycler.simpleadapter.featurecard

data class FeatureCardElement(
    val id: Int,
    val photoUrl: String?,
    val text: String
)
