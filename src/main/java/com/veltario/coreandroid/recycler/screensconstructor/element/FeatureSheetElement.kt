/*
 * Holds a nullable description and image URL. It does not implement ScreenElement and has no key.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

data class FeatureSheetElement(
    val description: String?,
    val imageUrl: String?
)
