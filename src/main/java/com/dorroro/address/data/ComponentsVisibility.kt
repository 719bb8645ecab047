/*
 * Flags saying which address components to show, from directions down to streets. allVisible
 * builds the instance with every flag set to true.
 */
package com.dorroro.address.data

data class ComponentsVisibility(
    val directions: Boolean,
    val districts: Boolean,
    val microdistricts: Boolean,
    val landmarks: Boolean,
    val quarters: Boolean,
    val complexes: Boolean,
    val streets: Boolean
) {
    companion object {
        /**
         * Builds the instance with every flag on, for use when nothing hides a component.
         */
        fun allVisible() = ComponentsVisibility(
            directions = true,
            districts = true,
            microdistricts = true,
            landmarks = true,
            quarters = true,
            complexes = true,
            streets = true
        )
    }
}
