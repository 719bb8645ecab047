/*
 * Holds a region's id and title as a plain domain value.
 */
package com.veltario.models.data.regions

class Region(
    val id: Long,
    val title: String,
)
